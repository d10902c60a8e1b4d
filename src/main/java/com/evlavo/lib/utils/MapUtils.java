/*
 * Strips entries from a map in place, walking keys and then values and deleting through the
 * iterator so the map can be changed during the loop. An entry counts as empty when it is null, an
 * empty String, an empty Collection or Map, or a zero-length Object array. Any other type, such as
 * an Integer key, is kept.
 */
package com.evlavo.lib.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MapUtils {
    /**
     * 删除map中的空
     * @param params -
     */
    public static void removeEmptyEntries(Map params) {
        // Keys are checked first, then values; params must be non-null and its key-set iterator
        // must support remove.
        removeEmptyKeys(params);
        removeEmptyValues(params);
    }

    public static void removeEmptyKeys(Map params) {
        Iterator iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            Object key = iterator.next();
            removeIfEmpty(key, iterator);
        }
    }

    public static void removeEmptyValues(Map params) {
        Iterator iterator = params.keySet().iterator();
        while (iterator.hasNext()) {
            Object value = params.get(iterator.next());
            removeIfEmpty(value, iterator);
        }
    }

    @SuppressWarnings("unchecked")
    private static void removeIfEmpty(Object o, Iterator iterator) {
        if (o instanceof String) {
            if (isEmpty((String) o)) {
                iterator.remove();
            }
        } else if (o instanceof Collection) {
            Collection value = (Collection) o;
            if (value == null || value.isEmpty()) {
                iterator.remove();
            }
        } else if (o instanceof Map) {
            Map value = (Map) o;
            if (value == null || value.isEmpty()) {
                iterator.remove();
            }
        } else if (o instanceof Object[]) {
            Object[] objects = (Object[]) o;
            if (objects == null || objects.length <= 0) {
                iterator.remove();
            }
        } else if (o == null) {
            iterator.remove();
        }
    }

    public static boolean isEmpty(Object o) {
        // A value counts as empty only when its toString() has length zero, so whitespace-only
        // strings such as "  " are kept.
        return o == null || o.toString().length() == 0;
    }

    @SuppressWarnings("unchecked")
    public static void demo(String[] args) {
        Map params = new HashMap();
        params.put(1, "AA");
        params.put("2", "BB");
        params.put("5", "CC");
        params.put("6", null);
        params.put("7", "");
        params.put("8", "  ");
        System.out.println(params);
        // With the map above, entries "6" (null) and "7" ("") are removed; 1, "2", "5" and "8" ("
        // ", length 2) stay.
        removeEmptyEntries(params);
        System.out.println(params);
    }
}
