/*
 * Loads the user's unconfirmed trades in a single request. start shows loading and asks the trade
 * server for OnWayTradeFunds, passing the customer number as hboneNo. onReqNetFinished copies the
 * answer's records into a new list and hands it to the page, which shows an empty list as its
 * empty state.
 */
package com.evlavo.fund.property.sellonway;

import com.evlavo.datalib.entity.OnWayTradeFund;
import com.evlavo.datalib.entity.OnWayTradeFunds;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.net.error.ErrorTips;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's trades not yet confirmed (OnWayTradeFunds' unconfirmed records) from the trade server and
 * hands the page the list.
 */
public class SellConfirmPresenter implements IReqNetFinished {

    /** The trades on the way (the path is this build's choice; the trade server answers OnWayTradeFunds). */
    public static final String ON_WAY_TRADE_PATH = "query/onwaytradelist.htm";
    private static final int REQ_ON_WAY = 1;

    private final SellConfirmContract.View2<SellConfirmPresenter> view;

    public SellConfirmPresenter(SellConfirmContract.View2<SellConfirmPresenter> view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void start() {
        view.setQuerying(true);
        HttpCaller.getInstance().requestTrade(ON_WAY_TRADE_PATH, OnWayTradeFunds.class, true, null, REQ_ON_WAY, this,
                "hboneNo", UserCache.getCustNo());
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // An answer arriving after the page is inactive is dropped before loading is cleared, so
        // the page is not touched.
        if (!view.isViewActive()) {
            return;
        }
        view.setQuerying(false);
        // The page always gets a non-null list: empty on failure or when the answer has no
        // records.
        List<OnWayTradeFund> list = new ArrayList<>();
        if (result.isSuccess() && result.mData instanceof OnWayTradeFunds) {
            List<OnWayTradeFund> records = ((OnWayTradeFunds) result.mData).getWayTradeList();
            if (records != null) {
                list.addAll(records);
            }
        } else if (result.mErr != null) {
            ErrorTips.showError(result.mErr, true);
        }
        view.showList(list);
    }
}
