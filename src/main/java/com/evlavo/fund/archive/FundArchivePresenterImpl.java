/*
 * Drives the fund archive page: it issues the detail, rate and hold requests, receives each result
 * in onReqNetFinished, keeps it in a field, and pushes it into page modules looked up by integer
 * flag in the modules array. A successful detail response binds basic chart data at once, then
 * queues the per-module binders on a lifecycle-aware render manager. Binders that need two
 * responses (chart, rules-trade, other-section visibility) check the loaded flags and are called
 * from each response, so whichever response arrives last completes the binding. The navigation
 * methods use view2 as the host fragment, and clear() nulls it.
 */
package com.evlavo.fund.archive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.mode.FeederFund;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.archive.mode.HeavyHoldItem;
import com.evlavo.fund.archive.modules.ModuleChart;
import com.evlavo.fund.archive.modules.ModuleConfig;
import com.evlavo.fund.archive.modules.ModuleContentOpinion;
import com.evlavo.fund.archive.modules.ModuleFundInfo;
import com.evlavo.fund.archive.modules.ModuleFundManager;
import com.evlavo.fund.archive.modules.ModuleHeader;
import com.evlavo.fund.archive.modules.ModuleHold;
import com.evlavo.fund.archive.modules.ModuleInvestStyle;
import com.evlavo.fund.archive.modules.ModuleOther;
import com.evlavo.fund.archive.modules.ModulePerformance;
import com.evlavo.fund.archive.modules.ModuleProductRecommend;
import com.evlavo.fund.archive.modules.ModuleRisk;
import com.evlavo.fund.archive.modules.ModuleRulesTrade;
import com.evlavo.fund.archive.modules.ModuleStockIndex;
import com.evlavo.fund.archive.modules.ModuleTrade;
import com.evlavo.fund.archive.traderate.FragTradeNotice;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.arch.ModuleRenderManager;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.chart.ChartConfig;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.entity.FundHold;
import com.evlavo.fund.entity.FundRate;
import com.evlavo.fund.indexvaluation.FragTabIndexValuation;
import com.evlavo.fund.logupload.callback.LogUploadCallback;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import java.util.List;

/**
 * 基金档案 Presenter 实现
 * <p>
 * 负责:
 * 1. 管理 Module 列表
 * 2. 网络请求调度
 * 3. 数据绑定到各 Module
 * </p>
 */
public class FundArchivePresenterImpl extends BasePresenterImpl<FundArchiveContract.ArchiveView>
        implements FundArchiveContract.Presenter, IReqNetFinished {

    /**
     * Modules keyed by the integer flag that getModule receives. For example, 15 is read as
     * ModuleTrade and 4 as ModuleChart. setModules replaces the whole array.
     */
    private SparseArray<FundArchiveContract.Module> modules = new SparseArray<>();

    /**
     * Taken from the VmFundArchive obtained for the same fragment, so it is the object
     * getArchive().getChartManager() returns as well.
     */
    private ChartConfig chartManager;

    /**
     * Set when a rate response (handle type 9) arrives, whether it succeeded or failed. Reset only
     * by loadBasicInfo.
     */
    private boolean rateLoaded = false;

    /**
     * Set on any detail response (handle type 1), even a failed one, so the gated binders treat
     * detail as settled.
     */
    private boolean detailLoaded = false;

    /**
     * Set on any hold response (handle type 8). bindRulesTrade and refreshOtherVisibility wait for
     * it.
     */
    private boolean holdLoaded = false;

    /**
     * Written by setLoading and read by isReady. When true, loadCompany goes straight to the plan
     * dialog.
     */
    private boolean expanded;

    private ModuleRenderManager renderManager;

    /**
     * Set by clear(). onReqNetFinished and isBaobenFund check it so late responses do not touch a
     * released view.
     */
    private boolean destroyed;

    private String fundCode;

    /**
     * Must be supplied through setNetWorth before a successful detail response, because
     * bindBasicInfo calls setJjfl on it without a null check.
     */
    private NetWorthBean netWorth = null;

    private FundRate fundRate;

    private FundHold fundHold;

    /**
     * Only ever set to true, on a rate failure carrying content code T035. Nothing in this class
     * resets it, so it survives later reloads.
     */
    private boolean tradeBlocked = false;

    private FundDetail fundDetail;

    /**
     * The contract view, which the constructor and every navigation method cast to
     * FragFundDetails. It is null after clear().
     */
    private FundArchiveContract.ArchiveView view2;

    /**
     * The view must be a FragFundDetails, otherwise the casts here throw ClassCastException. The
     * render manager is added as a lifecycle observer of that fragment, so the binders queued
     * through postRenderTask follow its lifecycle.
     */
    public FundArchivePresenterImpl(FundArchiveContract.ArchiveView view) {
        super();
        this.view2 = view;
        chartManager = ViewModels.get(((FragFundDetails) view), VmFundArchive.class).getChartManager();
        destroyed = false;
        renderManager = new ModuleRenderManager(((FragFundDetails) view));
        ((FragFundDetails) view).getLifecycle().addObserver(renderManager);
    }

    @Override
    public void setFundCode(String code) {
        fundCode = code;
    }

    @Override
    public void setLoading(boolean show) {
        expanded = show;
    }

    @Override
    public boolean isReady() {
        return expanded;
    }

    @Override
    public void setNetWorth(NetWorthBean bean) {
        netWorth = bean;
    }

    @Override
    public String getFundCode() {
        return fundCode;
    }

    @Override
    public String getFundName() {
        // This returns the ClassType of the shared chart config's fund type info, not a display
        // name. It returns null if the archive, chart config or type info is missing, because the
        // NullPointerException is swallowed.
        String fundName = null;
        try {
            fundName = getArchive().getChartManager().getFundTypeInfo().ClassType;
        } catch (NullPointerException e) {
        }
        return fundName;
    }

    @Override
    public FundHold getFundHold() {

        return fundHold;
    }

    @Override
    public FundRate getFundRate() {
        return fundRate;
    }

    void setModules(SparseArray<FundArchiveContract.Module> moduleList) {
        modules = moduleList;
    }

    @Override
    public <T extends FundArchiveContract.Module> T getModule(int flag) {
        if (modules.size() <= 0) {
            return null;
        }
        FundArchiveContract.Module m = modules.get(flag);
        if (m != null) {
            return (T) m;
        }
        return null;
    }

    @Override
    public ChartConfig getChart() {
        return chartManager;
    }

    @Override
    public VmFundArchive getArchive() {
        // After clear() this returns null. Callers that chain on the result without a check must
        // not run after clear().
        if (view2 == null) {
            return null;
        }
        return ViewModels.get(((FragFundDetails) view2), VmFundArchive.class);
    }

    @Override
    public void loadBasicInfo() {
        rateLoaded = false;
        detailLoaded = false;
        holdLoaded = false;
        // 1. 先请求费率
        setPageIndex(9);
        // 2. 再请求基金详情
        setPageIndex(1);
    }

    @Override
    public void clear() {
        modules.clear();
        destroyed = true;
        view2 = null;
    }



    @Override
    public void setPageIndex(int flag) {
        switch (flag) {
            case 1: {
                // 基本信息
                view2.showLoading();
                FundApi.getFundDetail(fundCode, RouterManager.getInstance().getProvider(IUserProvider.class).getUserId(),
                        flag, new NetCallback(this, (LogUploadCallback) view2));
            }
            break;
            case 9: {
                // 交易费率
                AppLog.logTagged("FundDetail", "request fund rate");
                FundTradeApi.requestFundRateShow(fundCode, true, 9,
                        new NetCallback(this, (LogUploadCallback) view2));
            }
            break;
            case 8:
                // 持仓
                AppLog.logTagged("FundDetail", "request fund hold");
                FundTradeApi.requestFundFiles(UserCache.getCurrentUser().getHboneNo(), fundCode, true, flag, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (destroyed) {
            return;
        }
        if (result == null || result.mReqOpt == null) {
            return;
        }
        switch (result.mReqOpt.getHandleType()) {
            case 1: {
                view2.hideLoading();
                detailLoaded = true;
                // On a failed detail response, or one whose data is not a FundDetail, only the
                // hold module is hidden. The other modules keep their previous state.
                if (!result.isSuccess() || !(result.mData instanceof FundDetail)) {
                    ModuleHold holdModule = getModule(11);
                    if (holdModule != null) {
                        holdModule.hide();
                    }
                } else {
                    bindFundDetail(((FundDetail) result.mData));
                }
                refreshTradeBlocked();
            }
            break;
            case 8: {
                holdLoaded = true;
                // A successful hold response rebinds the header, rules-trade and performance
                // modules and the hold chart. Both the success and failure paths end with
                // refreshTradeBlocked.
                if (result.isSuccess() && result.mData instanceof FundHold) {
                    fundHold = (FundHold) result.mData;
                    bindHeader();
                    bindRulesTrade();
                    bindPerformance();
                    ModuleChart chart = getModule(4);
                    if (chart != null) {
                        chart.updateHoldChart(fundHold);
                    }
                    refreshOtherVisibility();
                }
                refreshTradeBlocked();
            }
            break;
            case 9: {
                rateLoaded = true;
                // On success the rate reaches the rules-trade module twice. bindRulesTrade reaches
                // it only if hold is also loaded, while updateRate runs regardless.
                if (result.isSuccess() && result.mData instanceof FundRate) {
                    fundRate = (FundRate) result.mData;
                    bindRulesTrade();
                    ModuleHeader header = getModule(1);
                    if (header != null) {
                        header.bindFundRate(fundRate);
                    }
                    ModuleRulesTrade rulestrade =
                            getModule(7);
                    if (rulestrade != null) {
                        rulestrade.updateRate(fundRate);
                    }
                } else {
                    WrapException err = result.mErr;
                    // A failed rate request blocks trading only when its error extras are a
                    // HeaderInfo whose content code equals T035. Any other failure leaves
                    // tradeBlocked unchanged.
                    if (err != null && err.getExtras() != null && err.getExtras() instanceof HeaderInfo &&
                            StringUtils.isEqual(((HeaderInfo) err.getExtras()).getContentCode(), "T035")) {
                        tradeBlocked = true;
                        refreshTradeBlocked();
                    }
                }
                // This runs on both success and failure, so showRate may receive the previous
                // fundRate or null.
                ModuleTrade trade = getModule(15);
                if (trade != null) {
                    trade.showRate(fundRate);
                }
                // The chart binds only once detail has also arrived. Otherwise the bindChart
                // queued by bindFundDetail performs it later.
                bindChart();
            }
            break;
            default:
                break;
        }

    }

    /**
     * The view model is updated and basic info is bound synchronously, so chartManager has its net
     * worth before any queued binder runs. The module binders are then submitted one by one to the
     * render manager. refreshTradeBlocked is submitted last, so that if the tasks run in
     * submission order, the not-sellable state is applied after bindTrade.
     */
    private void bindFundDetail(FundDetail data) {
        fundDetail = data;
        ViewModels.get(((FragFundDetails) view2), VmFundArchive.class).setFundDetail(data);
        bindBasicInfo();
        postRenderTask(this::bindConfig);
        postRenderTask(this::bindInvestStyle);
        postRenderTask(this::bindHold);
        postRenderTask(this::bindOther);
        postRenderTask(this::prepareRecommend);
        postRenderTask(this::bindFundInfo);
        postRenderTask(this::bindFundManager);
        postRenderTask(this::bindHeader);
        postRenderTask(this::bindOpinion);
        postRenderTask(this::bindStockIndex);
        postRenderTask(this::bindPerformance);
        postRenderTask(this::bindRisk);
        postRenderTask(this::bindChart);
        postRenderTask(this::bindTrade);
        postRenderTask(this::bindRecommend);
        postRenderTask(this::refreshTradeBlocked);
    }

    private void bindTrade() {
        ModuleTrade moduleTrade = getModule(15);
        if (moduleTrade != null) {
            moduleTrade.updateBuyText();
            moduleTrade.updateCalculatorVisibility(netWorth);
        }
    }

    private void bindRecommend() {
        ModuleProductRecommend changeRecommend = getModule(14);
        if (changeRecommend != null) {
            // A null tj hides the recommendation module instead of binding it.
            if (fundDetail.tj == null) {
                changeRecommend.hideRecommend();
            } else {
                changeRecommend.bindRecommend(fundDetail.tj);
            }
        }
    }

    private void bindBasicInfo() {
        // If jb is missing, the jjfl, jzplfs and isShowValuation values fall back to empty
        // strings. The fund name is copied onto the chart's net worth only when jjjc is non-empty.
        netWorth.setJjfl(fundDetail.jb != null ? fundDetail.jb.wzfl : "");
        chartManager.setNetWorth(netWorth);
        chartManager.setJzplfs(fundDetail.jb != null ? fundDetail.jb.jzplfs : "");
        chartManager.setShowValuation(fundDetail.jb != null ? fundDetail.jb.isShowValuation : "");
        if (chartManager.getNetWorth() != null && fundDetail.jb != null && !StringUtils.isEmpty(fundDetail.jb.jjjc)) {
            chartManager.getNetWorth().setJjmc(fundDetail.jb.jjjc);
        }
        ModuleTrade moduleTrade = getModule(15);
        if (moduleTrade != null) {
            moduleTrade.bindCollectStatus((FragFundDetails) view2);
        }
    }

    private void bindOther() {
        ModuleOther module =
                getModule(13);
        if (module == null) {
            return;
        }
        module.showGongao();
        refreshOtherVisibility();
        module.showSimilar();
        // The risk tip is chosen in order. A fund type of HUOBI gets risk_huobi_warning. Otherwise
        // a BAOBEN type gets risk_baoben_warning. Anything else keeps risk_comm_warning. The date
        // argument falls back to an empty string when jz or its sjrq is null.
        int tipRid = R.string.risk_comm_warning;
        FundClassTypes.FundTypeInfo info = getArchive().getChartManager().getFundTypeInfo();
        String fundType = info != null ? info.ClassType : null;
        if (StringUtils.isEqual(FundClassTypes.FundType2.HUOBI.getFundType(), fundType)) {
            tipRid = R.string.risk_huobi_warning;
        } else if (isBaobenFund()) {
            tipRid = R.string.risk_baoben_warning;
        }
        module.setRiskTip(tipRid,
                fundDetail.jz == null || fundDetail.jz.sjrq == null ? "" : fundDetail.jz.sjrq);
    }

    private void refreshOtherVisibility() {
        // This runs from both bindOther and the hold response, and it acts only once both detail
        // and hold are loaded. fhfc is shown when the hold is not isRg and jb.isJz() is true. It
        // is hidden in all other cases, including when fundDetail is null after a failed detail
        // response.
        if (!holdLoaded || !detailLoaded) {
            return;
        }
        boolean fhfc = (!isRgHold() && isJzFund());
        ModuleOther module = getModule(13);
        if (module == null) {
            return;
        }
        if (fhfc) {
            module.showFhfc();
        } else {
            module.hideFhfc();
        }
    }

    private boolean isJzFund() {
        return fundDetail != null && fundDetail.jb != null && fundDetail.jb.isJz();
    }

    private boolean isRgHold() {
        return fundHold != null && fundHold.isRg();
    }

    private boolean isBaobenFund() {
        // This returns false after clear(), because getArchive() would then be null and the
        // chained call would throw.
        if (destroyed) {
            return false;
        }
        FundClassTypes.FundTypeInfo info = getArchive().getChartManager().getFundTypeInfo();
        return info != null && StringUtils.isEqual(FundClassTypes.FundType2.BAOBEN.getFundType(), info.ClassType);
    }


    private void bindFundInfo() {
        ModuleFundInfo fundinfoModule =
                getModule(8);
        if (fundinfoModule != null) {
            fundinfoModule.updateFundInfo(fundDetail, chartManager == null ? null : chartManager.getFundTypeInfo());
        }
    }

    private void bindFundManager() {
        ModuleFundManager fundmgerModule =
                getModule(9);
        if (fundmgerModule != null) {
            fundmgerModule.updateManager(fundDetail);
        }
    }

    private void bindHeader() {
        ModuleHeader headerModule =
                getModule(1);
        if (headerModule != null) {
            if (fundDetail != null) {
                headerModule.bindFundDetail(fundDetail);
            }
            if (fundHold != null) {
                headerModule.bindFundHold(fundHold);
            }
        }
    }

    private void bindOpinion() {
        ModuleContentOpinion opinionModule =
                getModule(3);
        if (opinionModule != null) {
            opinionModule.updateContent(fundDetail);
        }
    }

    private void bindStockIndex() {
        ModuleStockIndex indexModule =
                getModule(2);
        if (indexModule != null) {
            indexModule.updateDetail(fundDetail);
        }
    }

    private void bindRulesTrade() {
        // Rate and hold are both needed. The method is called after each of those responses, so
        // the second one to arrive does the binding.
        if (!holdLoaded || !rateLoaded) {
            return;
        }
        ModuleRulesTrade rulesModule =
                getModule(7);
        if (rulesModule != null) {
            rulesModule.showRate(fundRate);
        }
    }

    private void bindPerformance() {
        ModulePerformance perfModule =
                getModule(5);
        if (perfModule != null) {
            if (fundDetail != null) {
                perfModule.bindPerformance(fundDetail);
            }
            if (fundHold != null) {
                perfModule.updateForHold(fundHold);
            }
        }
    }

    private void bindRisk() {
        ModuleRisk riskModule =
                getModule(6);
        if (riskModule != null) {
            riskModule.showRisk(fundDetail);
        }
    }

    private void bindChart() {
        // Chart data combines the detail and the rate, so both must have arrived. After a failed
        // detail response, fundDetail may still be null when this passes.
        if (null == view2) {
            return;
        }
        if (!detailLoaded || !rateLoaded) {
            return;
        }
        ModuleChart chartModule =
                getModule(4);
        if (chartModule != null) {
            chartModule.setChartData(((FragFundDetails) view2), chartManager, fundDetail, fundRate);
        }
    }

    private void bindConfig() {
        ModuleConfig cfgModule = getModule(10);
        if (cfgModule != null) {
            cfgModule.updateConfig(fundDetail);
        }
    }

    private void bindInvestStyle() {
        ModuleInvestStyle cfgModule =
                getModule(12);
        if (cfgModule != null) {
            cfgModule.bindDetail(fundDetail);
        }
    }

    private void bindHold() {
        ModuleHold module = getModule(11);
        if (module == null) {
            return;
        }
        // The zcjj list takes precedence over zcgp. Only when it is missing or empty is the zcgp
        // list shown, and only that branch also calls setHoldings. When both are empty the module
        // is hidden. The update date is converted from yyyyMMdd to yyyy-MM-dd.
        if (hasBondHoldings()) {
            module.show();
            module.bindHoldings(fundDetail.cc.zcjj.dataList, "重仓基金", "基金名称", true);
            module.setDateChange(
                    String.format("更新时间：%s", DateUtils.formatDate(fundDetail.cc.zcjj.jsrq, "yyyyMMdd", "yyyy-MM-dd")));
            module.showDateChange();
        } else if (hasStockHoldings()) {
            List<HeavyHoldItem> heavyHoldItemList = fundDetail.cc.zcgp.dataList;
            module.show();
            module.bindHoldings(heavyHoldItemList, "重仓持股", "持仓股", false);
            module.setDateChange(
                    String.format("更新时间：%s", DateUtils.formatDate(fundDetail.cc.zcgp.jsrq, "yyyyMMdd", "yyyy-MM-dd")));
            module.showDateChange();
            module.setHoldings(heavyHoldItemList);
        } else {
            module.hide();
        }
    }

    @Override
    public boolean isLogged() {
        // This reports whether a rate response has arrived, not any login state.
        return rateLoaded;
    }

    @Override
    public boolean isFavorite() {
        return fundDetail != null && fundDetail.jb != null && fundDetail.jb.isJjzt();
    }

    @Override
    public boolean isLoadingDone() {
        // This returns the T035 trade-block flag.
        return tradeBlocked;
    }

    @Override
    public boolean isEmpty() {
        return fundDetail != null && fundDetail.isOnlyCnjy();
    }

    @Override
    public boolean isRedeemable() {
        return fundDetail != null && fundDetail.jb != null && fundDetail.jb.isHjb();
    }

    @Override
    public FundDetail getFundDetail() {
        return fundDetail;
    }

    @Override
    public FeederFund getFeederFund() {
        return fundDetail == null ? null : fundDetail.ljjj;
    }

    private void refreshTradeBlocked() {
        // Nothing happens unless a rate failure has set tradeBlocked. When it is set, the trade
        // module is marked not sellable and the rules section is hidden. The method is called
        // after each response so that modules bound later are overridden again.
        if (!tradeBlocked) {
            return;
        }

        ModuleTrade trade = getModule(15);
        if (trade != null) {
            trade.showNotSellable();
        }
        ModuleRulesTrade rulesTrade =
                getModule(7);
        if (rulesTrade != null) {
            rulesTrade.hideRules();
        }
    }

    @Override
    public void loadNetWorth() {
        if (view2 == null) {
            return;
        }
        String fLaunchUrl = "";
        Bundle bundle = null;
        // Nothing opens unless the chart config, fundDetail and jb are all present. When jb.isJz()
        // is false, the history list opens with the name 历史净值. Otherwise the dividend tab opens
        // and receives jzplfs.
        if (getChart() != null && fundDetail != null && fundDetail.jb != null) {
            bundle = BundleBuilder.build(fLaunchUrl, "IT_ENTITY", getChart().getNetWorth(), "IT_STATUS",
                    getChart().getNetWorth(), "IT_TYPE", getChart().getFundTypeInfo());
            if (!fundDetail.jb.isJz()) {
                bundle.putString("IT_NAME", "历史净值");
                fLaunchUrl = "/gm/FragHistoryNetworthList";
            } else {
                bundle.putString("IT_VALUE_1", fundDetail.jb.jzplfs);
                fLaunchUrl = "/gm/FragNetWorthDividTab";
            }
            RouterHelper.launchFrag(((FragFundDetails) view2), fLaunchUrl, bundle);
        }
    }

    @Override
    public void loadDetail() {
        if (view2 == null) {
            return;
        }
        String title = "全部评论";
        // This opens the comment list for this fund code with type "4".
        Bundle bundle = BundleBuilder.build(title, "IT_ID", getFundCode(), "IT_TYPE", "4");
        RouterHelper.launchFrag(((FragFundDetails) view2), "/common/FragCommentListNew", bundle);
    }

    @Override
    public void loadChart() {
        if (null == view2) {
            return;
        }
        // The hold details page opens only when the fund code is non-empty.
        if (TextUtils.isEmpty(fundCode)) {
            return;
        }
        Bundle bundle = BundleBuilder.build("持仓详情");
        bundle.putString("IT_ID", fundCode);
        RouterHelper.launchFrag(((FragFundDetails) view2), "/gm/FragFundHoldDetails", bundle);
    }

    @Override
    public void loadFeeder() {
        if (view2 == null) {
            return;
        }
        // If the fragment is not attached to an activity, this does nothing. Otherwise it calls
        // the fragment's onBackPressed(false).
        if (((FragFundDetails) view2).getActivity() == null) {
            return;
        }
        ((FragFundDetails) view2).onBackPressed(false);
    }

    @Override
    public void loadStyle() {
        if (view2 == null) {
            return;
        }
        // Sharing needs the chart's net worth. Event "40010" is tracked only when a share is
        // started.
        if (getChart() != null && getChart().getNetWorth() != null) {
            String herfUrl = "基金详情";
            FundApp.getApp().getShareHelper().share(((FragFundDetails) view2).getContext(), getChart().getNetWorth(), null, herfUrl);
            AnalyticsHelper.trackEventVarargs(FundApp.getApp(), "40010");
        }
    }

    @Override
    public void setPageType(int flag) {
        if (view2 == null) {
            return;
        }
        // This needs fundDetail.jj for jgdm. The flag is passed as IT_VALUE_1, and loadHold calls
        // this with 2.
        if (fundDetail != null && fundDetail.jj != null) {
            Bundle bundle = BundleBuilder.build("基金信息", "IT_FROM", fundCode,
                    "IT_ID", fundDetail.jj.jgdm, "IT_VALUE_1", flag, "IT_TYPE", false);
            RouterHelper.launchFrag(((FragFundDetails) view2), "/gm/FragTbBasicInfo", bundle);
        }
    }

    @Override
    public void setTextByType(int flag, String value) {
        if (null == view2) {
            return;
        }
        Bundle bundle = BundleBuilder.build("基金经理", "IT_ID", flag, "IT_ENTITY", value);
        RouterHelper.launchFrag(((FragFundDetails) view2), "/gm/FragFundMgerTab", bundle);
    }

    @Override
    public void loadNotice() {
        if (view2 == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("IT_FROM", getFundCode());
        // IT_VALUE_1 is true only when a hold response was stored and it isRg. The fragment is
        // hosted in AtyEmpty, through its class name and argument bundle passed as intent extras.
        bundle.putBoolean("IT_VALUE_1", getFundHold() != null && getFundHold().isRg());
        bundle.putString("IT_NAME", "交易须知");
        Intent intent2 = new Intent(((FragFundDetails) view2).getContext(), AtyEmpty.class);
        intent2.putExtra("KEY_FRAG_NAME", FragTradeNotice.class.getName());
        intent2.putExtra("KEY_FRAG_ARG", bundle);
        ((FragFundDetails) view2).getContext().startActivity(intent2);
    }

    @Override
    public void setFundName(String fundName) {
        if (view2 == null) {
            return;
        }
        FragTabIndexValuation.start(((FragFundDetails) view2).getContext(), fundName);
    }

    @Override
    public void setShareClass(String fundClass) {
        if (view2 == null) {
            return;
        }
        // The share class is appended directly to the base path to form the web view URL.
        String URL_BASE = "https://trade.fundapp.example/acs/mzt/indexTool/#/result/";
        RouterHelper.launchFrag(((FragFundDetails) view2), "/web/FragWebView",
                BundleBuilder.build("", "IT_URL", URL_BASE + fundClass));
    }

    @Override
    public void loadRisk() {
        // Unlike the other navigation methods, this checks fundDetail rather than view2, so it
        // relies on the view still being present. When isRedeemable() (jb.isHjb()) is true, the
        // GOLDEN_DETAIL page opens. Otherwise a purchase visit is tracked and the TI_BUY_FUND page
        // opens.
        if (fundDetail == null) {
            return;
        }
        if (isRedeemable()) {
            H5Navigator.startPage(((FragFundDetails) view2),
                    "GOLDEN_DETAIL", fundDetail.jjdm, null);
        } else {
            GlobalApp.getApp().getAnalyticsHelper().trackEventFull(((FragFundDetails) view2).getActivity(),
                    "TRADE_PURCHASE_VISIT",
                    "from", "基金详情");
            H5Navigator.startPage(((FragFundDetails) view2), "TI_BUY_FUND", fundDetail.jjdm,
                    "基金详情");
        }
    }

    @Override
    public void loadCompany() {
        // There are three outcomes. If expanded is true, the plan dialog opens. It also opens when
        // hold and rate are both stored, the rate allows creating a plan, and the ZJ_ZYDT
        // preference equals "1" (its default is "0"). Otherwise the TI_FIXED_INVESTMENT page opens
        // with the net worth's jjdm, or null.
        if (expanded) {
            loadMore();
            return;
        }
        if (getFundHold() != null && getFundRate() != null && getFundRate().isCanCreateSPPlan() &&
                StringUtils.isEqual("1", GlobalApp.getApp().getsF().getString("ZJ_ZYDT", "0"))) {
            loadMore();
            return;
        }
        H5Navigator.startPage(((FragFundDetails) view2),
                "TI_FIXED_INVESTMENT", getChart().getNetWorth() != null ? getChart().getNetWorth().getJjdm() : null,
                "基金详情");
    }

    @Override
    public void loadManager() {
        String jjdm = null;
        String jjjc = null;
        // The target fund is read from ljjj. When its code is empty, only a log line is written
        // and no page opens.
        if (fundDetail != null && fundDetail.ljjj != null) {
            jjdm = fundDetail.ljjj.jjdm;
            jjjc = fundDetail.ljjj.jjjc;
        }
        if (StringUtils.isEmpty(jjdm)) {
            AppLog.logTagged("FundDetailEtf", "fund code of etf is empty, cannot navigate to " +
                    "it's detail page");
            return;
        }
        FundCollectHelper.openFundDetailByCode(((FragFundDetails) view2), jjdm, jjjc, "", 0);
    }

    @Override
    public void loadMore() {
        // This needs view2 and getChart() to be non-null, because neither is checked here.
        new CreateSpPlanDialog(((FragFundDetails) view2).getActivity(), getChart().getNetWorth())
                .show();
    }

    @Override
    public void loadHold() {
        setPageType(2);
    }

    @Override
    public void loadRate() {
        if (view2 == null) {
            return;
        }
        Bundle bundle = BundleBuilder.build("基金公告", "IT_FROM", fundCode, "IT_TYPE", false);
        RouterHelper.launchFrag(((FragFundDetails) view2), "/gm/FragAllNoticeAndArticle", bundle);
    }

    @Override
    public void refreshAll() {
        if (null == view2) {
            return;
        }
        RouterHelper.launchFrag(((FragFundDetails) view2), "/web/FragWebView",
                BundleBuilder.build("", "IT_URL", "https://mzt.fundapp.example/subject/etflj1912/"));
    }

    private boolean hasBondHoldings() {
        return fundDetail != null && fundDetail.cc != null && fundDetail.cc.zcjj != null &&
                fundDetail.cc.zcjj.dataList != null && !fundDetail.cc.zcjj.dataList.isEmpty();
    }

    private boolean hasStockHoldings() {
        return fundDetail != null && fundDetail.cc != null && fundDetail.cc.zcgp != null &&
                fundDetail.cc.zcgp.dataList != null && !fundDetail.cc.zcgp.dataList.isEmpty();
    }

    private void prepareRecommend() {
        ModuleProductRecommend changeRecommend = getModule(14);
    }

    /**
     * 提交模块渲染任务
     */
    private void postRenderTask(Runnable runnable) {
        // Each binder is wrapped in a ModuleRenderTask. When it runs depends on the
        // ModuleRenderManager, which observes the fragment's lifecycle.
        renderManager.submit(new ModuleRenderManager.ModuleRenderTask(runnable));
    }
}
