package com.evlavo.datalib.api;

import com.evlavo.fund.entity.UploadFundInfo;
import com.google.gson.GsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A group's funds and shares as the requests take them (the upload json of PropertyListLoader.buildUploadJson):
 * sorted by code, empty for no funds.
 */
public class UploadFundSerializer {

    public static String serialize(List<UploadFundInfo> funds) {
        if (funds == null || funds.isEmpty()) {
            return "";
        }
        List<UploadFundInfo> sorted = new ArrayList<>(funds);
        Collections.sort(sorted);
        return GsonUtils.toJson(sorted);
    }
}
