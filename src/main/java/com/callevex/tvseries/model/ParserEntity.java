package com.callevex.tvseries.model;

import java.util.List;

/**
 * The parser keywords (the whole body of /parser). An address is a stream when it contains a
 * meitianPP keyword and no meitianGL keyword.
 */
public class ParserEntity {
    List<KeywordEntity> meitianGL;
    List<KeywordEntity> meitianPP;

    public List<KeywordEntity> getMeitianGL() {
        return meitianGL;
    }

    public List<KeywordEntity> getMeitianPP() {
        return meitianPP;
    }

    public static class KeywordEntity {
        String type;

        public String getType() {
            return type;
        }
    }
}
