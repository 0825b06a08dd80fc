package com.callevex.tvseries.model;

import java.util.List;

/**
 * The whole answer of a list request: error 0 means success, msg says why otherwise, and hasMore
 * tells whether a next page exists.
 */
public class MediaListEntity {
    int error;
    String msg;
    List<MediaInfoEntity> data;
    boolean hasMore;

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public List<MediaInfoEntity> getData() {
        return data;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
