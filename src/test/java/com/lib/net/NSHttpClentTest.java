/*
 * Tests NSHttpClent's get, post and postJSON against a local com.sun HttpServer. The server
 * records the method, raw query, body and headers of the latest request. It answers with a
 * {"error":0,...} envelope and a Session header, or with a body that is not JSON on /bad. setUp
 * installs an AppInfo.Provider whose token, client version and client type the tests expect back
 * as the token parameter and as headers. Each test waits with TestServer.waitFor until its Result
 * callback holds data or a failure, then checks what the server saw and what the callback got. Two
 * tests start TestServer and request relative /media/details paths instead of the recorder.
 */
package com.lib.net;

import android.os.Looper;

import com.callevex.tvseries.TestServer;
import com.callevex.tvseries.model.MediaDeatilsEntity;
import com.lib.AppInfo;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NSHttpClentTest {
    private HttpServer recorder;
    /**
     * These are volatile because the handler writes them on the server's own thread while the test
     * reads them on its thread; each request overwrites the last one's values.
     */
    private volatile String method, query, body;
    private volatile Headers headers;
    private String base;

    /** Records what arrives; answers {"error":0,...} with a Session header, or a bad body on /bad. */
    @Before
    public void setUp() throws IOException {
        AppInfo.provider = new AppInfo.Provider() {
            public String getToken() { return "tk1"; }
            public String getClientVersion() { return "1.0"; }
            public String getClientType() { return "android_tv"; }
        };
        // Port 0 lets the system pick a free port, and the actual port is read back into base
        // below.
        recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", ex -> {
            method = ex.getRequestMethod();
            // The raw query is kept undecoded and is null when the request has none, which the
            // POST checks rely on.
            query = ex.getRequestURI().getRawQuery();
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            headers = ex.getRequestHeaders();
            // Any path other than /bad gets the success envelope; "oops" cannot be parsed, which
            // drives NSCallback's parse-failure path.
            byte[] answer = (ex.getRequestURI().getPath().equals("/bad") ? "oops"
                    : "{\"error\":0,\"msg\":\"\",\"data\":{\"name\":\"ok\"}}").getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Session", "s1");
            ex.sendResponseHeaders(200, answer.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer);
            }
        });
        recorder.start();
        base = "http://127.0.0.1:" + recorder.getAddress().getPort();
    }

    @After
    public void tearDown() {
        recorder.stop(0);
    }

    @Test
    public void getPostAndPostJsonSendCommonParamsHeadersAndBody() throws Exception {
        Result<Map> get = new Result<>(Map.class);
        // The keyword mixes Chinese characters and a space so that the check below covers UTF-8
        // percent-encoding of the query.
        NSHttpClent.get(base + "/media/search", map("X-Caller", "c1"), map("keyword", "长河 明月"), get);
        TestServer.waitFor(get::done);
        assertEquals("ok", get.data.get("name"));
        assertEquals("GET", method);
        // The query decodes to the given parameter plus token "tk1" from the provider; URLDecoder
        // turns both + and %20 back into the space.
        assertEquals(map("keyword", "长河 明月", "token", "tk1"), pairs(query));
        assertCommonHeaders();
        assertEquals("c1", headers.getFirst("X-Caller"));

        Result<Map> post = new Result<>(Map.class);
        NSHttpClent.post(base + "/media/search", map("X-Caller", "c2"), map("keyword", "长河"), post);
        TestServer.waitFor(post::done);
        assertEquals("ok", post.data.get("name"));
        assertEquals("POST", method);
        // With post the parameters, token included, travel in the form-encoded body, so there is
        // no query string.
        assertNull(query);
        assertEquals(map("keyword", "长河", "token", "tk1"), pairs(body));
        assertTrue(headers.getFirst("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertCommonHeaders();
        assertEquals("c2", headers.getFirst("X-Caller"));

        Result<Map> json = new Result<>(Map.class);
        // postJSON sends the string as the body unchanged and, as the loop checks, adds none of
        // the four common headers.
        NSHttpClent.postJSON(base + "/media/search", "{\"keyword\":\"长河\"}", json);
        TestServer.waitFor(json::done);
        assertEquals("ok", json.data.get("name"));
        assertEquals("POST", method);
        assertNull(query);
        assertEquals("{\"keyword\":\"长河\"}", body);
        assertTrue(headers.getFirst("Content-Type").startsWith("application/json"));
        for (String name : new String[]{"token", "clientVersion", "clientType", "deviceId"}) {
            assertFalse(name, headers.containsKey(name));
        }
    }

    @Test
    public void relativeGetWithAnAddressInItsParamsGoesToTheBaseUrl() throws Exception {
        // init sets the base URL that a relative path like "/media/play" is resolved against.
        NSHttpClent.init(base);
        Result<Map> get = new Result<>(Map.class);
        // The url parameter holds a full address; the request must still reach base, and the
        // address must arrive intact as a parameter.
        NSHttpClent.get("/media/play", map("url", "http://v.example/1.m3u8"), get);
        TestServer.waitFor(get::done);
        assertEquals("ok", get.data.get("name"));
        assertEquals("http://v.example/1.m3u8", pairs(query).get("url"));
    }

    @Test
    public void responseHeadersReachOnHeader() {
        Result<Map> get = new Result<>(Map.class);
        // Null parameters are accepted; the only check is that the Session response header reaches
        // onHeader as a map entry.
        NSHttpClent.get(base + "/x", null, get);
        TestServer.waitFor(get::done);
        assertEquals("s1", get.headers.get("Session"));
    }

    @Test
    public void standInAnswerIsParsedIntoTheModelOnTheMainThread() {
        TestServer.start();
        Result<MediaDeatilsEntity> details = new Result<>(MediaDeatilsEntity.class);
        NSHttpClent.get("/media/details", map("source", "demo", "path", "/tv/t01"), details);
        TestServer.waitFor(details::done);
        assertTrue(details.onMain);
        assertEquals("长河明月", details.data.getName());
        assertEquals(12, details.data.getPlays().size());
        assertEquals(3, details.data.getSeason().getList().size());
    }

    @Test
    public void errorAnswerBadBodyAndFailedCallReachOnFail() throws IOException {
        TestServer.start();
        Result<MediaDeatilsEntity> unknown = new Result<>(MediaDeatilsEntity.class);
        NSHttpClent.get("/media/details", map("source", "demo", "path", "/tv/none"), unknown);
        TestServer.waitFor(unknown::done);
        // A nonzero error in the envelope reaches onFail with its code and msg, and the inherited
        // onFail shows msg as a toast, which ShadowToast reads back.
        assertEquals(1, unknown.code);
        assertEquals("no such title", unknown.msg);
        assertEquals("no such title", ShadowToast.getTextOfLatestToast());

        Result<Map> bad = new Result<>(Map.class);
        NSHttpClent.get(base + "/bad", null, bad);
        TestServer.waitFor(bad::done);
        assertEquals("数据解析失败", bad.msg);

        int port;
        // Opening and closing a socket on port 0 finds a port that is very likely unused, so the
        // request below gets its connection refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Result<Map> refused = new Result<>(Map.class);
        NSHttpClent.get("http://127.0.0.1:" + port + "/media/details", null, refused);
        TestServer.waitFor(refused::done);
        // A failed connection reaches onFail with code -1 and never sets data.
        assertEquals(-1, refused.code);
        assertNull(refused.data);
    }

    private void assertCommonHeaders() {
        assertEquals("1.0", headers.getFirst("clientVersion"));
        assertEquals("android_tv", headers.getFirst("clientType"));
        assertEquals("tk1", headers.getFirst("token"));
        // The device id's value is not known to the test, so it only checks that the header is
        // present and non-empty.
        assertFalse(headers.getFirst("deviceId").isEmpty());
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        // Arguments alternate key and value, e.g. map("a","1","b","2") gives {a=1, b=2}; an odd
        // count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> pairs(String encoded) throws IOException {
        Map<String, String> m = new HashMap<>();
        // Splits "k=v&k=v" on & and on the first = of each pair, decoding both sides as UTF-8; a
        // pair with no = would throw on kv[1].
        for (String pair : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            m.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return m;
    }

    /** Records what NSCallback hands on; onFail keeps its default (the toast). */
    static class Result<T> extends NSCallback<T> {
        /**
         * data is set by onSuccess, failed, code and msg by onFail, headers by onHeader, and
         * onMain says whether onSuccess ran on the main looper.
         */
        T data;
        int code;
        boolean failed;
        String msg;
        Map<String, String> headers;
        boolean onMain;

        Result(Class<T> clazz) {
            // The application context is what the inherited onFail uses for its toast, and clazz
            // is the type the answer's data is parsed into.
            super(RuntimeEnvironment.getApplication(), clazz);
        }

        @Override
        public void onSuccess(T result) {
            data = result;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onFail(int statusCode, String errorMsg) {
            failed = true;
            code = statusCode;
            msg = errorMsg;
            super.onFail(statusCode, errorMsg);
        }

        @Override
        protected void onHeader(Map<String, String> headers) {
            this.headers = headers;
        }

        /**
         * Becomes true once onSuccess has delivered non-null data or onFail has run; a success
         * with null data would leave waitFor waiting.
         */
        boolean done() {
            return data != null || failed;
        }
    }
}
