package com.evlavo.lib.format.util;

import com.google.gson.Gson;

import java.util.List;

/**
 * A list of beans as one text to compare: their fields as JSON, in list order.
 */
public class FormatUtils {

    public static String toFormatString(List<?> list) {
        return list == null || list.isEmpty() ? "" : new Gson().toJson(list);
    }
}
