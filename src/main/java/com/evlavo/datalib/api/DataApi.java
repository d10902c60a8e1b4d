package com.evlavo.datalib.api;

import com.evlavo.entity.SmReport;
import com.evlavo.fund.entity.HbRecommendFund60Bean;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.net.LibRequest;

/**
 * Data requests of the older recommendation and private-fund content pages (written from their calls), sent
 * through the older library layer ({@link LibRequest}) to a {@link DataCallback}.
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

    /**
     * A page of the private-fund news and research reports (SmReport; SIMU_NEWSOPINIONLIST, as SimuRequests asks it):
     * the tab, news, opinion and all-opinion codes, page number and size.
     */
    public static void requestNewsList(String tabCode, String newsCode, String opinionCode, String opinionAll,
                                       String pageNum, String pageSize, int handleType, DataCallback callback) {
        new LibRequest("SIMU_NEWSOPINIONLIST", SmReport.class, false, CacheMode.ONLY_REQUEST_NETWORK, "tabCode", tabCode,
                "newsCode", newsCode, "opinionCode", opinionCode, "opinionAll", opinionAll, "pagenum", pageNum,
                "perpage", pageSize).execute(handleType, callback);
    }
}
