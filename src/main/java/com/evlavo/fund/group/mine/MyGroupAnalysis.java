/*
 * Custom LinearLayout that shows a fund portfolio's analysis. After inflation it binds its child
 * views with ButterKnife and styles the pie chart. setAnalyData fills the fund list, asset pie,
 * risk fields, minimum purchase and risk warning from a CompositeProtoInfo, and setData wires the
 * chart pager to a fragment and keeps the benchmark labels in step with the selected page. The
 * provider given through setChartProvider is what setAnalyData checks when deciding whether the
 * chart is visible. A map shared by the pager listener and the event-bus observer holds a label
 * pair for each page position.
 */
package com.evlavo.fund.group.mine;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.GsonUtils;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.fund.chart.mpchart.ChartStyler;
import com.evlavo.fund.collect.ChartDataBuilder;
import com.evlavo.fund.common.proto.AssetAllocationTypeProto;
import com.evlavo.fund.common.proto.CompDetailProto;
import com.evlavo.fund.common.proto.CompResultProto;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.fund.entity.UploadFundFormatInfo;
import com.evlavo.fund.group.GroupChartInfo;
import com.evlavo.fund.group.GroupChartPagerLayout;
import com.evlavo.fund.group.AdpShowFund;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MyGroupAnalysis extends LinearLayout {
    /**
     * 风险等级
     */
    @BindView(R.id.tv_my_group_risk_type)
    TextView mTvRiskType;
    @BindView(R.id.tv_my_group_risk)
    TextView mTvRisk;
    /**
     * 起购金额
     */
    @BindView(R.id.tv_min_buy)
    TextView tvMinBuy;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.lay_assets)
    View assetsView;
    @BindView(R.id.lv_group_detail)
    ListView lvGroupDetail;
    @BindView(R.id.lay_create_group_chart)
    GroupChartPagerLayout mChartView;
    @BindView(R.id.tv_compare_base_name)
    TextView mTvCompareBaseName;
    @BindView(R.id.tv_compare_base_tip_name)
    TextView mTvCompareBaseTipName;
    @BindView(R.id.tv_risk_tips)
    TextView mTvRiskTips;
    @BindView(R.id.constraint1)
    ConstraintLayout constraint1;

    /**
     * Chart whose visibility setAnalyData decides; while this is null that check is skipped and
     * the chart's visibility is left as it is.
     */
    private GroupChartInfo chartProvider;

    public MyGroupAnalysis(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to come before styling, because pieChart is only assigned by
        // ButterKnife.bind.
        ButterKnife.bind(this);
        ChartStyler.stylePieChart(pieChart);
    }


    /**
     * 设置资产配置
     * @param componentList
     */
    private void setAllocationData(List<AssetAllocationTypeProto.AssetAllocationTypeProtoInfo> componentList) {
        // A null or empty list hides the whole assets block instead of drawing an empty pie;
        // invalidate forces a redraw with the new data.
        if(componentList != null && componentList.size() > 0){
            ViewUtils.setVisibilityIfChanged(assetsView, VISIBLE);
            pieChart.setData(ChartDataBuilder.createAssetPieData(pieChart,componentList));
            pieChart.invalidate();
        }else {
            ViewUtils.setVisibilityIfChanged(assetsView, GONE);
        }
    }

    /**
     * Fills the list section from the composite's detail list and everything else from its result
     * info; a missing or empty detail list hides the list and leaves the provider's visibility
     * untouched.
     */
    public void setAnalyData(CompositeProto.CompositeProtoInfo context){

        CompDetailProto.CompDetailProtoInfo comDetailInfo = context.getCompDetailInfo();
        List<CompDetailProto.CompDetail> compDetailList = comDetailInfo == null ? null : comDetailInfo.getCompDetailListList();
        if((compDetailList == null ? 0 : compDetailList.size()) > 0) {
            boolean updateChartLabel = true;
            String remark = "";
            if (chartProvider != null) {
                String newLabel = chartProvider.getCode();
                // When the provider already has data, its code must be non-empty and equal to its
                // type to continue; e.g. code "A" with type "B" gives false, remark stays empty
                // and the chart ends up hidden. Without data this step passes.
                updateChartLabel &= chartProvider.isHasData() ? (!(TextUtils.isEmpty(newLabel) || !StringUtils.isEqual(newLabel,
                        chartProvider.getType()))) : true;
                if(updateChartLabel){
                    // Builds the remark to compare: one (jjdm, zhbl) entry per fund, sorted by
                    // UploadFundFormatInfo's natural ordering and serialized to JSON.
                    List<UploadFundFormatInfo> arrays = new ArrayList<>();
                    for(CompDetailProto.CompDetail fuInfo : compDetailList){
                        arrays.add(new UploadFundFormatInfo(fuInfo.getJjdm(), fuInfo.getZhbl()));
                    }
                    if (arrays.size() > 0) {
                        Collections.sort(arrays);
                        remark = GsonUtils.toJson(arrays);
                    }
                }

                // The chart stays visible only if the earlier check held and this JSON equals the
                // provider's stored remark exactly; any difference in funds or ratios hides it.
                updateChartLabel &= (!TextUtils.isEmpty(remark)
                        && StringUtils.isEqual(remark, chartProvider.getRemark()));
                chartProvider.setVisible(updateChartLabel);
            }
            ViewUtils.setVisibilityIfChanged(lvGroupDetail, View.VISIBLE);
            AdpShowFund groupdetailAdapter = new AdpShowFund(getContext(), compDetailList);
            lvGroupDetail.setAdapter(groupdetailAdapter);
            ViewUtils.getListViewHeight(lvGroupDetail);

        }else {
            ViewUtils.setVisibilityIfChanged(lvGroupDetail, View.GONE);
        }
        CompResultProto.CompResultProtoInfo comResultInfo = context.getResultInfo();

        // Without result info the method stops here, so the pie, risk fields, minimum purchase and
        // warning keep whatever they showed before.
        if(comResultInfo == null) return;
        setAllocationData(comResultInfo.getAllocationListList());
        TextHelper.setTextOrDefault(mTvRiskType, comResultInfo.getZhlx(), 1);
        TextHelper.setTextOrDefault(mTvRisk, comResultInfo.getFxdj(), 1);
        // The "--" passed here is the text formatMinBuy recognises and shows without a unit.
        String minAmount = FormatUtils.formatAmount(comResultInfo.getQgjexx(), null, "--");

        tvMinBuy.setText(formatMinBuy(minAmount));
        // Colors only the leading part of the warning, as many characters as the
        // risk_warning_colon string has; the warning must be at least that long or setSpan throws.
        SpannableString ss = new SpannableString(getContext().getString(R.string.risk_niujibao_warning));
        ss.setSpan(new ForegroundColorSpan(getResources()
                .getColor(R.color.fd_text_1)), 0, getContext().getString(R.string.risk_warning_colon)
                .length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvRiskTips.setText(ss);
    }

    /**
     * Hides constraint1 when a non-empty index list is given and shows it for null or empty, then
     * hands the fragment, chart date and both index lists to the pager layout and starts tracking
     * benchmark labels.
     */
    public void setData(AbsHbFrag f, GroupChartInfo chartInfo, List<Integer> index, List<Integer> compIndex){

        if(index!=null&&index.size()!=0) {
            constraint1.setVisibility(View.GONE);
        }else {
            constraint1.setVisibility(View.VISIBLE);
        }
        mChartView.setFragMger(f, chartInfo.getDate(), false, index, compIndex);
        // Page position to label pair: element 0 is the benchmark name, element 1 the tip text.
        // Written by the bus observer, read when a page is selected.
        Map<Integer, String[]> labelMap = new ConcurrentHashMap<>();
        AbsHbFrag fragment = f;
        mChartView.getmViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Reapplies the labels stored for the newly selected page; if none are stored yet,
                // or the array is too short, the views keep their current text and visibility.
                if(labelMap.get(position) != null && labelMap.get(position).length > 0){
                    mTvCompareBaseName.setVisibility(StringUtils.isEmpty(labelMap.get(position)[0])
                            ? View.GONE : View.VISIBLE);
                    // Element 0 is inserted into compare_base_name_format; an empty name hides the
                    // view, but its text is still set.
                    mTvCompareBaseName.setText(String.format(fragment.getString(R.string.compare_base_name_format),
                            labelMap.get(position)[0]));
                }
                if(labelMap.get(position) != null && labelMap.get(position).length > 1){
                    mTvCompareBaseTipName.setVisibility(StringUtils.isEmpty(labelMap.get(position)[1])
                            ? View.GONE : View.VISIBLE);
                    mTvCompareBaseTipName.setText(labelMap.get(position)[1]);
                }
            }
        });
        // Label updates arrive as a ConcurrentHashMap on the bus_key_chart_label channel, observed
        // with the fragment's view lifecycle owner.
        EventBus.get().with("bus_key_chart_label", ConcurrentHashMap.class)
                .observe(fragment.getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object values) {
                        updateChartLabels((ConcurrentHashMap) values);
                    }

                    public void updateChartLabels(ConcurrentHashMap values){
                        Iterator iter = values.entrySet().iterator();
                        // Only the first entry of each map is read: it is stored for its page and
                        // shown at once, with the same empty-hides rules as onPageSelected; an
                        // empty map changes nothing.
                        if (iter.hasNext()) {
                            Map.Entry entry = (Map.Entry) iter.next();
                            labelMap.put((Integer)entry.getKey(), (String[]) entry.getValue());
                            if(entry.getValue() != null && ((String[])entry.getValue()).length > 0){
                                mTvCompareBaseName.setVisibility(StringUtils.isEmpty(((String[])entry.getValue())[0])
                                        ? View.GONE : View.VISIBLE);
                                mTvCompareBaseName.setText(String.format(fragment.getString(R.string.compare_base_name_format),
                                        ((String[])entry.getValue())[0]));
                            }
                            if(entry.getValue() != null && ((String[])entry.getValue()).length > 1){
                                mTvCompareBaseTipName.setVisibility(StringUtils.isEmpty(((String[])entry.getValue())[1])
                                        ? View.GONE : View.VISIBLE);
                                mTvCompareBaseTipName.setText(((String[])entry.getValue())[1]);
                            }
                        }
                    }
                });
    }


    /**
     * Stores the provider without touching the UI; the next setAnalyData call applies it.
     */
    public void setChartProvider(GroupChartInfo chartProvider) {
        this.chartProvider = chartProvider;
    }


    /**
     * Returns "--" unchanged; otherwise appends 元 and sets it to 12dp. For "1,000" the result is
     * "1,000元" with the span on the last character. The span starts at the first 元, so an amount
     * already containing one would have more text shrunk.
     */
    private CharSequence formatMinBuy(String shouguoText){
        if(StringUtils.isEqual(shouguoText, "--")){
            return shouguoText;
        }else {
            String unit = "元";
            shouguoText = shouguoText + unit;
            SpannableString ss = new SpannableString(shouguoText);
            ss.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(12.0F)), shouguoText.indexOf(unit),
                    shouguoText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return ss;
        }
    }
}
