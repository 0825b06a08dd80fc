/*
 * Asks the server for the play address of the play item and source passed in the intent. It loads
 * the answer into the screen's WebView only when the type is LOCAL; any other type is ignored. The
 * web view is set up before the request, so the loaded page runs with JavaScript enabled.
 */
package com.callevex.tvseries.test;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lib.net.NSCallback;
import com.callevex.tvseries.R;
import com.callevex.tvseries.api.MediaApi;
import com.callevex.tvseries.activity.CommonActivity;
import com.callevex.tvseries.model.MediaDeatilsEntity;
import com.callevex.tvseries.model.MediaPlayEntity;

/**
 * Loads the address of a LOCAL item into the system web view.
 */
public class WebVIPActivity extends CommonActivity {

    @BindView(R.id.mWebview)
    WebView mWebview;
    MediaDeatilsEntity.PlayEntity playItem;
    String source;

    @Override
    protected void initData() {
        super.initData();
        mWebview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        mWebview.setWebViewClient(new WebViewClient());
        playItem = (MediaDeatilsEntity.PlayEntity) getIntent().getSerializableExtra("playItem");
        source = getIntent().getStringExtra("source");

        MediaApi.getMediaPlay(source, playItem.getUrl(), new NSCallback<MediaPlayEntity>(context, MediaPlayEntity.class) {
            @Override
            public void onSuccess(MediaPlayEntity mediaPlay) {
                if ("LOCAL".equals(mediaPlay.getType())) {
                    mWebview.loadUrl(mediaPlay.getUrl());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webvip;
    }
}
