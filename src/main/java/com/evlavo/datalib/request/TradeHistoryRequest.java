package com.evlavo.datalib.request;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.entity.TradeHistorys;
import com.evlavo.lib.net.LibRequest;

/**
 * A page of the user's trade records (TradeHistorys) through the older library layer, with the parameters
 * of FundTradeApi.requestFundTradeHistory, to the trade server.
 */
public class TradeHistoryRequest extends LibRequest {

    private TradeHistoryRequest(Object... params) {
        super(FundTradeApi.FUND_TRADE_HISTORY_PATH, TradeHistorys.class, true, null, params);
    }

    public static TradeHistoryRequest build(String hboneNo, String busiType, String pageNo, String pageSize,
                                            String contractNo, String protocalTypes, String fundCode, String acctPlanNo) {
        return new TradeHistoryRequest("hboneNo", hboneNo, "busiType", busiType, "pageSize", pageSize, "pageNo", pageNo,
                "contractNo", contractNo, "protocalTypes", protocalTypes, "fundCode", fundCode, "acctPlanNo", acctPlanNo);
    }
}
