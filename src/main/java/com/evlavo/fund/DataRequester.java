package com.evlavo.fund;

import com.evlavo.fund.common.proto.GkxxListProto;
import com.evlavo.fund.entity.ZtxjRecommendBean;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.interfaces.IReqNetFinished;

/**
 * Requests of the older discovery and archive pages (written from their calls): the theme board's themes, a
 * fund's notices.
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

    /**
     * A page of a fund's notices (GkxxList: each notice's date, title, id and address), as the older archive
     * notices page asks for them; the key is this build's choice.
     */
    public static void reqFundNotices(String fundCode, String page, String pageSize, int handleType, IReqNetFinished callback) {
        HttpCaller.getInstance().requestNormal("FUND_GKXXLIST", GkxxListProto.GkxxList.class, false, null,
                handleType, callback, "jjdm", fundCode, "curpage", page, "perpage", pageSize);
    }
}
