package com.evlavo.lib.utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Lists: the largest item, and items found, filtered or grouped by the value one of their getters gives.
 */
public class ListUtils {

    /** The largest item by its own order; null for an empty list. */
    public static <T extends Comparable<? super T>> T max(List<T> list) {
        return list == null || list.isEmpty() ? null : Collections.max(list);
    }

    public static <T extends Comparable<? super T>> T min(List<T> list) {
        return list == null || list.isEmpty() ? null : Collections.min(list);
    }

    /** The public method of the class with that name and those parameter types; null if none. */
    public static Method findMethod(Class<?> clazz, String name, Class<?>... params) {
        try {
            return clazz.getMethod(name, params);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static Object get(Object item, Method getter) {
        try {
            return getter.invoke(item);
        } catch (Exception e) {
            return null;
        }
    }

    /** The items whose getter gives the value. */
    public static <T> List<T> filterByProperty(List<T> list, Class<T> clazz, String getterName, Object value) {
        List<T> out = new ArrayList<>();
        Method getter = findMethod(clazz, getterName);
        if (list == null || getter == null) return out;
        for (T item : list) {
            if (StringUtils.isEqual(get(item, getter), value)) out.add(item);
        }
        return out;
    }

    /** Index of the first item whose getter gives the value; -1 if none. */
    public static <T> int indexOfProperty(List<T> list, Class<T> clazz, String getterName, Object value) {
        Method getter = findMethod(clazz, getterName);
        if (list == null || getter == null) return -1;
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.isEqual(get(list.get(i), getter), value)) return i;
        }
        return -1;
    }

    /** Puts each item into the map's list under the value its getter gives, in list order. */
    @SuppressWarnings("unchecked")
    public static <K, T> void groupByProperty(List<T> list, Map<K, List<T>> map, Class<T> clazz, String getterName) {
        Method getter = findMethod(clazz, getterName);
        if (list == null || map == null || getter == null) return;
        for (T item : list) {
            K key = (K) get(item, getter);
            List<T> group = map.get(key);
            if (group == null) {
                group = new ArrayList<>();
                map.put(key, group);
            }
            group.add(item);
        }
    }
}
