/*
 * A process-wide helper that loads one page in an X5WebView and forwards each WebParseEvent from
 * EventBus to the current callback as a found address. The calls go init, start, then setCallback;
 * init must come first because start uses the web view it builds. Events are delivered on the main
 * thread, and each one is forwarded whichever page produced it.
 */
package com.callevex.tvseries.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.callevex.tvseries.event.WebParseEvent;
import com.callevex.tvseries.view.X5WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads a page in an X5WebView and hands each address that the web view reports (a
 * WebParseEvent) to the callback.
 */
public class UrlParseHelper {
    private static UrlParseHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private X5WebView webView;
    private String url;
    private UrlParseCallback callback;

    public static UrlParseHelper getInstance() {
        if (instance == null) {
            instance = new UrlParseHelper();
        }
        return instance;
    }

    public UrlParseHelper init(Context context, String url) {
        this.url = url;
        // Each init builds a new web view and replaces the stored one.
        webView = new X5WebView(context);
        return this;
    }

    public UrlParseHelper start() {
        if (TextUtils.isEmpty(url)) {
            // The callback is set after start, so the error is handed on once it is there.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // onError is reached only for an empty or null url, and that case never
                    // registers with EventBus.
                    if (callback != null) callback.onError("解析地址为空");
                }
            });
            return this;
        }
        // The check stops a repeated start from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        webView.loadUrlWithMode(url, null);
        return this;
    }

    public void setCallback(UrlParseCallback callback) {
        this.callback = callback;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebParseEvent(WebParseEvent event) {
        if (callback != null) {
            callback.onUrlFound(event.getUrl());
        }
    }

    public interface UrlParseCallback {
        void onUrlFound(String realUrl);

        void onError(String error);
    }
}
