/*
 * A layout that shows a portfolio analysis: the fund list, the asset allocation pie, the risk type
 * tag and a chart pager with comparison labels. setChartProvider must come before setAnalyData,
 * because setAnalyData uses the provider to decide whether the chart stays visible. setData links
 * the chart pager to a fragment, and the compare labels then come from an EventBus channel and
 * from page changes. The child views are bound only after inflation, in onFinishInflate.
 */
package com.evlavo.fund.group.create;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.evlavo.fund.chart.mpchart.ChartStyler;
import com.evlavo.fund.collect.ChartDataBuilder;
import com.evlavo.fund.common.proto.AssetAllocationTypeProto;
import com.evlavo.fund.common.proto.CompDetailProto;
import com.evlavo.fund.common.proto.CompResultProto;
import com.evlavo.fund.common.proto.CompositeProto;
import com.evlavo.fund.entity.UploadFundFormatInfo;
import com.evlavo.fund.group.GroupAdjustHelper;
import com.evlavo.fund.group.GroupChartInfo;
import com.evlavo.fund.group.GroupChartPagerLayout;
import com.evlavo.fund.group.AdpShowFund;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CreateGroupAnalysis extends LinearLayout {

    @BindView(R.id.tv_create_group_risk_type)   TextView      mTvRiskType;
    @BindView(R.id.lv_group_detail)             ListView      lvGroupDetail;
    @BindView(R.id.lay_create_group_chart)      GroupChartPagerLayout mChartView;

    @BindView(R.id.pie_chart) PieChart pieChart;
    @BindView(R.id.lay_assets) View assetsView;

    @BindView(R.id.tv_compare_base_name)         TextView     mTvCompareBaseName;
    @BindView(R.id.tv_compare_base_tip_name)     TextView     mTvCompareBaseTipName;

    @BindView(R.id.constraint1)
    ConstraintLayout constraint1;

    /**
     * May be null; setAnalyData then skips the chart visibility check.
     */
    private GroupChartInfo chartProvider;

    public CreateGroupAnalysis(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding needs the inflated children, so the @BindView fields stay null until this runs.
        ButterKnife.bind(this);
        ChartStyler.stylePieChart(pieChart);
    }

    private void showAllocationPie(List<AssetAllocationTypeProto.AssetAllocationTypeProtoInfo> allocationListList) {
        // A null or empty allocation list hides the whole assets section instead of drawing an
        // empty pie.
        if (allocationListList == null || allocationListList.size() <= 0) {
            ViewUtils.setVisibilityIfChanged(assetsView, GONE);
            return;
        }
        ViewUtils.setVisibilityIfChanged(assetsView, VISIBLE);
        pieChart.setData(ChartDataBuilder.createAssetPieData(pieChart, allocationListList));
        pieChart.invalidate();
    }

    public void setAnalyData(CompositeProto.CompositeProtoInfo info) {
        // 基金分析
        CompDetailProto.CompDetailProtoInfo compDetailInfo = info.getCompDetailInfo();
        // A missing detail block counts as zero funds and hides the list.
        List<CompDetailProto.CompDetail> compDetailListList = compDetailInfo == null ? null : compDetailInfo.getCompDetailListList();
        int size = compDetailListList == null ? 0 : compDetailListList.size();
        if (size <= 0) {
            ViewUtils.setVisibilityIfChanged(lvGroupDetail, GONE);
        } else {
            if (chartProvider != null) {
                String remark = null;
                //标识推送的组合与图标的类型是否一致
                boolean sameType = true;
                String code = chartProvider.getCode();
                if (chartProvider.isHasData()
                        && (TextUtils.isEmpty(code) || !StringUtils.isEqual((Object) code, (Object) chartProvider.getType()))) {
                    sameType = false;
                }
                if (sameType) {
                    // Builds a (fund code, ratio) list from the details; the chart stays visible
                    // only when its JSON equals the provider's remark.
                    List<UploadFundFormatInfo> uploadFundFormatInfoList = new ArrayList<>();
                    for (CompDetailProto.CompDetail item : compDetailListList) {
                        uploadFundFormatInfoList.add(new UploadFundFormatInfo(item.getJjdm(), item.getZhbl()));
                    }
                    if (uploadFundFormatInfoList.size() > 0) {
                        // Sorting first makes the comparison independent of the order the funds
                        // arrive in, using UploadFundFormatInfo's own ordering.
                        Collections.sort(uploadFundFormatInfoList);//排序后再序列化比较
                        remark = GsonUtils.toJson(uploadFundFormatInfoList);
                    }
                }
                chartProvider.setVisible(sameType && !TextUtils.isEmpty(remark) && StringUtils.isEqual((Object) remark, (Object) chartProvider.getRemark()));
            }

            ViewUtils.setVisibilityIfChanged(lvGroupDetail, VISIBLE);
            // A new adapter is built on every call, so the rows always reflect the latest details.
            AdpShowFund adapter = new AdpShowFund(getContext(), compDetailListList);
            lvGroupDetail.setAdapter(adapter);
            ViewUtils.getListViewHeight(lvGroupDetail);
        }

        //=========  饼图展示 ======
        CompResultProto.CompResultProtoInfo resultInfo = info.getResultInfo();
        // With no result info the method returns here, so the pie and the risk tag keep whatever
        // they showed before.
        if (null == resultInfo) {
            return;
        } else {
            List<AssetAllocationTypeProto.AssetAllocationTypeProtoInfo> allocationListList = resultInfo.getAllocationListList();
            showAllocationPie(allocationListList);

        }
        // 风险
        GroupAdjustHelper.bindTypeBackground(mTvRiskType, resultInfo.getZhlxCode(), resultInfo.getZhlx());

    }

    public void setData(AbsHbFrag frag, GroupChartInfo data, @Nullable List<Integer> groupSelIds, @Nullable List<Integer> indexSelData) {
        // The block is shown only when no group selection ids are given.
        if (null == groupSelIds || 0 == groupSelIds.size()) {
            constraint1.setVisibility(View.VISIBLE);
        }else {
            constraint1.setVisibility(View.GONE);
        }
        mChartView.setFragMger(frag,data.getDate(), false, groupSelIds, indexSelData);

        // Maps a pager position to its labels: index 0 is the compare base name and index 1 the
        // tip. It is filled by the bus observer and read on page changes.
        Map<Integer, String[]> labels = new ConcurrentHashMap<>();
        mChartView.getmViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page with no stored labels, or a shorter array, leaves the previous text and
                // visibility of the matching view in place.
                if(labels.get(position)!=null&&labels.get(position).length > 0) {
                    mTvCompareBaseName.setVisibility(!StringUtils.isEmpty(labels.get(position)[0]) ? View.VISIBLE : View.GONE);
                    mTvCompareBaseName.setText(String.format(frag.getString(R.string.compare_base_name_format), labels.get(position)[0]));
                }
                if (labels.get(position)!=null&&labels.get(position).length > 1) {
                    mTvCompareBaseTipName.setVisibility(!StringUtils.isEmpty(labels.get(position)[1]) ? View.VISIBLE : View.GONE);
                    mTvCompareBaseTipName.setText(labels.get(position)[1]);
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The observer lives as long as the fragment's view lifecycle; each call to setData adds
        // another page listener and another observer.
        EventBus.getInstance().with("bus_key_chart_label", ConcurrentHashMap.class).observe(frag.getViewLifecycleOwner(), new Observer<ConcurrentHashMap>() {
            @Override
            public void onChanged(ConcurrentHashMap hashMap) {
                // Because of the break below, only the first entry in the map's iteration order is
                // stored and shown, even when the map holds several positions.
                Iterator iterator = hashMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry<Integer, String[]>) iterator.next();
                    labels.put((Integer) entry.getKey(), (String[]) entry.getValue());
                    if(entry.getValue()!=null&&((String[]) entry.getValue()).length > 0) {
                        mTvCompareBaseName.setVisibility(!StringUtils.isEmpty(((String[]) entry.getValue())[0]) ? View.VISIBLE : View.GONE);
                        mTvCompareBaseName.setText(String.format(frag.getString(R.string.compare_base_name_format), ((String[]) entry.getValue())[0]));
                    }
                    if (entry.getValue()!=null&&((String[]) entry.getValue()).length > 1) {
                        mTvCompareBaseTipName.setVisibility(!StringUtils.isEmpty(((String[]) entry.getValue())[1]) ? View.VISIBLE : View.GONE);
                        mTvCompareBaseTipName.setText(((String[]) entry.getValue())[1]);
                    }
                    break;
                }
            }
        });
    }

    /**
     * Call before setAnalyData so the chart visibility check uses this provider.
     */
    public void setChartProvider(GroupChartInfo chartProvider) {
        this.chartProvider = chartProvider;
    }

}
