package io.ganguo.library.util.gson;

import com.google.gson.Gson;

/**
 * Replacement for the ganguo library's JSON helpers: one shared Gson.
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
