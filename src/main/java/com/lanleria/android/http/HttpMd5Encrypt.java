/*
 * Signs request parameters. encryptyMap copies them and adds a millisecond timestamp. It then
 * builds a text from the sorted non-null pairs plus the key, and stores the MD5 of that text as
 * sign. A receiver that builds the same text from the received pairs gets the same sign only if no
 * value was changed on the way.
 */
package com.lanleria.android.http;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名：参数加 timestamp，按 key 排序拼成 k1=v1&k2=v2&...&key=SIGN_KEY，取小写十六进制 MD5 作为 sign。
 * 只签名，不加密。
 */
public class HttpMd5Encrypt {
    public static final String SIGN_KEY = "lanleria-app-sign";

    /**
     * Returns a new map: all params plus "timestamp" and "sign"; the given map is left unchanged.
     */
    public static HashMap<String, String> encryptyMap(Map<String, String> params) {
        // A null params throws NullPointerException here, because HashMap's copy constructor needs
        // a map.
        HashMap<String, String> map = new HashMap<String, String>(params);
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        // TreeMap sorts the keys by String order, which compares UTF-16 code units, so "Zip" comes
        // before "age".
        TreeMap<String, String> sorted = new TreeMap<String, String>(map);
        // A sign already present in params is left out of the text here and overwritten at the
        // end, so signing a signed map again gives a fresh signature.
        sorted.remove("sign");
        // A null value is left out of the JSON body, so it is left out of the signature too.
        sorted.values().removeAll(java.util.Collections.singleton(null));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            // Values go in raw, not URL-encoded; for example, params a=1 and b=2 give
            // "a=1&b=2&timestamp=<ms>&" before the key is appended.
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("key=").append(SIGN_KEY);
        map.put("sign", md5(sb.toString()));
        return map;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, so -1 prints as ff, and %02x pads,
                // so 10 prints as 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
