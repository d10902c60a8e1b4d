/*
 * Shows a fund's income trend chart with three legend rows beneath it, in one of two modes chosen
 * by chartInfo.isHbChart(). initFromFragment finds the chart settings in the target or parent
 * fragment, initViews styles the frame and the trade-dot row, and initData restores the selected
 * item and writes placeholder legend text. refreshChart then requests the matching chart data. Its
 * response is split into the base class's point lists and message 401 is sent to messageHandler,
 * while a missing body, separator or error sends 400.
 */
package com.evlavo.fund.archive.tendcy.gm;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.FragFundDetails;
import com.evlavo.fund.archive.VmFundArchive;
import com.evlavo.fund.archive.mode.ChartMode;
import com.evlavo.fund.archive.mode.FundChartFepl;
import com.evlavo.fund.archive.mode.FundChartHb;
import com.evlavo.fund.archive.tendcy.base.FragGmIncomeChartBaseNew;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.chart.common.ChartDataPoint;
import com.evlavo.fund.chart.common.ChartValue;
import com.evlavo.fund.chart.common.TendencyRenderLayout;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;

/**
 * 收益走势图
 */
public class FragGMIncomeChartPortNew extends FragGmIncomeChartBaseNew {

    @BindView(R.id.ll_income)
    LinearLayout ll_income;
    @BindView(R.id.lay_render1)
    TendencyRenderLayout mLayRenderView1;
    @BindView(R.id.lay_render2)
    TendencyRenderLayout mLayRenderView2;
    @BindView(R.id.lay_render3)
    TendencyRenderLayout mLayRenderView3;
    @BindView(R.id.chart_tips)
    TextView mChartTips;
    @BindView(R.id.lay_char_frag)
    LinearLayout mLayCharFrag;
    @BindView(R.id.lay_trade_dot)
    LinearLayout mLayTradeDot;

    /**
     * Selected item whose code is sent with each chart request. refreshChart does nothing while it
     * is null, and initData restores it from the saved state under IT_ENTITY.
     */
    ChartMode.DataListBean dataItem;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_details_income_char_port;
    }


    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        // Passed false here and true only once a non-empty response reaches refreshChart's
        // observers.
        setLoadingVisible(false);
        //边框背景
        ll_income.setBackground(new ShapeCreator()
                .setStrokeWidth(1.0F)
                .setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_eaeaea))
                .setColor(ContextCompat.getColor(getContext(), R.color.white))
                .build());
        // Runs even when chartInfo is null, and then hides the trade-dot row (the views exist
        // only from here; initFromFragment runs while the arguments are read).
        updateAxes();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // With no saved state, dataItem keeps whatever value it already holds. initRenderViews
        // runs either way and reads chartInfo, falling back to the HB labels when chartInfo is
        // still null.
        if (savedInstanceState != null) {
            dataItem = savedInstanceState.getParcelable("IT_ENTITY");
        }
        initRenderViews();
    }

    @Override
    protected void refreshChart() {
        // Without a selected item and fund info, no request is made and no message is sent.
        if (dataItem == null || chartInfo == null || chartInfo.getFundInfo() == null) return;

        if (chartInfo.isHbChart()) {//HB
            // The request carries the current user's hboneNo, the fund's getJjdm() value and the
            // item code. The loading transformer and the lifecycle binding wrap it before
            // subscribing.
            FundApi.getFundChartHb(UserCache.getCurrentUser().getHboneNo(), chartInfo.getFundInfo().getJjdm(), dataItem.code)
                    .compose(LoadingTransformers.loadingForFragment(this)).compose(bindLifecycle()).subscribe(new SilentCompleteObserver() {
                @Override
                public void onNext(Object result) {
                    handleResult((ReqResult<ReqNetOpt>) result);
                }

                public void handleResult(ReqResult<ReqNetOpt> result) {
                    // An empty body is treated like an error: message 400 is sent and no parsing
                    // happens.
                    if (result.mData == null) {
                        messageHandler.sendEmptyMessage(400);
                    } else {
                        //激活图表
                        setLoadingVisible(true);
                        // The body is cast to FundChartHb, so a body of another type throws
                        // ClassCastException here.
                        FundChartHb mData = (FundChartHb) result.mData;
                        handHbData(mData);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    messageHandler.sendEmptyMessage(400);
                }

            });
        } else {//fepl
            // Same request shape as the HB branch, but on the fepl endpoint, and the body is cast
            // to FundChartFepl and handed to handFeplData.
            FundApi.getFundChartFepl(UserCache.getCurrentUser().getHboneNo(), chartInfo.getFundInfo().getJjdm(), dataItem.code)
                    .compose(LoadingTransformers.loadingForFragment(this)).compose(bindLifecycle()).subscribe(new SilentCompleteObserver() {
                @Override
                public void onNext(Object result) {
                    handleResult((ReqResult<ReqNetOpt>) result);
                }

                public void handleResult(ReqResult<ReqNetOpt> result) {
                    if (result.mData == null) {
                        messageHandler.sendEmptyMessage(400);
                    } else {
                        //激活图表
                        setLoadingVisible(true);
                        FundChartFepl mData = (FundChartFepl) result.mData;
                        handFeplData(mData);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    messageHandler.sendEmptyMessage(400);
                }

            });
        }

    }

    /**
     * Picks the owner that supplies the chart settings. That is the target fragment when
     * fromFragment is a FragFundDetails; otherwise it is the parent fragment if the parent is a
     * FragFundDetails or a FragGMIncomeTab.
     */
    @Override
    protected void initFromFragment(Fragment fromFragment) {
        if (fromFragment instanceof FragFundDetails) {
            frag = (FragFundDetails) getTargetFragment();
        } else {
            // fromFragment is reassigned to the parent here, so in this path the view model lookup
            // below is scoped to the parent.
            fromFragment = getParentFragment();
            if (fromFragment instanceof FragFundDetails) {
                frag = (FragFundDetails) getParentFragment();
            }
            if (fromFragment instanceof FragGMIncomeTab) {
                frag = (FragGMIncomeTab) getParentFragment();
            }

        }
        // If no matching owner was found, chartInfo keeps its previous value, possibly null, and
        // setChartConfig still receives it.
        if (frag != null) {
            if (frag instanceof FragFundDetails) {
                chartInfo = ViewModels.of(fromFragment, VmFundArchive.class).getChartManager();
            } else if (frag instanceof FragGMIncomeTab) {
                chartInfo = ((FragGMIncomeTab) frag).getChartInfo();
            }
        }
        setChartConfig(chartInfo);
    }

    /**
     * The trade-dot row shows only for dual-axis charts; a null chartInfo hides it.
     */
    private void updateAxes() {
        if (chartInfo != null && chartInfo.isDualAxis()) {
            mLayTradeDot.setVisibility(View.VISIBLE);
        } else {
            mLayTradeDot.setVisibility(View.GONE);
        }
    }


    /**
     * Placeholder legend. The fepl rank shows --/-- to match the rank/total format set later by
     * setFeplRenderData. Colours come from the first three entries of AppConstants.themeColors1,
     * in order.
     */
    private void initRenderViews() {
        if (chartInfo == null || chartInfo.isHbChart()) {
            //HB
            mLayRenderView1.setRenderName("本基金").setRenderValue("--");
            mLayRenderView1.getRenderCircleView().setColor(AppConstants.themeColors1[0]);
            mLayRenderView2.setRenderName("同类平均").setRenderValue("--");
            mLayRenderView2.getRenderCircleView().setColor(AppConstants.themeColors1[1]);
            mLayRenderView3.setRenderName("排名").setRenderValue("--");
            mLayRenderView3.getRenderCircleView().setColor(AppConstants.themeColors1[2]);
        } else {
            mLayRenderView1.setRenderName("期间涨幅").setRenderValue("--");
            mLayRenderView1.getRenderCircleView().setColor(AppConstants.themeColors1[0]);
            mLayRenderView2.setRenderName("同类平均").setRenderValue("--");
            mLayRenderView2.getRenderCircleView().setColor(AppConstants.themeColors1[1]);
            mLayRenderView3.setRenderName("排名").setRenderValue("--/--");
            mLayRenderView3.getRenderCircleView().setColor(AppConstants.themeColors1[2]);

        }

    }

    /**
     * Ignores the viewport values and only hides the tips text for dual-axis charts. INVISIBLE
     * keeps the text's space in the layout, so the chart does not shift.
     */
    @Override
    public void onViewPortChanged(float lowestVisibleX, float highestVisibleX, float scale) {
        if (chartInfo != null && chartInfo.isDualAxis()) {
            mChartTips.setVisibility(View.INVISIBLE);
        } else {
            mChartTips.setVisibility(View.VISIBLE);
        }
    }


    @ExceptionAnnotation
    private void handHbData(FundChartHb fundChartHb) {
        applyHbData(this, fundChartHb);
    }

    /**
     * Static helper that writes into the host fragment's point lists, chart and legend.
     */
    private static void applyHbData(FragGMIncomeChartPortNew hosFrag, FundChartHb fundChartHb) {
        // An empty or null separator ends with 400. Otherwise the chart is animated and 401 is
        // sent, even when dataListKey is empty and no points were added.
        if (TextUtils.isEmpty(fundChartHb.splitStr)) {
            hosFrag.messageHandler.sendEmptyMessage(400);
        } else {
            //分隔符为正则特殊字符时需转义
            String split = fundChartHb.splitStr;
            // String.split takes a regex, so these three separators are escaped. For example, a |
            // separator on a|b|c would otherwise match the empty string and split between every
            // character; as \\| it yields a, b and c.
            if (StringUtils.isEqual((Object) ".", (Object) split)) {
                split = "\\.";
            } else if (StringUtils.isEqual((Object) "|", (Object) split)) {
                split = "\\|";
            } else if (StringUtils.isEqual((Object) "$", (Object) split)) {
                split = "\\$";
            }
            if (!TextUtils.isEmpty(fundChartHb.dataListKey)) {
                // sa0 holds the keys and sa1 to sa3 hold the values at the same positions. Each
                // data list must split into at least as many entries as sa0, or indexing it throws
                // ArrayIndexOutOfBoundsException.
                String[] sa0 = fundChartHb.dataListKey.split(split);
                String[] sa1 = fundChartHb.dataList1.split(split);
                String[] sa2 = fundChartHb.dataList2.split(split);
                String[] sa3 = fundChartHb.dataList3.split(split);
                // Walks from the last entry to the first, so the lists are built in reverse: keys
                // k1|k2|k3 give points for k3, then k2, then k1. Points are appended with weight
                // 1, and nothing here clears the lists first.
                for (int i = sa0.length - 1; i >= 0; i--) {
                    hosFrag.points
                            .add(new ChartDataPoint(new ChartValue("", sa1[i], sa0[i]), 1f));
                    hosFrag.secondaryPoints
                            .add(new ChartDataPoint(new ChartValue("", sa2[i], sa0[i]), 1f));
                    hosFrag.tertiaryPoints
                            .add(new ChartDataPoint(new ChartValue("", sa3[i], sa0[i]), 1f));
                }
            }
            // The animation and message 401 come after the lists are filled, and the legend is
            // updated last.
            hosFrag.lineChart.animateX(500);
            hosFrag.messageHandler.sendEmptyMessage(401);
            hosFrag.setHbRenderData(fundChartHb);
        }
    }

    /**
     * Each value falls back to -- when absent. The titles from the response replace the
     * placeholder names set by initRenderViews.
     */
    private void setHbRenderData(FundChartHb fundChartHb) {
        String d0 = fundChartHb.hb1;
        String d1 = fundChartHb.hb2;
        String d2 = fundChartHb.hb3;
        mLayRenderView1.setRenderValueWithFallback(d0, "--", true);
        mLayRenderView2.setRenderValueWithFallback(d1, "--", true);
        mLayRenderView3.setRenderValueWithFallback(d2, "--", true);
        mLayRenderView1.setRenderName(fundChartHb.title1);
        mLayRenderView2.setRenderName(fundChartHb.title2);
        mLayRenderView3.setRenderName(fundChartHb.title3);
    }

    @ExceptionAnnotation
    private void handFeplData(FundChartFepl fundChartFepl) {
        applyFeplData(this, fundChartFepl);
    }

    /**
     * Same separator handling as applyHbData, but only dataList1 is read, so only the primary
     * points are filled.
     */
    private static void applyFeplData(FragGMIncomeChartPortNew hosFrag, FundChartFepl fundChartFepl) {
        if (TextUtils.isEmpty(fundChartFepl.splitStr)) {
            hosFrag.messageHandler.sendEmptyMessage(400);
        } else {
            //分隔符为正则特殊字符时需转义
            String split = fundChartFepl.splitStr;
            if (StringUtils.isEqual((Object) ".", (Object) split)) {
                split = "\\.";
            } else if (StringUtils.isEqual((Object) "|", (Object) split)) {
                split = "\\|";
            } else if (StringUtils.isEqual((Object) "$", (Object) split)) {
                split = "\\$";
            }
            if (!TextUtils.isEmpty(fundChartFepl.dataListKey)) {
                String[] sa0 = fundChartFepl.dataListKey.split(split);
                String[] sa1 = fundChartFepl.dataList1.split(split);
                for (int i = sa0.length - 1; i >= 0; i--) {
                    hosFrag.points
                            .add(new ChartDataPoint(new ChartValue("", sa1[i], sa0[i]), 1f));
                }
            }
            hosFrag.lineChart.animateX(500);
            hosFrag.messageHandler.sendEmptyMessage(401);
            hosFrag.setFeplRenderData(fundChartFepl);
        }
    }
    /**
     * Fills the period change and category average with a -- fallback, then the rank as
     * rank/total.
     */
    private void setFeplRenderData(FundChartFepl fundChartFepl) {
        //期间涨幅、同类平均
        String hb = fundChartFepl.hb;
        String tlhb = fundChartFepl.tlhb;
        mLayRenderView1.setRenderValueWithFallback(hb, "--", true);
        mLayRenderView2.setRenderValueWithFallback(tlhb, "--", true);
        //排名
        String rank = fundChartFepl.rank;
        String totalRank = fundChartFepl.totalRank;
        StringBuilder sb = new StringBuilder();
        // Rank in #cc0000, then /total in #333; for example, rank 12 of 350 renders as a red 12
        // followed by /350.
        sb.append("<font color=").append("#cc0000").append(">").append(rank).append("</font>")
                .append("<font color=").append("#333").append(">").append("/").append(totalRank).append("</font>");
        // The HTML is used only when both parts are present; otherwise --/-- keeps the rank/total
        // shape.
        if (!TextUtils.isEmpty(rank) && !TextUtils.isEmpty(totalRank)) {
            mLayRenderView3.getRenderValueView().setText(Html.fromHtml(sb.toString()));
        } else {
            mLayRenderView3.setRenderValue("--/--");
        }

    }
}
