/*
 * Static helpers that build and send a DefaultRequest against a shared base URL. GET and form POST
 * first merge common parameters into the caller's map: the token, if one exists. They then fill
 * common headers: client version, client type, token and device id. GET encodes the parameters
 * into the query string, while POST hands them to the request as a body. postJSON sends raw
 * content with neither step.
 */
package com.lib.net;

import android.text.TextUtils;

import com.lib.AppInfo;
import com.lib.log.Logger;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class NSHttpClent {
    /**
     * Set by init. Until then it is empty, so relative paths are sent unchanged.
     */
    private static String BASE_URL = "";
    private static String Tag = NSHttpClent.class.getSimpleName();

    public static void init(String baseUrl) {
        BASE_URL = baseUrl;
    }

    public static NSRequest get(String url, Map<String, String> params, NSCallback callback) {
        return get(url, null, params, callback);
    }

    public static NSRequest get(String url, Map<String, String> headerParams, Map<String, String> params, NSCallback callback) {
        //添加公共参数
        params = addParams(params, callback);

        // Example: "/list" with {page=2, type="a b"} becomes "/list?page=2&type=a+b&". Entry order
        // follows the map's iteration order.
        url = buildUrl(url, params);

        // A url starting with "http" is used as is; otherwise "/list" becomes BASE_URL + "/list",
        // whatever its query holds.
        NSRequest request = new DefaultRequest(NSRequest.RequestMethod.GET, url.startsWith("http") ? url : BASE_URL + url, callback);

        headerParams = setHeader(headerParams, callback);

        request.setHeaders(headerParams);

        return request.doRequest();
    }


    public static NSRequest post(String url, Map<String, String> params, NSCallback callback) {
        return post(url, null, params, callback);
    }

    public static NSRequest post(String url, Map<String, String> headerParams, Map<String, String> params, NSCallback callback) {
        params = addParams(params, callback);

        // Unlike get, any url containing "http" anywhere is used as is. The parameters travel in
        // the body, not the query.
        NSRequest request = new DefaultRequest(NSRequest.RequestMethod.POST, url.contains("http") ? url : BASE_URL + url, callback);
        request.setParams(params);

        headerParams = setHeader(headerParams, callback);

        request.setHeaders(headerParams);

        return request.doRequest();

    }


    /**
     * No token and no common headers are added. The caller must put everything needed into
     * content.
     */
    public static NSRequest postJSON(String url, String content, NSCallback callback) {
        NSRequest request = new DefaultRequest(NSRequest.RequestMethod.POST_JSON, url.contains("http") ? url : BASE_URL + url, callback);
        request.setContent(content);
        return request.doRequest();
    }


    /**
     * Mutates and returns the caller's map, or a new HashMap when params is null. A token the
     * caller already put in wins over AppInfo's.
     */
    public static Map<String, String> addParams(Map<String, String> params, NSCallback callback) {
        if (params == null) {
            params = new HashMap();
        }
        if (!TextUtils.isEmpty(AppInfo.provider.getToken())) {
            if (!params.containsKey("token")) {
                params.put("token", AppInfo.provider.getToken());
            }
        }
        return params;
    }

    /**
     * Fills clientVersion, clientType, token and deviceId only when missing. The caller's map is
     * mutated.
     */
    public static Map<String, String> setHeader(Map<String, String> params, NSCallback callback) {
        if (params == null) {
            params = new HashMap();
        }
        if (!params.containsKey("clientVersion")) {
            params.put("clientVersion", AppInfo.provider.getClientVersion());
        }
        if (!params.containsKey("clientType")) {
            params.put("clientType", AppInfo.provider.getClientType());
        }
        if (!TextUtils.isEmpty(AppInfo.provider.getToken())) {
            if (!params.containsKey("token")) {
                params.put("token", AppInfo.provider.getToken());
            }
        }
        if (!params.containsKey("deviceId")) {
            // Every request carries this fixed device id unless the caller supplies its own.
            params.put("deviceId", "bca9f569-d0f2-4351-aa77-148488866dae");
        }
        return params;

    }

    /**
     * All keys and values are UTF-8 form-encoded, so spaces become '+'. If encoding throws, for
     * example on a null value, the error is logged and the bare url is returned with no query.
     */
    private static String buildUrl(String url, Map<String, String> params) {
        String endUrl = "";
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(URLEncoder.encode(entry.getKey(), "utf-8"));
                sb.append('=');
                sb.append(URLEncoder.encode(entry.getValue(), "utf-8"));
                sb.append('&');
            }
            endUrl = sb.toString();
            endUrl = url + "?" + endUrl;
        } catch (Exception e) {
            Logger.error(Tag, e.getMessage());
            endUrl = url;
        }
        return endUrl;
    }
}
