/*
 * Drives a personal asset page, choosing between logged-in and logged-out behaviour and pushing
 * results into ViewModelMine LiveData fields and view calls. isReady sets the first state and
 * binds login and logout observers; initLoginState then fires the holdings, piggy-bank switch,
 * unconfirmed-trade, product-report, contract, medal and banner requests. Callback-style replies
 * come back through onReqNetFinished, which routes on the HANDLE_* tag, while LiveData-style
 * replies are handled in the observers registered in fetchHoldSummary and the config fetchers. A
 * holdings reply flows through applyAsset, which rebuilds moduleList and moduleVisibility, stores
 * the asset and recomputes the latest-profit label, and the service item list is then reloaded.
 * Shared state includes the summaryFetching guard, advertMap entries whose title4 text is
 * rewritten in place, and refreshPending, which the navigation methods set.
 */
package com.evlavo.fund.init.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.core.util.Pair;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.gson.GsonUtils;
import com.evlavo.annotation.aop.MethodAspect;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.arch.BaseViewModelObserver;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModelObserver;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.dialog.DialogQueue;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.contract.ContractQueryHelper;
import com.evlavo.fund.base.contract.HomeBanner2;
import com.evlavo.fund.base.contract.QueryRequest;
import com.evlavo.fund.base.router.IdCardUploadNavigator;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.TaskRunner;
import com.evlavo.fund.common.TabSearchLauncher;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.common.entity.AdvertInfo;
import com.evlavo.fund.common.entity.AdvertList;
import com.evlavo.fund.entity.MedalUnCheckResp;
import com.evlavo.fund.entity.MedalUncheck;
import com.evlavo.fund.entity.PiggyProductInfo;
import com.evlavo.fund.entity.UnConfirmInfo;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.home.entity.LatestProfitDateResponse;
import com.evlavo.fund.init.home.entity.MyAsset;
import com.evlavo.fund.init.home.entity.OpenConfig;
import com.evlavo.fund.init.home.hold.AdvertCache;
import com.evlavo.fund.init.home.hold.InvestmentDialog;
import com.evlavo.fund.init.home.hold.ModuleTypePriority;
import com.evlavo.fund.init.home.hold.StrategyAddsCache;
import com.evlavo.fund.init.home.hold.ViewModelMine;
import com.evlavo.fund.init.home.data.HomeRepository;
import com.evlavo.fund.init.home.service.MemberBasicInfo;
import com.evlavo.fund.logupload.LogUploadProviders;
import com.evlavo.fund.logupload.LogUploader;
import com.evlavo.fund.logupload.callback.LogUploadCallback;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.logupload.provider.LogReporter2;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmProdReportBody;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.UserDataCache;
import com.evlavo.fund.user.acctnew.AccountOpenUtil;
import com.evlavo.fund.user.account.RemoteAccountHelper;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.fund.user.setting.message.MessageCenter;
import com.evlavo.h5.h5config.ParserUriZipResource;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DesCipher;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.login.LoginObservableImpl;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Acts as both the page's presenter and an implementation of the HomeView contract, with the view
 * field holding the HomePresenter-side callbacks. It also takes contract query results through
 * onDataChanged and network replies through onReqNetFinished, so the same instance is passed as
 * the listener to ContractQueryHelper, FundApi, SimuRequests and NetCallback.
 */
public class MineUserPresenterNew extends BasePresenterImpl<HomeContract.HomePresenter>
        implements ContractQueryHelper.ContractQueryListener, HomeContract.HomeView, IReqNetFinished {
    /**
     * Result code handled by onActivityResult, where it only calls refreshProperty.
     */
    public static final int REQUEST_CODE_REFRESH = 103;
    private static final String CACHE_USER_CHECK_KEY = "KEY_CACHE_USER_CHECK";
    private static final String TIPS_1_CONSUMED_KEY = "MINE_TIPS_1_SHOW_CONSUMED";
    private static final String TIPS_2_CONSUMED_KEY = "MINE_TIPS_2_SHOW_CONSUMED";

    private static final String ASSET_ANIMATION_KEY = "SHOW_ASSET_REPORT_ENTRANCE_ANIMATION";
    /**
     * Handle types are attached to each outgoing request and read back from mReqOpt in
     * onReqNetFinished to choose the handler; every value must stay distinct.
     */
    private static final int HANDLE_SWITCH = 2;

    private static final int HANDLE_UNCONFIRM = 7;
    /**
     * HANDLE_REPORT and HANDLE_REPORT_TIME need separate values because requestDataByType sends
     * both report requests at once and their replies go to different LiveData fields.
     */
    private static final int HANDLE_REPORT = 8;
    private static final int HANDLE_MEDAL = 9;
    private static final int HANDLE_REPORT_TIME = 10;
    /**
     * Request codes for launched pages: NAV re-requests assets on return, MSG re-evaluates the
     * message dot, and ACCOUNT and LOGIN reset the page to defaults before reloading with a
     * loading indicator.
     */
    private static final int REQUEST_CODE_NAV = 102;
    private static final int REQUEST_CODE_MSG = 104;
    private static final int REQUEST_CODE_ACCOUNT = 0x000B;
    private static final int REQUEST_CODE_LOGIN = 0x000C;

    /**
     * Null means no profit-date reply has arrived yet, and updateLatestProfit then does nothing;
     * an empty string means a reply arrived without a date.
     */
    private String latestProfitDate;
    /**
     * Set by applyAsset to whether the simu amount is above zero, and passed to the asset report,
     * analysis and service pages.
     */
    private boolean hasSimuAssets;
    private ContractQueryHelper accountRequest = null;
    /**
     * Login state seen at the last isReady or stopRefresh; isRefreshing reports true while it
     * differs from the current state.
     */
    private boolean lastLoginState = false;
    public boolean buySwitchOn = false;
    public boolean sellSwitchOn = false;
    /**
     * Set when the user leaves for a page that can change holdings, and exposed through
     * isRefreshPending and setLoadingVisible.
     */
    public boolean refreshPending = false;
    /**
     * Stays null until a successful switch reply; refreshProperty re-requests the switch only
     * while it is null.
     */
    private PiggyProductInfo productInfo;
    /**
     * Medal waiting to be shown; showMedalTip clears it after the dialog is built, so each reply
     * produces at most one dialog.
     */
    private MedalUncheck pendingMedal;
    private AdvertCache holdHelper;
    /**
     * getModules hands out this same list object, so refreshModuleList refills it with clear and
     * addAll instead of replacing the reference.
     */
    private List<ModuleTypePriority> moduleList = new LinkedList<>();
    /**
     * Shown when there is no trade account; filled once in the constructor and copied into
     * moduleList on each such refresh.
     */
    private final List<ModuleTypePriority> defaultModuleList = new LinkedList<>();
    private MutableLiveData<SmProdReportBody> reportLiveData = new MutableLiveData<>();
    private MutableLiveData<SmProdReportBody> reportTimeLiveData = new MutableLiveData<>();
    /**
     * Server time taken from the last successful report-time reply and returned by getTabName; a
     * failed reply leaves the old value.
     */
    private String nowTime = null;
    /**
     * Keyed by module type; a type with no entry counts as not visible in isTabVisible.
     */
    private SparseArray<Boolean> moduleVisibility = new SparseArray<>();

    /**
     * Service items keyed by title1; refreshRecommendData and refreshBankCardRecommend look items
     * up here and overwrite their title4 text.
     */
    private Map<String, AdvertInfo> advertMap = new HashMap<>();
    /**
     * True while a holdings request is in flight, so repeated triggers from the user-info
     * observer, login observer and requestAssetsData do not issue duplicate requests.
     */
    private boolean summaryFetching = false;
    /**
     * Runs whenever the cached user info changes while the fragment is active: it redraws user
     * info, may queue an account alert, updates the greeting and bank-card item, then fetches
     * holdings if an account number exists. A null info passes an empty count, which formatTitle
     * turns into the item's title3 fallback.
     */
    private Observer<CustInf> userInfoObserver = inf -> {
        view.refreshUserInfo();
        checkUserAlert();
        view.showToast(getGreeting());
        refreshBankCardRecommend(inf == null ? "" : inf.getBindBankCount());
        String accountNo = RouterManager.getInstance().get(IUserProvider.class).getAccountNo();
        if (StringUtils.isEmpty(accountNo)) {
            return;
        }
        AppLog.log("AccountList", "trigger fetch asset hold, account:" + accountNo);
        fetchHoldSummary(accountNo);
    };
    private String timeLogTag = "PresenterMine-Time";

    /**
     * Static join-point description shared by every instance; built once in the static initializer
     * and used by checkBankFinanceShow to create each join point.
     */
    private static JoinPoint.StaticPart checkPointcut = null;

    static {
        initPointcut();
    }

    /**
     * Describes checkBankFinanceShow as a public void method with no parameters, so the around
     * advice receives a matching signature.
     */
    private static void initPointcut() {
        Factory factory = new Factory("MineUserPresenterNew.java", MineUserPresenterNew.class);
        checkPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "checkBankFinanceShow",
                "com.evlavo.fund.init.home.MineUserPresenterNew", "", "", "", "void"), 1104);
    }

    /**
     * Fills the fallback module list with four fixed entries, whose type and priority arguments
     * are interpreted by ModuleTypePriority.
     */
    public MineUserPresenterNew() {
        defaultModuleList.add(new ModuleTypePriority(0, 1, 1));
        defaultModuleList.add(new ModuleTypePriority(8, 3));
        defaultModuleList.add(new ModuleTypePriority(32, 4));
        defaultModuleList.add(new ModuleTypePriority(64, 5));
    }

    /**
     * Entry point once the view exists. Cached or default holdings are applied before
     * initLoginState so the page has figures while requests are pending. The bank-finance entrance
     * is checked in both states, and the two observers are bound to the fragment, which handle
     * later login and logout events.
     */
    @Override
    public void isReady() {
        lastLoginState = isLogined();
        long start = System.currentTimeMillis();
        view.setTopBarVisible(isLogined());

        long entryLoginState = System.currentTimeMillis();
        AppLog.log(timeLogTag, "start-setViewLoginStates: " + (entryLoginState - start));
        if (isLogined()) {
            loadCacheOrDefaultHoldSummary();
            initLoginState();
        } else {
            initUnLoginState();
        }
        checkBankFinanceShow();
        // On login the strategy-advert cache is reloaded before initLoginState, so
        // postStrategyAdvert filters against the new user's entries; fetchUserInfo then loads
        // profile data if it is still missing.
        LoginObservableImpl.getInstance().bindLoginObserver(() -> {
            AppLog.log("AccountList", "Mine-LoginObserver, logout event occur");
            view.setTopBarVisible(true);
            refreshPending = false;

            if (holdHelper != null) {
                holdHelper.reload();
            }

            initLoginState();
            AppLog.log("MinePresenter", "login observer trigger a fetch action");
            fetchUserInfo();
        }, view.getFragment());
        LoginObservableImpl.getInstance().bindLogoutObserver(() -> {
            AppLog.log("AccountList", "Mine-Logout observer, logout event occur");
            // Clears the holdings guard so a request left in flight at logout cannot block the
            // fetch after the next login.
            summaryFetching = false;

            view.setTopBarVisible(false);
            view.refreshData();

            if (holdHelper != null) {
                // Empties the strategy-advert cache so the next user does not inherit dismissed
                // entries.
                holdHelper.clear();
            }

            initUnLoginState();
        }, view.getFragment());
        long end = System.currentTimeMillis();
        AppLog.log(timeLogTag, "start-all: " + (end - start));
    }

    /**
     * Puts the page into logged-in mode and starts every request that depends on the user.
     * Observing the user-info LiveData again with the same observer and owner is accepted by
     * LiveData, and its immediate delivery of the current value can start a holdings fetch that
     * summaryFetching merges with the one from requestAssetsData.
     */
    private void initLoginState() {
        long start = System.currentTimeMillis();
        AppLog.log("MinePresenter", "initLoginState");
        view.showLoading();
        view.setLoginState(true);
        view.showToast(getGreeting());
        requestDataByType(HANDLE_SWITCH);

        refreshMessageDot(true);
        requestAssetsData(false);
        queryContract();
        requestUncheckedMedal();
        startRefresh();
        UserCache.getUserInfLiveData().observe(view.getFragment(), userInfoObserver);
        AppLog.log(timeLogTag, "initLoginState-all:" + (System.currentTimeMillis() - start));
    }

    /**
     * Clears the ViewModel data and hides the message dot, greeting and contract banner by passing
     * null values to the view.
     */
    private void initUnLoginState() {
        long start = System.currentTimeMillis();
        getViewModel().clearData();
        view.setLoginState(false);
        refreshMessageDot(false);
        view.showToast(null);
        view.openUrl(null, null);
        AppLog.log(timeLogTag, "initUnLoginState-all:" + (System.currentTimeMillis() - start));
    }

    @Override
    public void reloadLoginState() {
        initLoginState();
    }

    /**
     * Re-runs the full logged-in setup only when the network is reachable; while offline a
     * logged-in page keeps its current data. lastLoginState is updated last so isRefreshing reads
     * false afterwards.
     */
    @Override
    public void stopRefresh() {
        view.setTopBarVisible(isLogined());
        // 当有网络状态发生变化 才重新请求
        if (!FundApp.getApp().netError() && isLogined()) {
            initLoginState();
        } else if (!isLogined()) {
            initUnLoginState();
        }
        lastLoginState = isLogined();
    }

    /**
     * Fetches the strategy banner list; on a successful AdvertList it is kept in the ViewModel and
     * the first eligible advert is posted, otherwise the advert slot is cleared.
     */
    @Override
    public void startRefresh() {
        CommonRequests.getBannerList("110", "110", "ZSJJtfwbb", 0, result -> {
            if (result != null && result.isSuccess() && result.mData instanceof AdvertList) {
                getViewModel().advertList = (AdvertList) result.mData;
                postStrategyAdvert();
            } else {
                getViewModel().advertData.postValue(null);
            }
        });
    }

    /**
     * Records the advert in the strategy cache so postStrategyAdvert skips it and posts the next
     * eligible advert, or null if none remain.
     */
    @Override
    public void showShareAd(AdvertInfo info) {
        getHoldHelper().add(info);
        AppLog.log("StrategyDebug", "cache one");
        postStrategyAdvert();
    }

    /**
     * Opens the latest-profit page on every call. When enabled is true, the current date label is
     * saved under a per-account key; postLatestProfit later compares against it, so a date the
     * user has already opened moves from state 1 to state 2.
     */
    @Override
    public void setScrollEnabled(boolean enabled) {
        RouterHelper
                .launchFrag(view.getFragment(), "/gm/FragLatestProfit", BundleBuilder.create("最新收益更新详情"));
        if (!enabled) {
            return;
        }
        String dateLabel = null;
        // messagePairData may hold no value; the NullPointerException is caught and leaves
        // dateLabel null, which stops the method below.
        try {
            dateLabel = getViewModel().messagePairData.getValue().second;
        } catch (Exception e) {
            //
        }
        if(StringUtils.isEmpty(dateLabel)){
            return;
        }
        // The preference write runs on the io scheduler because commit writes synchronously; the
        // ViewModelObserver receives the result.
        Single.just(dateLabel).flatMap((Function<String, SingleSource<Boolean>>) s -> {
            String hboneNo = RouterManager.getInstance().get(IUserProvider.class).getAccountNo();
            GlobalApp.getApp().getsF().edit().putString("MineLatestProfit_" + hboneNo, s).commit();
            return Single.just(true);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ViewModelObserver(getViewModel()));
    }

    /**
     * Returns false for good once the asset report has been opened. Otherwise it compares today's
     * midnight with a fixed day built in code and is true only up to and including that day;
     * Calendar.MONTH is zero-based, so the value 3 is the fourth month.
     */
    @Override
    public boolean isTopBarShown() {
        SharedPreferences sf = FundApp.getApp().getsF();
        if (sf.getBoolean(ASSET_ANIMATION_KEY, false)) {
            return false;
        }

        Calendar cnow = Calendar.getInstance();
        cnow.set(Calendar.HOUR_OF_DAY, 0);
        cnow.set(Calendar.MINUTE, 0);
        cnow.set(Calendar.MILLISECOND, 0);
        long now = cnow.getTimeInMillis();

        Calendar cthen = Calendar.getInstance();
        cthen.set(Calendar.YEAR, 2021);
        cthen.set(Calendar.MONTH, 3);
        cthen.set(Calendar.DAY_OF_MONTH, 1);
        cthen.set(Calendar.HOUR_OF_DAY, 0);
        cthen.set(Calendar.MINUTE, 0);
        cthen.set(Calendar.MILLISECOND, 0);
        long then = cthen.getTimeInMillis();

        return now <= then;
    }

    /**
     * Persists the flag checked first in isTopBarShown; apply writes asynchronously, which is
     * enough since the flag is only read later.
     */
    private void markAssetReportShown() {
        SharedPreferences sf = FundApp.getApp().getsF();
        sf.edit().putBoolean(ASSET_ANIMATION_KEY, true).apply();
    }

    /**
     * Chooses the advert to show from the stored list on an io thread, so results go out with
     * postValue. The first advert whose title2 is "2" or "3" and that is not in the strategy cache
     * wins; an empty list or no match posts null.
     */
    private void postStrategyAdvert() {
        AdvertList advertList = getViewModel().advertList;
        if (advertList == null) {
            getViewModel().advertData.postValue(null);
            return;
        }

        Single.just(advertList).subscribeOn(Schedulers.io()).subscribe(new BaseViewModelObserver<AdvertList>(getViewModel()) {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(AdvertList data) {
                postFirstAdvert(data);
            }

            public void postFirstAdvert(AdvertList data) {
                if (CollectionUtils.isEmpty(data.getResultList())) {
                    getViewModel().advertData.postValue(null);
                    return;
                }
                for (AdvertInfo advertInfo : data.getResultList()) {
                    // Only title2 values "2" and "3" are eligible; for example an advert with
                    // title2 "1" is skipped even if it is not cached.
                    if (!StringUtils.equals("2", advertInfo.title2) && !StringUtils.equals("3", advertInfo.title2)) {
                        continue;
                    }
                    ensureHoldHelper();
                    // Adverts already handed to showShareAd are skipped so the same one is not
                    // posted twice.
                    if (getHoldHelper().contains(advertInfo)) {
                        continue;
                    }
                    getViewModel().advertData.postValue(advertInfo);
                    AppLog.log("StrategyDebug", "post one");
                    return;
                }
                getViewModel().advertData.postValue(null);
            }
        });
    }

    /**
     * Creates the strategy-advert cache lazily; the login and logout observers check it for null
     * because it may not exist yet.
     */
    private void ensureHoldHelper() {
        if (holdHelper == null) {
            holdHelper = new StrategyAddsCache();
        }
    }

    private AdvertCache getHoldHelper() {
        ensureHoldHelper();
        return holdHelper;
    }

    /** 更新资产请求 */
    @Override
    public void refreshProperty() {
        // Re-requests holdings, unconfirmed and report data for a logged-in user, and the piggy
        // switch only if no switch reply has been stored; logged out it does nothing.
        AppLog.log("MinePresenter", "refreshProperty");

        if (isLogined()) {
            requestAssetsData(false);

            if (productInfo == null) {
                requestDataByType(HANDLE_SWITCH);
            }
        }
    }

    /**
     * True while the login state has changed since the last isReady or stopRefresh.
     */
    @Override
    public boolean isRefreshing() {
        return lastLoginState != isLogined();
    }

    /**
     * With no account number it shows cached or default holdings, loads service items without a
     * spinner, initialises the modules and feeds null into the unconfirmed and report handlers, so
     * the first reads its cached count and the second clears reports. With an account it
     * optionally shows loading, then fetches holdings and sends the unconfirmed-count and report
     * requests.
     */
    @Override
    public void requestAssetsData(boolean isShowPro) {
        AppLog.log("MinePresenter", "requestAssetsData, isShowPro: " + isShowPro);
        long entry = System.currentTimeMillis();
        String hboneNo = RouterManager.getInstance().get(IUserProvider.class).getAccountNo();
        long startSwitchBank = System.currentTimeMillis();
        AppLog.log(timeLogTag, "requestAssetsData-GetAccountNo: " + (startSwitchBank - entry));

        if (StringUtils.isEmpty(hboneNo)) {
            loadCacheOrDefaultHoldSummary();
            fetchMyServiceConfig(false);
            // The fragment can be gone when a reply triggers this path; view calls below need it,
            // so the method stops here.
            if (view.getFragment() == null) {
                return;
            }
            view.initModules();
            // Null makes handleUnconfirmResult fall back to the count stored from an earlier
            // successful reply.
            handleUnconfirmResult(null);
            handleReportResult(null);
            long endQueryCount = System.currentTimeMillis();
            AppLog.log(timeLogTag, "requestAssetsData-noAccount: " + (endQueryCount - startSwitchBank));
            LogUploadProviders.getReporterProvider().report("Mine_use", "requestAssetsData", "useless",
                    LogReporter2.AppCatchType.UNKNOWN.getValue());
            return;
        } else if (isShowPro) {
            if (view.getFragment() == null) {
                return;
            }
            view.showLoading();
        }
        long end2 = System.currentTimeMillis();
        AppLog.log(timeLogTag, "requestAssetsData-handleProgress: " + (end2 - startSwitchBank));

        System.currentTimeMillis();
        fetchHoldSummary(hboneNo);

        // 交易确认中
        System.currentTimeMillis();
        requestDataByType(HANDLE_UNCONFIRM);

        // 私募产品报告
        requestDataByType(HANDLE_REPORT);
    }

    /**
     * Returns the stored asset only when the cache yields a MyAsset; any other result, including
     * null, gives null so the caller falls back to defaults.
     */
    private MyAsset loadCachedAsset() {
        long start = System.currentTimeMillis();
        Object result = UserDataCache.getInstance().readByKey(UserDataCache.assetNewDataKey, MyAsset.class);
        long end = System.currentTimeMillis();
        AppLog.log(timeLogTag, "loadCacheOrDefaultHoldSummary-LoadCache:" + (end - start));
        if (result instanceof MyAsset) {
            return (MyAsset) result;
        }
        return null;
    }

    /** 加载缓存或默认持仓摘要 */
    private void loadCacheOrDefaultHoldSummary() {
        final MyAsset cache = loadCachedAsset();
        long start = System.currentTimeMillis();
        if (cache != null) {
            AppLog.log("ModuleHideDebug", "show cache: " + cache);
            applyAsset(cache);
        } else {
            MyAsset my = HomeRepository.createDefaultAsset();
            long end = System.currentTimeMillis();
            AppLog.log(timeLogTag, "loadCacheOrDefaultHoldSummary-CreateDefaultData:" + (end - start));
            applyAsset(my);
        }
    }

    /**
     * Loads the service item list. A null or empty reply clears advertMap; otherwise items are
     * indexed by title1 and the member info and arrival count requests start, both of which fill
     * in item texts later. The list is posted to serviceItemsData even when null or empty.
     */
    private void fetchMyServiceConfig(boolean isShowLoading) {
        AppLog.log("MinePresenter", "fetchMyServiceConfig invoked");
        ViewModels.of(view.getFragment(), ClearViewModel.class).request(HomeRepository.queryServiceItems(isShowLoading))
                .observe(data -> {
            if (data == null || data.isEmpty()) {
                AppLog.log("MinePresenter", "fetchRecommendConfig, data is empty");
                advertMap.clear();
            } else {
                AppLog.log("MinePresenter", "fetchMyServiceConfig, data: " + data);
                for (AdvertInfo advertInfo : data) {
                    // A later item with the same title1 replaces the earlier one in the map.
                    advertMap.put(advertInfo.title1, advertInfo);
                }

                fetchMemberBasicInfo();
                fetchArrivalCalendarCount();

                AdvertInfo yhk = advertMap.get("YHK");
                if (yhk != null && UserCache.getCustInf() != null) {
                    // The bank-card item gets its count text here when user info is already
                    // cached; refreshBankCardRecommend updates it again when user info changes.
                    yhk.title4 = formatTitle(yhk, UserCache.getCustInf().getBindBankCount(), true);
                }
            }

            getViewModel().serviceItemsData.postValue(data);
        });
    }

    /**
     * Requests member counters only for a known account; a null reply leaves the item texts
     * unchanged.
     */
    private void fetchMemberBasicInfo() {
        String accountNo = RouterManager.getInstance().get(IUserProvider.class).getAccountNo();
        if(StringUtils.isEmpty(accountNo)){
            return;
        }
        ViewModels.of(view.getFragment(), ClearViewModel.class).request(HomeRepository.queryMemberInfo(accountNo))
                .observe(data -> {
            if (data == null) {
                return;
            }
            AppLog.log("MinePresenter", "fetchMemberBasicInfo, data: " + data);
            refreshRecommendData(data);
        });
    }

    /**
     * Posts the arrival count to the ViewModel; a null reply leaves the last posted value in
     * place.
     */
    private void fetchArrivalCalendarCount() {
        String accountNo = RouterManager.getInstance().get(IUserProvider.class).getAccountNo();
        if(StringUtils.isEmpty(accountNo)){
            return;
        }
        ViewModels.of(view.getFragment(), ClearViewModel.class).request(HomeRepository.queryArrivalCount(accountNo))
                .observe(count -> {
            if (count == null) {
                return;
            }
            getViewModel().arrivalCalendarData.postValue(count);
        });
    }

    /**
     * Writes title4 on each known item from the member counters, then asks the view to redraw; an
     * item missing from advertMap is skipped. The objects are shared with the list already posted,
     * so changing them is enough without a new post.
     */
    private void refreshRecommendData(MemberBasicInfo info) {
        AppLog.log("MinePresenter", "refreshRecommendData");
        AdvertInfo advertInfo1 = advertMap.get("YQHY");
        if (advertInfo1 != null) {
            advertInfo1.title4 = formatTitle(advertInfo1, info.inviteNumber, true);
        }
        AdvertInfo advertInfo2 = advertMap.get("WDHD");
        if (advertInfo2 != null) {
            advertInfo2.title4 = formatTitle(advertInfo2, info.haodou, true);
        }
        AdvertInfo advertInfo3 = advertMap.get("WDXZ");
        if (advertInfo3 != null) {
            advertInfo3.title4 = formatTitle(advertInfo3, info.medalNumber, true);
        }
        AdvertInfo advertInfo4 = advertMap.get("HYDJ");
        if (advertInfo4 != null) {
            // Level "Lv0" shows the title3 fallback; any other level goes through formatTitle as
            // text, so no numeric check applies.
            advertInfo4.title4 = StringUtils.equals("Lv0", info.levelNo) ? advertInfo4.title3
                    : formatTitle(advertInfo4, info.levelNo, false);
        }
        AdvertInfo advertInfo5 = advertMap.get("YHQ");
        if (advertInfo5 != null) {
            advertInfo5.title4 = formatTitle(advertInfo5, info.couponNumber, true);
        }
        AdvertInfo advertInfo6 = advertMap.get("SMRL");
        if (advertInfo6 != null) {
            // This item always shows today's date rather than a counter, formatted with the
            // pattern given here.
            advertInfo6.title4 = formatTitle(advertInfo6, DateUtils.format(
                    Calendar.getInstance().getTimeInMillis(), "MM月dd日"), false);
        }
        view.restoreState();
    }

    /**
     * Builds the display text by putting value into the "**" slot of title2. For example title2
     * "** coupons" and value "3" give "3 coupons". title3 is returned when value is empty, when a
     * numeric value is zero or negative, when title2 is empty or when it has no "**".
     */
    private String formatTitle(AdvertInfo info, String value, boolean isNumber) {
        if (StringUtils.isEmpty(value)) {
            return info.title3;
        }
        // For numbers, "0" or "-1" counts as nothing to show and falls back to title3; how a
        // non-numeric string converts depends on NumberUtils.
        if (isNumber && NumberUtils.toBigDecimal(value).compareTo(BigDecimal.ZERO) <= 0) {
            return info.title3;
        }
        if (StringUtils.isEmpty(info.title2)) {
            return info.title3;
        }
        // String.replace changes every "**" in the template, not just the first.
        if (info.title2.contains("**")) {
            return info.title2.replace("**", value);
        }
        return info.title3;
    }

    private void refreshBankCardRecommend(String bankCardNum) {
        AppLog.log("MinePresenter", "refreshBankCardRecommond, bankCardNum: " + bankCardNum);
        AdvertInfo item = advertMap.get("YHK");
        if (item != null) {
            // Fills the bank-card count into the title2 template as title4, falling back to title3.
            // View refresh follows right away.
            item.title4 = formatTitle(item, bankCardNum, true);
        }
        // The redraw is requested even when the bank-card item is absent.
        view.restoreState();
    }

    /**
     * Applies an asset snapshot from cache, defaults or the network. Steps stay in this order
     * because updateLatestProfit reads the asset from the ViewModel, so saveAssetToViewModel must
     * come first; without a fragment nothing is changed.
     */
    private void applyAsset(MyAsset body) {
        if (view == null || view.getFragment() == null) {
            return;
        }
        hasSimuAssets = body.simuModel != null
                && NumberUtils.toBigDecimal(body.simuModel.simuFundAssetAmt).compareTo(BigDecimal.ZERO) > 0;
        refreshModuleList(body);
        saveAssetToViewModel(body);
        updateLatestProfit();
    }

    /**
     * Rebuilds the visible module list from the holdings. Without a trade account the default list
     * is used and every visibility entry is cleared. Otherwise type 1 is always present, and each
     * other type is added or skipped according to the rules below and recorded in moduleVisibility
     * before the list is sorted.
     */
    private void refreshModuleList(MyAsset results) {
        if (!hasTradeAccount()) {
            AppLog.log("ModuleHideDebug", "no trade account, show default list");
            moduleList.clear();
            moduleList.addAll(defaultModuleList);
            moduleVisibility.clear();
            view.refreshModules();
            return;
        }

        moduleVisibility.clear();

        // 固定展示活期模块
        List<ModuleTypePriority> newModules = new LinkedList<>();
        // Type 1 goes in first whatever the amounts; only its scale and visibility depend on the
        // holdings.
        ModuleTypePriority huoqibao = createModule(1, true);
        newModules.add(huoqibao);
        if (results.huoqiModel != null) {
            // Scale is 1 for a positive total and 0 otherwise; for example totalAmt "0.00" gives
            // scale 0 and hides the type in moduleVisibility.
            int scale = NumberUtils.toBigDecimal(results.huoqiModel.totalAmt).compareTo(BigDecimal.ZERO) > 0
                    ? 1
                    : 0;
            huoqibao.setScale(scale);

            moduleVisibility.put(1, scale != 0);
        } else {
            moduleVisibility.put(1, false);
            huoqibao.setScale(0);
        }

        // # 定期
        if (results.dingqiModel != null) {
            // Type 2 is added only with a positive total; with no holdings it is left out of the
            // list as well as marked hidden.
            boolean findCfg = NumberUtils.toBigDecimal(results.dingqiModel.totalAmt).compareTo(BigDecimal.ZERO) > 0;
            if (findCfg) {
                newModules.add(createModule(2, findCfg));
            }
            moduleVisibility.put(2, findCfg);
        } else {
            moduleVisibility.put(2, false);
        }

        // # 策略
        if (results.strategyModel != null) {
            // Counted as holding when the total is positive or when sellWayAmt plus
            // unConfirmBuyAmt is not zero. For example total 0, sellWayAmt 0 and unConfirmBuyAmt
            // 50 give true, while 100 and -100 cancel out to false. The module is added in either
            // case.
            boolean findCfg =
                    NumberUtils.toBigDecimal(results.strategyModel.totalAmt).compareTo(BigDecimal.ZERO) > 0
                            || NumberUtils.toBigDecimal(results.strategyModel.sellWayAmt)
                            .add(NumberUtils.toBigDecimal(results.strategyModel.unConfirmBuyAmt))
                            .compareTo(BigDecimal.ZERO) != 0;
            moduleVisibility.put(3, findCfg);
            ModuleTypePriority celue = createModule(3, findCfg);
            AppLog.log("ModuleHideDebug", "celue-typePriority: " + celue + ", hold: " + findCfg);
            newModules.add(celue);
        } else {
            moduleVisibility.put(3, false);
        }
        AppLog.log("Celue", "hold: " + moduleVisibility.get(3));
        // # 定制
        if (results.customModel != null) {
            // Same rule as above written in negated form: shown when the total is positive or the
            // in-transit sum is not zero. Type 6 is added only when shown.
            boolean showTpl = !(NumberUtils.toBigDecimal(results.customModel.totalAmt).compareTo(BigDecimal.ZERO) <= 0
                    && NumberUtils.toBigDecimal(results.customModel.sellWayAmt)
                    .add(NumberUtils.toBigDecimal(results.customModel.unConfirmBuyAmt))
                    .compareTo(BigDecimal.ZERO) == 0);
            if (showTpl) {
                newModules.add(createModule(6, true));
            }
            moduleVisibility.put(6, showTpl);
        } else {
            moduleVisibility.put(6, false);
        }

        // # 基金
        if (results.fundModel != null) {
            // Holding means a positive total or a positive frozen middle-fund amount; type 4 is
            // added whenever its model exists.
            boolean findCfg = NumberUtils.toBigDecimal(results.fundModel.totalAmt).compareTo(BigDecimal.ZERO) > 0
                    || NumberUtils.toBigDecimal(results.fundModel.middleFundTotalFrznAmt)
                    .compareTo(BigDecimal.ZERO) > 0;
            moduleVisibility.put(4, findCfg);
            newModules.add(createModule(4, findCfg));
        } else {
            moduleVisibility.put(4, false);
        }
        // # 私募
        if (results.simuModel != null) {
            // Type 5 is added whenever its model exists; with holdings createModule gives it
            // priority 2.
            boolean simuHoldAsset =
                    NumberUtils.toBigDecimal(results.simuModel.simuFundAssetAmt).compareTo(BigDecimal.ZERO) > 0;
            moduleVisibility.put(5, simuHoldAsset);
            newModules.add(createModule(5, simuHoldAsset));
        } else {
            moduleVisibility.put(5, false);
        }

        // Orders the modules by ModuleTypePriority's natural ordering; Collections.sort keeps
        // equal entries in their insertion order.
        sortModules(newModules);

        AppLog.log("ModuleHideDebug", "module list after sort: " + newModules);

        // Refilled in place so any holder of the list from getModules sees the new contents.
        moduleList.clear();
        moduleList.addAll(newModules);
        view.refreshModules();
    }

    /**
     * Starts from the priority that ModuleTypePriority.typeToFlag gives for the type and stores
     * hold through setScaleReduced. Type 5 with holdings overrides the priority to 2, and type 2
     * without holdings returns null; refreshModuleList calls type 2 only with hold true.
     */
    private ModuleTypePriority createModule(int type, boolean hold) {
        int priority = ModuleTypePriority.typeToFlag(type);
        if (type == 5 && hold) {
            priority = 2;
        } else if (type == 2 && !hold) {
            return null;
        }
        ModuleTypePriority moduleTypePriority = new ModuleTypePriority(priority, type);
        moduleTypePriority.setScaleReduced(hold);
        return moduleTypePriority;
    }

    /**
     * The callback ignores its message lists and turns the dot on whenever it runs, provided the
     * activity is still present and not finishing.
     */
    private void queryUnreadMessages() {
        MessageCenter messageCenter = new MessageCenter();
        messageCenter.requestMessages(false, false, (tradeMsgInfos, customerMsgInfos, tradeInfo) -> {
            if (view.getActivity() != null && !view.getActivity().isFinishing()) {
                view.setMessageDotVisible(true);
            }
        });
    }

    /**
     * Creates the helper once and reuses it; replies arrive in onDataChanged, which forwards the
     * banner text and link to the view. synchronized keeps concurrent callers from creating two
     * helpers.
     */
    private synchronized void queryContract() {
        if (accountRequest == null) {
            accountRequest = new ContractQueryHelper(this);
        }
        accountRequest.queryContract("2", "1001");
        accountRequest.queryUserContract(UserCache.getTradeUser().getHboneNo(), null, null);
    }

    /**
     * Asks for unclaimed medals only when the user is logged in, the member flag is "1" and no
     * medal dialog has been shown today; the reply returns under HANDLE_MEDAL.
     */
    private void requestUncheckedMedal() {
        long start = System.currentTimeMillis();
        if (isLogined() && isMember() && !isMedalCheckedToday()) {
            FundApi.getUncheckedMedals(UserCache.getTradeUser().getHboneNo(), "1", HANDLE_MEDAL, this);
        }
        long end = System.currentTimeMillis();
        AppLog.log(timeLogTag, "reqNotreceiveMedalNum-ParseJson:" + (end - start));
    }

    /**
     * Picks the greeting text: the nickname first, then the stored user name once an account is
     * opened, else the masked mobile. "--" is returned when there is no trade user, and also when
     * none of these is available.
     */
    private String getGreeting() {
        String name = "--";
        TradeUserInf userInf = UserCache.getTradeUser();
        if (userInf != null) {
            String nick = UserCache.getNickName();
            if (!StringUtils.isEmpty(nick)) {
                name = "Hi," + nick;
                return name;
            } else if (AccountOpenUtil.isAccountOpened()) {
                String fieldName = UserCache.getUserName();
                name = "Hi," + (StringUtils.isEmpty(fieldName) ? "--" : fieldName);
            } else {
                if (UserCache.getCustInf() != null) {
                    name = "Hi," + FormatUtils.formatMobile(UserCache.getCustInf().getMobile());
                }
            }
        }
        return name;
    }

    /**
     * 请求数据
     */
    private void requestDataByType(final int handleType) {
        String hboneNo = UserCache.getTradeUser().getHboneNo();
        if (StringUtils.isEmpty(hboneNo)) {
            return;
        }
        switch (handleType) {
            case HANDLE_UNCONFIRM:
                // 交易确认中
                FundTradeApi.requestUnconfirmedCount(hboneNo, handleType, new NetCallback(this, (LogUploadCallback) view));
                break;
            case HANDLE_REPORT:
                // 私募产品报告
                SimuRequests.getProductReport(hboneNo, "1", null, null, handleType, this);
                SimuRequests.getProductReport(hboneNo, "2", null,
                        GlobalApp.getApp().getsF().getString("SF_SM_PROD_REPORT_TIME", ""), HANDLE_REPORT_TIME,
                        this);
                break;
            case HANDLE_SWITCH:
                // 储蓄罐买卖开关
                FundTradeApi.requestPiggyProductInfo(handleType, new NetCallback(this, (LogUploadCallback) view));
                break;
            default:
                break;
        }
    }

    /**
     * Looks up a remote account record and launches the login page with REQUEST_CODE_ACCOUNT when
     * one exists, or tracks an open-account event and launches with REQUEST_CODE_LOGIN when it
     * does not; both results are handled alike in onActivityResult.
     */
    @Override
    public void openAccountOrLogin() {
        RemoteAccountHelper.RemoteAccountInfo data =
                RemoteAccountHelper.queryRemoteAccount(view.getActivity(), "QUERY_FLAG");
        // && binds tighter than ||, so this reads as no record at all, or a record whose customer
        // number and hbone number are both empty.
        boolean needOpenAccount = data == null || TextUtils.isEmpty(data.getCustNo())
                && TextUtils.isEmpty(data.getHboneNo());
        if (!needOpenAccount) {
            LoginNavigator.launch(view.getActivity(), null, 0, REQUEST_CODE_ACCOUNT, 128);
        } else {
            GlobalApp.getApp().getAnalyticsHelper().trackPage(view.getActivity(), AnalyticsEvents.EVENT_OPEN_ACCOUNT);
            LoginNavigator.launch(view.getActivity(), null, 0, REQUEST_CODE_LOGIN, 128);
        }
    }

    @Override
    public void openProductReport() {
        RouterHelper.launchFrag(view, "/sm/FragSmProdReportGroupList", BundleBuilder.create("产品报告"));
    }

    @Override
    public void openSimuOrder() {
        H5Navigator.startPage(view.getActivity(), "TI_ORDER_SIMU_FUND", null, null);
    }

    /**
     * Uses the same record test as openAccountOrLogin, inverted: with an identifier it opens the
     * remote login, otherwise the normal login page with no request code.
     */
    @Override
    public void openRemoteAccount() {
        RemoteAccountHelper.RemoteAccountInfo data =
                RemoteAccountHelper.queryRemoteAccount(view.getActivity(), "QUERY_FLAG");
        if (data != null && (!TextUtils.isEmpty(data.getCustNo()) || !TextUtils.isEmpty(data.getHboneNo()))) {
            RemoteAccountHelper.openRemoteLogin(view.getActivity(), false, false);
        } else {
            LoginNavigator.launch(view.getActivity(), null, 0, null, 128);
        }
    }

    /**
     * 是否开通交易账户
     */
    @Override
    public boolean hasTradeAccount() {
        IUserProvider accountProvider = RouterManager.getInstance().get(IUserProvider.class);
        if (!accountProvider.isLogin()) {
            return false;
        }
        if (accountProvider.getUserInfo() == null) {
            AppLog.log("MinePresenter", "no user info, trigger a fetch action");
            fetchUserInfo();
        }
        return accountProvider.hasTradeAccount();
    }

    @Override
    public void openAccountManager() {
        if (isLogined()) {
            GlobalApp.getApp().getAnalyticsHelper()
                    .trackEventWithParams(view.getActivity(), AnalyticsEvents.EVENT_MINE_ENTRY, "type", "个人信息");
            RouterHelper.launchFrag(view, "/user/FragAccountMgr",
                    BundleBuilder.create("个人信息"));
        } else {
            LoginNavigator.launch(view.getActivity(), null, 0, null, 128);
        }
    }

    @Override
    public void openSettings() {
        GlobalApp.getApp().getAnalyticsHelper()
                .trackEventWithParams(view.getActivity(), AnalyticsEvents.EVENT_MINE_ENTRY, "type", "设置");
        RouterHelper.launchFrag(view.getActivity(), "/setting/FragSetup", BundleBuilder.create("设置"));
    }

    @Override
    public void openMessages() {
        if (isLogined()) {
            RouterHelper.launchFrag(view.getFragment(), "/user/FragHbMessage", BundleBuilder.create("消息"),
                    REQUEST_CODE_MSG);
        } else {
            LoginNavigator.launch(view.getActivity(), null, 0, null, 128);
        }
    }

    @Override
    public void openHelp() {
        AnalyticsHelper.trackEventVarargs(view.getActivity(), "74950");
        H5Navigator.startPage(view.getActivity(), "HELP_NEW", null, "我的");
    }

    /**
     * Clears both user data caches and puts the default asset into the ViewModel; the module list
     * is not rebuilt here.
     */
    @Override
    public void resetUserData() {
        UserDataCache.getInstance().clearAll();
        // A second UserDataCache class from another package, written fully qualified because its
        // simple name matches the imported one.
        html5.bridge2.UserDataCache.getInstance().clearAll();
        saveAssetToViewModel(HomeRepository.createDefaultAsset());
    }

    /**
     * Marks a refresh as pending because the search page is launched with REQUEST_CODE_NAV and may
     * change holdings.
     */
    @Override
    public void openFundNav() {
        TabSearchLauncher.openTabSearch(view.getActivity(), 7, REQUEST_CODE_NAV, "");
        refreshPending = true;
    }

    /** 交易记录 */
    @Override
    public void openTradeRecord() {
        runWithLogin(view.getActivity(),
                () -> H5Navigator.startPage(view.getActivity(), "TI_HBFD_TRADE_RECORD", null, null));
    }

    /** 资产收益报告 */
    @Override
    public void openAssetReport() {
        // Only runs once logged in; opening the report also persists the flag that makes
        // isTopBarShown return false from then on.
        runWithLogin(view.getActivity(), () -> {
            RouterHelper.launchFrag(view.getFragment(), "/gm/FragAssetProfitAndOptionsReport",
                    BundleBuilder.create("资产收益报告", "IT_STATUS", hasSimuAssets));
            markAssetReportShown();
        });
    }

    /**
     * Preference flag that selects the newer asset-configuration page in openAssetAnalysis.
     */
    private boolean isNewAssetConfig() {
        return FundApp.getApp().getsF().getBoolean("SF_TYPE_FOR_ZCPZ", false);
    }

    /** 资产配置分析 */
    @Override
    public void openAssetAnalysis() {
        if (isNewAssetConfig()) {
            RouterHelper.launchFrag(view.getActivity(), "/sm/FragSmConfigLoading", BundleBuilder.create("资产配置分析"));
        } else if (FundApp.getApp().getsF().getBoolean("openConfigReason", false)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IT_STATUS", hasSimuAssets);
            bundle.putString("IT_FROM", "MINE");
            RouterHelper.launchFrag(view.getActivity(), "/gm/FragTabAssetAnalysis", bundle);
            GlobalApp.getApp().getAnalyticsHelper().trackEventWithParams(view.getActivity(),
                    AnalyticsEvents.EVENT_ASSET_ANALYSIS, "type", "资产分析");
        } else {
            // 前置页面，选择配置理由
            RouterHelper.launchFrag(view.getActivity(), "/gm/FragSuggestReason",
                    BundleBuilder.create("两大理由选择示例资产配置", "IT_STATUS", hasSimuAssets, "IT_FROM", "MINE"), 0);
        }
    }

    /** 储蓄罐 */
    @Override
    public void openPiggy() {
        // An opened piggy account goes to the native page, otherwise to a web page built from the
        // trade base URL; both use REQUEST_CODE_NAV so holdings reload on return.
        if (RouterManager.getInstance().get(IUserProvider.class).isPiggyOpened()) {
            RouterHelper.launchFrag(view.getActivity(), "/gm/FragPiggyHome", BundleBuilder.create("储蓄罐活期"),
                    REQUEST_CODE_NAV);
        } else {
            String url = UrlUtils.buildUrl(ApiConfig.getTradeBaseUrl(), "/wapfund/cxgfund.htm");
            RouterHelper.launchFrag(view.getActivity(), "/web/FragWebView",
                    BundleBuilder.create("储蓄罐", "IT_URL", url), REQUEST_CODE_NAV);
        }
        refreshPending = true;
    }

    /** 存钱 */
    @Override
    public void openSaveMoney() {
        runWithLogin(view.getActivity(), () -> {
            H5Navigator.startPage(view.getActivity(), "TI_SAVE_MONEY", null, null);
            refreshPending = true;
        });
    }

    /** 取钱 */
    @Override
    public void openDrawMoney() {
        H5Navigator.startPage(view.getActivity(), "TI_DRAW_MONEY", null, null);
        refreshPending = true;
    }

    /** 基金持仓 */
    @Override
    public void openFundHoldList() {
        Bundle args = BundleBuilder.create("基金持仓");
        RouterHelper.launchFrag(view.getActivity(), "/gm/FragAllFundHoldList", args, REQUEST_CODE_NAV);
        refreshPending = true;
    }

    /** 我的资产 */
    @Override
    public void openMySimuFund() {
        H5Navigator.startPage(view.getActivity(), "TI_MY_SIMU_FUND", null, "我的资产");
    }

    /**
     * @param context 上下文
     * @param nxtRun 执行内容
     */
    public void runWithLogin(Context context, Runnable nxtRun) {
        LoginInfoManager.runWhenLoggedIn(context, nxtRun);
    }

    @Override
    public void openTradeRecordList() {
        // 交易记录
        H5Navigator.startPage(view.getActivity(), "TI_HBFD_TRADE_RECORD", null, null, "1");
    }

    @Override
    public void openMember() {
        // Logged-out users are sent through the account-or-login flow instead of the member page.
        if (!UserCache.getTradeUser().isLogined()) {
            openAccountOrLogin();
        } else {
            H5Navigator.startPage(view.getActivity(), "MEMBER", null, null);
        }

    }

    @Override
    public Boolean isLogined() {
        return UserCache.getTradeUser().isLogined();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_REFRESH) {
            refreshProperty();
        } else if (requestCode == REQUEST_CODE_NAV) {
            AppLog.log("MinePresenter", "result from NavMgr");
            requestAssetsData(false);
        } else if (REQUEST_CODE_MSG == requestCode) {
            AppLog.log("MinePresenter", "result from REQUTEST_MSG_CODE");
            refreshMessageDot(false);
        } else if (requestCode == REQUEST_CODE_ACCOUNT || requestCode == REQUEST_CODE_LOGIN) {
            applyAsset(HomeRepository.createDefaultAsset());
            refreshRecommendData(HomeRepository.defaultMemberInfo());
            handleUnconfirmResult(null);
            handleReportResult(null);
            requestAssetsData(true);
        }
    }

    /**
     * Runs on TaskRunner. A positive unread count shows the dot; with none, queryIfNone asks the
     * server and any reply shows the dot, otherwise it is hidden. Logged-out users never get the
     * dot.
     */
    private void refreshMessageDot(boolean queryIfNone) {
        TaskRunner.getInstance().execute(() -> {
            if (UserCache.getTradeUser().isLogined()) {
                if (MessageCenter.getUnreadCount() > 0) {
                    view.setMessageDotVisible(true);
                } else if (queryIfNone) {
                    queryUnreadMessages();
                } else {
                    view.setMessageDotVisible(false);
                }
            } else {
                view.setMessageDotVisible(false);
            }
        });
    }

    /**
     * Runs the real check through MethodAspect's around advice: the presenter and a fresh join
     * point are packed into the closure, and the aspect decides how doCheckBankFinanceShow is
     * invoked. Any Throwable, checked or not, is rethrown unchanged through sneakyThrow.
     */
    public void checkBankFinanceShow() {
        try {
            JoinPoint joinPoint = Factory.makeJP(checkPointcut, this, this);
            MethodAspect aspect = MethodAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.around(new CheckBankFinanceShowClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reads the entrance config JSON from preferences. An empty string, a config that fails to
     * parse or one whose open flag is off hides the entrance with an empty URL; only an open
     * config shows it with its URL.
     */
    static final void doCheckBankFinanceShow(MineUserPresenterNew presenter, JoinPoint joinPoint) {
        long start = System.currentTimeMillis();
        String entranceJson = GlobalApp.getApp().getsF().getString("ZSJJ_YHLC_HOLD_ENTRANCE", "");
        long end = System.currentTimeMillis();
        AppLog.log(presenter.timeLogTag, "checkBankFinanceShow-ReadSP:" + (end - start));
        if (TextUtils.isEmpty(entranceJson)) {
            presenter.view.showBankFinanceEntrance(false, "");
        } else {
            OpenConfig config = GsonUtils.toObj(entranceJson, OpenConfig.class);
            long end2 = System.currentTimeMillis();
            AppLog.log(presenter.timeLogTag, "checkBankFinanceShow-ParseJson:" + (end2 - end));
            if (config != null) {
                if (config.isOpen(config.getIsopen())) {
                    presenter.view.showBankFinanceEntrance(true, config.getUrl());
                } else {
                    presenter.view.showBankFinanceEntrance(false, "");
                }
            } else {
                presenter.view.showBankFinanceEntrance(false, "");
            }
        }
        long end2 = System.currentTimeMillis();
        AppLog.log(presenter.timeLogTag, "checkBankFinanceShow-ParseJson:" + (end2 - start));
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (view.getActivity() == null) {
            return;
        }
        int handleType = result.mReqOpt.getHandleType();
        if (LoginInfoManager.handleB006Error(view.getFragment(), result.mErr, true)) {
            view.hideLoading();
            return;
        }
        switch (handleType) {
            case HANDLE_SWITCH:
                handleSwitchResult(result);
                break;
            case HANDLE_UNCONFIRM:
                handleUnconfirmResult(result);
                break;
            case HANDLE_REPORT:
                handleReportResult(result);
                break;
            case HANDLE_MEDAL:
                handleMedalResult(result);
                break;
            case HANDLE_REPORT_TIME:
                handleReportTimeResult(result);
                break;
            default:
                break;
        }
    }

    /** 私募产品报告 */
    private void handleReportResult(ReqResult<ReqNetOpt> result) {
        if (view == null) {
            return;
        }
        if (result != null && result.isSuccess() && result.mData != null) {
            SmProdReportBody body = (SmProdReportBody) result.mData;
            reportLiveData.postValue(body);
        } else {
            reportLiveData.postValue(null);
        }
    }

    /** 私募产品报告 更新时间 */
    private void handleReportTimeResult(ReqResult<ReqNetOpt> result) {
        if (view == null) {
            return;
        }
        if (result != null && result.isSuccess() && result.mData != null) {
            SmProdReportBody data = (SmProdReportBody) result.mData;
            nowTime = data.getNowTime();
            reportTimeLiveData.postValue(data);
        } else {
            reportTimeLiveData.postValue(null);
        }
    }

    /**
     * 待确认 请求
     */
    private void handleUnconfirmResult(ReqResult<ReqNetOpt> result) {
        String result1 = null;
        if (result != null && result.isSuccess() && result.mData instanceof UnConfirmInfo) {
            UnConfirmInfo data = (UnConfirmInfo) result.mData;
            result1 = data.getTotalCount();
            UserDataCache.getInstance().saveToCache(GsonUtils.toJson(data), UserDataCache.buyUnconfirmUserFundDataKey);
        } else {
            UnConfirmInfo cache = (UnConfirmInfo) UserDataCache.getInstance()
                    .readByKey(UserDataCache.buyUnconfirmUserFundDataKey, UnConfirmInfo.class);
            if (cache != null) {
                result1 = cache.getTotalCount();
            }
        }

        getViewModel().textData.postValue(result1);
    }

    /**
     * Each flag becomes true only when its value is exactly 1, then both are posted as a pair. A
     * failed reply changes nothing, while a successful reply with no data sets productInfo to null
     * so refreshProperty asks again.
     */
    private void handleSwitchResult(ReqResult<ReqNetOpt> result) {
        AppLog.log("Huoqi", "switch of buy and sell request back");
        if (result.isSuccess()) {
            AppLog.log("Huoqi", "switch of buy and sell request success");
            productInfo = (PiggyProductInfo) result.mData;
            if (productInfo != null) {
                buySwitchOn = (productInfo.getSgbz() == 1);
                sellSwitchOn = (productInfo.getShbz() == 1);
                AppLog.log("Huoqi", "switch of buy and sell, result parse success");
                getViewModel().pairData.postValue(new Pair<>(buySwitchOn, sellSwitchOn));
            } else {
                AppLog.log("Huoqi", "switch of buy and sell, result parse fail");
            }
        } else {
            AppLog.log("Huoqi", "switch of buy and sell request fail");
        }
    }

    /**
     * The reply text is parsed as JSON whose "content" string holds another JSON object whose
     * "body" string is the medal response. Any parse error is swallowed and leaves resp null, so
     * no dialog appears.
     */
    private void handleMedalResult(ReqResult<ReqNetOpt> result) {
        if (result.isSuccess()) {
            MedalUnCheckResp resp = null;
            try {
                String body = new org.json.JSONObject(result.mData.toString()).getString("content");
                resp = GsonUtils.toObj(new org.json.JSONObject(body).getString("body"), MedalUnCheckResp.class);
            } catch (Exception ignore) {
            }

            if (resp != null) {
                pendingMedal = resp.getDomain();
                showMedalTip();
            }
        }
    }

    /**
     * 提示未领取的勋章
     */
    @Override
    public void showMedalTip() {
        if (view == null) {
            return;
        }
        if (view.getFragment() == null || view.getFragment().isDetached() || !view.getFragment().isVisible()) {
            return;
        }
        try {
            AbsHbFrag fragment = (AbsHbFrag) view.getFragment();
            int priority = fragment.getLoadState();
            if (priority > -1) {
                FundApp.getApp().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showMedalTip();
                    }
                }, 3000);
                return;
            }
            if (pendingMedal != null) {
                boolean redeem = StringUtils.equals("3", pendingMedal.getRewardType());
                boolean coupon = StringUtils.equals("2", pendingMedal.getRewardType());
                // Reward type "3" gets a view-details label, "2" a coupon label with the coupon
                // count and any other type a points label with the score; a missing count or score
                // shows as "0".
                String actionText = redeem ? "立即查看" :
                        coupon ? "领" + (!StringUtils.isEmpty(pendingMedal.getCoupon()) ? pendingMedal.getCoupon() : "0") +
                                "好豆优惠券" : "领取" + (!StringUtils.isEmpty(pendingMedal.getScore()) ? pendingMedal.getScore() : "0") +
                                "好豆";
                String detailUrl = H5Navigator.appendQuery(ParserUriZipResource.getUrlWithKey("MEDAL_DETAIL"),
                        pendingMedal.getMedalDetailUrlParams());
                view.showMedalDialog(pendingMedal.getMedalName(), actionText, detailUrl);
                pendingMedal = null;

                SharedPreferences sf = GlobalApp.getApp().getsF();
                sf.edit().putString("SF_TODAY_CHECK_MEDAL", DateUtils.getToday()).commit();
            }
        } catch (Exception e) {
            //
        }
    }

    /**
     * The flag defaults to "0", so users without a stored flag are treated as non-members.
     */
    private boolean isMember() {
        return StringUtils.equals("1",
                GlobalApp.getApp().getsF().getString("ZSJJ_MEMBER_FLAG", "0"));
    }

    /**
     * Uses contains rather than equals, so a stored value that includes today's date string also
     * counts.
     */
    private boolean isMedalCheckedToday() {
        String date = GlobalApp.getApp().getsF().getString("SF_TODAY_CHECK_MEDAL", "");
        return !StringUtils.isEmpty(date) && date.contains(DateUtils.getToday());
    }

    /**
     * Opens a URL in the web fragment with an empty title and the type and back-button flags set
     * to false; returning fires REQUEST_CODE_NAV.
     */
    @Override
    public void openWebPage(String url) {
        RouterHelper.launchFrag(view.getActivity(), "/web/FragWebView",
                BundleBuilder.create("", "IT_URL", url, "IT_TYPE", false,
                        "WEBVIEW_BACK_BTN", false), REQUEST_CODE_NAV);
    }

    /**
     * Queues an account alert dialog for specific case numbers. A missing or non-numeric case
     * number parses as -1 and is ignored. The dialog also needs the remote switch to be "1" and
     * the key absent from the app's shared map; the key is set after queuing, so later calls
     * return early.
     */
    private void checkUserAlert() {
        CustInf userInfo = UserCache.getCustInf();
        if (userInfo == null) {
            return;
        }
        int caseNum = -1;
        try {
            caseNum = Integer.parseInt(userInfo.alertCaseNum);
        } catch (Exception e) {
            //
        }

        // 仅限以下case提示
        boolean hasCase = caseNum > 1 && caseNum < 13 && caseNum != 10;
        boolean switchOn = StringUtils.equals("1",
                GlobalApp.getApp().getsF().getString("CXG_FXQ_ZHZX", "0"));

        if (!hasCase || !switchOn) {
            return;
        }
        if (GlobalApp.getApp().getMapObj().get(CACHE_USER_CHECK_KEY) != null) {
            return;
        }
        String cancelText = getAlertCancelText(caseNum);
        String confirmText = getAlertConfirmText(caseNum);
        showAccountDialog(getAlertTitle(caseNum), cancelText, confirmText, false,
                getAlertAction(userInfo.alertCaseNum));
        GlobalApp.getApp().getMapObj().put(CACHE_USER_CHECK_KEY, true);
    }

    /**
     * Only case 12 has a title, read from resources through the activity; every other case gets a
     * null title.
     */
    private String getAlertTitle(int caseNum) {
        switch (caseNum) {
            case 2:
                return null;
            case 3:
                return null;
            case 4:
                return null;
            case 5:
                return null;
            case 6:
                return null;
            case 7:
                return null;
            case 8:
                return null;
            case 9:
                return null;
            case 11:
                return null;
            case 12:
                return view.getActivity().getString(R.string.base_title_active_account);
        }
        return null;
    }

    /**
     * Cases 5, 7 and 9 have no cancel label, so their dialog offers only the confirm button text;
     * unlisted cases return null.
     */
    private String getAlertCancelText(int caseNum) {
        switch (caseNum) {
            case 2:
                return "下次再说";
            case 3:
                return "下次再说";
            case 4:
                return "下次再说";
            case 5:
                return null;
            case 6:
                return "下次再说";
            case 7:
                return null;
            case 8:
                return "下次再说";
            case 9:
                return null;
            case 11:
                return "下次再说";
            case 12:
                return "再看看";
        }
        return null;
    }

    /**
     * Every case accepted by checkUserAlert has a confirm label; unlisted cases return null.
     */
    private String getAlertConfirmText(int caseNum) {
        switch (caseNum) {
            case 2:
                return "立即补充";
            case 3:
                return "立即完善";
            case 4:
                return "立即上传";
            case 5:
                return "已知情";
            case 6:
                return "立即上传";
            case 7:
                return "已知情";
            case 8:
                return "立即上传";
            case 9:
                return "已知情";
            case 11:
                return "立即完善";
            case 12:
                return "激活";
        }
        return null;
    }

    /**
     * 获取提示事件对应的Runnable
     *
     * @param caseNum 事件编号
     */
    @Override
    public Runnable getAlertAction(String caseNum) {
        if (StringUtils.isEmpty(caseNum)) {
            return null;
        }
        int caseType = -1;
        switch (caseNum) {
            case "2":
                caseType = 0;
                break;
            case "3":
                caseType = 1;
                break;
            case "4":
                // 图像上传
                caseType = 3;
                break;
            case "5":
                caseType = -1;
                break;
            case "6":
                caseType = 4;
                break;
            case "7":
                caseType = -1;
                break;
            case "8":
                caseType = 5;
                break;
            case "9":
                caseType = -1;
                break;
            case "11":
                caseType = 2;
                break;
            case "12":
                caseType = 6;
                break;
        }
        Runnable runnable = null;
        switch (caseType) {
            case 0: {
                // 绑定手机号
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        RouterHelper.launchFrag(view.getFragment(), "/user/FragBindPhone",
                                BundleBuilder.create("绑定手机号"));
                    }
                };
                break;
            }
            case 1:
            case 2: {
                // 实名信息
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = BundleBuilder.create("实名信息");
                        RouterHelper
                                .launchFrag(view.getFragment(), "/user/FragRealNameInfo",
                                        bundle);
                    }
                };
                break;
            }
            case 3:
            case 4:
            case 5: {
                //图像上传
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        RouterManager.getInstance().get(IdCardUploadNavigator.class)
                                .openIdCardUpload(view.getFragment(), 1);
                    }
                };
                break;
            }
            case 6: {
                // 账户激活
                runnable = () -> LoginNavigator.launch(view.getFragment(), BundleBuilder.create(""), 0x000B,
                        0, 512);
                break;
            }
            default:
                break;
        }
        return runnable;
    }


    @Override
    public boolean hasSimuAssets() {
        return hasSimuAssets;
    }

    @Override
    public void jumpH5(String h5Key, String h5Param) {
        AppLog.log("MinePresenter", "jumpH5, h5Key: " + h5Key + ", h5Param: " + h5Param);
        H5Navigator
                .startPage(view.getFragment(), "PORTFOLIO_ASSET_NO_ACCESS", null, null, h5Key,
                        StringUtils.splitParams(h5Param, "&", "="));
        refreshPending = true;
    }

    /**
     * Passes the simu holding flag to the service page.
     */
    @Override
    public void openMineService() {
        boolean hasSimuAssets = hasSimuAssets();
        Bundle bundle = BundleBuilder.create("我的服务");
        bundle.putBoolean("hasSmAssets", hasSimuAssets);
        RouterHelper.launchFrag(view.getFragment(), "/main/FragMineService", bundle);
    }

    @Override
    public void openAttendList() {
        jumpH5("TOATTEND_LIST", "");
    }

    @Override
    public void openAboutUs() {
        PushHelper.show(view.getActivity(),
                UrlUtils.buildUrl(ApiConfig.getSubjectBaseUrl(), "/subject/xkzh1909/aboutus.html"));
    }

    @Override
    public void openStrategyList() {
        String url = ParserUriZipResource.getUrlWithKey("STRATEGY_LIST");
        RouterHelper.launchFrag(view.getFragment(), "/web/FragWebView", BundleBuilder.create("", "IT_URL", url), 0);
        refreshPending = true;
    }

    /**
     * Compares two module lists by position. A size difference, or any type, priority or scale
     * difference at the same index, counts as changed, so the same modules in another order also
     * count.
     */
    private boolean isModuleListChanged(List<ModuleTypePriority> newModules, List<ModuleTypePriority> oldModules) {
        if (newModules.size() != oldModules.size()) {
            return true;
        } else {
            for (int i = 0; i < newModules.size(); i++) {
                ModuleTypePriority newModule = newModules.get(i);
                ModuleTypePriority oldModule = oldModules.get(i);
                if (newModule.type != oldModule.type) {
                    return true;
                }
                if (newModule.priority != oldModule.priority) {
                    return true;
                }
                if (newModule.getScale() != oldModule.getScale()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same effect as setScaleReduced(hold), as createModule does.
     */
    private void setModuleHold(ModuleTypePriority newModule, boolean hold) {
        boolean scaleReduced = hold;
        newModule.setScaleReduced(scaleReduced);
    }

    @Override
    public List<ModuleTypePriority> getModules() {
        return moduleList;
    }

    @Override
    public LiveData<SmProdReportBody> getReportLiveData() {
        return reportLiveData;
    }

    @Override
    public LiveData<SmProdReportBody> getSecondReportLiveData() {
        return reportTimeLiveData;
    }

    @Override
    public String getTabName() {
        return nowTime;
    }

    @Override
    public boolean isTabVisible(int type) {
        Boolean visible = moduleVisibility.get(type);
        return visible != null && visible;
    }

    @Override
    public boolean isRefreshPending() {
        return refreshPending;
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        refreshPending = visible;
    }

    private void sortModules(List<ModuleTypePriority> newModules) {
        Collections.sort(newModules);
    }

    public HomeContract.HomePresenter getView() {
        return view;
    }

    /**
     * Only when the gray flag is on, uploads a report with the account number, masked mobile,
     * current time and the asset JSON encrypted by DesCipher; the size argument is the byte length
     * of the text in the platform charset. Failures are only printed.
     */
    private void logAssetCache(MyAsset data, boolean fromCache) {
        boolean grayEnable = GlobalApp.getApp().getsF().getBoolean("SF_GRAY_FUNC_FOR_UPLOAD_NET_DATA", false);
        if (grayEnable) {
            try {
                String origin = "data from cache:" + fromCache + ", business=MineUserPresenterNew, hboneNo="
                        + UserCache.getTradeUser().getHboneNo() + ", mobile=" + (UserCache.getCustInf() != null ?
                        FormatUtils.formatMobile(UserCache.getCustInf().getMobile()) : "") + ", request time=" + DateUtils
                        .format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
                        + " --> net_data:" + DesCipher.encrypt(GsonUtils.toJson(data));
                LogUploader.reportCrash(LogUploader.buildLogPayload(origin), origin.getBytes().length + "", "2",
                        UserCache.getCustInf() != null ? UserCache.getCustInf().getMobile() : "",
                        UserCache.getTradeUser().getHboneNo());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resolves the page ViewModel through the current fragment on each call, so it needs a
     * non-null fragment.
     */
    private ViewModelMine getViewModel() {
        return ViewModels.of(view.getFragment(), ViewModelMine.class);
    }

    /**
     * The asset is stored before dispatchData so the dispatched data includes it.
     */
    private void saveAssetToViewModel(MyAsset data) {
        getViewModel().myAsset = data;
        getViewModel().dispatchData();
    }

    /**
     * Does nothing when the provider already has user info. Otherwise it refreshes an invalid
     * login checker first, then sends the global user-info request for the current account.
     */
    private void fetchUserInfo() {
        IUserProvider provider = RouterManager.getInstance().get(IUserProvider.class);
        if (provider.getUserInfo() != null) {
            return;
        }

        if (UserCache.getLoginChecker() != null) {
            if (!UserCache.getLoginChecker().isValid(false)) {
                UserCache.getLoginChecker().refresh();
            }
        }

        ReqOpt fetch = new ReqOpt(0, provider.getAccountNo(), 6);
        FundApp.getApp().getGlobalServiceMger().request(fetch, null);
    }

    /**
     * Starts two requests side by side. The holdings reply hides loading and, on success, caches
     * the asset in memory and on disk before applying it; on failure it falls back to cached or
     * default data and shows an error. In both cases service items reload with a spinner when simu
     * assets exist, the modules are initialised and the guard is released, but only inside this
     * observer.
     */
    private void fetchHoldSummary(String account) {
        if (summaryFetching) {
            AppLog.log("AccountList", "fetchHoldSummary doing..., no need do again");
            return;
        }
        summaryFetching = true;
        long start = System.currentTimeMillis();
        AppLog.log("AccountList", "fetchHoldSummary invoked");
        getViewModel().request(HomeRepository.queryHoldAsset(account, (LogUploadCallback) view)).observe(result -> {
            view.hideLoading();
            if (result != null && result.isSuccess() && result.mData instanceof MyAsset) {
                MyAsset data = (MyAsset) result.mData;
                boolean fromCache = result.isResultFromCache();
                UserDataCache.getInstance().putCache(UserDataCache.assetNewDataKey, data);
                UserDataCache.getInstance().saveToCache(GsonUtils.toJson(data), UserDataCache.assetNewDataKey);
                applyAsset(data);

                logAssetCache(data, fromCache);
            } else {
                loadCacheOrDefaultHoldSummary();
                HandleErrorMgr.handTradeErr(result == null ? null : result.mErr, "服务器开小差了，请稍后再查看");
            }

            fetchMyServiceConfig(hasSimuAssets());
            view.initModules();
            summaryFetching = false;
        });

        // latestProfitDate is reset to null first so a failed reply leaves the label hidden; a
        // successful reply with no time becomes "" rather than null, so the label still updates.
        getViewModel().request(HomeRepository.queryLatestProfitDate(account)).observe(result -> {
            latestProfitDate = null;
            if (result != null && result.isSuccess() && result.mData instanceof LatestProfitDateResponse) {
                if (StringUtils.isEmpty(((LatestProfitDateResponse) result.mData).latestUpdateTime)) {
                    latestProfitDate = "";
                } else {
                    latestProfitDate = ((LatestProfitDateResponse) result.mData).latestUpdateTime;
                }
            }
            updateLatestProfit();
        });
        long end = System.currentTimeMillis();
        AppLog.log(timeLogTag, "requestAssetsData-QueryHoldSummary: " + (end - start));
    }

    /**
     * Called from both applyAsset and the profit-date reply; it needs both the date and the asset,
     * so whichever arrives second produces the label.
     */
    private void updateLatestProfit() {
        if (latestProfitDate == null) {
            return;
        }

        if (getViewModel().myAsset == null) {
            return;
        }

        String allTotalAmt = null;
        String totalDayProfit = null;
        String totalDayProfitDate = null;
        // A missing myAssetModel throws NullPointerException here; the catch leaves the values
        // null, which count as no amount and not today.
        try {
            allTotalAmt = getViewModel().myAsset.myAssetModel.allTotalAmt;
            totalDayProfitDate = getViewModel().myAsset.myAssetModel.totalDayProfitDate;
        } catch (Exception e) {
        }
        try {
            totalDayProfit = getViewModel().myAsset.myAssetModel.totalDayProfit;
        } catch (Exception e) {
        }

        boolean hasTotalAmt =
                !StringUtils.isEmpty(allTotalAmt) && NumberUtils.toBigDecimal(allTotalAmt).compareTo(BigDecimal.ZERO) > 0;
        boolean hasDayProfit = !StringUtils.isEmpty(totalDayProfit)
                && NumberUtils.toBigDecimal(totalDayProfit).compareTo(BigDecimal.ZERO) > 0;

        // The profit date must equal today's date formatted as yyyyMMdd; any other day posts state
        // 0.
        String nowDate = DateUtils.format(System.currentTimeMillis(), "yyyyMMdd");
        boolean isToday = !StringUtils.isEmpty(totalDayProfitDate)
                && StringUtils.equals(totalDayProfitDate, nowDate);
        postLatestProfit(hasTotalAmt, hasDayProfit, isToday, latestProfitDate);
    }

    /**
     * Decides the investment tip on an io thread from the remote switch: "1" or "2" is chosen only
     * if that tip's consumed flag is unset, otherwise the result is empty and no dialog is queued.
     * The dialog goes through the view's dialog queue, and only the go button marks the tip
     * consumed, so closing it lets it show again later.
     */
    private void showInvestTip() {
        Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                SharedPreferences sf = GlobalApp.getApp().getsF();
                String switcher = sf.getString("ZJ_TGSJKG", "");
                String type = "";
                if (StringUtils.equals("2", switcher)) {
                    if (!GlobalApp.getApp().getsF().getBoolean(TIPS_2_CONSUMED_KEY, false)) {
                        type = "2";
                    }
                } else if (StringUtils.equals("1", switcher)) {
                    if (!GlobalApp.getApp().getsF().getBoolean(TIPS_1_CONSUMED_KEY, false)) {
                        type = "1";
                    }
                }
                return type;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseViewModelObserver<String>(getViewModel()) {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSuccess(String data) {
                showTipDialog(data);
            }

            public void showTipDialog(String type) {
                if (StringUtils.isEmpty(type)) {
                    return;
                }
                DialogQueue.Dispatch dispatch = new DialogQueue.Dispatch(1);
                dispatch.setTag("FragMine-InvestTip");
                dispatch.setAction(() -> {
                    String title, tips;
                    if (StringUtils.equals("1", type)) {
                        title = view.getFragment().getString(R.string.title_investment_service_first_show);
                        tips = view.getFragment().getString(R.string.tips_investment_service_first_show);
                    } else {
                        title = view.getFragment().getString(R.string.title_investment_service_second_show);
                        tips = view.getFragment().getString(R.string.tips_investment_service_second_show);
                    }
                    new InvestmentDialog.Builder(view.getActivity())
                            .setTitle(title)
                            .setTips(tips)
                            .setShowMore(StringUtils.equals("1", type))
                            .setOnGoClickListener(new NoLeakClick(v -> {
                                // Tells the dialog queue this entry is finished before saving the
                                // consumed flag.
                                dispatch.getOnFinish().run();
                                markTipConsumed(type);
                            }))
                            .setOnCloseListener(new NoLeakRunnable(() -> {
                            }))
                            .build()
                            .show();
                });
                view.enqueueDialog(dispatch);
            }
        });
    }

    /**
     * Maps the tip type to its consumed flag and saves true; any other type does nothing.
     */
    private void markTipConsumed(String type) {
        String sfKey = null;
        if (StringUtils.equals("1", type)) {
            sfKey = TIPS_1_CONSUMED_KEY;
        } else if (StringUtils.equals("2", type)) {
            sfKey = TIPS_2_CONSUMED_KEY;
        }
        if (StringUtils.isEmpty(sfKey)) {
            return;
        }
        Single.just(sfKey).flatMap((Function<String, SingleSource<Boolean>>) s -> {
            return Single.just(Boolean.valueOf(GlobalApp.getApp().getsF().edit().putBoolean(s, true).commit()));
        }).subscribe(new ViewModelObserver(getViewModel()));
    }

    /**
     * Queues a dialog whose text comes from the case labels and the description in the cached user
     * info. A click value of 3 runs the action and 0 tells the queue this entry is finished; other
     * values are ignored. The action reads getCustInf when it runs, so the user info must still be
     * cached then.
     */
    private void showAccountDialog(String title, String passive, String active, boolean showClose,
                                   Runnable activeRun) {

        DialogQueue.Dispatch dispatch = new DialogQueue.Dispatch(2);
        dispatch.setAction(() -> {
            DialogManager dialogManager = new DialogManager(
                    (dialog, which) -> {
                        if (which == 3) {
                            if (activeRun != null) {
                                activeRun.run();
                            }
                        } else if (which == 0) {
                            dispatch.getOnFinish().run();
                        }
                    }
            );
            dialogManager.showDialog(view.getActivity(),
                    new DialogManager.Builder(passive,
                            active,
                            title,
                            UserCache.getCustInf().getAlertCaseDesc())
                            .setCancelable(true)
                            .setShowClose(showClose), 0);
        });
        view.enqueueDialog(dispatch);
    }

    /**
     * Posts the latest-profit label state: null when there is neither a positive total nor a
     * positive day profit, 0 with the date when the profit is not from today, 1 when today's date
     * differs from the one stored by setScrollEnabled, and 2 when it matches. For example a
     * positive total, today's profit and an unseen date post (1, date).
     */
    private void postLatestProfit(boolean isProfit, boolean isData, boolean isToday, String date) {
        if (!isProfit && !isData) {
            getViewModel().messagePairData.postValue(null);
            return;
        }

        if (!isToday) {
            getViewModel().messagePairData.postValue(new Pair<>(0, date));
            return;
        }

        String hboneNo = RouterManager.getInstance().get(IUserProvider.class).getAccountNo();
        if (StringUtils.equals(date,
                GlobalApp.getApp().getsF().getString("MineLatestProfit_" + hboneNo, ""))) {
            getViewModel().messagePairData.postValue(new Pair<>(2, date));
        } else {
            getViewModel().messagePairData.postValue(new Pair<>(1, date));
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown without a throws clause; the
     * RuntimeException return type only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Wraps a click listener and drops it when a lifecycle this object observes reaches
     * ON_DESTROY; later clicks then do nothing.
     */
    private static class NoLeakClick implements View.OnClickListener, LifecycleObserver {

        View.OnClickListener clickListener;

        public NoLeakClick(View.OnClickListener click) {
            this.clickListener = click;
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            clickListener = null;
        }
    }


    /**
     * Runnable wrapper with the same rule: the target is dropped at ON_DESTROY and later runs do
     * nothing.
     */
    private static class NoLeakRunnable implements LifecycleObserver, Runnable {

        Runnable target;

        public NoLeakRunnable(Runnable target) {
            this.target = target;
        }

        @Override
        public void run() {
            if (target != null) {
                target.run();
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            target = null;
        }
    }

    @Override
    public void onDataChanged(QueryRequest request, HomeBanner2 data) {
        if (data != null) {
            view.openUrl(data.getTipMsg(), data.getLink());
        }
    }

    @Override
    public void refreshGreeting() {
        view.showToast(getGreeting());
    }

    /** Flips whether amounts are shown or masked; the total view and the modules redraw on the flag. */
    @Override
    public void togglePropertyShow() {
        HomeRepository.togglePropertyShow();
        getViewModel().loadingState.postValue(HomeRepository.isPropertyShow());
    }

    /** Runs doCheckBankFinanceShow with the presenter in state[0] and the join point in state[1]. */
    static class CheckBankFinanceShowClosure extends org.aspectj.runtime.internal.AroundClosure {

        CheckBankFinanceShowClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] state = this.state;
            // state[0] and state[1] come from the array built in checkBankFinanceShow, so that
            // order must be kept.
            doCheckBankFinanceShow((MineUserPresenterNew) state[0], (JoinPoint) state[1]);
            return null;
        }
    }


}
