/*
 * Loads pages in the Tencent X5 engine and inspects the address of every resource request, posting
 * a WebParseEvent on EventBus when one looks like a playable stream. Both constructors install the
 * same client pair, then apply the settings and video options. loadUrlWithMode sets parseMode,
 * which handleFoundUrl reads to choose its matching rule. On a match it stops loading and sends
 * the address.
 */
package com.callevex.tvseries.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lib.log.Logger;
import com.callevex.tvseries.event.WebParseEvent;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;

public class X5WebView extends WebView {

    /**
     * Chosen by loadUrlWithMode and null before the first call, which handleFoundUrl treats like
     * any mode other than "bidi".
     */
    String parseMode;

    Context context;

    public X5WebView(Context context) {
        super(context);
        this.context = context;
        setWebViewClient(webViewClient);
        setWebChromeClient(chromeClient);

        configureSettings();
        enableVideoParams();

    }
    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        setWebViewClient(webViewClient);

        setWebChromeClient(chromeClient);

        configureSettings();
        enableVideoParams();
    }

    public void loadUrlWithMode(String url,String mode) {

        // The mode is stored before the empty check, so an empty url still changes it without
        // loading anything.
        parseMode = mode;

        if(TextUtils.isEmpty(url)){return;}
        super.loadUrl(url);
    }

    //拦截请求，检查请求的地址
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Loads every navigation in this view and returns true to mark it handled, so
            // redirects stay here and their requests reach the hooks below.
            view.loadUrl(url);

            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            // Both overloads only observe: the address goes to handleFoundUrl and the default
            // response is returned, so no request is blocked or replaced.
            handleFoundUrl(url);
            return super.shouldInterceptRequest(webView,url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            handleFoundUrl(webResourceRequest.getUrl().toString());
            return super.shouldInterceptRequest(webView,webResourceRequest);
        }
    };

    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();

        }



        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {

            // Alerts and confirms are accepted at once and no dialog is shown; returning true
            // marks them handled.
            jsResult.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {

            jsResult.confirm();
            return true;
        }
    };

    /**
     * 检查拦截到的地址，匹配到播放地址时发送 WebParseEvent
     */
    private void handleFoundUrl(String url) {
        Logger.debug("TTT","检查的地址 =>" + url);

        // In mode "bidi", only addresses containing "app/play/" survive. Otherwise an address
        // survives if it has both "play" and "sign", or ".m3u8", or ".mp4". E.g. in mode
        // "micaitu", "h/v/a.m3u8" is kept, while "h/app/play/1" without "sign" becomes empty.
        url = (("bidi".equals(parseMode)) ?
                (url.contains("app/play/") ? url : "") : (
                        (url.contains("play") && url.contains("sign")) ||
                                url.contains(".m3u8")  || url.contains(".mp4")
                )? url : "");
        // Every address that survives posts its own event; nothing here stops a later match from
        // posting again.
        if(!TextUtils.isEmpty(url)){
            Logger.info("TTT","拿到播放地址了 =>" + url);
           try {
               // Any exception from stopLoading() is swallowed so the event below is still sent.
               stopLoading();
           }catch (Exception e){}
            EventBus.getDefault().post(new WebParseEvent(WebParseEvent.Type.REQUEST,url));
        }


    }

    private void configureSettings() {

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);

        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);

        // The app cache size is uncapped, while LOAD_NO_CACHE below still has pages fetched from
        // the network.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);

        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    private void enableVideoParams() {


        // The options are only sent when the X5 extension is available; otherwise this step is
        // skipped silently.
        if (this.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);

            data.putBoolean("supportLiteWnd", false);

            data.putInt("DefaultVideoScreen", 1);

            // Passes the three values above to the X5 core's setVideoParams call.
            this.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

}
