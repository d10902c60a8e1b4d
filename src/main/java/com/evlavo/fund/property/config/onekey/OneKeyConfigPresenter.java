/*
 * Drives the one-key configuration page through at most two chained requests. For a user with a
 * customer number, the holdings come first and are merged by fund code into PropertyEntity
 * entries. PropertyEntityUtils turns these into the ccmx parameter of the allocation request,
 * which is sent with the report risk level. Without a customer number the allocation is requested
 * at once with an empty parameter. Both answers return through onReqNetFinished and are told apart
 * by handle type, and the allocation answer becomes three page rows keyed by view type.
 */
package com.evlavo.fund.property.config.onekey;

import android.view.View;

import androidx.collection.SparseArrayCompat;

import com.evlavo.datalib.request.PropertyEntityUtils;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.common.entity.PropertyEntity;
import com.evlavo.fund.common.proto.AssetAllocationListProto;
import com.evlavo.fund.entity.TradeHoldItem;
import com.evlavo.fund.entity.TradeHolds;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.risk.RiskEvaluationHelper;
import com.evlavo.lib.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The one-key configuration: the user's holdings (merged by fund code) go with the user's risk level to the
 * allocation advice, whose answer becomes the page's rows: the suggested against current chart, the amount
 * input with its programs, and the entry to the recommended groups.
 */
public class OneKeyConfigPresenter implements IReqNetFinished {

    /**
     * Handle types sent with each request and read back from result.mReqOpt to route the answer.
     */
    private static final int REQ_HOLDS = 1;
    private static final int REQ_ALLOCATION = 2;

    private final PresenterContract.View2<OneKeyConfigPresenter> view;

    public OneKeyConfigPresenter(PresenterContract.View2<OneKeyConfigPresenter> view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void start() {
        // Loading stays shown until the allocation answer arrives, whether or not the holdings
        // step runs.
        view.showState(true, false);
        String custNo = UserCache.getCustNo();
        // A null or empty customer number skips the holdings request entirely.
        if (custNo == null || custNo.isEmpty()) {
            requestAllocation("");
        } else {
            FundTradeApi.requestHoldFundAndWay(custNo, REQ_HOLDS, this);
        }
    }

    private void requestAllocation(String ccmx) {
        FundApi.getAssetAllocationList(ccmx, RiskEvaluationHelper.getRiskLevelForReport(), REQ_ALLOCATION, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        int type = result.mReqOpt.getHandleType();
        if (type == REQ_HOLDS) {
            // A failed holdings answer or one without items still leads on to the allocation
            // request, just with an empty holdings list.
            List<PropertyEntity> holds = new ArrayList<>();
            if (result.isSuccess() && result.mData instanceof TradeHolds) {
                List<TradeHoldItem> items = ((TradeHolds) result.mData).getTradeHoldItems();
                if (items != null) {
                    for (TradeHoldItem item : items) {
                        merge(holds, item);
                    }
                }
            }
            String ccmx = PropertyEntityUtils.buildParam(holds);
            // A null parameter from buildParam is sent as an empty string.
            requestAllocation(ccmx == null ? "" : ccmx);
        } else if (type == REQ_ALLOCATION) {
            // Only a failed answer or one without data shows the failed state; success clears
            // loading before the rows are built.
            if (result.isSuccess() && result.mData != null) {
                view.showState(false, false);
                onAssetAllocationLoaded((AssetAllocationListProto.AssetAllocationListProtoInfo) result.mData);
            } else {
                view.showState(false, true);
            }
        }
    }

    /**
     * Skips items without a fund code or with a total not above zero. A code already listed gets
     * the amount added, e.g. A 100 then A 50.5 gives one entry A "150.5". A new code is appended,
     * so the list keeps first-seen order.
     */
    private static void merge(List<PropertyEntity> holds, TradeHoldItem item) {
        if (item == null || item.getFundCode() == null) {
            return;
        }
        BigDecimal amount = NumberUtils.parseBigDecimal(item.getTotalAmt());
        if (amount.signum() <= 0) {
            return;
        }
        for (PropertyEntity e : holds) {
            if (item.getFundCode().equals(e.getCode())) {
                e.setHold(NumberUtils.parseBigDecimal(e.getHold()).add(amount).toPlainString());
                return;
            }
        }
        holds.add(new PropertyEntity(item.getFundCode(), amount.toPlainString()));
    }

    /** The advice's answer as the page's rows. */
    public void onAssetAllocationLoaded(AssetAllocationListProto.AssetAllocationListProtoInfo data) {
        // Keyed by view type, so each row appears once: chart and input share the answer, and the
        // recommend row carries no data.
        SparseArrayCompat<HomeItem> rows = new SparseArrayCompat<>();
        rows.put(AdpInvestmentRecyView.VIEW_TYPE_CHART, new HomeItem<>(AdpInvestmentRecyView.VIEW_TYPE_CHART, data));
        rows.put(AdpInvestmentRecyView.VIEW_TYPE_USER_INPUT, new HomeItem<>(AdpInvestmentRecyView.VIEW_TYPE_USER_INPUT, data));
        rows.put(AdpInvestmentRecyView.VIEW_TYPE_HB_RECOMMEND, new HomeItem<>(AdpInvestmentRecyView.VIEW_TYPE_HB_RECOMMEND, null));
        view.showInvestmentList(rows);
    }

    /** A row's click: the recommended groups' row opens them. */
    public void onItemClick(View v) {
        // The tag under TAG_POSITION is compared with the recommend view type; a non-Integer tag
        // or any other value does nothing.
        Object type = v.getTag(AbsHbRecyAdapter.TAG_POSITION);
        if (type instanceof Integer && (Integer) type == AdpInvestmentRecyView.VIEW_TYPE_HB_RECOMMEND) {
            view.gotoRecommend();
        }
    }
}
