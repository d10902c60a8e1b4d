package com.evlavo.datalib.request;

import com.evlavo.fund.common.entity.PropertyEntity;
import com.google.gson.GsonUtils;

import java.util.List;

/** The holdings parameter (ccmx) of the older analysis requests: the held codes with their amounts as json. */
public class PropertyEntityUtils {

    private PropertyEntityUtils() {
    }

    /** The json list of code/hold pairs, as PropertyListLoader uploads its merged holdings; null for none. */
    public static String buildParam(List<PropertyEntity> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        return GsonUtils.toJson(list);
    }
}
