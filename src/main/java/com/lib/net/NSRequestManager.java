/*
 * Process-wide entry point for networking. init stores the context, sets NSHttpClent's base URL
 * and installs a shared OkHttp client with 60 s connect and read timeouts into OkHttpUtils.
 * getInstance returns the stored instance and refuses to work before init.
 */
package com.lib.net;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NSRequestManager {
    private static NSRequestManager INSTANCE;
    private Context context;

    public static NSRequestManager init(Context context, String baseUrl) {
        //第一步，初始化NSRequestManager.java
        INSTANCE = new NSRequestManager();
        //第二步，初始化NSRequestManager.java的context
        INSTANCE.context = context;
        //第三步，初始化NSHttpClent.java的BASE_URL
        NSHttpClent.init(baseUrl);
        //第四步，初始化OkHttp请求框架
        InitOkHttpClient();
        //第五步，返回初始化完毕的实例
        return INSTANCE;
    }

    /**
     * 初始化OkHttp请求框架
     */
    public static void InitOkHttpClient() {
        OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .build();
        //初始化OkHttp请求框架并赋值给此工具类；
        OkHttpUtils.initClient(mOkHttpClient);
    }

    public static NSRequestManager getInstance() {
        if (INSTANCE == null) {
            // Fails fast when any code asks for the manager before init has run.
            throw new RuntimeException("Request 未初始化!");
        }
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }
}
