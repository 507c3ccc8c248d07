package com.zenrilix.doctorapp.auth;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * pomdoctor://route 协议解析，payload 为 Base64 URL安全编码的 JSON。
 */
public final class ExtRouteUriUtils {

    public static final String SCHEME = "pomdoctor";
    public static final String HOST = "route";

    private static final String TAG = "ExtRouteUriUtils";
    private static final String QUERY_PAYLOAD = "payload";
    private static final String QUERY_PATH = "path";
    private static final String QUERY_DOCTOR_ID = "doctorId";
    private static final String QUERY_SIGN_NO = "signNo";
    private static final String QUERY_URL = "url";

    private ExtRouteUriUtils() {
    }

    /**
     * The scheme and host must match the constants exactly, as plain string comparison; a null uri
     * gives false.
     */
    public static boolean isExtRouteUri(Uri uri) {
        return uri != null
                && TextUtils.equals(SCHEME, uri.getScheme())
                && TextUtils.equals(HOST, uri.getHost());
    }

    /**
     * Returns null only for a null intent or a non-matching data URI; otherwise it returns a
     * RouteParams, possibly with every field null. Payload values win, and query parameters fill
     * only the fields the payload left empty.
     */
    public static RouteParams parse(Intent intent) {
        if (intent == null) {
            return null;
        }
        Uri data = intent.getData();
        if (!isExtRouteUri(data)) {
            return null;
        }

        RouteParams params = parsePayload(data);
        // An absent or undecodable payload still lets plain query parameters supply the fields.
        if (params == null) {
            params = new RouteParams();
        }

        if (TextUtils.isEmpty(params.path)) {
            params.path = data.getQueryParameter(QUERY_PATH);
        }
        if (TextUtils.isEmpty(params.doctorId)) {
            params.doctorId = data.getQueryParameter(QUERY_DOCTOR_ID);
        }
        if (TextUtils.isEmpty(params.signNo)) {
            params.signNo = data.getQueryParameter(QUERY_SIGN_NO);
        }
        // url is read from the raw link text rather than getQueryParameter, because an unencoded
        // target URL may contain its own & separators.
        if (TextUtils.isEmpty(params.url)) {
            params.url = getLegacyUrl(intent, data);
        }
        return params;
    }

    /**
     * Empty or null arguments are left out of the JSON, so parse reads them back as null. A
     * JSONException is rethrown unchecked.
     */
    public static Uri buildRouteUri(String path, String doctorId, String signNo, String url) {
        JSONObject json = new JSONObject();
        try {
            putIfNotEmpty(json, QUERY_PATH, path);
            putIfNotEmpty(json, QUERY_DOCTOR_ID, doctorId);
            putIfNotEmpty(json, QUERY_SIGN_NO, signNo);
            putIfNotEmpty(json, QUERY_URL, url);
        } catch (JSONException e) {
            throw new IllegalStateException("Failed to build ext route payload", e);
        }

        // URL_SAFE uses '-' and '_' in place of '+' and '/', and NO_PADDING drops '=', so the
        // payload needs no escaping in the query; parsePayload undoes both.
        String payload = Base64.encodeToString(
                json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        return new Uri.Builder()
                .scheme(SCHEME)
                .authority(HOST)
                .appendQueryParameter(QUERY_PAYLOAD, payload)
                .build();
    }

    /**
     * Any decode or JSON error is logged and gives null, so parse falls back to the query
     * parameters.
     */
    private static RouteParams parsePayload(Uri uri) {
        String encodedPayload = uri.getQueryParameter(QUERY_PAYLOAD);
        if (TextUtils.isEmpty(encodedPayload)) {
            return null;
        }
        try {
            // 还原为标准 Base64 字符并补齐 '=' 填充
            String normalized = encodedPayload.replace('-', '+').replace('_', '/');
            // Example: a 10-character payload has remainder 2, so "====".substring(2) appends "=="
            // and makes 12 characters, a multiple of 4.
            int remainder = normalized.length() % 4;
            byte[] bytes = Base64.decode(
                    remainder > 0 ? normalized + "====".substring(remainder) : normalized,
                    Base64.DEFAULT);
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            RouteParams params = new RouteParams();
            // optString gives "" for a missing key, and nullIfEmpty turns that into null.
            params.path = nullIfEmpty(json.optString(QUERY_PATH));
            params.doctorId = nullIfEmpty(json.optString(QUERY_DOCTOR_ID));
            params.signNo = nullIfEmpty(json.optString(QUERY_SIGN_NO));
            params.url = nullIfEmpty(json.optString(QUERY_URL));
            return params;
        } catch (Exception e) {
            Log.w(TAG, "Failed to parse payload routeUri=" + uri, e);
            return null;
        }
    }

    private static String getLegacyUrl(Intent intent, Uri uri) {
        String data = intent.getDataString();
        if (TextUtils.isEmpty(data) && uri != null) {
            data = uri.toString();
        }
        if (TextUtils.isEmpty(data)) {
            return uri == null ? null : uri.getQueryParameter(QUERY_URL);
        }

        // 旧版协议的目标 URL 直接跟在 url= 后面，取其后全部内容以保留 URL 内部的 & 参数。
        int index = data.indexOf("url=");
        if (index < 0) {
            return uri == null ? null : uri.getQueryParameter(QUERY_URL);
        }
        return Uri.decode(data.substring(index + 4));
    }

    private static void putIfNotEmpty(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }

    private static String nullIfEmpty(String value) {
        return TextUtils.isEmpty(value) ? null : value;
    }

    /**
     * Mutable result holder; any field may be null.
     */
    public static final class RouteParams {
        public String path;
        public String doctorId;
        public String signNo;
        public String url;
    }
}
