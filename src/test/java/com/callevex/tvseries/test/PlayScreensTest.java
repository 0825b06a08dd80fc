/*
 * Robolectric tests for three playback screens, each opened with the same play item (name 正片, URL
 * key m05_1), title and source. The test registers itself on the default EventBus in setUp and
 * unregisters in tearDown, recording each WebParseEvent as "type url" in events. request hands a
 * URL to the WebViewClient set on the X5WebView's inner Android WebView, the way that web view
 * reports a resource load; loaded reads the last URL it loaded. Each test waits for PAGE to load
 * before it feeds requests or returns.
 */
package com.callevex.tvseries.test;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.callevex.tvseries.TestServer;
import com.callevex.tvseries.event.WebParseEvent;
import com.callevex.tvseries.model.MediaDeatilsEntity;
import com.callevex.tvseries.util.UrlParseHelper;
import com.callevex.tvseries.view.X5WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayScreensTest {
    private static final String PAGE = "http://localhost:8686/page/m05_1.html";
    /**
     * A new list per test, since JUnit makes a new instance of the class for each test.
     */
    private final List<String> events = new ArrayList<>();

    @Subscribe
    public void onWebParseEvent(WebParseEvent event) {
        events.add(event.getType() + " " + event.getUrl());
    }

    @Before
    public void setUp() {
        TestServer.start();
        // Registering before any screen opens catches events posted while the page loads.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus outlives each test, so a registered old instance would keep
        // receiving later tests' events.
        EventBus.getDefault().unregister(this);
    }

    private <T extends Activity> T open(Class<T> screen) {
        MediaDeatilsEntity.PlayEntity play = new MediaDeatilsEntity.PlayEntity();
        play.setName("正片");
        play.setUrl("m05_1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("playItem", play).putExtra("title", "笑闹一家人").putExtra("source", "demo");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The page's request, as the host's web view would report it to the client the view set. */
    private static void request(X5WebView view, String url) {
        // Robolectric's WebView shadow only applies to the inner Android WebView, hence the cast.
        WebView host = (WebView) view.getView();
        // The String form of shouldInterceptRequest is called with the client the screen set.
        shadowOf(host).getWebViewClient().shouldInterceptRequest(host, url);
    }

    private static String loaded(X5WebView view) {
        return shadowOf((WebView) view.getView()).getLastLoadedUrl();
    }

    @Test
    public void webPlayLoadsTheLocalPageAndPostsItsStreamRequests() {
        MediaWebPlayActivity screen = open(MediaWebPlayActivity.class);
        TestServer.waitFor(() -> PAGE.equals(loaded(screen.nswebview)));

        // The poster request posts nothing, so only the stream request's REQUEST event is
        // recorded.
        request(screen.nswebview, "http://localhost:8686/static/poster/m05_1.jpg");
        request(screen.nswebview, "http://localhost:8686/stream/m05_1/index.m3u8");
        assertEquals("[REQUEST http://localhost:8686/stream/m05_1/index.m3u8]", events.toString());
    }

    @Test
    public void parseKeepsAnAddressThatAPlayKeywordAcceptsAndNoFilteredOne() throws Exception {
        MediaParseActivity screen = open(MediaParseActivity.class);
        // The helper's web view field is read by reflection, since the parse screen offers no
        // other way to reach it.
        Field field = UrlParseHelper.class.getDeclaredField("webView");
        field.setAccessible(true);
        // The lambda cannot throw the checked IllegalAccessException, so it is rethrown as an
        // AssertionError.
        TestServer.waitFor(() -> {
            try {
                X5WebView view = (X5WebView) field.get(UrlParseHelper.getInstance());
                return view != null && PAGE.equals(loaded(view));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        X5WebView view = (X5WebView) field.get(UrlParseHelper.getInstance());

        // A filtered address leaves parsedUrl unset.
        request(view, "http://ad.example/preroll/ad.m3u8");
        assertNull(screen.parsedUrl);
        // The stream address is taken from the m3u8 query value and cut before the #m3u8 suffix.
        request(view, "http://bobo.ui91.com/player.php?m3u8=http://localhost:8686/stream/m05_1/index.m3u8#m3u8&?Next=2");
        assertEquals("http://localhost:8686/stream/m05_1/index.m3u8", screen.parsedUrl);
        // A later accepted request replaces the earlier parsed address.
        request(view, "http://bobo.ui91.com/player.php?m3u8=http://localhost:8686/stream/m05_2/index.m3u8");
        assertEquals("http://localhost:8686/stream/m05_2/index.m3u8", screen.parsedUrl);
    }

    @Test
    public void vipPageLoadsTheLocalAddress() {
        WebVIPActivity screen = open(WebVIPActivity.class);
        // Fails unless the LOCAL address reaches the web view.
        TestServer.waitFor(() -> PAGE.equals(shadowOf(screen.mWebview).getLastLoadedUrl()));
    }
}
