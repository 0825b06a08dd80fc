package com.callevex.tvseries.api;

import com.lib.net.NSCallback;
import com.lib.net.NSHttpClent;

import java.util.HashMap;
import java.util.Map;

/**
 * The media server's requests. Every answer is {"error":0,"msg":"","data":...}; the list answers
 * add "hasMore". /parser is the exception: its keyword lists sit at the top level.
 */
public class MediaApi {

    /**
     * 获取过滤条件. category "1" gives the movie type list, "2" the series type, classify, area and
     * year lists.
     */
    public static void getFilter(String category, NSCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("category", value(category));
        NSHttpClent.get("/filter", params, callback);
    }

    /**
     * 获取影片列表, 24 to a page (page is 1-based). An empty filter value matches any title.
     */
    public static void getMediaList(String type, String classify, String area, String year, int page, NSCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", value(type));
        params.put("classify", value(classify));
        params.put("area", value(area));
        params.put("year", value(year));
        params.put("page", String.valueOf(page));
        NSHttpClent.get("/media/list", params, callback);
    }

    /**
     * 搜索: titles whose name or actor contains the keyword, count to a page.
     */
    public static void searchMedia(String keyword, int page, int count, NSCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", value(keyword));
        params.put("page", String.valueOf(page));
        params.put("count", String.valueOf(count));
        NSHttpClent.get("/media/search", params, callback);
    }

    /**
     * 获取详情 of the title (or season) at path.
     */
    public static void getMediaDetails(String source, String path, NSCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("source", value(source));
        params.put("path", value(path));
        NSHttpClent.get("/media/details", params, callback);
    }

    /**
     * 获取播放地址 of a play item's url.
     */
    public static void getMediaPlay(String source, String url, NSCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("source", value(source));
        params.put("url", value(url));
        NSHttpClent.get("/media/play", params, callback);
    }

    /**
     * 获取解析数据 (the meitianGL and meitianPP keyword lists).
     */
    public static void getParserData(NSCallback callback) {
        NSHttpClent.get("/parser", null, callback);
    }

    /**
     * NSHttpClent cannot encode a null value (it would drop the whole query), so null goes as "".
     */
    private static String value(String s) {
        return s == null ? "" : s;
    }
}
