package com.callevex.tvseries.model;

/**
 * Holds one boolean flag, exist, with a plain getter and setter.
 */
public class MoblieVerify {
    boolean exist;

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }
}
