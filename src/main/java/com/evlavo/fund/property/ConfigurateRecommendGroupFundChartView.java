/*
 * Fills a comparison panel for a recommended fund group: one row with the njb product's name and
 * return, a second row taken from jc or, failing that, from bjjz, and a ViewPager of charts.
 * bindData is the only entry point, and the views are bound by ButterKnife once inflation
 * finishes.
 */
package com.evlavo.fund.property;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.entity.CompallocationEntity;
import com.evlavo.fund.group.adapter.AdpFragSuggestPageChart;

public class ConfigurateRecommendGroupFundChartView extends LinearLayout {

    @BindView(R.id.chart_tips)
    TextView mChartTips;
    @BindView(R.id.fund_type_chart)
    TextView mFundTypeChart;
    @BindView(R.id.fund_rate_chart)
    TextView mFundRateChart;
    @BindView(R.id.stock_type)
    TextView mStockType;
    @BindView(R.id.stock_rate)
    TextView mStockRate;
    @BindView(R.id.vp_chart)
    ViewPager mVpChart;


    public ConfigurateRecommendGroupFundChartView(Context context) {
        super(context);
    }

    public ConfigurateRecommendGroupFundChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The @BindView fields stay null until this line runs, so bindData must come after
        // inflation.
        ButterKnife.bind(this);
    }

    /**
     * Each row is filled only when its source object is present, so a null card or missing parts
     * leave the earlier texts in place. The second row prefers jc over bjjz, and the tip text is
     * shown only when jc exists. A new AdpFragSuggestPageChart is built on every call, even for a
     * null card, and fragBase is handed to it.
     */
    public void bindData(final CompallocationEntity fundGroupCard, AbsHbFrag fragBase) {
        if (fundGroupCard != null && fundGroupCard.getNjb() != null) {
            mFundTypeChart.setText(fundGroupCard.getNjb().getName());
            FormatUtils.setRateText(mFundRateChart, fundGroupCard.getNjb().getHbzftotal());
        }
        if (fundGroupCard != null && fundGroupCard.getJc() != null) {
            mStockType.setText(fundGroupCard.getJc().getName());
            FormatUtils.setRateText(mStockRate, fundGroupCard.getJc().getHbzftotal());
        } else if (fundGroupCard != null && fundGroupCard.getBjjz() != null) {
            mStockType.setText(fundGroupCard.getBjjz().getName());
            FormatUtils.setRateText(mStockRate, fundGroupCard.getBjjz().getHbzftotal());
        }
        if (fundGroupCard != null && fundGroupCard.getJc() != null) {
            mChartTips.setVisibility(VISIBLE);
            mChartTips.setText(Html.fromHtml("取您当前持仓基金与持仓的自建组合中<font color=\"#f14a51\">近一年收益率最高的产品</font>,与牛基宝进行业绩比较"));
        } else {
            mChartTips.setVisibility(GONE);
        }

        AdpFragSuggestPageChart pageChart = new AdpFragSuggestPageChart(fragBase);
        pageChart.setData(fundGroupCard);
        mVpChart.setAdapter(pageChart);
    }
}
