package com.evlavo.fund;

import com.evlavo.fund.entity.ZtxjRecommendBean;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

/**
 * Requests of the older discovery pages (written from their calls): the theme board's themes.
 */
public class DataRequester {

    /**
     * The theme board (ZtxjRecommendBean): the hot themes and every theme, each with its change over
     * a week (qj 1z), which the board shows as 近一周.
     */
    public static void reqThemeSectors(int handleType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestNormal("FUND_V730_ZTXJ_RECOMMEND", ZtxjRecommendBean.class, false, null,
                handleType, callback, "qj", "1z");
    }
}
