/*
 * A stand-in for the real media server that the app's MediaApi talks to. It answers every MediaApi
 * request from the data file /mediaserver/media.json on the class path (filtering, paging and
 * searching it for real) and serves the web pages that its LOCAL play addresses name.
 *
 * Run by itself: java mediaserver.MediaServer [port]   (default 8686, until killed)
 * In a test:     MediaServer server = MediaServer.start(0); ... server.getPort() ... server.stop();
 */
package mediaserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaServer {
    static final int LIST_PAGE_SIZE = 24;
    static final int DEFAULT_SEARCH_COUNT = 12;

    /** The data file, as Gson reads it. */
    static class Data {
        JsonObject parser;
        Map<String, JsonObject> filters;
        List<Title> media;
    }

    static class Title {
        String name, image, source, url, actor, score, state, type, classify, area, year, intro;
        /** Number of play items; 1 (a single 正片) when absent. */
        int plays;
        /** Seasons after the first; the title itself is season 1. */
        List<Season> seasons;
    }

    static class Season {
        int seasonNo;
        String name, url, year, state;
        int plays;
    }

    /** What a play item's page shows. */
    static class Play {
        String source, title, name;
    }

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Data data;
    /** Details answers by path (titles and their later seasons). */
    private final Map<String, Map<String, Object>> details = new HashMap<>();
    private final Map<String, String> detailsSource = new HashMap<>();
    /** Play items by their url. */
    private final Map<String, Play> plays = new HashMap<>();

    private MediaServer(int port) throws IOException {
        InputStream in = MediaServer.class.getResourceAsStream("/mediaserver/media.json");
        if (in == null) {
            throw new IOException("/mediaserver/media.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = gson.fromJson(reader, Data.class);
        }
        index();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port (see getPort). */
    public static MediaServer start(int port) throws IOException {
        return new MediaServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        MediaServer server = start(port);
        System.out.println("media server on http://127.0.0.1:" + server.getPort());
    }

    /** Builds the details answers and the play items of every title and season. */
    private void index() {
        for (Title t : data.media) {
            List<Map<String, Object>> seasonList = new ArrayList<>();
            if (t.seasons != null && !t.seasons.isEmpty()) {
                seasonList.add(seasonEntry(1, t.url));
                for (Season s : t.seasons) {
                    seasonList.add(seasonEntry(s.seasonNo, s.url));
                }
            }
            Map<String, Object> season = new LinkedHashMap<>();
            season.put("list", seasonList);

            addDetails(t, t.url, t.name, t.plays, season);
            if (t.seasons != null) {
                for (Season s : t.seasons) {
                    addDetails(t, s.url, s.name, s.plays, season);
                }
            }
        }
    }

    private static Map<String, Object> seasonEntry(int seasonNo, String url) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("seasonNo", seasonNo);
        entry.put("url", url);
        return entry;
    }

    /** Play items of path "/tv/t01-2" are "t01-2_1", "t01-2_2", ... */
    private void addDetails(Title t, String path, String name, int playCount, Map<String, Object> season) {
        String id = path.substring(path.lastIndexOf('/') + 1);
        int count = Math.max(playCount, 1);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            Play play = new Play();
            play.source = t.source;
            play.title = name;
            play.name = count == 1 ? "正片" : "第" + i + "集";
            String url = id + "_" + i;
            plays.put(url, play);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", play.name);
            item.put("url", url);
            items.add(item);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("name", name);
        d.put("image", t.image);
        d.put("actor", t.actor);
        d.put("intro", t.intro);
        d.put("plays", items);
        d.put("season", season);
        details.put(path, d);
        detailsSource.put(path, t.source);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            switch (path) {
                case "/filter":
                    filter(ex, q);
                    break;
                case "/media/list":
                    list(ex, q);
                    break;
                case "/media/search":
                    search(ex, q);
                    break;
                case "/media/details":
                    details(ex, q);
                    break;
                case "/media/play":
                    play(ex, q);
                    break;
                case "/parser":
                    parser(ex);
                    break;
                default:
                    if (path.startsWith("/page/") && path.endsWith(".html")) {
                        page(ex, path.substring("/page/".length(), path.length() - ".html".length()));
                    } else {
                        send(ex, 404, "application/json", gson.toJson(error("unknown path " + path)));
                    }
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", gson.toJson(error(String.valueOf(e))));
        } finally {
            ex.close();
        }
    }

    private void filter(HttpExchange ex, Map<String, String> q) throws IOException {
        JsonObject lists = data.filters.get(param(q, "category"));
        if (lists == null) {
            fail(ex, "unknown category");
            return;
        }
        Map<String, Object> answer = ok();
        answer.put("data", lists);
        json(ex, answer);
    }

    private void list(HttpExchange ex, Map<String, String> q) throws IOException {
        int page = number(q, "page", 1);
        if (page < 1) {
            fail(ex, "bad page");
            return;
        }
        for (String key : new String[]{"type", "classify", "area", "year"}) {
            if (!param(q, key).isEmpty() && !listed(key, param(q, key))) {
                fail(ex, "unknown " + key + " " + param(q, key));
                return;
            }
        }
        List<Title> found = new ArrayList<>();
        for (Title t : data.media) {
            if (matches(param(q, "type"), t.type) && matches(param(q, "classify"), t.classify)
                    && matches(param(q, "area"), t.area) && matches(param(q, "year"), t.year)) {
                found.add(t);
            }
        }
        json(ex, pageOf(found, page, LIST_PAGE_SIZE));
    }

    private void search(HttpExchange ex, Map<String, String> q) throws IOException {
        String keyword = param(q, "keyword").trim().toLowerCase(Locale.ROOT);
        int page = number(q, "page", 1);
        int count = number(q, "count", DEFAULT_SEARCH_COUNT);
        if (keyword.isEmpty()) {
            fail(ex, "keyword required");
            return;
        }
        if (page < 1 || count < 1) {
            fail(ex, "bad page or count");
            return;
        }
        List<Title> found = new ArrayList<>();
        for (Title t : data.media) {
            if (t.name.toLowerCase(Locale.ROOT).contains(keyword)
                    || (t.actor != null && t.actor.toLowerCase(Locale.ROOT).contains(keyword))) {
                found.add(t);
            }
        }
        json(ex, pageOf(found, page, count));
    }

    private void details(HttpExchange ex, Map<String, String> q) throws IOException {
        String path = param(q, "path");
        Map<String, Object> d = details.get(path);
        if (d == null || !detailsSource.get(path).equals(param(q, "source"))) {
            fail(ex, "no such title");
            return;
        }
        Map<String, Object> answer = ok();
        answer.put("data", d);
        json(ex, answer);
    }

    private void play(HttpExchange ex, Map<String, String> q) throws IOException {
        String url = param(q, "url");
        Play play = plays.get(url);
        if (play == null || !play.source.equals(param(q, "source"))) {
            fail(ex, "no such play item");
            return;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("type", "LOCAL");
        d.put("url", "http://" + host(ex) + "/page/" + url + ".html");
        Map<String, Object> answer = ok();
        answer.put("data", d);
        json(ex, answer);
    }

    /** The keyword lists sit at the top level, next to error and msg. */
    private void parser(HttpExchange ex) throws IOException {
        Map<String, Object> answer = ok();
        answer.put("meitianGL", data.parser.get("meitianGL"));
        answer.put("meitianPP", data.parser.get("meitianPP"));
        json(ex, answer);
    }

    /**
     * The play page: a poster image (a plain address), an advert stream (filtered by the "ad."
     * keyword) and the item's own stream, which ends in .m3u8.
     */
    private void page(HttpExchange ex, String id) throws IOException {
        Play play = plays.get(id);
        if (play == null) {
            send(ex, 404, "text/html", "<html><body>not found</body></html>");
            return;
        }
        String base = "http://" + host(ex);
        String title = play.title + " " + play.name;
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n"
                + "<body>\n<h1>" + title + "</h1>\n"
                + "<img src=\"" + base + "/static/poster/" + id + ".jpg\">\n"
                + "<video src=\"http://ad.example/preroll/ad.m3u8\" muted></video>\n"
                + "<video id=\"player\" controls autoplay src=\"" + base + "/stream/" + id + "/index.m3u8\"></video>\n"
                + "</body></html>\n";
        send(ex, 200, "text/html", html);
    }

    /** Items of a list or search answer: the fields MediaInfoEntity and SearchEntity read. */
    private Map<String, Object> pageOf(List<Title> found, int page, int size) {
        int from = (int) Math.min((long) (page - 1) * size, found.size());
        int to = Math.min(from + size, found.size());
        List<Map<String, Object>> items = new ArrayList<>();
        for (Title t : found.subList(from, to)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("name", t.name);
            item.put("image", t.image);
            item.put("source", t.source);
            item.put("url", t.url);
            item.put("actor", t.actor);
            item.put("score", t.score);
            item.put("state", t.state);
            items.add(item);
        }
        Map<String, Object> answer = ok();
        answer.put("data", items);
        answer.put("hasMore", to < found.size());
        return answer;
    }

    /** Whether value is the filter of an entry in some category's key list (type, classify, ...). */
    private boolean listed(String key, String value) {
        for (JsonObject lists : data.filters.values()) {
            if (lists.has(key)) {
                for (JsonElement entry : lists.getAsJsonArray(key)) {
                    if (value.equals(entry.getAsJsonObject().get("filter").getAsString())) return true;
                }
            }
        }
        return false;
    }

    private static boolean matches(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    private static Map<String, Object> ok() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", 0);
        answer.put("msg", "");
        return answer;
    }

    private static Map<String, Object> error(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", 1);
        answer.put("msg", msg);
        return answer;
    }

    private void fail(HttpExchange ex, String msg) throws IOException {
        json(ex, error(msg));
    }

    private void json(HttpExchange ex, Map<String, Object> answer) throws IOException {
        send(ex, 200, "application/json", gson.toJson(answer));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null || host.isEmpty() ? "127.0.0.1:" + getPort() : host;
    }

    private static String param(Map<String, String> q, String name) {
        String value = q.get(name);
        return value == null ? "" : value;
    }

    /** The parameter as a number; fallback when absent or empty, -1 when not a number. */
    private static int number(Map<String, String> q, String name, int fallback) {
        String value = param(q, name);
        if (value.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return q;
    }
}
