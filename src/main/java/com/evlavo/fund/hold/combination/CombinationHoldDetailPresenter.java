/*
 * Fetches a combination holding's detail on each loadData call and hands the model to the view. It
 * then builds the history-entry row from the same model's past fund holdings and their total
 * accumulated income. The model kept from the last success feeds protocolNo(), which the routing
 * methods pass to the pages they open; until a load succeeds, they use the fund code given at
 * construction instead. Several of the interface callbacks open pages for the page's rows rather
 * than track the lifecycle, and onActivityResult and onRefresh both reload.
 */
package com.evlavo.fund.hold.combination;

import android.content.Intent;
import android.os.Bundle;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.entity.HoldZhDetailModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;

/**
 * Loads a combination's holding detail (robot/holdzhdetail.htm) for the page and answers the taps
 * of its rows: the fixed-investment row, the trade records, the intelligent rebalancing, the
 * pension news and the latest opinions.
 */
class CombinationHoldDetailPresenter implements HoldDetailContract.HoldDetailPresenter {
    /**
     * This is the request code passed to FundTradeApi for the detail call, whose result reaches
     * onHoldDetail through the method reference.
     */
    private static final int REQ_HOLD_DETAIL = 1;

    private final HoldDetailContract.HoldDetailView view;
    private final String productId, fundCode, channelType;
    private HoldZhDetailModel model;

    CombinationHoldDetailPresenter(HoldDetailContract.HoldDetailView view, String productId, String fundCode, String channelType) {
        this.view = view;
        this.productId = productId;
        this.fundCode = fundCode;
        this.channelType = channelType;
    }

    @Override
    public void loadData() {
        view.showLoading();
        FundTradeApi.requestHoldZhDetail(UserCache.getCurrentUser().getHboneNo(), productId, fundCode, channelType, REQ_HOLD_DETAIL, this::onHoldDetail);
    }

    private void onHoldDetail(ReqResult<ReqNetOpt> result) {
        // The loading indicator is hidden before any check, so it clears whether the request
        // failed or succeeded.
        view.hideLoading();
        if (result == null || !result.isSuccess() || !(result.mData instanceof HoldZhDetailModel)) {
            // The server's message is used when it is present and non-empty; a null result, a null
            // error or an empty message falls back to the fixed failure text.
            view.showError(result != null && result.mErr != null && !StringUtils.isEmpty(result.mErr.getMessage())
                    ? result.mErr.getMessage() : "请求失败");
            return;
        }
        // The model is kept only on success, so a failed reload leaves the earlier model and its
        // protocol number in place.
        model = (HoldZhDetailModel) result.mData;
        view.showData(model);
        // The history row takes only the past fund holdings and the total accumulated income, both
        // set from the model's fields.
        WrapperHoldHistory history = new WrapperHoldHistory();
        history.hisFundHoldList = model.hisFundHoldList;
        history.totalAccumIncome = model.hisAccumTotalIncome;
        view.showHistory(history);
    }

    @Override
    public void onStart() {
        // the trade-records row
        RouterHelper.launchFrag(view.getHostFragment(), "/gm/FragCombinationAdjustRecord",
                BundleBuilder.build("交易记录", "IT_TYPE", productId, "IT_VALUE_1", protocolNo()));
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        // the pension-news row
        RouterHelper.launchFrag(view.getHostFragment(), "/gm/FragNjbYbList", BundleBuilder.build("养老资讯", "IT_ID", "养老资讯"));
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads the detail for every returning result, whatever the request or result code.
        loadData();
    }

    @Override
    public void onTabChanged(String planId) {
        // the fixed-investment row: a new plan without planId, else the plan's settings
        Bundle bundle = BundleBuilder.build("组合定投", "IT_ID", productId, "IT_VALUE_1", protocolNo());
        // planId is put as given, so a null planId stores a null value under the key.
        bundle.putString("planId", planId);
        RouterHelper.launchFrag(view.getHostFragment(), "/gm/FragGroupPlanSetting", bundle);
    }

    @Override
    public void onBuy() {
        // the latest opinions' "more"
        RouterHelper.launchFrag(view.getHostFragment(), "/gm/FragRecommendGroupAllPoint", BundleBuilder.build("最新观点", "IT_ID", productId));
    }

    @Override
    public void onShare() {
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    public void onProductSelected(String detailType) {
        // the intelligent-rebalancing row and the plan notice's link
        RouterHelper.launchFrag(view.getHostFragment(), "/gm/FragIntelligentRebalancing",
                BundleBuilder.build("智能再平衡", "IT_ID", protocolNo(), "IT_VALUE_1", productId));
    }

    private String protocolNo() {
        // Prefers the model's protocol number, and uses the constructor's fund code instead when
        // no load has succeeded yet or that number is empty.
        return model != null && !StringUtils.isEmpty(model.protocolNo) ? model.protocolNo : fundCode;
    }
}
