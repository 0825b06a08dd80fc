package com.callevex.tvseries.model;

/**
 * Where a play item is played. For type LOCAL, url is a web page to load.
 */
public class MediaPlayEntity {
    String type;
    String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
