/*
 * Presenter for the search screen. handleArguments reads IT_TYPE, configures the view and pager,
 * picks the starting tab and fires one initial request; every request reports back to
 * onReqNetFinished, which dispatches on the handle type to fill the result adapter or to check
 * whether a fund can be switched into. Clicks on history or recommended items either open a detail
 * page and save history, or, in transfer mode, check the chosen fund with a rate request. isReady
 * picks its adapter from smSearch, which handleArguments sets, while setTitle in handleArguments
 * only reaches an adapter that isReady has already created.
 */
package com.evlavo.fund.init.search.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.rx.PrintErrorObserver;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.entity.HistoryEntity;
import com.evlavo.fund.common.entity.RecommendItem;
import com.evlavo.fund.common.search.FragCommonSearchList;
import com.evlavo.fund.entity.FundRate;
import com.evlavo.fund.entity.HotSaleList;
import com.evlavo.fund.init.ServiceLocator;
import com.evlavo.fund.init.search.HotFundAdapter;
import com.evlavo.fund.init.search.SearchFundAdapter;
import com.evlavo.fund.init.search.SmHotFundAdapter;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.search.common.SearchHistoryHelper;
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmSearchHot;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索主界面 - Presenter 实现类
 *
 */
public class TabSearchPresenter extends BasePresenterImpl<SearchContract.View2> implements SearchContract.Presenter, IReqNetFinished {

    /**
     * Handle types sent with each request and read back in onReqNetFinished. TYPE_SM also tags the
     * fund-rate request used in transfer mode, and TYPE_FUND_LIST tags the hot-list request.
     */
    private static final int TYPE_GM = 1; //公募
    public static final int TYPE_SM = 2; //私募
    public static final int TYPE_FUND_LIST = 3;

    private SearchFundAdapter resultView;
    /**
     * Codes that cannot be picked as a transfer target; read from TRANSFORM_CODES for type 4 and
     * null otherwise.
     */
    private String[] transferCodes = null;

    /**
     * Last clicked code. The rate response passes it to view.setTitle, so a second click before
     * that response arrives changes which code is used.
     */
    private String selectedFundCode;
    private boolean hideTabs = false;
    private AdpSearchPager pager;
    private FragCommonSearchList searchList;
    /**
     * Reused between responses; it is cleared and refilled instead of being replaced.
     */
    private List<HotSaleList.HotSaleItem> hotSaleItems;

    private int searchType;
    private boolean transferMode = false; //转投标识
    private boolean smSearch = false;

    @Override
    public void isReady() {
        if (smSearch) {
            resultView = new SmHotFundAdapter(view.getHostContext(), null);
        } else {
            resultView = new HotFundAdapter(view.getHostContext(), null);
        }
        view.setResultAdapter(resultView);
    }

    @Override
    public void handleArguments(Bundle bundle) {
        // A null bundle leaves the presenter unconfigured: no pager is built and no request is
        // sent.
        if (bundle == null) {
            return;
        }

        // Bundle.getInt returns 0 when IT_TYPE is absent, which matches no case and falls through
        // to the first-tab path below.
        searchType = bundle.getInt("IT_TYPE");
        switch (searchType) {
            case 1:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                AnalyticsHelper.trackPage(view.getHostContext(), "FragGmSearchList");
                break;
            case 2:
                smSearch = true;
                // Has no effect if isReady has not yet created resultView.
                setTitle("热门搜索");
                view.setHotSearchEnabled(true);
                AnalyticsHelper.trackPage(view.getHostContext(), "FragSmSearchList");
                break;
            case 4:
                // Type 4 is transfer mode: the search bar and tabs are hidden, and clicks check
                // the fund instead of opening it.
                transferCodes = bundle.getStringArray("TRANSFORM_CODES");
                setTitle("猜你喜欢");
                view.setSearchBarVisible(false);
                hideTabs = true;
                transferMode = true;
                view.setTransferMode(transferMode);
                break;
        }

        // The pager is built only once, so hideTabs and searchType from the first call stay in
        // effect if arguments are handled again.
        if (pager == null) {
            pager = new AdpSearchPager(view.getHostContext(), view.getTabFragmentManager(), hideTabs, searchType);
        }
        view.setPagerAdapter(pager);

        // Type 2 opens the second tab, takes its fragment by tag and requests the hot list; every
        // other type opens the first tab and requests top sales.
        if (searchType == TYPE_SM) {
            view.setCurrentTab(1);
            // findFragmentByTag returns null if that tab fragment has not been added yet;
            // getSearchList then falls back to the pager.
            searchList = (FragCommonSearchList) view.getTabFragmentManager().findFragmentByTag(FragTabSearch.FRAGMENT_TAGS[1]);
            requestData(TYPE_FUND_LIST, null);
        } else {
            view.setCurrentTab(0);
            requestData(TYPE_GM, null);
        }
    }

    public void setTitle(String title) {
        if (resultView != null) {
            resultView.setTitle(title);
        }
    }

    public FragCommonSearchList getSearchList() {
        // Lazily takes the list from the pager when neither handleArguments nor attachSearchList
        // has supplied one.
        if (searchList == null && pager != null) {
            searchList = pager.getCommonSearchList();
        }
        return searchList;
    }

    /**
     * fundCode is used only for TYPE_SM, where an empty code sends nothing and shows no loading
     * indicator; unknown types do nothing.
     */
    public void requestData(int reqType, String fundCode) {
        switch (reqType) {
            case TYPE_GM:
                FundApi.getTopSales("1W", "nocur", reqType, this);
                break;
            case TYPE_SM:
                if (!TextUtils.isEmpty(fundCode)) {
                    selectedFundCode = fundCode;
                    // The indicator is hidden in the TYPE_SM branch of onReqNetFinished, which
                    // runs whether or not the request succeeds.
                    view.showLoading();
                    FundTradeApi.requestFundRateShow(selectedFundCode, true, TYPE_SM, this);
                }
                break;
            case TYPE_FUND_LIST:
                SimuRequests.getSearchHot(reqType, this);
                break;
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Responses that arrive after the view is detached are dropped.
        if (view == null) {
            return;
        }
        switch (result.mReqOpt.getHandleType()) {
            case TYPE_GM:
                if (result.isSuccess() && result.mData != null) {
                    HotSaleList content = (HotSaleList) result.mData;
                    List<HotSaleList.HostSaleClumnItem> clumnItems = content.getColumnArray();
                    // Only the first column group of the response is used.
                    if (clumnItems != null && clumnItems.size() > 0) {
                        List<HotSaleList.HotSaleItem> columns = clumnItems.get(0).getColumnArray();
                        if (columns != null && columns.size() > 0) {
                            if (hotSaleItems == null) {
                                hotSaleItems = new ArrayList<>();
                            }
                            hotSaleItems.clear();
                            // 最多显示10条
                            if (columns.size() > 10) {
                                hotSaleItems.addAll(columns.subList(0, 10));
                            } else {
                                hotSaleItems.addAll(columns);
                            }
                            // The items are converted off the response path, and the converted
                            // list replaces the adapter's items once it arrives.
                            ServiceLocator.searchService().toRecommendItems(hotSaleItems)
                                    .compose(bindDisposable())
                                    .subscribe(new PrintErrorObserver<List<RecommendItem>>() {
                                        @Override
                                        public void onNext(List<RecommendItem> recommendItems) {
                                            if (resultView != null) {
                                                resultView.setItems(recommendItems, true);
                                            }
                                        }
                                    });
                        }
                    }
                }
                break;
            case TYPE_SM:
                view.hideLoading();
                if (result.isSuccess() && result.mData != null) {
                    FundRate fundRate = (FundRate) result.mData;
                    if (fundRate != null) {
                        String allowRg = fundRate.getAllowRg();
                        String allowSg = fundRate.getAllowSg();
                        // The fund is accepted unless both allowRg and allowSg equal "0". Example:
                        // allowRg "0" and allowSg "1" are accepted, while both "0" show the
                        // dialog.
                        boolean allowRgOption = !StringUtils.isEqual(allowRg, "0") || !StringUtils.isEqual(allowSg, "0");
                        if (allowRgOption) {
                            // An accepted fund's code is handed to view.setTitle.
                            view.setTitle(selectedFundCode);
                        } else {
                            String msg = "该基金暂时无法转入，请选择其它基金";
                            showNoTransferDialog(msg);
                        }
                    }
                }
                break;
            case TYPE_FUND_LIST:
                if (result.isSuccess() && result.mData != null) {
                    SmSearchHot fundList = (SmSearchHot) result.mData;
                    List<RecommendItem> lists = fundList.getDataArray();
                    resultView.setItems(lists, true);
                }
                break;
        }
    }

    @Override
    public void onHistoryClick(HistoryEntity item) {
        // In transfer mode, a code listed in transferCodes shows a dialog, while any other code
        // goes through the rate check; no history is saved in that mode.
        selectedFundCode = item.getHisItemCode();
        if (transferMode) {
            if (transferCodes != null && Arrays.asList(transferCodes).contains(selectedFundCode)) {
                String msg = "不能转投为自己，请选择其它基金";
                showNoTransferDialog(msg);
            } else {
                requestData(TYPE_SM, selectedFundCode);
            }
        } else {
            // hisItemFlag picks the destination. Any flag not matched below opens the fund detail
            // page, with the flag passed along.
            if (StringUtils.isEqual("sm", item.getHisItemFlag())) { //私募
                ProductRouter.openProductDetail(view, ProductRouter.ProductType.PROD_SM, item.getHisItemCode(), item.getHisItemName(), 0);
            } else if (StringUtils.isEqual(item.getHisItemFlag(), "stock")) {//股权
                ProductRouter.openProductDetail(view, ProductRouter.ProductType.PROD_STOCK, item.getHisItemCode(), item.getHisItemName(), 0);
            } else if (StringUtils.isEqual(item.getHisItemFlag(), "fix")) {//固收+
                ProductRouter.openProductDetail(view, ProductRouter.ProductType.PROD_FIXED, item.getHisItemCode(), item.getHisItemName(), 0);
            } else if (StringUtils.isEqual(item.getHisItemFlag(), "smMgr")) {//基金经理
                Bundle bundle = BundleBuilder.createArgs("基金经理", "IT_ID"
                        , item.getHisItemCode());
                RouterHelper.launchFrag(view, "/sm/FragSmManagerDetails", bundle, 0, 0);
            } else if (StringUtils.isEqual(item.getHisItemFlag(), "smCom")) {//公司
                Bundle bundle = BundleBuilder.createArgs("公司详情", "IT_ID"
                        , item.getHisItemCode());
                RouterHelper.launchFrag(view, "/sm/FragSmCompanyDetails", bundle, 0, 0);
            } else if (StringUtils.isEqual(item.getHisItemFlag(), "smVideo")) {//视频
                RouterHelper.launchFrag(view, "/web/FragWebView", BundleBuilder
                        .createArgs("", "IT_URL", item.getHisItemCode()));
            } else if (StringUtils.isEqual(item.getHisItemFlag(), "smAudio")) {//音频
                RouterHelper.launchFrag(view, "/sm/FragSoundDetails", BundleBuilder
                        .createArgs("", "IT_ID", item.getHisItemCode()));
            } else if (StringUtils.isEqual(item.getHisItemFlag(), "smNews")) {
                RouterHelper.launchFrag(view, "/web/FragWebView", BundleBuilder
                        .createArgs(item.getHisItemName(), "IT_URL", item.getHisItemCode()));
            } else if (StringUtils.isEqual("gmGroup", item.getHisItemFlag())) {
                // The first entry of values is the link. With no values, or an empty first value,
                // nothing opens, but history is still saved below.
                String url = null;
                if (item.getValues() != null && item.getValues().length > 0) {
                    url = item.getValues()[0];
                }
                if (!StringUtils.isEmpty(url)) {
                    PushHelper.show(view.getHostContext(), url, "", true);
                }
            } else {
                FundCollectHelper.openFundDetailByCode(view, item.getHisItemCode(), item.getHisItemName(),
                        item.getHisItemFlag(), 1);
            }
            // Runs after every non-transfer branch, including ones that opened nothing.
            SearchHistoryHelper.saveSearchHistory(item.getHisItemCode(), item.getHisItemName(), item.getHisItemFlag());
        }
        // Counted in both modes.
        showStatistic(0);
    }

    @Override
    public void onRecommendClick(RecommendItem item, int i) {
        selectedFundCode = item.getJjdm();
        String fundType = item.getJjfl();
        //转换模式，直接选择基金查询并返回
        if (transferMode) {
            if (transferCodes != null && Arrays.asList(transferCodes).contains(selectedFundCode)) {
                String msg = "不能转投为自己，请选择其他基金";
                showNoTransferDialog(msg);
            } else {
                requestData(TYPE_SM, selectedFundCode);
            }
        } else {
            // jjfl picks the page and the flag stored in history. Example: "200" or "200_0" opens
            // PROD_SM and is saved as "sm", "1000" is saved as "stock" and "700" as "fix"; any
            // other non-empty value opens the fund detail and is saved as given.
            if (StringUtils.isEqual(fundType, "200")
                    || StringUtils.isEqual(fundType, "200_0")) {
                ProductRouter.openProductDetail(view, ProductRouter.ProductType.PROD_SM, selectedFundCode, item.getJjjc(), 0);
                fundType = "sm";
            } else if (StringUtils.isEqual(fundType, "1000")) {
                ProductRouter.openProductDetail(view, ProductRouter.ProductType.PROD_STOCK, selectedFundCode, item.getJjjc(), 0);
                fundType = "stock";
            } else if (StringUtils.isEqual(fundType, "700")) {
                ProductRouter.openProductDetail(view, ProductRouter.ProductType.PROD_FIXED, selectedFundCode, item.getJjjc(), 0);
                fundType = "fix";
            } else {
                // An empty jjfl opens nothing, and the check below then saves nothing.
                if (!StringUtils.isEmpty(fundType)) {
                    FundCollectHelper.openFundDetailByCode(view, selectedFundCode, item.getJjjc(), fundType,
                            1);
                }
            }

            if (!StringUtils.isEmpty(selectedFundCode) && !StringUtils.isEmpty(fundType)) {
                SearchHistoryHelper.saveSearchHistory(selectedFundCode, item.getJjjc(), fundType);
            }
        }
        showStatistic(1);
    }

    /**
     * Type 0 is used for history clicks and 1 for recommendation clicks; any other value sends no
     * event.
     */
    private void showStatistic(int type) {
        String eventId = null;
        if (type == 0) {
            eventId = "77210";
        } else if (type == 1) {
            eventId = "77220";
        }
        if (eventId != null) {
            AnalyticsHelper.trackEvent(eventId);
        }
    }

    private void showNoTransferDialog(String msg) {
        // The dialog can be dismissed by back or by touching outside it.
        new DialogManager().showDialog(view.getHostContext(),
                new DialogManager.Builder("", "确认", "无法转投", msg).setCancelable(true).setCanceledOnTouchOutside(true),
                0);
    }

    @Override
    public void attachSearchList(FragCommonSearchList searchList) {
        this.searchList = searchList;
    }

    @Override
    public void setSearchKeyword(String keyword) {
        if (searchList != null) {
            // Writes a static field of FragCommonSearchList that all its instances share, and only
            // once a search list has been attached.
            FragCommonSearchList.searchKeyword = keyword;
        }
    }

    @Override
    public void openRobot(Context context) {

        // Ignores the context argument and opens a fixed URL in the web fragment, launched from
        // the view's fragment.
        RouterHelper.launchFrag(view.getFragment(), "/web/FragWebView",
                BundleBuilder.createArgs("", "IT_URL",
                        "https://trade.fund.example/acs/mzt/intellectRobot/index.html#/intellect/intellectindex?appId=APP_ID_PLACEHOLDER&platform=zjapp"));
    }
}
