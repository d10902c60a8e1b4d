package com.evlavo.fund;

import com.evlavo.fund.entity.UserLatestAccInfo;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

/** Fund data of the older property pages, from the trade server. */
public class FundDataApi {

    /** The path is this build's choice, beside FundTradeApi's accumulated-income paths. */
    public static final String LATEST_ACC_INFO_PATH = "/cc/asset/latestaccinfo.htm";

    /**
     * The user's funds with the income each has made since bought (UserLatestAccInfo: the total, its date,
     * and each fund's income and whether it is still held); holdType "all" asks for held and sold ones.
     */
    public static void queryLatestAccInfo(String hboneNo, String holdType, int reqCode, IReqNetFinished callback) {
        HttpCaller.getInstance().requestTrade(LATEST_ACC_INFO_PATH, UserLatestAccInfo.class, true, null, reqCode, callback,
                "hboneNo", hboneNo, "holdType", holdType);
    }
}
