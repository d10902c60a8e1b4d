/*
 * Lays out the analysis panel for one recommended fund group: history rate, net value, daily
 * change, run days, start date, risk level, an asset-type list with pie charts, a per-fund ratio
 * detail and a chart pager. setAnalyData is the main entry and fans one RecommendGroup out to the
 * setters, to showAssetTypes and to RecommendGroupRatioDetail. The pie charts are filled by the
 * static fillPieCharts, reached from setNewGroupDate through TraceAspect around-advice using the
 * join point built once in the static initializer. The bound views are only usable after
 * onFinishInflate, and chart visibility is only updated if setChartProvider was called before
 * setAnalyData.
 */
package com.evlavo.fund.group.recommend;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.GsonUtils;
import com.evlavo.annotation.aop.TraceAspect;
import com.evlavo.fund.R;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.entity.FundHoldInRecommendGroup;
import com.evlavo.fund.entity.PieDataEntity;
import com.evlavo.fund.entity.RecommendGroup;
import com.evlavo.fund.entity.RecommendGroupInfo;
import com.evlavo.fund.entity.RecommendHoldCategory;
import com.evlavo.fund.entity.UploadFundFormatInfo;
import com.evlavo.fund.group.GroupChartInfo;
import com.evlavo.fund.group.GroupChartPagerLayout;
import com.evlavo.fund.group.adapter.AdpGroupAssetType;
import com.evlavo.fund.group.adapter.AdpNjbPageChart;
import com.evlavo.fund.property.AssetAnalysisHelper;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RecommendGroupAnalysis extends LinearLayout {
    @BindView(R.id.lvType)          ListView  mLvType;
    @BindView(R.id.lay_recommend_group_chart)    GroupChartPagerLayout        mChartView;
    @BindView(R.id.pie_chart_group) GroupPieChart mGroupPieChart;
    @BindView(R.id.lay_assets)              View                    assetsView;

    @BindView(R.id.tv_history_rate)          TextView  mTvHistoryRate;
    @BindView(R.id.tv_net_value_des)         TextView  mTvNetValueDes;
    @BindView(R.id.tv_net_value)             TextView  mTvNetValue;
    @BindView(R.id.tv_day_increase)          TextView  mTvDayIncrease;
    @BindView(R.id.tv_additional_amount_label) TextView    mTvAdditionalAmountLabel;
    @BindView(R.id.tv_time_hold_suggest)     TextView    mTvTimeHoldSuggest;
    @BindView(R.id.tv_product_risk)          TextView    mTvProductRisk;
    @BindView(R.id.tv_create_time)           TextView    mTvCreateTime;
    @BindView(R.id.tv_run_day)               TextView    mTvRunDay;
    @BindView(R.id.lay_robot_fund_detail)    RecommendGroupRatioDetail recommendGroupRatioDetail;
    /**
     * Keyed by the hashCode of each group type code, valued by a yyyyMMdd start-date string;
     * looked up by the group's zhdm in setAnalyData.
     */
    private final SparseArray<String> startDateByHash = new SparseArray<>();
    /**
     * Set only through setChartProvider; setData's parameter of the same name is not stored here.
     */
    private GroupChartInfo  chartProvider;
    /**
     * Assigned by initJoinPoints from the static block, so it is ready before any instance calls
     * setNewGroupDate.
     */
    private static JoinPoint.StaticPart joinPointSignature;

    public RecommendGroupAnalysis(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads indexes 0 to 4, so AppConstants.tzzhTypeCodes needs at least five entries or
        // construction throws ArrayIndexOutOfBoundsException.
        startDateByHash.put(AppConstants.tzzhTypeCodes[0].hashCode(), "20170701");
        startDateByHash.put(AppConstants.tzzhTypeCodes[1].hashCode(), "20150101");
        startDateByHash.put(AppConstants.tzzhTypeCodes[2].hashCode(), "20150101");
        startDateByHash.put(AppConstants.tzzhTypeCodes[3].hashCode(), "20150101");
        startDateByHash.put(AppConstants.tzzhTypeCodes[4].hashCode(), "20170701");
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the @BindView fields through RecommendGroupAnalysis_ViewBinding; any setter called
        // before this would hit null views.
        ButterKnife.bind(this);
    }
    private void showAssetTypes(RecommendGroupInfo groupInfo) {
        List<RecommendHoldCategory> zcList = groupInfo == null ? null : groupInfo.zcList;
        // An empty list is treated like null: the whole asset section is hidden and the pie charts
        // are left untouched.
        if (zcList != null && zcList.size() > 0) {
            AdpGroupAssetType assetTypeAdp = new AdpGroupAssetType(getContext(), zcList);
            mLvType.setAdapter(assetTypeAdp);
            ViewUtils.getListViewHeight(mLvType);
            ViewUtils.setVisibilityIfChanged(assetsView, View.VISIBLE);
            // Runs only with a non-empty zcList, so fillPieCharts can read info.zcList without a
            // null check on info.
            setNewGroupDate(groupInfo);
        } else {
            ViewUtils.setVisibilityIfChanged(assetsView, View.GONE);
        }
    }
    // The pie chart filling runs through the woven aspect advice.
    private void setNewGroupDate(RecommendGroupInfo info) {
        try {
            // The join point carries this view as both this and target, and info as its single
            // argument.
            JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, info);
            TraceAspect aspect = TraceAspect.aspectOf();
            // Argument order matches fillPieCharts's parameters: the view, the group info, then
            // the join point.
            Object[] closureArgs = {this, info, joinPoint};
            aspect.aroundMethod(new RecommendGroupAnalysisInvoker(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, propagates unchanged.
            throw sneakyThrow(throwable);
        }
    }
    /**
     * Builds two slice lists from the same categories: an outer one per asset category and an
     * inner one per fund, both coloured by category code.
     */
    static final void fillPieCharts(RecommendGroupAnalysis analysis, RecommendGroupInfo info, JoinPoint joinPoint) {
        List<RecommendHoldCategory> zcList = info.zcList;
        List<PieDataEntity> list = new ArrayList<>();
        for (int i = 0; zcList != null && i < zcList.size(); i++) {
            RecommendHoldCategory typeBean = zcList.get(i);
            // A weight that fails to parse becomes 0, giving that category a zero-size slice
            // instead of an exception.
            PieDataEntity entity = new PieDataEntity(typeBean.name, NumberUtils.parseFloatOr(typeBean.weight, 0), AssetAnalysisHelper.colorForCode(typeBean.code));
            list.add(entity);
        }
        analysis.mGroupPieChart.setDataListCategory(list);

        List<PieDataEntity> list2 = new ArrayList<>();
        for (int i = 0; zcList != null && i < zcList.size(); i++) {
            RecommendHoldCategory typeBean = zcList.get(i);
            List<FundHoldInRecommendGroup> dataList = typeBean.dataList;
            for (int j = 0; dataList != null && j < dataList.size(); j++) {
                String percent = dataList.get(j).zhbl;
                // The label offset depends on the fund's position j among the dataList.size()
                // funds of its category.
                int offsetIndex = AssetAnalysisHelper.getLabelOffset(dataList.size(), j);
                // The last argument i ties each fund slice back to its category's index in the
                // outer list.
                PieDataEntity entity = new PieDataEntity(NumberUtils.parseFloatOr(percent, 0), AssetAnalysisHelper.colorForCode(typeBean.code), offsetIndex, i);
                list2.add(entity);
            }
        }
        analysis.mGroupPieChart.setDataList(list2);
        analysis.mGroupPieChart.startAnimation(200);
    }
    public void setAnalyData(RecommendGroup mRecommendGroup) {

        setRunDay(mRecommendGroup.incomeName, mRecommendGroup.yxts);

        setHistoryRate(mRecommendGroup.incomeValue);

        setNetValue(mRecommendGroup.zhjz);
        setDayIncrease(mRecommendGroup.hbdr);
        // An empty zhdm yields an empty date string; otherwise the hash lookup returns the
        // matching start date, or null for a code not put in the constructor.
        String startDate = StringUtils.isEmpty(mRecommendGroup.zhdm) ? "" : startDateByHash.get(mRecommendGroup.zhdm.hashCode());
        mTvCreateTime.setText(DateUtils.formatDate(startDate, "yyyyMMdd", "yyyy.M.d"));

        setProductRisk(mRecommendGroup.fxdj);
        // A null compDetail hides the asset-type section inside showAssetTypes.
        showAssetTypes(mRecommendGroup.compDetail);
        if (chartProvider != null) {
            String oType = chartProvider.getCode();
            // Starts as visible when the chart has no data yet, or when its code is non-empty and
            // equals its type.
            boolean oVisible = !chartProvider.isHasData() || (!TextUtils.isEmpty(oType) && StringUtils.isEqual((Object) oType, (Object) chartProvider.getType()));

            String newDate = "";
            // The holdings are only serialized when the chart could still be shown, which avoids
            // building JSON that would be discarded.
            if (oVisible && mRecommendGroup.compDetail != null && mRecommendGroup.compDetail.zcList != null) {
                List<UploadFundFormatInfo> fundFormatInfos = new ArrayList<>();
                if (mRecommendGroup.compDetail != null && mRecommendGroup.compDetail.zcList != null) {
                    for (RecommendHoldCategory type : mRecommendGroup.compDetail.zcList) {
                        if (type.dataList != null) {
                            for (FundHoldInRecommendGroup data : type.dataList) {
                                // Each entry pairs a fund code with its ratio, flattened across
                                // all categories.
                                fundFormatInfos.add(new UploadFundFormatInfo(data.jjdm, data.zhbl));
                            }
                        }
                    }
                }
                if (fundFormatInfos.size() > 0) {
                    // Sorting gives a stable order, so the JSON matches a stored remark regardless
                    // of category or fund order; for example funds listed B then A serialize the
                    // same as A then B.
                    Collections.sort(fundFormatInfos);
                    newDate = GsonUtils.toJson(fundFormatInfos);
                }
            }
            // The chart stays visible only if the group's sorted holdings JSON equals the
            // provider's remark exactly; with no holdings newDate stays empty and the chart is
            // hidden.
            oVisible = oVisible && !TextUtils.isEmpty(newDate) && StringUtils.isEqual((Object) newDate, (Object) chartProvider.getRemark());
            chartProvider.setVisible(oVisible);
        }
        if (mRecommendGroup.compDetail != null && mRecommendGroup.compDetail.zcList != null && !mRecommendGroup.compDetail.zcList.isEmpty()) {
            // The ratio detail is rebuilt only for a non-empty category list; otherwise it is
            // hidden rather than cleared.
            recommendGroupRatioDetail.setDataInfo(mRecommendGroup.compDetail);
        } else {
            ViewUtils.setVisibilityIfChanged(recommendGroupRatioDetail, View.GONE);
        }
    }

    public void setProductRisk(String what) {
        mTvProductRisk.setText(FormatUtils.formatValue(what, 0, "--"));
    }

    public void setHistoryRate(String data) {
        // The formatted percent string, not the raw input, is what gets the enlarged "%" span.
        String str = FormatUtils.formatPercent(mTvHistoryRate, data);
        SpannableString sp = buildHistoryRateSpan(str);
        mTvHistoryRate.setText(sp);
    }

    public void setNetValue(String netValue) {
        mTvNetValue.setText(FormatUtils.formatValue(netValue, 0, "--"));
    }

    public void setRunDay(String name, String daysRun) {
        // With a name, the text becomes for example "X(已运行30天)" for name "X" and daysRun "30";
        // without one, the string resource is used as the format with the same single argument.
        String des = StringUtils.isEmpty(name) ? getContext().getString(R.string.history_increase_format) : name + "(已运行%s天)";
        mTvRunDay.setText(String.format(des, StringUtils.isEmpty(daysRun) ? "--" : daysRun));
    }

    public void setDayIncrease(String dayIncrease) {
        if (!TextUtils.isEmpty(dayIncrease)) {
            // The returned string is not used here, so this branch sets no text of its own.
            FormatUtils.formatPercent(mTvDayIncrease, dayIncrease);
        } else {
            mTvDayIncrease.setText("--");
        }
    }

    /**
     * Sets up the chart pager with pages 0 to 4 and an empty interval list, shared by the pager
     * and its adapter, using the provider's date.
     */
    public void setData(AbsHbFrag absHbFrag, GroupChartInfo chartProvider) {
        /*********************图表*********************/
        //图表
        List<Integer> listMain = new ArrayList<Integer>();
        ArrayList<Integer> listInterval = new ArrayList<>();
        listMain.add(0);
        listMain.add(1);
        listMain.add(2);
        listMain.add(3);
        listMain.add(4);

        mChartView.setFragMger(absHbFrag, chartProvider.getDate(), true, listMain, listInterval,
            new AdpNjbPageChart(absHbFrag, listMain, listInterval));
    }
    public void setChartProvider(GroupChartInfo chartProvider) {
        this.chartProvider = chartProvider;
    }

    /**
     * Enlarges from the first "%" to the end at 16dp; for "12.34%" the span covers index 5 to 6,
     * only the percent sign, and a string without "%" is returned unstyled.
     */
    private SpannableString buildHistoryRateSpan(String str) {
        SpannableString sp = new SpannableString(str);

        if (str.contains("%")) {
            sp.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(16)), str.indexOf("%"), str.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return sp;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("RecommendGroupAnalysis.java", RecommendGroupAnalysis.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setNewGroupDate", "com.evlavo.fund.group.recommend.RecommendGroupAnalysis", "com.evlavo.fund.entity.RecommendGroupInfo",
            "info", "", "void"), 124);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is rethrown as is and the method
        // never returns normally.
        throw (T) thrown;
    }

    static {
        // Runs once at class load, before any instance exists.
        initJoinPoints();
    }
}
