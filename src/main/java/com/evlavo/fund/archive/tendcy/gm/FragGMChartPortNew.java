/*
 * Shows the fund trend chart in portrait, with three summary rows above it: the fund, the peer
 * average and a third row. The third row shows the fund's peer rank in hold mode without compare
 * data, and otherwise the comparison index named by the archive limit. This rule is applied in row
 * setup, on limit updates, on performance selection and on value updates. bindTargetFragment
 * resolves the host and data source and then toggles the trade-point legend. restoreState fills
 * the rows with placeholders and reselects the saved period.
 */
package com.evlavo.fund.archive.tendcy.gm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.FragFundDetails;
import com.evlavo.fund.archive.tendcy.base.FragGmChartBaseNew;
import com.evlavo.fund.chart.common.TendencyRenderLayout;
import com.evlavo.fund.common.proto.FundArchiveLimitProto;
import com.evlavo.fund.core.ColorPalette;
import com.evlavo.lib.utils.DisplayUtils;

/**
 * 基金走势图（竖屏）
 */
public class FragGMChartPortNew extends FragGmChartBaseNew {
    @BindView(R.id.lay_render1)
    TendencyRenderLayout mLayRenderView1;
    @BindView(R.id.lay_render2)
    TendencyRenderLayout mLayRenderView2;
    /**
     * Third row; its title and content switch between the rank and the comparison index.
     */
    @BindView(R.id.lay_render3)
    TendencyRenderLayout mLayRenderView3;
    /**
     * Tip text over the chart, positioned by updateChartTips and hidden when the data has trade
     * points.
     */
    @BindView(R.id.chart_tips)
    TextView mChartTips;
    @BindView(R.id.lay_char_frag)
    FrameLayout mLayCharFrag;
    @BindView(R.id.lay_trade_dot)
    LinearLayout mLayTradeDot;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_details_char_port;
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        // The rows get placeholder values before the saved period is reselected, so they show
        // dashes until data arrives.
        buildRowValues();
        selectPeriod(periodIndex, "parse");
    }

    @Override
    protected void bindTargetFragment(Fragment fragment) {
        // The host is the target fragment for a portrait details page. Otherwise it is a parent
        // that is a portrait details page or an income chart; with no match, hostFrag and
        // dataSource keep their prior values.
        if (fragment instanceof FragFundDetails) {
            hostFrag = (FragFundDetails) getTargetFragment();
        } else {
            Fragment pf = getParentFragment();
            if (pf instanceof FragFundDetails) {
                hostFrag = (FragFundDetails) getParentFragment();
            }
            if (pf instanceof FragGMIncomeChart) {
                hostFrag = (FragGMIncomeChart) getParentFragment();
            }
        }
        if (hostFrag != null) {
            if (hostFrag instanceof FragFundDetails) {
                dataSource = ((FragFundDetails) hostFrag).getChartDataSource();
            } else if (hostFrag instanceof FragGMIncomeChart) {
                dataSource = ((FragGMIncomeChart) hostFrag).getChartData();
            }
        }
        // Runs even when no data source was found, and initLineData then hides the trade-dot
        // legend.
        initLineData();
    }


    private void initLineData() {
        if (dataSource != null && dataSource.hasTradePoints()) {
            mLayTradeDot.setVisibility(View.VISIBLE);
        } else {
            mLayTradeDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void setArchiveLimit(FundArchiveLimitProto.FundArchiveLimit limit, int page) {
        super.setArchiveLimit(limit, page);
        // Hold mode without compare data titles the third row as rank. Otherwise the row takes the
        // comparison index name from the new limit, when both the limit and the row exist.
        if (isHoldMode && !dataSource.hasCompareData()) {
            if (mLayRenderView3 != null) {
                mLayRenderView3.setTitle("排名");
            }
        } else {
            if (limit != null && mLayRenderView3 != null) {
                mLayRenderView3.setTitle(limit.getZsname());
            }
        }

        // Loads the period of the given page once the adapter exists.
        if (pagerAdapter != null) {
            selectPeriod(pagerAdapter.getItem(page).period, "Adapter");
        }
    }

    private void buildRowValues() {
        // Hold mode without compare data shows period gain, peer average and a "--/--" rank
        // placeholder, without colouring the markers. Otherwise the three markers take the first
        // three line colours so they match the chart lines.
        if (isHoldMode && !dataSource.hasCompareData()) {
            mLayRenderView1.setTitle("期间涨幅").setValueText("--");
            mLayRenderView2.setTitle("同类平均").setValueText("--");
            mLayRenderView3.setTitle("排名").setValueText("--/--");
        } else {
            mLayRenderView1.setTitle("本基金").setValueText("--");
            mLayRenderView1.getRenderCircleView().setColor(ColorPalette.LINE_COLORS[0]);
            mLayRenderView2.setTitle("同类平均").setValueText("--");
            mLayRenderView2.getRenderCircleView().setColor(ColorPalette.LINE_COLORS[1]);
            mLayRenderView3.setValueText("--");
            mLayRenderView3.getRenderCircleView().setColor(ColorPalette.LINE_COLORS[2]);
        }

    }

    @Override
    protected void onPerformanceSelected(FundArchiveLimitProto.LimitPerformance vo) {
        // A null performance is ignored and the rows are left as they are.
        if (vo != null) {
            renderPerformance(vo);
        }
    }

    private void renderPerformance(FundArchiveLimitProto.LimitPerformance vo) {
        String yield7 = vo.getYield();
        String incRate = vo.getAverageIncrease();
        String date = vo.getHsvalue();

        mLayRenderView1.setRateValue(yield7, "--", true);
        mLayRenderView2.setRateValue(incRate, "--", true);
        // Row 3 is made visible here because onValuesUpdated may have hidden it.
        mLayRenderView3.setVisibility(View.VISIBLE);
        if (isHoldMode && !dataSource.hasCompareData()) {
            mLayRenderView3.setTitle("排名");
            //同类基金排名
            String rank = vo.getRank();
            String totalRank = vo.getTotalRank();
            // With rank 12 of 300 the text renders as "12/300", the rank in red and "/300" in
            // grey. If either part is empty the row shows "--/--" instead.
            StringBuilder builder = new StringBuilder();
            builder.append("<font color=").append("#cc0000").append(">").append(rank).append("</font>");
            builder.append("<font color=").append("#333").append(">").append("/").append(totalRank).append("</font>");
            if (TextUtils.isEmpty(rank) || TextUtils.isEmpty(totalRank)) {
                mLayRenderView3.setValueText("--/--");
            } else {
                mLayRenderView3.getRenderValueView().setText(Html.fromHtml(builder.toString()));
            }
        } else {
            mLayRenderView3.setTitle(archiveLimit.getZsname());
            mLayRenderView3.setRateValue(date, "--", true);
        }
    }

    @Override
    protected void onValuesUpdated(String[] vo) {
        // Skips updates once the fragment has no activity, the activity is finishing or the
        // fragment is hidden.
        if (getActivity() == null || getActivity().isFinishing() || !isVisible()) {
            return;
        }
        if (isHoldMode && !dataSource.hasCompareData()) {
            mLayRenderView1.setTitle("期间涨幅");
        } else {
            mLayRenderView1.setTitle("本基金");
        }
        // Row 3 starts invisible, keeping its space, and is shown only when values arrive and
        // compare data applies. In hold mode without compare data it stays hidden while still
        // receiving vo[2].
        mLayRenderView3.setVisibility(View.INVISIBLE);
        if (vo != null) {
            if (!isHoldMode || dataSource.hasCompareData()) {
                mLayRenderView3.setVisibility(View.VISIBLE);
                mLayRenderView3.setTitle(archiveLimit.getZsname());
            }

            String incRate = vo[0];
            String incRate1 = vo[1];
            String date1 = vo[2];
            mLayRenderView1.setRateValue(incRate, "--", true);
            mLayRenderView2.setRateValue(incRate1, "--", true);
            mLayRenderView3.setRateValue(date1, "--", true);
        } else {
            // A null array clears all three rows with empty values.
            mLayRenderView1.setRateValue("", "--", true);
            mLayRenderView2.setRateValue("", "--", true);
            mLayRenderView3.setRateValue("", "--", true);
        }
    }

    @Override
    public void updateChartTips(float w, float left, float top) {
        super.updateChartTips(w, left, top);
        if (dataSource.hasTradePoints()) {
            mChartTips.setVisibility(View.GONE);
        } else {
            mChartTips.setVisibility(View.VISIBLE);
            // The tip fills width w and is 20dp tall, placed at left and top from the frame's
            // top-left corner. The -1 and -2 passed to the constructor are replaced by these
            // values.
            FrameLayout.LayoutParams tipParam = new FrameLayout.LayoutParams(-1, -2);
            tipParam.width = (int) w;
            tipParam.height = DisplayUtils.dip2px(20);
            tipParam.gravity = Gravity.LEFT | Gravity.TOP;
            tipParam.leftMargin = (int) left;
            tipParam.topMargin = (int) top;
            mChartTips.setLayoutParams(tipParam);
        }
    }
}
