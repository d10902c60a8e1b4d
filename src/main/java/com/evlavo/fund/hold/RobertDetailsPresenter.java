package com.evlavo.fund.hold;

import android.os.Bundle;

import androidx.collection.SparseArrayCompat;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.entity.DeflectInfo;
import com.evlavo.fund.entity.RatioPropertyItemInfo;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.net.error.ErrorTips;

import java.util.Calendar;

/**
 * The robot holding's details (IT_ID: its protocol number): the holding's snapshot (its assets, the last
 * seven days' income, its product types and their funds) and its health (how far it has drifted from its
 * plan), shown as the page's rows once both have come.
 */
public class RobertDetailsPresenter implements IReqNetFinished {

    /** The robot's health; the path is this build's choice. */
    public static final String DEFLECT_PATH = "robot/querydeflectinfo.htm";

    private static final int REQ_SNAPSHOT = 1;
    private static final int REQ_DEFLECT = 2;

    private final RobertDetailsContract.DetailsView<RobertDetailsPresenter> view;
    private String protocolNo;
    private RatioPropertyItemInfo snapshot;
    private DeflectInfo deflect;
    private int pending;

    public RobertDetailsPresenter(RobertDetailsContract.DetailsView<RobertDetailsPresenter> view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void parseArgs(Bundle args) {
        protocolNo = args.getString("IT_ID");
        load();
    }

    private void load() {
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        pending = 2;
        view.showProgress(true);
        FundTradeApi.requestProductSnapshot(hboneNo, protocolNo, String.valueOf(Calendar.getInstance().get(Calendar.YEAR)),
                REQ_SNAPSHOT, this);
        HttpCaller.getInstance().requestTrade(DEFLECT_PATH, DeflectInfo.class, true, null, REQ_DEFLECT, this,
                "hboneNo", hboneNo, "protocolNo", protocolNo);
    }

    /** What the trade records page is opened with: the robot's protocol number. */
    public String getTradeRecordParam() {
        return protocolNo;
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> res) {
        if (!view.isActive()) {
            return;
        }
        if (res.isSuccess() && res.mData instanceof RatioPropertyItemInfo) {
            snapshot = (RatioPropertyItemInfo) res.mData;
        } else if (res.isSuccess() && res.mData instanceof DeflectInfo) {
            deflect = (DeflectInfo) res.mData;
        } else {
            ErrorTips.show(res.mErr, true);
        }
        if (--pending == 0) {
            view.showProgress(false);
            if (snapshot != null) {
                view.showItems(buildItems());
            }
        }
    }

    /** The rows in the page's order; the chart row only with a full week of income. */
    private SparseArrayCompat<HomeItem> buildItems() {
        SparseArrayCompat<HomeItem> items = new SparseArrayCompat<>();
        put(items, AdpRobertDetailsRcyView.TYPE_PROPERTY, snapshot);
        if (snapshot.getLastSevenProfit() != null && snapshot.getLastSevenProfit().size() >= 7) {
            put(items, AdpRobertDetailsRcyView.TYPE_INCOME_CHART, snapshot.getLastSevenProfit());
        }
        if (deflect != null) {
            put(items, AdpRobertDetailsRcyView.TYPE_DEFLECT, deflect);
        }
        if (snapshot.getProductTypeList() != null) {
            put(items, AdpRobertDetailsRcyView.TYPE_COMM_RECYCLER, snapshot.getProductTypeList());
        }
        put(items, AdpRobertDetailsRcyView.TYPE_TRADE_HISTORY, null);
        put(items, AdpRobertDetailsRcyView.TYPE_WARNING, null);
        return items;
    }

    private static void put(SparseArrayCompat<HomeItem> items, int type, Object data) {
        items.put(type, new HomeItem<>(type, data));
    }
}
