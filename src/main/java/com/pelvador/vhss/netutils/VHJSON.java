/*
 * Builds objects from JSON text by reflection. parseObject checks whether the target class
 * directly extends ArrayList<E>. If it does, the text is parsed as an array of E and copied into a
 * new instance of that class. Otherwise it calls the class's public constructor that takes a
 * JSONObject. parseListObject and parseObject call each other for array items. When nothing can be
 * built, parseObject returns the raw string if clz is null or String, and null otherwise.
 */
package com.pelvador.vhss.netutils;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VHJSON {
    /**
     * The element type is read from the generic superclass: for class Foos extends ArrayList<Foo>,
     * it is Foo. If the no-arg constructor cannot be used, the plain ArrayList is returned
     * instead.
     */
    private static <T> T handleListObject(String jsonInString, Class<T> clz) throws ClassNotFoundException {
        if (clz.getGenericSuperclass() instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) clz.getGenericSuperclass();
            if (pt.getRawType().equals(ArrayList.class)) {
                List list = parseListObject(jsonInString, (Class<T>) pt.getActualTypeArguments()[0]);
                try {
                    Constructor<T> constructor = clz.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    T result = constructor.newInstance();
                    ((List) result).addAll(list);
                    return result;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return (T) list;
            }
        }
        return null;
    }

    /**
     * Only the direct superclass is checked, so a class that extends a subclass of ArrayList is
     * not treated as a list.
     */
    private static boolean checkList(Class clz) {
        if (clz.getGenericSuperclass() instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) clz.getGenericSuperclass();
            if (pt.getRawType().equals(ArrayList.class)) {
                return true;
            }
        }
        return false;
    }

    public static <T> T parseObject(String jsonInString, Class<T> clz) {
        try {
            if (TextUtils.isEmpty(jsonInString)) return null;
            if (checkList(clz)) {
                T t = handleListObject(jsonInString, clz);
                if (t != null) {
                    return t;
                }
            } else {
                try {
                    // getConstructor finds only public constructors. If there is none taking a
                    // JSONObject, or the JSON is invalid, the exception is printed and the
                    // fallback below decides the result.
                    Constructor<T> constructor = clz.getConstructor(JSONObject.class);
                    constructor.setAccessible(true);
                    return constructor.newInstance(new JSONObject(jsonInString));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: with String.class, no JSONObject constructor exists, so the raw string is
        // returned. With a null clz, checkList throws a NullPointerException, the outer catch
        // absorbs it, and the raw string is returned.
        return !TextUtils.isEmpty(jsonInString) && (null == clz || clz.isInstance(jsonInString)) ? (T) jsonInString : null;
    }

    /**
     * Never returns null. Malformed JSON gives an empty or partial list, and elements that are not
     * objects become null entries.
     */
    public static <T> List<T> parseListObject(String jsonInString, Class<T> clz) {
        List<T> pJsonList = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonInString);
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    // Each element is turned back into a string and parsed again through
                    // parseObject.
                    pJsonList.add(item == null ? null : VHJSON.parseObject(item.toString(), clz));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pJsonList;
    }
}
