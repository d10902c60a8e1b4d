package com.google.gson;

import java.lang.reflect.Type;

/**
 * The app's shortcuts to Gson (it stands in Gson's package because its callers import it there).
 */
public class GsonUtils {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T toObj(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T toObj(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    /** True for no text, blank text, "null", "{}" or "[]". */
    public static boolean isNullJson(String json) {
        if (json == null) {
            return true;
        }
        String s = json.trim();
        return s.isEmpty() || "null".equals(s) || "{}".equals(s) || "[]".equals(s);
    }
}
