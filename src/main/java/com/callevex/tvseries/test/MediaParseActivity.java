/*
 * Resolves a playable address for an episode from the play item and source in the Intent. When
 * MediaApi returns a "LOCAL" play record, parser data is fetched and its GL and PP type strings
 * fill two keyword lists. Only once both lists are non-empty is the record's URL handed to
 * UrlParseHelper. Each address the helper reports is matched against PP, rejected by GL or a
 * missing "http", unwrapped for a few player hosts and stored in parsedUrl.
 */
package com.callevex.tvseries.test;

import com.google.gson.Gson;
import com.lib.log.Logger;
import com.lib.net.NSCallback;
import com.callevex.tvseries.R;
import com.callevex.tvseries.api.MediaApi;
import com.callevex.tvseries.activity.CommonActivity;
import com.callevex.tvseries.model.MediaDeatilsEntity;
import com.callevex.tvseries.model.MediaPlayEntity;
import com.callevex.tvseries.model.ParserEntity;
import com.callevex.tvseries.util.UrlParseHelper;

import java.util.ArrayList;
import java.util.List;

public class MediaParseActivity extends CommonActivity{

    MediaDeatilsEntity.PlayEntity playItem;
    String source;

    /**
     * Cleared at the start of each parse. The first accepted address sets it and returns early,
     * while later accepted addresses still overwrite parsedUrl.
     */
    boolean parseInProgress = false ;
    String parsedUrl ;
    boolean urlFiltered = false ;

    /**
     * GL strings reject an address that contains any of them, and an address must contain a PP
     * string to be considered. Both lists are only ever appended to.
     */
    List<String> keywordsGL = new ArrayList<String>();
    List<String> keywordsPP = new ArrayList<String>();

    @Override
    protected void initData() {
        super.initData();
        // The Intent must carry a playItem, since loadMediaPlay calls getUrl on it straight away.
        playItem = (MediaDeatilsEntity.PlayEntity) getIntent().getSerializableExtra("playItem");
        source = getIntent().getStringExtra("source");

        loadMediaPlay(playItem);
    }

    void loadMediaPlay(MediaDeatilsEntity.PlayEntity play){
        MediaApi.getMediaPlay(source, play.getUrl(), new NSCallback<MediaPlayEntity>(context, MediaPlayEntity.class) {
            @Override
            public void onSuccess(MediaPlayEntity mediaPlay) {
                handleMediaPlay(mediaPlay);
            }

            public void handleMediaPlay(MediaPlayEntity mediaPlay){
                // Only "LOCAL" records continue; any other type ends here with no further request.
                if("LOCAL".equals(mediaPlay.getType())) {
                    //获取解析数据
                    MediaApi.getParserData(new NSCallback<ParserEntity>(context,ParserEntity.class) {
                        @Override
                        public void onResponse(String response, int id) {
                            ParserEntity resultData = new Gson().fromJson(response,ParserEntity.class);

                            for (int i = 0; i < resultData.getMeitianGL().size(); i++) {

                                    keywordsGL.add(resultData.getMeitianGL().get(i).getType());

                            }
                            for (int i= 0; i < resultData.getMeitianPP().size(); i++) {

                                    keywordsPP.add(resultData.getMeitianPP().get(i).getType());

                            }

                            // Both lists must hold at least one keyword. Otherwise the parse is
                            // abandoned after logging, since an empty PP list would match nothing.
                            if(keywordsGL.size() == 0 || keywordsPP.size() == 0){
                                Logger.debug("TTT","解析失败:获取解析数据出错,请联系管理员或点击进行重试！");
                                return;
                            }if(keywordsGL.size() != 0 && keywordsPP.size() != 0) {
                                parseWebUrl(mediaPlay.getUrl());
                            }
                        }
                    });
                }
            }
        });
    }

    private void parseWebUrl(String htmlUrl) {
        System.out.println("进行解析");
        parseInProgress = false;
        UrlParseHelper.getInstance().init(context,htmlUrl).start().setCallback(new UrlParseHelper.UrlParseCallback() {
            @Override
            public void onUrlFound(String realUrl) {
                Logger.debug("TTT","找到的地址：==>" + realUrl);
                Logger.debug("TTT","parseWebUrlHelper" + '|' + realUrl);
                urlFiltered = false;
                // An address is accepted under the first PP keyword it contains, unless it also
                // holds a GL keyword or lacks "http". Those two tests don't depend on i, so a
                // rejected address is rejected under every keyword.
                for (int i = 0; i < keywordsPP.size(); i++) {
                    if (realUrl.contains(keywordsPP.get(i))) {
                        //过滤
                        for (int j = 0; j < keywordsGL.size(); j++) {
                            if (realUrl.contains(keywordsGL.get(j))) {
                                urlFiltered = true;
                                Logger.debug("TTT","过滤当前URL关键字：" + keywordsGL.get(j));
                                Logger.debug("TTT","过滤当前URL：" + realUrl);
                            }
                        }

                        if (urlFiltered) {

                            continue;
                        }
                        if (!realUrl.contains("http")) {

                            continue;
                        }

                        // Starts as the whole address. The host checks below may replace it with a
                        // query value, and because they test realUrl, a later match overrides an
                        // earlier one.
                        parsedUrl = realUrl;

                        //从已知的播放器地址中取出内层的播放地址
                        if (realUrl.contains("bobo.ui91.com/player.php?m3u8=")) {
                            Logger.debug("TTT","就是这个执行这");
                            // Takes the text between the 6-character "?m3u8=" and "&?Next", or
                            // the rest of the address where "&?Next" is absent.
                            int next = realUrl.indexOf("&?Next");
                            parsedUrl = realUrl.substring(realUrl.indexOf("?m3u8=") + 6, next < 0 ? realUrl.length() : next);
                        }
                        if (realUrl.contains("ckplayer.jjddyy.com/jx.php?id=")) {
                            // Keeps everything after the 4-character "?id=", e.g.
                            // "…/jx.php?id=abc" gives "abc".
                            parsedUrl = realUrl.substring(realUrl.indexOf("?id=") + 4);
                        }

                        if (realUrl.contains("yun.qf-dalian.com/m3u8/index.php?url=")) {
                            // Skips the 5 characters of "?url=" and keeps the rest.
                            parsedUrl = realUrl.substring(realUrl.indexOf("?url=") + 5);
                        }

                        // Both parts must appear; the value after "?id=" is then kept as in the
                        // rule above.
                        if (realUrl.contains("player.aslongxin.com") && realUrl.contains("index.php?id=")) {
                            parsedUrl = realUrl.substring(realUrl.indexOf("?id=") + 4);
                        }
                        Logger.debug("TTT","就是这个匹配：" + keywordsPP.get(i));

                        // Drops these markers wherever they occur, e.g. "v.m3u8#m3u8" becomes
                        // "v.m3u8".
                        parsedUrl = parsedUrl.replace("#m3u8", "").replace("#mahua", "");
                        Logger.debug("TTT","就是这个播放地址：" + parsedUrl.replace("#m3u8", "").replace("#mahua",""));

                        // Once parseInProgress is already true, this address does not return, and
                        // the loop goes on to later PP keywords.
                        if (!parseInProgress) {
                            parseInProgress = true;
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Helper errors are only logged, and parsedUrl keeps its last value.
                Logger.debug("TTT","parseWebUrlHelperonError" + '|' + error);
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_parse;
    }

}
