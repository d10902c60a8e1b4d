package com.evlavo.datalib.request;

import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.evlavo.lib.net.LibRequest;
import com.evlavo.wireless.entity.protobuf.HotSalesFundsProtos;

/**
 * Fund data requests of the older pages (written from their calls): the hot-sale columns.
 */
public class FundDataRequests {

    private static final FundDataRequests INSTANCE = new FundDataRequests();

    public static FundDataRequests getInstance() {
        return INSTANCE;
    }

    /**
     * The hot-sale columns with their funds (HotSalesFundsInfo; the key is this build's choice, the first form
     * of FUND_TOP_SALES_V2). The request layer keeps no timed cache: cacheTime and cacheStrategy are asked of it
     * by the page and go to the network each time.
     */
    public LibRequest queryHotSales(long cacheTime, int cacheStrategy) {
        return new LibRequest("FUND_TOP_SALES", HotSalesFundsProtos.HotSalesFundsInfo.class, false,
                CacheMode.ONLY_REQUEST_NETWORK);
    }
}
