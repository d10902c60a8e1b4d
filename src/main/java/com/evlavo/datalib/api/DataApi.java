package com.evlavo.datalib.api;

import com.evlavo.fund.entity.HbRecommendFund60Bean;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.net.LibRequest;

/**
 * Data requests of the older recommendation pages (written from their calls), sent through the older
 * library layer ({@link LibRequest}) to a {@link DataCallback}.
 */
public class DataApi {

    /**
     * The recommended funds of an asset type (HbRecommendFund60Bean: the asset types, and the type's funds in
     * groups, each fund with its return and the reason it is recommended). The key is this build's choice.
     */
    public static void requestRecommendFunds(String assetType, int handleType, DataCallback callback) {
        new LibRequest("FUND_HBRECOMMENDFUND60", HbRecommendFund60Bean.class, false, null, "assetType",
                assetType == null ? "" : assetType).execute(handleType, callback);
    }
}
