package com.evlavo.datalib.request;

import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.evlavo.lib.net.LibRequest;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.fund.common.proto.MultiTradeInfoProto;
import com.evlavo.wireless.entity.protobuf.HbRecommendFund50Proto;
import com.evlavo.wireless.entity.protobuf.HotSalesFundsProtos;

/**
 * Fund data requests of the older pages (written from their calls): the hot-sale columns, the recommended
 * funds by topic, the group builder's and the recommended groups' analyses.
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

    /** Whether each fund may be bought (MultiTradeInfo, as FundApi.getMultiTradeInfo asks): codes comma-separated. */
    public static LibRequest requestFundList(String fundCodes) {
        return new LibRequest("FUND_MULTITRADEINFO", MultiTradeInfoProto.MultiTradeInfo.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, "jjdms", fundCodes);
    }

    /**
     * A group made of the given funds and shares (the upload json), analysed (CompositeProtoInfo, the key of
     * FundApi.getDynaComposite) and compared with the user's holding (its type and funds, when known).
     */
    public static LibRequest requestCreateGroup(String fundCodes, String holdType, String holdDetail) {
        return new LibRequest("FUND_DYNACOMP", CompositeProto.CompositeProtoInfo.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, "zhmx", fundCodes, "range", "1N", "custzhlx", holdType == null ? "" : holdType,
                "custzhdetail", holdDetail == null ? "" : holdDetail);
    }

    /** The recommended group of a risk type (zhlx), analysed over the range and compared with the user's holding type. */
    public static LibRequest requestComposite(String riskCode, String range, String compareCode) {
        return new LibRequest("FUND_DYNACOMP", CompositeProto.CompositeProtoInfo.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, "zhlx", riskCode, "range", range, "custzhlx", compareCode == null ? "" : compareCode);
    }

    /** The analysis of the user's holdings (ccmx: the held codes and amounts as json), as FundApi.getAssetComposite asks. */
    public static LibRequest queryAnalysis(String ccmx) {
        return new LibRequest("FUND_ASSETCOMP", CompositeProto.CompositeProtoInfo.class, false,
                CacheMode.ONLY_REQUEST_NETWORK, "ccmx", ccmx);
    }

    /** The recommended funds by topic (HbRecommendFund50ProtoInfo); the key is this build's choice. */
    public static LibRequest recommendFunds() {
        return new LibRequest("FUND_HBRECOMMENDFUND50", HbRecommendFund50Proto.HbRecommendFund50ProtoInfo.class, false,
                CacheMode.ONLY_REQUEST_NETWORK);
    }
}
