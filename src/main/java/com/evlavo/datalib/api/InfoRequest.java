package com.evlavo.datalib.api;

import com.evlavo.fund.common.entity.ResearchReport;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.evlavo.lib.callback.DataCallback;
import com.evlavo.lib.net.LibRequest;

/**
 * The research report lists of the older report page (written from its calls).
 */
public class InfoRequest {

    /** A page of the public-fund research reports (ResearchReport; GMYB_OPINION_MAIN, as FundApi asks it). */
    public static void requestOpinions(String pageNum, String pageSize, int handleType, DataCallback callback) {
        new LibRequest("GMYB_OPINION_MAIN", ResearchReport.class, false, CacheMode.ONLY_REQUEST_NETWORK, "pagenum", pageNum,
                "perpage", pageSize).execute(handleType, callback);
    }

    /** A page of the private-fund research reports: {@link DataApi#requestNewsList}. */
    public static void requestSimuOpinions(String tabCode, String newsCode, String opinionCode, String opinionAll,
                                           String pageNum, String pageSize, int handleType, DataCallback callback) {
        DataApi.requestNewsList(tabCode, newsCode, opinionCode, opinionAll, pageNum, pageSize, handleType, callback);
    }
}
