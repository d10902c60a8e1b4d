package com.evlavo.fund.base.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null-safe checks and conversions of lists.
 */
public class CollectionUtils {

    /** Turns one item of type S into one of type R. */
    public interface Converter2<R, S> {
        R convert(S source);
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean isEmpty(Object[] a) {
        return a == null || a.length == 0;
    }

    /** True for a list of exactly one item. */
    public static boolean isSingle(Collection<?> c) {
        return c != null && c.size() == 1;
    }

    /** Converts each item; a null list gives an empty one. */
    public static <R, S> List<R> convertList(List<S> source, Converter2<R, S> converter) {
        ArrayList<R> out = new ArrayList<>();
        if (source != null) {
            for (S s : source) {
                out.add(converter.convert(s));
            }
        }
        return out;
    }

    public static <R, S> List<R> convert(List<S> source, Converter2<R, S> converter) {
        return convertList(source, converter);
    }

    /** Converts one item. */
    public static <R, S> R convert(S source, Converter2<R, S> converter) {
        return converter.convert(source);
    }
}
