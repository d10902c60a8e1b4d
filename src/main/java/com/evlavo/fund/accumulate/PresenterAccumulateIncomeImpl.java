/*
 * Paged presenter for the accumulated-income ranking. It builds each request from the filters
 * stored in the shared view model and overrides the base paging hooks. Results are written into
 * latestInfo and assetList and reported back to the fragment. It also routes a tapped asset to the
 * matching detail page. The constructor registers it on the lifecycle and makes the host create
 * its modules. Its ON_DESTROY handler clears the host, after which asset taps do nothing.
 */
package com.evlavo.fund.accumulate;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.accumulate.model.UserFundAssetBean;
import com.evlavo.fund.accumulate.model.UserLatestAccInfo;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.newfund.PageContract;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IGmProvider;

import io.reactivex.Single;

import java.util.Map;

class PresenterAccumulateIncomeImpl extends PageContract.Presenter implements ContractAccumulateIncome.Presenter {
    private ContractAccumulateIncome.ModuleHost host;
    /**
     * Rows requested per page.
     */
    private final int pageSize = 20;

    @Override
    protected void onPageLoaded(Object data, boolean hasNext) {
        onDataLoaded((UserLatestAccInfo) data, hasNext);
    }

    @Override
    protected boolean isEmpty(Object data) {
        return isRankEmpty((UserLatestAccInfo) data);
    }

    @Override
    protected boolean isLastPage(Object data) {
        // This override treats only an empty rank list as the last page; a partial page of, say,
        // 12 rows still counts as having more.
        return isRankEmpty((UserLatestAccInfo) data);
    }

    public PresenterAccumulateIncomeImpl(ContractAccumulateIncome.ModuleHost host, PageContract.PageView pageView) {
        // The lifecycle owner comes from the view model. Registering as an observer lets the
        // annotated destroy run at ON_DESTROY. host is assigned before initModules is called.
        super(host.getViewModel().getLifecycleOwner(), pageView);
        host.getViewModel().getLifecycleOwner().getLifecycle().addObserver(this);
        this.host = host;
        host.initModules();
    }

    @Override
    public void start() {
        ((FragAccumulateIncomeList)host.getFragment()).showNetError();
        loadFirstPage();
    }

    @Override
    public boolean isFirstPage() {
        // currentPage is kept by the base presenter; page numbering starts at 1.
        return currentPage == 1;
    }

    @Override
    protected LiveData<ReqResult<ReqNetOpt>> fetchPage(int page) {
        // Null filters fall back to defaults. With no tabs chosen, the request is (user, "1", "1",
        // "1", "2", page, 20).
        return FundTradeApi.observeAccumuIncomeRank(
                UserCache.getCurrentUser().getHboneNo(),
                host.getViewModel().holdTypeTab == null ? ContractAccumulateIncome.DEFAULT_ONE : host.getViewModel().holdTypeTab.tabValue,
                host.getViewModel().productTypeTab == null ? ContractAccumulateIncome.DEFAULT_ONE : host.getViewModel().productTypeTab.tabValue,
                host.getViewModel().extraFilter == null ? ContractAccumulateIncome.DEFAULT_ONE : host.getViewModel().extraFilter,
                host.getViewModel().sortFilter == null ? ContractAccumulateIncome.DEFAULT_TWO : host.getViewModel().sortFilter,
                page,
                pageSize);
    }

    protected boolean isRankEmpty(UserLatestAccInfo latestAccInfo) {
        return CollectionUtils.isEmpty(latestAccInfo.accumuIncomeRanks);
    }


    protected boolean isLastPage(UserLatestAccInfo latestAccInfo) {
        // An empty or null list counts as 0 rows. Any page shorter than pageSize counts as last,
        // e.g. 12 < 20.
        final int len = CollectionUtils.isEmpty(latestAccInfo.accumuIncomeRanks) ? 0 : latestAccInfo.accumuIncomeRanks.size();
        return pageSize > len;
    }

    @Override
    protected Single toObservable(ReqResult result) {
        // A payload of another type is replaced by an empty UserLatestAccInfo so later casts hold.
        // LiveData.setValue must run on the main thread.
        UserLatestAccInfo data = result.mData instanceof UserLatestAccInfo ? (UserLatestAccInfo) result.mData : new UserLatestAccInfo();
        host.getViewModel().latestInfo.setValue(data);
        return Single.just(data);
    }

    @Override
    protected boolean isSuccess(ReqResult result) {
        // Success needs both the result flag and a UserLatestAccInfo payload.
        return result.isSuccess() && (result.mData instanceof UserLatestAccInfo);
    }

    protected void onDataLoaded(UserLatestAccInfo latestAccInfo, boolean hasNext) {
        super.onPageLoaded(latestAccInfo, hasNext);
        ((FragAccumulateIncomeList)host.getFragment()).finishLoad(hasNext);
        if (latestAccInfo != null) {
            // assetList is set to this page's rows only.
            host.getViewModel().assetList.setValue(latestAccInfo.accumuIncomeRanks);
        }

    }

    @Override
    public void openAsset(UserFundAssetBean asset) {
        // host is null after destroy, so taps after that are ignored.
        if (host == null) {
            return;
        }

        // Checks run in this order; an asset that matches none of the types opens nothing.
        if (asset.isGmFund()) {
            if (asset.getGoldFundFlag()) {
                H5Navigator.startPage(host.getFragment(), "GOLDEN_ASSET", null, null);
            } else {
                Bundle args = BundleBuilder.create("持仓详情", new Object[0]);
                args.putString("IT_ID", asset.productCode);
                RouterHelper.launchFrag(host.getFragment(), "/gm/FragFundHoldDetails", args);
            }
        } else if (asset.isHuoqi()) {
            Bundle args = BundleBuilder.create("储蓄罐活期", new Object[0]);
            RouterHelper.launchFrag(host.getFragment(), "/gm/FragPiggyHome", args, 0);
        } else if (asset.isDingqi()) {
            // h5param is parsed as a query-style string split on '&' and '='.
            H5Navigator.startPage(host.getFragment(),
                    "PORTFOLIO_ASSET_NO_ACCESS",
                    null,
                    null,
                    asset.h5key,
                    StringUtils.toMap(asset.h5param, "&", "="));
        } else if (asset.isGroup()) {
            if (asset.isNjbGroup()) {
                AppLog.logTagged("LatestProfit", "navigate to recommend group");
                RouterManager.getInstance().getProvider(IGmProvider.class).openRecommendGroup(host.getFragment(), asset.productName, "", asset.protocolNo, 0);
            } else if (asset.isCustomGroup()) {
                AppLog.logTagged("LatestProfit", "navigate to custom group");
                RouterManager.getInstance().getProvider(IGmProvider.class).openCustomGroup(host.getFragment(), asset.productName, "", asset.protocolNo, 0);
            } else {
                Map<String, String> map = StringUtils.toMap(asset.h5param, "&", "=");
                // fromPage is added only when parsing produced a map.
                if (map != null) {
                    map.put("fromPage", "income_list");
                }

                H5Navigator.startPage(host.getFragment(),
                        "PORTFOLIO_ASSET_NO_ACCESS",
                        null,
                        null,
                        asset.h5key,
                        map);
            }
        }

    }

    @Override
    public void destroy() {
        // Clears host after the base cleanup so openAsset returns early from then on.
        super.destroy();
        host = null;
        Log.d("Kesto", "PresenterAccumulateIncomeImpl destory");
    }

}
