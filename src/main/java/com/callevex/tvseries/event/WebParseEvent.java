package com.callevex.tvseries.event;

/**
 * An address that a web view saw, posted on EventBus.
 */
public class WebParseEvent {

    public enum Type {
        REQUEST
    }

    private final Type type;
    private final String url;

    public WebParseEvent(Type type, String url) {
        this.type = type;
        this.url = url;
    }

    public Type getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
