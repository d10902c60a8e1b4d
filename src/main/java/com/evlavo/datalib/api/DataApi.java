package com.evlavo.datalib.api;

import com.evlavo.entity.SmReport;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.net.LibRequest;

/**
 * Requests of the older private-fund content pages (written from their calls).
 */
public class DataApi {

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
