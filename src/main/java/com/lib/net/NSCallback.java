/*
 * Extends OkCallback, so OkHttpUtils delivers the body text to onResponse and failures to onError.
 * Subclasses override onSuccess and usually onFail. The default onFail shows a toast, which needs
 * NSRequestManager to have been given a context.
 */
package com.lib.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lib.log.Logger;
import com.lib.util.ToastUtil;

import okhttp3.Call;

/**
 * Reads the server's answer {"error":0,"msg":"","data":...}: error 0 hands data, as clazz, to
 * onSuccess; any other error, an unreadable body or a failed call goes to onFail.
 */
public abstract class NSCallback<T> extends OkCallback {
    protected Context context;
    protected Class<T> clazz;

    public NSCallback(Context context, Class<T> clazz) {
        this.context = context;
        this.clazz = clazz;
    }

    @Override
    public void onResponse(String response, int id) {
        T data;
        try {
            JsonObject answer = JsonParser.parseString(response).getAsJsonObject();
            // A missing error field counts as success.
            int error = answer.has("error") ? answer.get("error").getAsInt() : 0;
            if (error != 0) {
                onFail(error, answer.has("msg") ? answer.get("msg").getAsString() : "");
                return;
            }
            data = new Gson().fromJson(answer.get("data"), clazz);
        } catch (RuntimeException e) {
            // Parse problems such as a body that is not an object, or data that clazz cannot take,
            // end here with -1 as the code.
            onFail(-1, "数据解析失败");
            return;
        }
        // Called outside the try, so an exception from a subclass's onSuccess is not reported as a
        // parse failure.
        onSuccess(data);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        onFail(-1, e.getMessage());
    }

    public void onSuccess(T result) {
    }

    public void onFail(int statusCode, String errorMsg) {
        Logger.error("NSCallback", statusCode + " " + errorMsg);
        ToastUtil.show(errorMsg);
    }
}
