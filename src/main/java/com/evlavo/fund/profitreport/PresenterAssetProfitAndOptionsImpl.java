/*
 * Presenter for a profit-report screen that gathers several independent server and CMS results and
 * pushes them into the view's model. setItStatus starts a full load by resetting a BatchCollector.
 * Each batched loader registers its flag with expect and later fills it with complete, and the
 * shared BatchListener turns the collected slots into LiveData values, overlaying CMS-configured
 * figures onto the server's behavior-analysis data. Total profit, asset analysis and the per-user
 * read counter load outside the batch and write the model directly. CMS layers cached in the view
 * model are searched breadth-first by name for texts and links, while SharedPreferences record the
 * header hint and monthly report already seen.
 */
package com.evlavo.fund.profitreport;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.GsonUtils;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.arch.BaseViewModelObserver;
import com.evlavo.fund.base.arch.ViewModelObserver;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.hold.model.FundCmsRecommendModel;
import com.evlavo.fund.hold.model.FundCmsRecommendModel.FundLayer;
import com.evlavo.fund.hold.profitdetail.model.ProfitDetailMapper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.profitreport.batch.BatchCollector;
import com.evlavo.fund.profitreport.batch.BatchCollectorFactory;
import com.evlavo.fund.profitreport.batch.BatchListener;
import com.evlavo.fund.profitreport.batch.BatchSlot;
import com.evlavo.fund.profitreport.bean.AssetAnalysisResponse;
import com.evlavo.fund.profitreport.bean.AutoInvestmentResponse;
import com.evlavo.fund.profitreport.bean.DehydrationDataSet;
import com.evlavo.fund.profitreport.bean.Dtscylgl;
import com.evlavo.fund.profitreport.bean.Dtylgl;
import com.evlavo.fund.profitreport.bean.InvestmentAndLearningBehavior;
import com.evlavo.fund.profitreport.bean.ProfitReportOptions;
import com.evlavo.fund.profitreport.bean.ProfitReportReadStatus;
import com.evlavo.fund.profitreport.bean.StudyBehavior;
import com.evlavo.fund.profitreport.bean.TotalAccumulateIncomeTab;
import com.evlavo.fund.profitreport.bean.TotalProfit;
import com.evlavo.fund.profitreport.bean.Tzscylgl;
import com.evlavo.fund.profitreport.modules.ModuleBottom;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds the view between attachView and destroy; most methods reach the model through
 * view.createViewModel(), so they return early while the view is null.
 */
class PresenterAssetProfitAndOptionsImpl implements ContractAssetProfitOptionsReport.Presenter {

    /**
     * Distinct powers of two used as keys in the batch result SparseArray, one per batched
     * request; each loader passes the same flag to expect and to complete.
     */
    private static final int FLAG_AUTO_INVEST = 1;
    private static final int FLAG_CMS = 1 << 1;
    private static final int FLAG_DEHYDRATION = 1 << 2;
    private static final int FLAG_INVEST_BEHAVIOR = 1 << 3;

    /**
     * The feedback prompt opens on leaving only when the stored read count equals this value
     * exactly; loadReadStatus caps the count at one more than it, so a stored record reaches it on
     * a single visit.
     */
    private static final int FEEDBACK_TRIGGER_TIMES = 10;

    /**
     * SharedPreferences key for the header hint already shown; getTitle hides the CMS hint while
     * it equals this stored text.
     */
    private static final String KEY_STRUCT_TEXT = "KEY_SP_ASSET_STRUCT_TEXT";
    /**
     * SharedPreferences key for the id of the monthly report last viewed; a different first-column
     * id marks the entry as new.
     */
    private static final String KEY_MONTHLY_REPORT_TEXT = "KEY_SP_ASSET_NEW_MONTHLY_REPORT_TEXT";
    ContractAssetProfitOptionsReport.View2 view;
    /**
     * Collects the batched results; it is reset before each full load in setItStatus and again on
     * destroy.
     */
    private final BatchCollector dataStore = BatchCollectorFactory.create();
    /**
     * Branch recorded by setSelectedTab when a push page is opened; refreshOnResume reads it once
     * and clears it, so only the first resume after that page reloads data.
     */
    private int actionCode;
    /**
     * Kept only to be passed on as IT_STATUS when the profit page is launched.
     */
    private boolean itStatus;

    /**
     * The auto-invest and behavior slots may be absent because their loaders skip expect when no
     * user is logged in, hence the null checks on those two slots.
     */
    private final BatchListener dataListener = new BatchListener() {
        @Override
        public void onComplete(SparseArray<BatchSlot<?>> result) {
            // 定投行为
            //noinspection unchecked
            BatchSlot<AutoInvestmentResponse> slot = (BatchSlot<AutoInvestmentResponse>) result.get(FLAG_AUTO_INVEST);
            // setValue, not postValue, is used so the schedule record is already in the model when
            // isFirstLoad reads it further down in this method.
            view.createViewModel().scheduleRecordCal.setValue(slot == null || slot.data == null ? null : slot.data.scheRecordCalModel);
            // 投资+学习行为
            //noinspection unchecked
            BatchSlot<InvestmentAndLearningBehavior> behaviorSlot
                = (BatchSlot<InvestmentAndLearningBehavior>) result.get(FLAG_INVEST_BEHAVIOR);
            // A missing slot or failed request leaves both behavior values null, which isDataReady
            // treats as not ready.
            InvestmentAndLearningBehavior behavior = behaviorSlot == null ? null : behaviorSlot.data;
            view.createViewModel().investmentBehavior.postValue(behavior == null ? null : behavior.investmentBehavior);
            view.createViewModel().studyBehavior.postValue(behavior == null ? null : behavior.studyBehavior);
            // 脱水数据
            //noinspection unchecked
            BatchSlot<DehydrationDataSet> dehydrationDataSet
                = (BatchSlot<DehydrationDataSet>) result.get(FLAG_DEHYDRATION);
            // The raw ydxw part is taken from the server data before the CMS merge, which only
            // touches the tzscylgl, dtylgl and dtscylgl parts.
            view.createViewModel().ydxwData.setValue(dehydrationDataSet.data != null ? dehydrationDataSet.data.ydxw : null);
            // The merge returns null only when the server gave nothing and the CMS has no usable
            // 行为模块 columns; then shared empty defaults stand in for both schedule charts.
            DehydrationDataSet dehydrationData = mergeDehydrationData(dehydrationDataSet.data);
            if (dehydrationData == null) {
                dehydrationData = new DehydrationDataSet();
                dehydrationData.dtscylgl = DEFAULT_DTSCYLGL;
                dehydrationData.dtylgl = DEFAULT_DTYLGL;
            }
            view.createViewModel().tzscylglData.postValue(dehydrationData.tzscylgl);
            // Users with a positive schedule count get the duration-based schedule chart, others
            // the plain schedule-profit chart; only one of the two values is posted per batch.
            if (isFirstLoad()) {
                view.createViewModel().dtscylglData.postValue(dehydrationData.dtscylgl);
            } else {
                view.createViewModel().dtylglData.postValue(dehydrationData.dtylgl);
            }
        }
    };
    /**
     * Shared static instances, so every fallback posts the very same objects.
     */
    private static final Dtscylgl DEFAULT_DTSCYLGL = new Dtscylgl();
    private static final Dtylgl DEFAULT_DTYLGL = new Dtylgl();

    @Override
    public void attachView(ContractAssetProfitOptionsReport.View2 view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        dataStore.reset();
        // Nulling the view makes the guarded methods, and the callbacks that check it, return
        // early.
        view = null;
    }

    @Override
    public void setItStatus(boolean itStatus) {
        if (view == null) return;
        this.itStatus = itStatus;
        // Hidden again by the total-profit callback in refresh, or at once by refresh when no user
        // is logged in.
        view.getLoadingView().showLoading7();
        // reset and setListener come before any loader calls expect, so every flag of this load is
        // registered after the reset.
        dataStore.reset();
        dataStore.setListener(dataListener);
        // refresh and loadAssetAnalysis are not batched; they update the model from their own
        // callbacks.
        refresh(); //总收益
        onPageShown();//cms
        loadInvestmentBehavior();//行为参与
        loadAutoInvestment();//自动定投
        loadDehydrationData();// 脱水数据
        loadAssetAnalysis();//资产分析
        // Passing true counts this opening as one more read toward the feedback threshold.
        loadReadStatus(true);
    }

    private void loadAutoInvestment() {
        if (view == null) return;
        // The user id doubles as the login check; with no user the flag is never expected and its
        // slot stays absent.
        String hasLogin = RouterManager.getInstance().getProvider(IUserProvider.class).getUserId();
        if (StringUtils.isEmpty(hasLogin)) return;
        dataStore.expect(FLAG_AUTO_INVEST);
        FundTradeApi.requestAutoInvestmentStatistics(hasLogin, result -> {
            AppLog.logTagged("Options", "automatic investment data ready");
            // Every failure, including a payload of another type, still completes the slot with
            // null so the batch can finish.
            if (result == null || !result.isSuccess() || !(result.mData instanceof AutoInvestmentResponse)) {
                dataStore.complete(FLAG_AUTO_INVEST, null);
                return;
            }
            dataStore.complete(FLAG_AUTO_INVEST, (AutoInvestmentResponse) result.mData);
        });
    }

    /**
     * 行为参与数据
     */
    private void loadInvestmentBehavior() {
        if (view == null) return;
        String hasLogin = RouterManager.getInstance().getProvider(IUserProvider.class).getUserId();
        if (StringUtils.isEmpty(hasLogin)) return;
        // Same rule as loadAutoInvestment: expect only after the login check passes, and complete
        // on every outcome.
        dataStore.expect(FLAG_INVEST_BEHAVIOR);
        FundTradeApi.requestInvestmentBehavior(hasLogin, result -> {
            if (result != null && result.isSuccess() && result.mData instanceof InvestmentAndLearningBehavior) {
                InvestmentAndLearningBehavior behavior = (InvestmentAndLearningBehavior) result.mData;
                dataStore.complete(FLAG_INVEST_BEHAVIOR, behavior);
            } else {
                dataStore.complete(FLAG_INVEST_BEHAVIOR, null);
            }
        });
    }

    /**
     * 记录已展示的头部提示
     */
    @Override
    public void setAssetType(final String text) {
        if (view == null) return;
        // The write runs inside a Single on the io scheduler because commit writes to disk
        // synchronously; the emitted 1 only lets the observer finish.
        Single.just(text).flatMap((Function<String, SingleSource<Integer>>) t -> {
            GlobalApp.getApp().getsF().edit().putString(KEY_STRUCT_TEXT, text).commit();
            return Single.just(1);
        }).subscribeOn(Schedulers.io()).subscribe(new ViewModelObserver<>(view.createViewModel()));
    }

    @Override
    public String getTitle() {
        SharedPreferences sp = GlobalApp.getApp().getsF();
        // null when nothing has been stored yet, so a fresh install shows the current CMS hint.
        String prev = sp.getString(KEY_STRUCT_TEXT, null);
        // 在cms中查找
        FundLayer tempLayer = findLayer(it -> StringUtils.isEqual("头部提示", it.getName()));
        String title = tempLayer != null ? tempLayer.getInfo() : null;
        if (StringUtils.isEmpty(title)) return "";//如果为空就不要显示
        // Example: with CMS hint "A" and "A" already stored by setAssetType, this returns "" until
        // the CMS text changes to something else.
        return StringUtils.isEqual(title, prev) ? "" : title;
    }

    /**
     * 从服务器加载或刷新数据
     */
    @Override
    public void loadData() {
        // 加载总收益
        refresh();
    }

    /**
     * 从服务器加载或刷新数据
     */
    @Override
    public void refresh() {
        if (view == null) return;
        String hasLogin = RouterManager.getInstance().getProvider(IUserProvider.class).getUserId();
        // Without a user no callback will hide the indicator shown by setItStatus, so it is hidden
        // here.
        if (StringUtils.isEmpty(hasLogin)) {
            view.getLoadingView().hideLoading7();
            return;
        }
        // Uses the profit type currently held in the view model; calling refresh after changing it
        // reloads that type.
        FundTradeApi.requestTotalProfit(hasLogin, view.createViewModel().profitType, result -> {
            // The response may arrive after destroy, hence the second view check.
            if (view == null) return;
            view.getLoadingView().hideLoading7();
            if (result == null || !result.isSuccess() || !(result.mData instanceof TotalProfit)) {
                // Only results carrying an error object go to the shared error handler; either way
                // the model gets null so the view can drop the old figure.
                if (result != null && result.mErr != null) {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
                view.createViewModel().totalProfit.postValue(null);
                return;
            }
            view.createViewModel().totalProfit.postValue((TotalProfit) result.mData);
            final TotalProfit profit = (TotalProfit) result.mData;
            // The model keeps the last non-empty calculation type; an empty or unchanged value
            // leaves it as it is.
            if (StringUtils.isEmpty(profit.accumuIncomeRateCalType)) return;
            if (StringUtils.isEqual(view.createViewModel().accumuIncomeRateCalType, profit.accumuIncomeRateCalType)) return;
            view.createViewModel().accumuIncomeRateCalType = profit.accumuIncomeRateCalType;
        });
    }

    /**
     * 个人月报入口
     */
    private void loadMonthlyReport() {
        // Posted with its initial field values when the CMS has no usable monthly-report layer.
        final ProfitReportOptions fundRec = new ProfitReportOptions();
        String localValue = GlobalApp.getApp().getsF().getString(KEY_MONTHLY_REPORT_TEXT, null);
        FundLayer layer = findLayer(it -> StringUtils.isEqual("个人月报", it.getName()));
        // A layer without columns has no report id to compare, so it is handled like a missing
        // layer.
        if (layer == null || CollectionUtils.isEmpty(layer.getColumn())) {
            view.createViewModel().layerData.postValue(fundRec);
            return;
        }
        fundRec.linkUrl = layer.getUrlLink();
        // The first column's id identifies the current report. Example: stored "r1" and CMS id
        // "r2" give hasNew true; after setOptionsCode stores "r2" it becomes false.
        fundRec.reportId = layer.getColumn().get(0).getId();
        fundRec.visible = true;
        fundRec.hasNew = !StringUtils.isEqual(localValue, fundRec.reportId);
        view.createViewModel().layerData.postValue(fundRec);
    }

    /**
     * 记录已查看的月报
     */
    @Override
    public void setOptionsCode(final String text) {
        if (view == null) return;
        // Same io-thread commit as setAssetType, under the monthly-report key.
        Single.just(text).flatMap((Function<String, SingleSource<Integer>>) t -> {
            GlobalApp.getApp().getsF().edit().putString(KEY_MONTHLY_REPORT_TEXT, text).commit();
            return Single.just(1);
        }).subscribeOn(Schedulers.io()).subscribe(new ViewModelObserver<>(view.createViewModel()));
    }

    @Override
    public void onPageShown() {
        if (view == null) return;
        // The CMS slot joins the batch before the request starts, since the listener's merge reads
        // CMS layers.
        dataStore.expect(FLAG_CMS);//等待cms
        FundApi.getCmsRecommend("AssetReport").subscribe(new ViewModelObserver<ReqResult<ReqNetOpt>>(view.createViewModel()) {
            @Override
            public void onNext(ReqResult<ReqNetOpt> result) {
                if (result.isSuccess() && result.mData instanceof FundCmsRecommendModel) {
                    // The model is updated before the slot completes and before loadMonthlyReport,
                    // because both the listener's merge and loadMonthlyReport read the layers back
                    // from cmsRecommend through findLayer.
                    view.createViewModel().cmsRecommend.setValue((FundCmsRecommendModel) result.mData);
                    dataStore.complete(FLAG_CMS, result.mData);
                } else {
                    dataStore.complete(FLAG_CMS, null);
                }
                loadMonthlyReport();
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                // On failure the CMS model cached earlier, possibly null, is reused, so layer
                // lookups keep working from the last successful load.
                final FundCmsRecommendModel prev = view.createViewModel().cmsRecommend.getValue();
                dataStore.complete(FLAG_CMS, prev);
                loadMonthlyReport();
            }
        });
    }

    @Override
    public FundLayer findLayer(ContractAssetProfitOptionsReport.LayerFilter filter) {
        // Reads only the cached CMS model and fetches nothing, so results depend on onPageShown
        // having delivered one.
        if (view == null) return null;
        FundCmsRecommendModel cms = view.createViewModel().cmsRecommend.getValue();
        if (cms == null) return null;
        List<FundLayer> layers = cms.component2();
        if (CollectionUtils.isEmpty(layers)) return null;
        return findLayerIn(layers, filter);
    }

    @Override
    public FundLayer findLayerIn(List<FundLayer> layers, ContractAssetProfitOptionsReport.LayerFilter filter) {
        // Searches breadth-first over the given layers and then their nested columns, returning
        // the first match in that order; the list is copied into a queue so the caller's list is
        // left unchanged. Example: [A with column [C], B] is tested A, B, C.
        if (CollectionUtils.isEmpty(layers)) return null;
        List<FundLayer> lst = new LinkedList<>(layers);
        while (!lst.isEmpty()) {
            FundLayer tempLayer = lst.get(0);
            if (filter.matches(tempLayer)) return tempLayer;
            if (!CollectionUtils.isEmpty(tempLayer.getColumn())) {
                // Children go to the tail, so every layer on one level is tested before any layer
                // on the next.
                lst.addAll(tempLayer.getColumn());
            }
            // remove(Object) takes the first equal entry, which is the head just tested.
            lst.remove(tempLayer);
        }
        return null;
    }

    /**
     * 行为模块下投资行为的说明
     */
    @Override
    public String getSummaryText() {
        // Looks for 投资行为 only among the columns under 行为模块, whereas getOptionsTitle searches the
        // whole tree.
        FundLayer tempLayer = findLayer(it -> StringUtils.isEqual("行为模块", it.getName()));
        if (tempLayer == null) return null;
        FundLayer contentLayer = findLayerIn(tempLayer.getColumn(), it -> StringUtils.isEqual("投资行为", it.getName()));
        if (contentLayer == null) return null;
        return contentLayer.getInfo();
    }

    /**
     * 投资行为的链接
     */
    @Override
    public String getOptionsTitle() {
        // Searches the whole CMS tree, so the first 投资行为 layer in breadth-first order supplies the
        // link.
        FundLayer tempLayer = findLayer(it -> StringUtils.isEqual("投资行为", it.getName()));
        return tempLayer == null ? null : tempLayer.getUrlLink();
    }

    /**
     * 同投资行为的说明
     */
    @Override
    public String getAssetTitle() {
        return getSummaryText();
    }

    /**
     * 定投行为的链接
     */
    @Override
    public String getCurrencyUnit() {
        FundLayer tempLayer = findLayer(it -> StringUtils.isEqual("定投行为", it.getName()));
        if (tempLayer == null) return null;
        return tempLayer.getUrlLink();
    }

    /**
     * 行为模块下学习行为的链接
     */
    @Override
    public String getPeriodText() {
        // getStatusText makes the same lookup and returns the same link.
        FundLayer tempLayer = findLayer(it -> StringUtils.isEqual("行为模块", it.getName()));
        if (tempLayer == null) return null;
        FundLayer contentLayer = findLayerIn(tempLayer.getColumn(), it -> StringUtils.isEqual("学习行为", it.getName()));
        if (contentLayer == null) return null;
        return contentLayer.getUrlLink();
    }

    /**
     * 阅读行为的链接
     */
    @Override
    public String getUpdateTime() {
        FundLayer tempLayer = findLayer(it -> StringUtils.isEqual("阅读行为", it.getName()));
        if (tempLayer == null) return null;
        return tempLayer.getUrlLink();
    }

    /**
     * 行为模块下学习行为的链接
     */
    @Override
    public String getStatusText() {
        FundLayer tempLayer = findLayer(it -> StringUtils.isEqual("行为模块", it.getName()));
        if (tempLayer == null) return null;
        FundLayer contentLayer = findLayerIn(tempLayer.getColumn(), it -> StringUtils.isEqual("学习行为", it.getName()));
        if (contentLayer == null) return null;
        return contentLayer.getUrlLink();
    }

    /**
     * 收益模块下比较基准的说明
     */
    @Override
    public String getLastUpdateText() {
        FundLayer tempLayer = findLayer(it -> StringUtils.isEqual("收益模块", it.getName()));
        if (tempLayer == null) return null;
        FundLayer contentLayer = findLayerIn(tempLayer.getColumn(), it -> StringUtils.isEqual("比较基准", it.getName()));
        if (contentLayer == null) return null;
        return contentLayer.getInfo();
    }

    /**
     * 收益模块的说明
     */
    @Override
    public String getPlanTypeText() {
        FundLayer tempLayer = findLayer(it -> StringUtils.isEqual("收益模块", it.getName()));
        if (tempLayer == null) return null;
        return tempLayer.getInfo();
    }

    @Override
    public void setSelectedTab(String pushKey, int branch) {
        // Cleared first, so an empty push key or a missing view leaves no stale branch for
        // refreshOnResume.
        resetActionCode();
        if (StringUtils.isEmpty(pushKey)) return;
        if (view == null) return;
        // Read by refreshOnResume when this screen comes back; values 11 to 14 pick which data to
        // reload.
        actionCode = branch;//这里标记一下
        PushHelper.show(view.getFragment().getContext(), pushKey);
    }

    /**
     * 格式化期数
     */
    @Override
    public String formatRate(String value) {
        // Example: "12" gives "12期"; empty input gives "--".
        if (StringUtils.isEmpty(value)) return "--";
        String sumString = String.format("%s期", value);
        return sumString;
    }

    /**
     * 格式化天数
     */
    @Override
    public String formatAmount(String value) {
        if (StringUtils.isEmpty(value)) return "--";
        String purchase = "--";
        try {
            // The pattern has no fraction digits, so DecimalFormat rounds half-even to a whole
            // number: "1234.6" gives "1,235天". Text that BigDecimal cannot parse keeps the "--"
            // default.
            DecimalFormat df = new DecimalFormat("###,###,###,##0");
            purchase = df.format(new BigDecimal(value)) + "天";
        } catch (Exception e) {
            // ignored
        }
        return purchase;
    }

    /**
     * 格式化金额（元/万元）
     */
    @Override
    public String formatDate(String value) {
        if (StringUtils.isEmpty(value)) return "--";
        // Example: "25000" becomes 2.5 and is passed on as "2.5" with the 万元 unit; amounts below
        // 10000 are formatted from the original string, not the double.
        double amount = NumberUtils.toBigDecimal(value).doubleValue();
        if (amount >= 10000) {
            String unit = "万元";
            String sumString = ProfitDetailMapper.formatAmount(String.valueOf(amount / 10000), false);
            return sumString + unit;
        } else {
            String unit = "元";
            String sumString = ProfitDetailMapper.formatAmount(value, false);
            return sumString + unit;
        }
    }

    @Override
    public boolean hasStudied(StudyBehavior studyBehavior) {
        // The user counts as having studied only when studyMinutes is above zero.
        return NumberUtils.toBigDecimal(studyBehavior.studyMinutes).compareTo(BigDecimal.ZERO) > 0;
    }

    @Override
    public boolean canRefresh() {
        if (view == null) return false;
        if (view.createViewModel().readStatus == null) return false;
        AppLog.logTagged("ProfitReportBack", "timesRead:" + view.createViewModel().readStatus.timesRead);
        AppLog.logTagged("ProfitReportBack", "submitFeedback:" + view.createViewModel().readStatus.submitFeedback);
        // Returns false after saving the counter unless feedback is still unsubmitted and this is
        // exactly the triggering read; true means the feedback prompt has opened and will finish
        // the activity itself.
        if (view.createViewModel().readStatus.submitFeedback
                || view.createViewModel().readStatus.timesRead != FEEDBACK_TRIGGER_TIMES) {
            saveReadStatus(view.createViewModel().readStatus);
            return false;
        }
        // 阅读次数达到阈值时请求用户反馈
        view.getModule(ModuleBottom.class).requestFeedback(isSubmitted -> {
            if (view == null) return;
            if (isSubmitted != null && isSubmitted) {
                view.createViewModel().readStatus.submitFeedback = true;
            }
            saveReadStatus(view.createViewModel().readStatus);
            if (view.getFragment().getActivity() == null) return;
            view.getFragment().getActivity().finish();
        });
        return true;
    }

    private void loadDehydrationData() {
        if (view == null) return;
        // Unlike the other batched loaders there is no login check here, so this flag is expected
        // on every load that has a view.
        dataStore.expect(FLAG_DEHYDRATION);
        FundApi.getBehaviorAnalysis(ARouter.getInstance().navigation(IUserProvider.class).getUserId())
            .subscribe(new ViewModelObserver<ReqResult<ReqNetOpt>>(view.createViewModel()) {
                @Override
                public void onNext(ReqResult<ReqNetOpt> result) {
                    if (!result.isSuccess() || !(result.mData instanceof DehydrationDataSet)) {
                        dataStore.complete(FLAG_DEHYDRATION, null);
                        return;
                    }
                    final DehydrationDataSet type = (DehydrationDataSet) result.mData;
                    dataStore.complete(FLAG_DEHYDRATION, type);
                }

                @Override
                public void onError(Throwable t) {
                    t.printStackTrace();
                    // Errors complete the slot with null, which the listener then fills from the
                    // CMS merge or the defaults.
                    dataStore.complete(FLAG_DEHYDRATION, null);
                }
            });
    }

    /**
     * Each of the three parts is parsed from JSON in the info of a named column under 行为模块. A
     * parsed value replaces a missing server part outright or overwrites its listed fields, while
     * unparsable JSON or a missing column leaves that part as the server sent it. prev comes back
     * unchanged, possibly null, when 行为模块 is missing or has no columns.
     */
    private DehydrationDataSet mergeDehydrationData(DehydrationDataSet prev) {
        FundLayer temp = findLayer(it -> StringUtils.isEqual("行为模块", it.getName()));
        if (temp == null) return prev;
        if (CollectionUtils.isEmpty(temp.getColumn())) return prev;
        // Created only when there are CMS columns to merge, so a null result still means neither
        // source had anything.
        if (prev == null) prev = new DehydrationDataSet();
        // 投资时长盈利概率
        FundLayer layer;
        Tzscylgl tzscylgl = null;
        boolean hasTzscylgl = false;
        layer = findLayerIn(temp.getColumn(), it -> StringUtils.isEqual("投资时长盈利概率", it.getName()));
        if (layer != null) {
            try {
                tzscylgl = GsonUtils.toObj(layer.getInfo(), Tzscylgl.class);
            } catch (Exception e) {
                // ignored
            }
            if (tzscylgl != null) {
                hasTzscylgl = true;
            }
        }
        if (hasTzscylgl) {
            if (prev.tzscylgl == null) {
                prev.tzscylgl = tzscylgl;
            } else {
                // Only these fields are copied; the server object's other fields keep their
                // values.
                prev.tzscylgl.product_incomerate_one = tzscylgl.product_incomerate_one;
                prev.tzscylgl.product_incomerate_two = tzscylgl.product_incomerate_two;
                prev.tzscylgl.product_incomerate_three = tzscylgl.product_incomerate_three;
                prev.tzscylgl.comb_incomerate_one = tzscylgl.comb_incomerate_one;
                prev.tzscylgl.comb_incomerate_two = tzscylgl.comb_incomerate_two;
                prev.tzscylgl.comb_incomerate_three = tzscylgl.comb_incomerate_three;
                prev.tzscylgl.update_date = tzscylgl.update_date;
            }
        }
        // 定投盈利概率
        layer = findLayerIn(temp.getColumn(), it -> StringUtils.isEqual("定投盈利概率", it.getName()));
        Dtylgl dtylgl = null;
        boolean hasDtylgl = false;
        if (layer != null) {
            try {
                dtylgl = GsonUtils.toObj(layer.getInfo(), Dtylgl.class);
            } catch (Exception e) {
                // ignored
            }
            if (dtylgl != null) {
                hasDtylgl = true;
            }
        }
        if (hasDtylgl) {
            if (prev.dtylgl == null) {
                prev.dtylgl = dtylgl;
            } else {
                prev.dtylgl.auto_incomerate = dtylgl.auto_incomerate;
                prev.dtylgl.unauto_incomerate = dtylgl.unauto_incomerate;
                prev.dtylgl.update_date = dtylgl.update_date;
            }
        }
        // 定投时长盈利概率
        Dtscylgl dtscylgl = null;
        boolean hasDtscylgl = false;
        layer = findLayerIn(temp.getColumn(), it -> StringUtils.isEqual("定投时长盈利概率", it.getName()));
        if (layer != null) {
            try {
                dtscylgl = GsonUtils.toObj(layer.getInfo(), Dtscylgl.class);
            } catch (Exception e) {
                // ignored
            }
            if (dtscylgl != null) {
                hasDtscylgl = true;
            }
        }
        if (hasDtscylgl) {
            if (prev.dtscylgl == null) {
                prev.dtscylgl = dtscylgl;
            } else {
                prev.dtscylgl.auto_incomerate_one = dtscylgl.auto_incomerate_one;
                prev.dtscylgl.auto_incomerate_two = dtscylgl.auto_incomerate_two;
                prev.dtscylgl.auto_incomerate_three = dtscylgl.auto_incomerate_three;
                prev.dtscylgl.update_date = dtscylgl.update_date;
            }
        }
        return prev;
    }

    private static final String KEY_READ_STATUS_PREFIX = "PROFIT_REPORT_READ_STATUS-";

    /**
     * commit returns whether the write succeeded; the key is per user, so the record belongs to
     * whoever is logged in at save time.
     */
    private static boolean saveReadStatus(ProfitReportReadStatus readStatus) {
        return FundApp.getApp().getsF().edit().putString(getReadStatusKey(), GsonUtils.toJson(readStatus)).commit();
    }

    private static String getReadStatusKey() {
        String userInfo = RouterManager.getInstance().getProvider(IUserProvider.class).getUserId();
        // With no user the key is the empty string; loadReadStatus fails early in that case
        // instead of reading it.
        if (StringUtils.isEmpty(userInfo)) return "";
        return KEY_READ_STATUS_PREFIX + userInfo;
    }

    private void loadReadStatus(boolean needInc) {
        if (view == null) return;
        // Reading runs on the io scheduler and the result is applied on the main thread, where the
        // view model is touched.
        Single.fromCallable((Callable<String>) () -> {
            if (StringUtils.isEmpty(RouterManager.getInstance().getProvider(IUserProvider.class).getUserId())) {
                // The thrown error routes the subscriber to onError, which starts a fresh status.
                throw new RuntimeException("not login");
            }
            // The empty default is parsed like stored text; if parsing yields null, Single.just
            // rejects it and onError likewise starts a fresh status.
            return FundApp.getApp().getsF().getString(getReadStatusKey(), "");
        }).flatMap((Function<String, SingleSource<ProfitReportReadStatus>>) json -> Single.just(GsonUtils.toObj(json, ProfitReportReadStatus.class)))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new BaseViewModelObserver<ProfitReportReadStatus>(view.createViewModel()) {
              @Override
              public void onSuccess(ProfitReportReadStatus readStatus) {
                  view.createViewModel().readStatus = readStatus;
                  if (!needInc) return;
                  // The count stops at FEEDBACK_TRIGGER_TIMES + 1. Example: stored 9 becomes 10
                  // and triggers the prompt on leaving; stored 10 becomes 11, and 11 stays 11.
                  if (view.createViewModel().readStatus.timesRead >= FEEDBACK_TRIGGER_TIMES + 1) return;
                  view.createViewModel().readStatus.timesRead++;
              }

              @Override
              public void onError(Throwable t) {
                  view.createViewModel().readStatus = new ProfitReportReadStatus();
                  if (!needInc) return;
                  if (view.createViewModel().readStatus.timesRead >= FEEDBACK_TRIGGER_TIMES + 1) return;
                  view.createViewModel().readStatus.timesRead++;
              }
          });
    }

    @Override
    public void refreshOnResume() {
        // Only branches 11 to 14 from setSelectedTab lead to a reload; any other value, including
        // the 0 left by resetActionCode, returns at once.
        if (actionCode < 11 || actionCode > 14) return;
        // CMS is reloaded for every handled branch because the merged figures and links come from
        // it.
        onPageShown();
        if (actionCode == 11) {
            resetActionCode();
            loadInvestmentBehavior();
            loadDehydrationData();
            return;
        }
        if (actionCode == 12) {
            resetActionCode();
            loadAutoInvestment();
            loadDehydrationData();
            return;
        }
        // Branch 13 reloads the same data as branch 11.
        if (actionCode == 13) {
            resetActionCode();
            loadInvestmentBehavior();
            loadDehydrationData();
            return;
        }
        // Only branch 14 reaches here, and it reloads just the dehydration data.
        resetActionCode();
        loadDehydrationData();
    }

    @Override
    public void setDataLoading(boolean isSubmitted) {
        if (view == null) return;
        if (isSubmitted) {
            // readStatus is the object loaded by loadReadStatus; the mark is persisted by the save
            // below on the io scheduler.
            view.createViewModel().readStatus.submitFeedback = true;
        }
        Single.just(view.createViewModel().readStatus)
          .flatMap((Function<ProfitReportReadStatus, SingleSource<Boolean>>) status -> Single.just(saveReadStatus(status)))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new ViewModelObserver<>(view.createViewModel()));
    }

    private void resetActionCode() {
        actionCode = 0;
    }

    @Override
    public void showProfitPage() {
        if (view == null) return;
        final Bundle bundle = new Bundle();
        bundle.putBoolean("IT_STATUS", itStatus);
        bundle.putString("IT_FROM", "MINE");
        RouterHelper.launchFrag(view.getFragment(), "/gm/FragTabAssetAnalysis", bundle);
    }

    @Override
    public boolean isFirstLoad() {
        if (view == null) return false;
        // Before any batch has set a schedule record this returns false, so the plain schedule
        // chart is chosen.
        if (view.createViewModel().scheduleRecordCal.getValue() == null) return false;
        if (NumberUtils.toBigDecimal(view.createViewModel().scheduleRecordCal.getValue().schduleNum)
                .compareTo(BigDecimal.ZERO) > 0) {
            return true;
        }
        return false;
    }

    @Override
    public String formatNumber(String data) {
        if (StringUtils.isEmpty(data)) return "--";
        BigDecimal bigDecimal = NumberUtils.toBigDecimal(data);
        // Input is minutes. Example: "135" gives hour 2.25, intHour 2 and 15 left over, so "2h
        // 15min"; "120" gives "2h"; "45" gives "45min".
        double hour = bigDecimal.doubleValue() / 60;
        // intValue drops any fraction, so "90.5" counts as 90 minutes for the remainder and gives
        // "1h 30min".
        int minutes = bigDecimal.intValue();
        int intHour = ((Double) hour).intValue();
        int needMinutes = minutes - (60 * intHour);
        // Above 10000 hours, or 600000 minutes, the value is shown in units of 10000 hours with
        // two decimals rounded down: 900000 minutes is 15000 hours and gives "1.50万h".
        if (hour > 10000) {
            String v = formatAmount(new BigDecimal(hour / 10000)) + "万h";
            return v;
        } else if (intHour > 0) {
            if (needMinutes != 0) {
                return String.format("%dh %dmin", intHour, needMinutes);
            } else {
                return String.format("%dh", intHour);
            }
        } else {
            return String.format("%dmin", needMinutes);
        }
    }

    private void loadAssetAnalysis() {
        if (view == null) return;
        String userInfo = RouterManager.getInstance().getProvider(IUserProvider.class).getUserId();
        if (StringUtils.isEmpty(userInfo)) return;
        // Not part of the batch; the result goes straight to the model, with null on any failure.
        FundTradeApi.requestAssetsAnalysis(userInfo, result -> {
            if (result == null || !result.isSuccess() || !(result.mData instanceof AssetAnalysisResponse)) {
                view.createViewModel().assetAnalysis.setValue(null);
            } else {
                view.createViewModel().assetAnalysis.setValue((AssetAnalysisResponse) result.mData);
            }

        });
    }

    @Override
    public void showOptionsPage() {
        if (view == null) return;
        //累计收益
        RouterHelper.launchFrag(view.getFragment(),
            "/gm/FragAccumulateIncomeList",
            BundleBuilder.build("累计收益排行"));
    }

    static String formatAmount(BigDecimal amount) {
        DecimalFormat df = new DecimalFormat("###,##0.00");
        // Example: 1.509 gives "1.50" and 1234.5 gives "1,234.50".
        df.setRoundingMode(RoundingMode.DOWN);//去除尾数
        return df.format(amount);
    }

    @Override
    public boolean isDataReady() {
        if (view == null) return false;
        // Ready means the last batch put investment behavior in the model; it stays null if that
        // request failed or no user was logged in.
        return view.createViewModel().investmentBehavior.getValue() != null;
    }

    /**
     * The income types of the profit tabs (tabName=tabValue, joined by "；"), which the comparison
     * dialog lists after its own "全部" row; empty before the tabs have loaded.
     */
    @Override
    public String getProductCodeAndNames() {
        if (view == null) return "";
        TotalAccumulateIncomeTab tab = view.createViewModel().totalAccumulateIncome.getValue();
        if (tab == null || CollectionUtils.isEmpty(tab.incomeTypeTabs)) return "";
        StringBuilder names = new StringBuilder();
        for (TotalAccumulateIncomeTab.IncomeTypeTab type : tab.incomeTypeTabs) {
            // Example: tabs A with value 1 and B with value 2 give "A=1；B=2".
            if (names.length() > 0) names.append("；");
            names.append(type.tabName).append("=").append(type.tabValue);
        }
        return names.toString();
    }
}
