/*
 * Plays an episode in an embedded X5WebView, using the play item, title and source from the
 * Intent. MediaApi returns the play record, and a "LOCAL" record's URL is loaded with mode
 * "micaitu". Because that mode is not "bidi", X5WebView applies its generic stream match and posts
 * a WebParseEvent when a loaded resource looks playable. Other record types load nothing.
 */
package com.callevex.tvseries.test;

import butterknife.BindView;

import com.lib.net.NSCallback;
import com.callevex.tvseries.R;
import com.callevex.tvseries.view.X5WebView;
import com.callevex.tvseries.api.MediaApi;
import com.callevex.tvseries.activity.CommonActivity;
import com.callevex.tvseries.model.MediaDeatilsEntity;
import com.callevex.tvseries.model.MediaPlayEntity;

public class MediaWebPlayActivity extends CommonActivity{


    /**
     * Filled by MediaWebPlayActivity_ViewBinding from the view with id nswebview.
     */
    @BindView(R.id.nswebview)
    X5WebView nswebview;
    MediaDeatilsEntity.PlayEntity playItem;
    String title;
    String source;

    @Override
    protected void initData() {
        super.initData();
        playItem = (MediaDeatilsEntity.PlayEntity) getIntent().getSerializableExtra("playItem");
        title = getIntent().getStringExtra("title");
        source = getIntent().getStringExtra("source");

        loadPlayEntity(playItem);
    }

    private void loadPlayEntity(MediaDeatilsEntity.PlayEntity play) {
        MediaApi.getMediaPlay(source, play.getUrl(), new NSCallback<MediaPlayEntity>(context, MediaPlayEntity.class) {

            @Override
            public void onSuccess(MediaPlayEntity result) {
                handleMediaPlay(result);
            }

            public void handleMediaPlay(MediaPlayEntity mediaPlay){

                if("LOCAL".equals(mediaPlay.getType())) {

                    nswebview.loadUrlWithMode(mediaPlay.getUrl(),"micaitu");
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                // Failures get only the base callback's handling.
                super.onFail(code, errorMsg);
            }
        });
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_webplay;
    }

}
