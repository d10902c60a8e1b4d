package com.evlavo.datalib.request;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.entity.TradeHolds;
import com.evlavo.lib.net.LibRequest;

/** The user's holdings through the older library layer (the request of FundTradeApi.requestHoldFundAndWay). */
public class TradeHoldRequests {

    private TradeHoldRequests() {
    }

    /** The held funds and those on the way (TradeHolds) of the customer (hboneNo), from the trade server. */
    public static LibRequest queryTradeHolds(String custNo) {
        return new LibRequest(FundTradeApi.HOLD_FUND_AND_WAY_PATH, TradeHolds.class, true, null, "hboneNo", custNo);
    }
}
