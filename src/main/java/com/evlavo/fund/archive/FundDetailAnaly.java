/*
 * Draws a fund's analysis section. It holds a bar chart of seasonal values, an asset-allocation
 * pie chart, and stock, bond and region composition blocks. It also holds a radar chart of
 * investment style, with one segment per reporting date. onFinishInflate binds the views and
 * configures both charts, so setAnalyData and setTzfgData only work after inflation. setAnalyData
 * copies proto lists into CcBean beans for the chart builders, while setTzfgData takes arrays
 * already parsed by the caller.
 */
package com.evlavo.fund.archive;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.PieData;
import com.evlavo.component.widgets.SegmentedGroup;
import com.evlavo.fund.R;
import com.evlavo.fund.chart.mpchart.LineChartHelper;
import com.evlavo.fund.chart.mpchart.bar.HbBarChart;
import com.evlavo.fund.archive.basicinfo.CcBean;
import com.evlavo.fund.collect.ChartDataBuilder;
import com.evlavo.fund.common.proto.FundArchiveFullProto;
import com.evlavo.fund.group.GroupAdjustHelper;
import com.evlavo.fund.widgets.RadarView;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.ViewUtils;

import html5.bridge2.ViewIdGenerator;

import java.util.ArrayList;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FundDetailAnaly extends LinearLayout {

    @BindView(R.id.lay_fund_chart_line)
    LinearLayout barChartLl;
    @BindView(R.id.bar_chart)
    HbBarChart barChart;
    @BindView(R.id.lay_fund_chart_stock)
    View stockView;
    @BindView(R.id.lay_fund_chart_bond)
    View bondView;
    @BindView(R.id.lay_fund_chart_assets)
    View assetsView;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.lay_fund_chart_area)
    View areaView;

    @BindView(R.id.lay_tzfg_rootview)
    LinearLayout tzfgRootView;
    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.radar_view)
    RadarView raderView;

    /**
     * Only the XML constructor exists, so the fields are filled by the binding in onFinishInflate.
     */
    public FundDetailAnaly(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because the chart setup below uses the bound barChart and
        // pieChart.
        ButterKnife.bind(this);
        GroupAdjustHelper.setupBarChart(barChart);
        LineChartHelper.initPieChart(pieChart);
    }
    private void bindGmChart(List<FundArchiveFullProto.FundGmInfo> fundGmInfoList) {
        // A null or empty list hides the bar chart container. Otherwise each season time and value
        // pair becomes one bean.
        if (fundGmInfoList != null && fundGmInfoList.size() > 0) {
            ViewUtils.setVisibility(barChartLl, View.VISIBLE);
            List<CcBean.GmListBean> beans = new ArrayList<>();
            for (FundArchiveFullProto.FundGmInfo info : fundGmInfoList) {
                CcBean.GmListBean bean = new CcBean.GmListBean();
                bean.seasonTime = info.getSeasonTime();
                bean.seasonValue = info.getSeasonValue();
                beans.add(bean);
            }
            BarData barData = ChartDataBuilder.createBarData(barChart, beans);
            barChart.setData(barData);
            // Redraws with the new data.
            barChart.invalidate();
        } else {
            ViewUtils.setVisibility(barChartLl, View.GONE);
        }
    }

    private void bindAssetsChart(List<FundArchiveFullProto.ArchiveZcpz> archiveZcpzList) {
        // Same rule for the pie chart: a null or empty list hides the assets block.
        if (archiveZcpzList != null && archiveZcpzList.size() > 0) {
            ViewUtils.setVisibility(assetsView, View.VISIBLE);
            List<CcBean.ZcpzListBean> beans = new ArrayList<>();
            for (FundArchiveFullProto.ArchiveZcpz zcpz : archiveZcpzList) {
                CcBean.ZcpzListBean bean = new CcBean.ZcpzListBean();
                bean.mc = zcpz.getZcpzMc();
                bean.zb = zcpz.getZcpzZb();
                beans.add(bean);
            }
            PieData pieData = ChartDataBuilder.createHoldingPieData(pieChart, beans);
            pieChart.setData(pieData);
            pieChart.invalidate();
        } else {
            ViewUtils.setVisibility(assetsView, View.GONE);

        }
    }

    /**
     * full must be non-null. FragFundArchive calls this only for a non-null archive that is not
     * closed.
     */
    public void setAnalyData(FundArchiveFullProto.FundArchiveFull full) {
        bindGmChart(full.getGmListList());
        bindAssetsChart(full.getZcpzListList());
        List<CcBean.GpcfListBean> stocks = new ArrayList<>();
        // The stock, bond and region lists are converted even when empty and passed on as they
        // are.
        for (FundArchiveFullProto.ArchiveGpcf gpcf : full.getGpcfListList()) {
            CcBean.GpcfListBean bean = new CcBean.GpcfListBean();
            bean.mc = gpcf.getMc();
            bean.zb = gpcf.getZb();
            stocks.add(bean);
        }
        List<CcBean.ZqcfListBean> bonds = new ArrayList<>();
        for (FundArchiveFullProto.ArchiveZqcf zqcf : full.getZqcfListList()) {
            CcBean.ZqcfListBean bean = new CcBean.ZqcfListBean();
            bean.mc = zqcf.getMc();
            bean.zb = zqcf.getZb();
            bonds.add(bean);
        }
        List<CcBean.TzqyListBean> areas = new ArrayList<>();
        for (FundArchiveFullProto.ArchiveTzqy tzqy : full.getTzqyListList()) {
            CcBean.TzqyListBean bean = new CcBean.TzqyListBean();
            bean.mc = tzqy.getMc();
            bean.zb = tzqy.getZb();
            areas.add(bean);
        }
        // Each composition block gets its own list, target view, numeric code and title.
        GroupAdjustHelper.showConfigDetail(2, getContext(), stocks, stockView, 1, "股票成分");
        GroupAdjustHelper.showConfigDetail(2, getContext(), bonds, bondView, 3, "债券成分");
        GroupAdjustHelper.showConfigDetail(2, getContext(), areas, areaView, 7, "投资区域");
    }

    /**
     * Every call replaces the segment group in the scroll view with a new one.
     */
    public void setTzfgData(@NonNull  final String[] dates,@NonNull final float[][] data){
        tzfgRootView.setVisibility(VISIBLE);
        // Inflated with a null parent, so the layout params are set explicitly just below.
        SegmentedGroup frameLayout = (SegmentedGroup) LayoutInflater.from(getContext()).inflate(evlavo.com.fund_agentweb.R.layout.layout_webview_toolbar_segment,null);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        frameLayout.setLayoutParams(layoutParams);
        // HorizontalScrollView accepts only one direct child, so the previous group must be
        // removed before the new one is added.
        horizontalScrollView.removeAllViews();
        horizontalScrollView.addView(frameLayout);
        for (int i=0;i<dates.length;i++){
            // Each button needs its own id for the RadioGroup to track which one is checked.
            final int viewId = ViewIdGenerator.generateId();
            RadioButton segmentedRadioButton = (RadioButton) LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_segmented_radio_button_item, null);
            segmentedRadioButton.setId(viewId);
            // A date such as "20200331" is parsed with yyyyMMdd and shown as "2020-03".
            Date date = DateUtils.parseDate(dates[i],new SimpleDateFormat("yyyyMMdd",Locale.getDefault()));
            segmentedRadioButton.setText(new SimpleDateFormat("yyyy-MM",Locale.getDefault()).format(date));
            segmentedRadioButton.setTag(viewId);
            segmentedRadioButton.setPadding(40, 0, 40, 0);
            // A final copy of the loop index, so each button's listener shows its own row of data.
            final int index = i;
            segmentedRadioButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    raderView.setData(data[index]);
                }
            });
            RadioGroup.LayoutParams layoutParams1 = new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The button height is 28 dp converted to pixels.
            layoutParams1.height = DensityUtils.dip2px(28f);
            segmentedRadioButton.setLayoutParams(layoutParams1);
            frameLayout.addView(segmentedRadioButton);
        }
        // The style is applied after all buttons are added, and refresh then restyles every child.
        setRadioButtonDefault(frameLayout);
        // The first segment is checked and the radar shows data[0], so the initial selection
        // matches the chart. With no dates, no buttons exist and nothing is checked. With no data,
        // the radar is left unchanged.
        if (frameLayout.getChildCount()>0){
            RadioButton button = (RadioButton) frameLayout.getChildAt(0);
            setRadioButtonSelected(button);
        }
        if (data.length>0){
            raderView.setData(data[0]);
        }
    }

    /**
     * 设置默认的样式
     */
    private void setRadioButtonDefault(SegmentedGroup segmentedGroup) {
        segmentedGroup.setTintColor(getResources().getColor(R.color.fd_label))
                .setCheckedTextColor(getResources().getColor(R.color.white))
                .setUncheckedTintColor(getResources().getColor(R.color.white))
                .setUncheckedTextColor(Color.parseColor("#878ba5"))
                .setStrokeColor(Color.parseColor("#e0e3ef"))
                .setStrokeWidth(1f)
                .setCornerRadius(50f)
                .refresh();
    }

    /**
     * 设置 点击之后的样式
     */
    private void setRadioButtonSelected(RadioButton rb) {
        rb.setChecked(true);
    }

}
