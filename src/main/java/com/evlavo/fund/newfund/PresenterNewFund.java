/*
 * Drives the new-fund screen. It loads banners and categories into VMNewFund, pages the fund list
 * through the inherited Presenter at 20 funds per request, and routes reservations, trades, login,
 * detail and buy navigation. Each fund page gets its favorite flags from the local store off the
 * main thread; its rows are then appended to viewModel.funds and the view is told to refresh. The
 * view must also be a NewFundView, and the favorite observer and the detail launch need it to be a
 * Fragment. After a detail screen or a favorite change, the matching fund's option flag is
 * refreshed and its list index is passed to selectTab.
 */
package com.evlavo.fund.newfund;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.collect.FavoriteDbManager;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.common.entity.AdvertList;
import com.evlavo.fund.entity.CollectUpdateEntity;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

class PresenterNewFund extends PageContract.Presenter<NewFundSet> implements NewFundContract.NewFundPresenter<NewFund> {

    /**
     * Request codes passed to LoginNavigator: checkLogin uses the first and openBuy the second.
     */
    static final int LOGIN_REQUEST_COLLECT = 5;
    static final int LOGIN_REQUEST_BUY = 6;

    // tab track id format
    private String[] tabFormats = {
            "tab1,%s",
            "tab2,%s",
            "tab3,%s",
    };
    private VMNewFund viewModel;
    private NewFundContract.NewFundView tabView;
    /**
     * Fund code of the detail screen opened last, read once by onDetailReturn.
     */
    String pendingDetailCode;
    /**
     * Fund code to buy after a login launched by openBuy; it is cleared once openBuy runs while
     * logged in.
     */
    String pendingBuyCode;
    private Observer<Object> collectObserver;
    private final int PAGE_SIZE = 20;

    public PresenterNewFund(VMNewFund viewModel, PageContract.PageView view) {
        super(viewModel.getLifecycleOwner(), view);
        this.viewModel = viewModel;
        // Construction fails with a ClassCastException unless the view also implements
        // NewFundView.
        this.tabView = (NewFundContract.NewFundView) view;
    }

    @Override
    public void loadBanners() {

        CommonRequests.getBannerList("1242",
                "414",
                "xinfajijinbanner",
                0,
                result -> {
                    // A null, failed or non-AdvertList result leaves the old banners in place and
                    // skips refreshBanners.
                    if (null == result) {
                        return;
                    }

                    if (result.isSuccess() && result.mData instanceof AdvertList) {
                        AdvertList list =  (AdvertList) result.mData;
                        this.viewModel.banners = list.getResultList();
                        tabView.refreshBanners();
                    }
                });


    }

    @Override
    public void loadCategories() {
        viewModel.request(FundApi.getFundTypeList())
                .observe(result -> {
                    // Invalid answers are dropped silently. A valid but empty list still resets to
                    // the single all entry and refreshes the view.
                    if (null == result || !result.isSuccess() ||
                            !(result.mData instanceof FundCategoryCollection)) {
                        return;
                    }

                    FundCategoryCollection collection =
                            (FundCategoryCollection) result.mData;
                    if (CollectionUtils.isEmpty(collection.dataList)) {
                        viewModel.clearCategories();
                    } else {
                        viewModel.setCategories(collection.dataList);
                    }

                    tabView.refreshCategories();
                });
    }

    @Override
    public boolean startBuy(NewFund data) {
        return submitBuy(data);
    }

    @Override
    public boolean startRedeem(NewFund data) {
        return submitRedeem(data);
    }

    /**
     * The tracking id comes from the selected tab, so tab 1 with code C gives "tab2,C". The event
     * is sent only when submitTrade reports true, with a null id if the tab index is out of range.
     */
    public boolean submitBuy(NewFund fund) {
        String fundCode = fund.jjdm;
        String fundShortName = fund.jjjc;
        String fundTypeCode = viewModel.getSelectedCategoryCode();

        int tabIndex = tabView.getSelectedTabIndex();
        String trackId = null;
        if (tabIndex >= 0 && tabIndex < tabFormats.length) {
            trackId = String.format(tabFormats[tabIndex], fundCode);
        }

        boolean submitted = submitTrade(fundCode,
                1,
                fundShortName,
                fundTypeCode);
        if (submitted) {
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "90010", trackId);
        }
        return submitted;

    }

    /**
     * Same as submitBuy, with type 0 and its own event id.
     */
    public boolean submitRedeem(NewFund fund) {
        String fundCode = fund.jjdm;
        String fundShortName = fund.jjjc;
        String fundTypeCode = viewModel.getSelectedCategoryCode();

        int tabIndex = tabView.getSelectedTabIndex();
        String trackId = null;
        if (tabIndex >= 0 && tabIndex < tabFormats.length) {
            trackId = String.format(tabFormats[tabIndex], fundCode);
        }

        boolean submitted = submitTrade(fundCode,
                0,
                fundShortName,
                fundTypeCode);
        if (submitted) {
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "90020", trackId);
        }
        return submitted;
    }

    /**
     * Type 1 comes from submitBuy and 0 from submitRedeem; the returned flag decides whether
     * tracking runs.
     */
    private boolean submitTrade(String fundCode, int type, String fundShortName, String fundTypeCode) {
        return FundCollectHelper.updateCollectStatus(fundCode, type,
                fundShortName, fundTypeCode);
    }

    @Override
    public boolean checkLogin() {
        // When logged out, the login screen is launched and false is returned, so HBNotStart stops
        // handling the tap.
        if (!RouterManager.getInstance().getProvider(IUserProvider.class).isLoggedIn()) {
            //noinspection ConstantConditions
            LoginNavigator.launchLogin(tabView, null, 0, LOGIN_REQUEST_COLLECT, 128);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public LiveData<Boolean> checkSubscribed(String fundCode) {
        // The LiveData starts empty and receives true only for a non-null success result, false
        // otherwise; postValue lets the callback run on any thread.
        final MutableLiveData<Boolean> data = new MutableLiveData<>();
        FundApi.subscribeNewFund(RouterManager.getInstance()
                .getProvider(IUserProvider.class)
                .getUserId(), fundCode, result -> {
            if (null != result && result.isSuccess()) {
                data.postValue(true);
            } else {
                data.postValue(false);
            }
        });

        return data;
    }

    @Override
    public void openBuy(String fundCode) {
        // When logged out, the code is remembered in pendingBuyCode while login opens, and nothing
        // else happens here.
        if (!RouterManager.getInstance().getProvider(IUserProvider.class).isLoggedIn()) {
            //noinspection ConstantConditions
            LoginNavigator.launchLogin(tabView, null, 0, LOGIN_REQUEST_BUY, 128);
            pendingBuyCode = fundCode;
            return;
        }

        pendingBuyCode = null;

        // 进入买入页面
        H5Navigator.startPage(view, "TI_BUY_FUND", fundCode, "基金详情");
    }


    @Override
    public void registerCollectObserver() {
        // The observer is built once and reused. It handles one event and then removes itself, so
        // this must be called again for each favorite change to be awaited.
        if (null == collectObserver) {
            collectObserver = data -> {

                if (data instanceof CollectUpdateEntity) {
                    CollectUpdateEntity entity = (CollectUpdateEntity) data;
                    String fundCode = entity.fundCode;
                    int index = -1;
                    // Only the first fund with a matching code is updated; status 1 sets option
                    // true, and any other status sets it false.
                    for (int i = 0; i < viewModel.funds.size(); i++) {
                        NewFund fund = viewModel.funds.get(i);
                        if (StringUtils.isEqual((Object) fundCode, (Object) fund.jjdm)) {
                            index = i;
                            fund.option = (1 == entity.status);
                            break;
                        }
                    }
                    if (-1 != index) {
                        tabView.selectTab(index);
                    }

                }

                unregisterCollectObserver();
            };
        }

        // The observer follows the view's Fragment lifecycle, and the cast requires the view to be
        // a Fragment.
        EventBus.getInstance().with("fundCollectStatus").observe((Fragment) view, collectObserver);
    }

    @Override
    public void unregisterCollectObserver() {
        EventBus.getInstance().with("fundCollectStatus")
                .removeObserver(collectObserver);
    }

    @Override
    public void openDetail(String fundCode, String fundName) {
        // Builds an entity holding only the code and name for the detail route, and remembers the
        // code for onDetailReturn; request code 1 goes with the launch.
        Bundle bundle = BundleBuilder.build("基金详情");

        NetWorthBean entity = new NetWorthBean();
        entity.setJjdm(fundCode);
        entity.setJjmc(fundName);

        bundle.putParcelable("IT_ENTITY", entity);

        pendingDetailCode = fundCode;
        RouterHelper.launchFrag((Fragment) view, "/gm/FragFundDetails", bundle, 1);

    }

    @Override
    public void onDetailReturn() {
        // Nothing happens unless openDetail has run since the last return.
        if (null == pendingDetailCode) {
            return;
        }

        final String code = pendingDetailCode;

        int index = -1;

        for (int i = 0; i < viewModel.funds.size(); i++) {
            NewFund fund = viewModel.funds.get(i);
            if (StringUtils.isEqual((Object) code, (Object) fund.jjdm)) {
                index = i;
                fund.option = FavoriteDbManager.getInstance().isFavorite(code);
                break;
            }
        }
        // The pending code is cleared whether or not the fund is still in the list.
        pendingDetailCode = null;
        if (-1 == index) {
            return;
        }

        tabView.selectTab(index);

    }

    @Override
    protected LiveData<ReqResult<ReqNetOpt>> fetchPage(int page) {
        // Each request sends the user id, the page size "20", the page number, the selected
        // category code and the tab type string, such as "2" for the default tab.
        AppLog.logTagged("NewFund", "fetch new fund list, current select category:" + viewModel.getSelectedCategoryCode() + ", SelectTabType:" + viewModel.getTabTypeValue());
        return FundApi.getNewFundList(RouterManager.getInstance().getProvider(IUserProvider.class).getUserId(),
                String.valueOf(PAGE_SIZE),
                String.valueOf(page),
                viewModel.getSelectedCategoryCode(),
                viewModel.getTabTypeValue());
    }

    @Override
    protected boolean isSuccess(ReqResult result) {
        // A success whose mData is not a NewFundSet counts as a failure, so the base class reports
        // onError2 with its mErr.
        return result.isSuccess()
                && result.mData instanceof NewFundSet;
    }

    @Override
    protected Single toObservable(ReqResult result) {
        // A missing or foreign body becomes an empty set, which the base class then treats as an
        // empty page.
        NewFundSet set = result.mData instanceof NewFundSet
                ? (NewFundSet) result.mData
                : new NewFundSet();
        return Single.just(set)
                .flatMap((Function) ((Function<NewFundSet, SingleSource>) data -> {
                    // The favorite lookups run inside the Single, so the base class's IO scheduler
                    // keeps them off the main thread.
                    fillCollectStatus(data);
                    return Single.just(data);
                }));
    }

    @Override
    protected boolean isEmpty(NewFundSet result) {
        // A page shorter than PAGE_SIZE is reported as incomplete, so appendPage ends the list
        // after adding it.
        return isLastSet(result);
    }

    @Override
    protected boolean isLastPage(NewFundSet data) {
        // Only a page with no funds at all counts as the last page; a short page is still
        // appended.
        return hasNoFunds(data);
    }

    @Override
    protected void onPageLoaded(NewFundSet data, boolean complete) {
        appendPage(data, complete);
    }

    protected boolean hasNoFunds(NewFundSet set) {
        return CollectionUtils.isEmpty(set.dataList);
    }

    /**
     * For example, 20 funds give false, while 7 funds or none give true.
     */
    protected boolean isLastSet(NewFundSet set) {
        int size = CollectionUtils.isEmpty(set.dataList) ? 0 : set.dataList.size();
        return size < PAGE_SIZE;
    }

    protected void appendPage(NewFundSet set, boolean complete) {
        // The first page replaces the list and later pages add to it; currentPage already holds
        // the page being answered when this runs.
        if (currentPage == FIRST_PAGE) {
            viewModel.funds.clear();
        }
        viewModel.funds.addAll(set.dataList);
        tabView.refreshFunds();

        if (!complete) {
            // Called after the refresh, so the last short page is shown before the end state.
            view.onNoMoreData();
        }
    }

    /**
     * Null or empty lists are left alone; otherwise each fund's option is overwritten from the
     * favorites store.
     */
    private static void fillCollectStatus(NewFundSet set) {
        if (CollectionUtils.isEmpty(set.dataList)) {
            return;
        }

        for (NewFund fund : set.dataList) {
            fund.option = FavoriteDbManager.getInstance().isFavorite(fund.jjdm);
        }
    }

    @Override
    public int getTabType() {
        // Maps the view model's tab constants to the values getTabType promises: FIRST gives 1,
        // SECOND 0, THIRD 2, and anything else 0.
        switch (viewModel.tabType) {
            case VMNewFund.TAB_TYPE_FIRST:
                return 1;

            case VMNewFund.TAB_TYPE_SECOND:
                return 0;

            case VMNewFund.TAB_TYPE_THIRD:
                return 2;

            default:
                return 0;
        }
    }
}
