/*
 * Carries what one call needs, and a subclass's doRequest sends it. DefaultRequest reads params
 * only for POST and content only for POST_JSON, so set the one that fits the method before calling
 * doRequest.
 */
package com.lib.net;

import java.util.Map;

/**
 * One request to send: method, address, headers, form params or JSON content, and its callback.
 */
public abstract class NSRequest {

    public enum RequestMethod {
        GET, POST, POST_JSON
    }

    protected RequestMethod method;
    protected String url;
    protected NSCallback callback;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected String content;

    public NSRequest(RequestMethod method, String url, NSCallback callback) {
        this.method = method;
        this.url = url;
        this.callback = callback;
    }

    /**
     * Keeps the map itself, so later changes to it show up in the request.
     */
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public abstract NSRequest doRequest();
}
