/*
 * Reads JSON without throwing. Each method wraps an org.json call in a catch-all, prints the stack
 * trace, and returns null, false or zero instead. The opt helpers test has(key) first, so a
 * missing key, a null object and a wrong-typed value all give the same default. Callers cannot
 * tell that default from a stored zero or false.
 */
package com.evlavo.lib.utils;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils {

    @Nullable
    public static JSONArray parseJSONArray(String json) {
        JSONArray jsonArray = null;
        try {
            // Null or malformed text yields null.
            jsonArray = new JSONArray(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    @Nullable
    public static JSONArray optJSONArray(JSONObject jsonObject, String key) {
        JSONArray jsonArray = null;

        try {
            // A null jsonObject throws NullPointerException inside the try, so it also returns
            // null.
            if (jsonObject.has(key))
                jsonArray = jsonObject.getJSONArray(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonArray;
    }

    public static boolean optBoolean(JSONObject jsonObject, String key) {
        boolean result = false;
        try {
            // A missing key or a non-boolean value leaves the false default.
            if (jsonObject.has(key))
                result = jsonObject.getBoolean(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static double optDouble(JSONObject jsonObject, String key) {
        double result = 0.d;
        try {
            // A stored 0.0 and an absent key both give 0.0.
            if (jsonObject.has(key))
                result = jsonObject.getDouble(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int optInt(JSONObject jsonObject, String key) {
        int result = 0;
        try {
            if (jsonObject.has(key))
                result = jsonObject.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static long optLong(JSONObject jsonObject, String key) {
        long result = 0;
        try {
            if (jsonObject.has(key))
                result = jsonObject.getLong(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Nullable
    public static JSONObject parseJSONObject(String jsonObject) {
        JSONObject jsonObject1 = null;
        try {
            jsonObject1 = new JSONObject(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject1;
    }

    @Nullable
    public static JSONObject optJSONObject(JSONObject jsonObject, String key) {
        JSONObject object = null;
        try {
            if (jsonObject.has(key)) {
                // A value under the key that is not an object, such as an array, gives null.
                object = jsonObject.getJSONObject(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    @Nullable
    public static String optString(JSONObject jsonObject, String key) {
        String result = null;
        try {
            // Missing keys give null here, unlike the numeric helpers, which fall back to zero.
            if (jsonObject.has(key))
                result = jsonObject.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static JSONObject parseJsonObject(String json) {
        return parseJSONObject(json);
    }

    public static String getString(JSONObject jsonObject, String key) {
        return optString(jsonObject, key);
    }

    public static boolean getBoolean(JSONObject jsonObject, String key) {
        return optBoolean(jsonObject, key);
    }

    public static JSONArray getArray(JSONObject jsonObject, String key) {
        return optJSONArray(jsonObject, key);
    }
}
