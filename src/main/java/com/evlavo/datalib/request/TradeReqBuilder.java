package com.evlavo.datalib.request;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.entity.HoldFundSummary;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.lib.net.LibRequest;

/** Trade requests of the older property page, through the older library layer to the trade server. */
public class TradeReqBuilder {

    /** The user's holdings summed up (HoldFundSummary, FundTradeApi's summary path). */
    public static LibRequest holdSummary(String custNo) {
        return new LibRequest(FundTradeApi.HOLD_SUMMARY_ASSET_PATH, HoldFundSummary.class, true, null,
                "hboneNo", UserCache.getCurrentUser().getHboneNo(), "custNo", custNo);
    }

    /**
     * Sets the user's risk level without the questionnaire (answers null), returning the level set
     * (RiskLevel); the path is this build's choice, beside AccountApi's /kyc/getrisklevel.htm.
     */
    public static LibRequest setRiskLevel(String custNo, String answers, String level) {
        return new LibRequest("/kyc/setrisklevel.htm", RiskLevel.class, true, null,
                "hboneNo", UserCache.getCurrentUser().getHboneNo(), "custNo", custNo,
                "answers", answers == null ? "" : answers, "riskLevel", level);
    }
}
