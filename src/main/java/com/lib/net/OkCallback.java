/*
 * Turns an OkHttp response into its body text for OkHttpUtils, first passing the response headers
 * to the overridable onHeader hook.
 */
package com.lib.net;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public abstract class OkCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        Map<String, String> header = new HashMap<>();
        for (String key : response.headers().names()) {
            // For a header sent several times, header(key, "") gives only the last value.
            header.put(key, response.header(key, ""));
        }
        onHeader(header);
        return response.body().string();
    }

    protected void onHeader(Map<String, String> headers) {
    }
}
