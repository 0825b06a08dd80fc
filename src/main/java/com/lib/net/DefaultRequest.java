/*
 * Turns the fields set on NSRequest into one OkHttp request and hands it, with the callback, to
 * OkHttpUtils. Headers are copied first; the method then picks the body: form fields for POST,
 * JSON text for POST_JSON, and none for GET.
 */
package com.lib.net;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends the request through OkHttpUtils; the callback answers on the main thread.
 */
public class DefaultRequest extends NSRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public DefaultRequest(RequestMethod method, String url, NSCallback callback) {
        super(method, url, callback);
    }

    @Override
    public NSRequest doRequest() {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        if (method == RequestMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
            }
            builder.post(form.build());
        } else if (method == RequestMethod.POST_JSON) {
            // A null content is sent as an empty JSON body instead of failing.
            builder.post(RequestBody.create(JSON, content == null ? "" : content));
        }
        OkHttpUtils.getInstance().execute(builder.build(), callback);
        // Returns itself so the call can be chained right after construction.
        return this;
    }
}
