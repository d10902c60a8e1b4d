/*
 * Shows a fund's income chart tab and picks a landscape or portrait layout from the current screen
 * orientation. When the lazy load runs, it reads the chart config and fund detail from whichever
 * of three parent fragment types hosts it, then hands them to the bound chart view. In landscape
 * it also drives three legend rows. These start with placeholder titles, and setCharInf later
 * fills them with values. In portrait it shows a tip line instead, whose visibility depends on the
 * fund class. bindChartData sets chartInfo, fundDetail and landFrag, and the later methods read
 * them, so bindChartData must run before setCharInf or updateTipsVisibility.
 */
package com.evlavo.fund.archive.tendcy.gm;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.FragFundDetails;
import com.evlavo.fund.archive.FragFundDetailsLand;
import com.evlavo.fund.archive.VmFundArchive;
import com.evlavo.fund.archive.mode.FundChartHb;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.archive.tendcy.widget.GmDetailsCharLayout;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.constants.FundClassTypes;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.frag.FragLazyLoad;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.chart.ChartConfig;
import com.evlavo.fund.chart.common.ChartParams;
import com.evlavo.fund.chart.common.TendencyRenderLayout;
import com.evlavo.fund.hold.FragFundHoldDetails;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

public class FragGMIncomeTab extends FragLazyLoad {
    LinearLayout titleLayout;
    /**
     * initView fills these only in landscape, so they stay null in portrait; setTitleNameByType
     * checks for null before touching them.
     */
    protected TendencyRenderLayout renderLayout1, renderLayout2, renderLayout3;
    protected ImageButton backButton;
    /**
     * Injected by FragGMIncomeTab_ViewBinding from R.id.lay_char, so both the landscape and the
     * portrait layout need a view with that id.
     */
    @BindView(R.id.lay_char)
    GmDetailsCharLayout mCharView;
    /**
     * Looked up only in portrait; updateTipsVisibility is the one method that uses it, and it is
     * called only in portrait.
     */
    TextView tipsView;
    /**
     * Set only when the parent is a FragFundDetailsLand; setCharInf returns early while this is
     * null.
     */
    private FragFundDetailsLand landFrag;
    /**
     * Chart state taken from the parent; it stays null until bindChartData matches a supported
     * parent type.
     */
    private ChartConfig chartInfo = null;
    private FundDetail fundDetail;
    /**
     * Read from the IT_FROM argument and passed on to the chart view; it is 0 when the argument is
     * absent.
     */
    private int fromType;

    @Override
    protected int getLayoutId() {
        // The orientation is read when the layout is chosen. Any value other than landscape,
        // including an undefined orientation, falls back to the portrait layout.
        int mOrientation = getResources().getConfiguration().orientation;
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            return R.layout.frag_gm_income_or_jz_land_tab_view;
        } else if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            return R.layout.frag_gm_income_tab_view;
        } else {
            return R.layout.frag_gm_income_tab_view;
        }
    }

    @Override
    protected void readArguments(Bundle bundle) {
        // With no arguments, fromType keeps its default of 0.
        if (bundle != null) {
            fromType = bundle.getInt("IT_FROM");
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // This branch mirrors the layout choice in getLayoutId, so each branch looks up ids from
        // the layout that was actually inflated.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            titleLayout = (LinearLayout) (view.findViewById(R.id.lay_title));
            renderLayout1 = (TendencyRenderLayout) (view.findViewById(R.id.lay_render1));
            renderLayout2 = (TendencyRenderLayout) (view.findViewById(R.id.lay_render2));
            renderLayout3 = (TendencyRenderLayout) (view.findViewById(R.id.lay_render3));
            backButton = (ImageButton) (view.findViewById(R.id.ib_back));

            // The landscape legend rows are switched to horizontal orientation, and their name
            // text gets the title colour.
            renderLayout1.setOrientation(LinearLayout.HORIZONTAL);
            renderLayout2.setOrientation(LinearLayout.HORIZONTAL);
            renderLayout3.setOrientation(LinearLayout.HORIZONTAL);

            renderLayout1.getRenderNameView().setTextColor(
                    ContextCompat.getColor(getActivity(), com.evlavo.fund.chart.R.color.fd_title));
            renderLayout2.getRenderNameView().setTextColor(
                    ContextCompat.getColor(getActivity(), com.evlavo.fund.chart.R.color.fd_title));
            renderLayout3.getRenderNameView().setTextColor(
                    ContextCompat.getColor(getActivity(), com.evlavo.fund.chart.R.color.fd_title));
        }else{
            tipsView=view.findViewById(R.id.tv_fund_tips);
            // Two parts, both at size 12, each with its own colour: the advisory text and a
            // trailing link label. The click listener sits on the whole view, not only on the link
            // label.
            tipsView.setText(SpanBuilder.twoPartText("股混型基金建议持有3年以上,", ContextCompat.getColor(getContext(),R.color.cl_acaebc),12,
                    "了解更多>>", ContextCompat.getColor(getContext(),R.color.cl_5a6efa),12));
            tipsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PushHelper.show(getContext(), "https://topics.example/subject/jccqtz2004/");
                }
            });
        }
    }


    @ExceptionAnnotation
    @Override
    public void onLazyLoad() {
        // A null parent, or one no longer attached to an activity, skips all binding and title
        // setup.
        AbsHbFrag fragParent = (AbsHbFrag) getParentFragment();
        if (fragParent != null && fragParent.getActivity() != null) {
            // Order matters: bindChartData must set chartInfo before setTitleNameByType reads its
            // compare mode and before updateTipsVisibility reads the fund type.
            bindChartData(fragParent);
            // Passing null puts default titles in the legend until setCharInf supplies real ones;
            // in portrait this call returns at once.
            setTitleNameByType(null);
            if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT) {
                updateTipsVisibility();
            }
        }
    }

    /**
     * Three parent kinds are supported. The detail and hold-detail parents share the view model's
     * chart manager and pass true to setFragMger. The landscape parent supplies its own chart and
     * passes false. Any other parent leaves chartInfo and fundDetail null and the chart view
     * unbound.
     */
    private void bindChartData(AbsHbFrag fragParent) {
        if (fragParent instanceof FragFundDetails) {
            chartInfo = ViewModels.of(fragParent, VmFundArchive.class).getChartManager();
            fundDetail = ViewModels.of(fragParent, VmFundArchive.class).getFundDetail();
            mCharView.setData(fundDetail, GmDetailsCharLayout.ChartType.INCOME);
            mCharView.setFragMger(this, chartInfo, true,fromType);
        } else if (fragParent instanceof FragFundDetailsLand) {
            // Kept so that setCharInf can update the parent's chart header later.
            landFrag = (FragFundDetailsLand) fragParent;
            chartInfo = landFrag.getChart();
            fundDetail = ViewModels.of(fragParent, VmFundArchive.class).getFundDetail();
            mCharView.setData(fundDetail, GmDetailsCharLayout.ChartType.INCOME);
            mCharView.setFragMger(this, chartInfo, false,fromType);
        }else if (fragParent instanceof FragFundHoldDetails) {
            chartInfo = ViewModels.of(fragParent, VmFundArchive.class).getChartManager();
            fundDetail = ViewModels.of(fragParent, VmFundArchive.class).getFundDetail();
            mCharView.setData(fundDetail, GmDetailsCharLayout.ChartType.INCOME);
            mCharView.setFragMger(this, chartInfo, true,fromType);
        }
    }

    /**
     * Returns null until bindChartData has run with a supported parent.
     */
    public ChartConfig getChartInfo() {
        return chartInfo;
    }

    public GmDetailsCharLayout getCharView() {
        return mCharView;
    }

    @ExceptionAnnotation
    private void setTitleNameByType(FundChartHb fundChartHb) {
        // Returns early when the fragment is detached or finishing, when the legend rows were
        // never found, or when the screen is not landscape.
        if (getActivity() == null || getActivity().isFinishing() || renderLayout1 == null || renderLayout2 == null
                || renderLayout3 == null || getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            return;
        }
        String render2 = "同类平均";
        // A null chartInfo falls through to the compare branch, which shows all three rows with
        // default titles.
        if (chartInfo != null && !chartInfo.isCompareMode()) {
            // Non-compare mode: two rows without the colour dot, and the third row hidden.
            renderLayout1.setRenderName("涨跌幅").setRenderValue("--");
            renderLayout1.getRenderCircleView().setVisibility(View.INVISIBLE);
            renderLayout2.setRenderName(render2).setRenderValue("--");
            renderLayout2.getRenderCircleView().setVisibility(View.INVISIBLE);
            renderLayout3.setVisibility(View.GONE);
        } else {
            // Compare mode: each row takes its title from fundChartHb when that title is
            // non-empty, otherwise a fixed default. The dots take the first three theme colours,
            // and every value resets to "--".
            renderLayout1
                    .setRenderName((fundChartHb != null && !TextUtils.isEmpty(fundChartHb.title1)) ? fundChartHb.title1
                            : "本基金").setRenderValue("--");
            renderLayout1.getRenderCircleView().setVisibility(View.VISIBLE);
            renderLayout1.getRenderCircleView().setColor(AppConstants.themeColors1[0]);
            renderLayout2
                    .setRenderName((fundChartHb != null && !TextUtils.isEmpty(fundChartHb.title2)) ? fundChartHb.title2
                            : render2).setRenderValue("--");
            renderLayout2.getRenderCircleView().setVisibility(View.VISIBLE);
            renderLayout2.getRenderCircleView().setColor(AppConstants.themeColors1[1]);
            renderLayout3
                    .setRenderName((fundChartHb != null && !TextUtils.isEmpty(fundChartHb.title3)) ? fundChartHb.title3
                            : "沪深300").setRenderValue("--");
            renderLayout3.getRenderCircleView().setVisibility(View.VISIBLE);
            renderLayout3.getRenderCircleView().setColor(AppConstants.themeColors1[2]);
        }
    }

    @ExceptionAnnotation
    public void setCharInf(ChartParams info, FundChartHb fundChartHb) {
        // Does nothing outside the landscape host, because only a FragFundDetailsLand parent sets
        // landFrag.
        if (getActivity() == null || getActivity().isFinishing() || landFrag==null) {
            return;
        }
        // Both branches reset the titles first, so a null info leaves the legend in its
        // placeholder state.
        if (info == null) {
            setTitleNameByType(fundChartHb);
        } else {
            setTitleNameByType(fundChartHb);
            // The mode decides the header flag and which fields feed which row. Mode 1 passes
            // false and no benchmark name to the header; modes 2 and 3 pass true and the benchmark
            // name.
            if (info.getMode() == 1) {
                landFrag.updateChartHeader(landFrag.getChartLayout(), false, null);
                renderLayout1.setRenderValueWithFallback(info.getFundName(), "--", true);
                renderLayout2.setVisibility(View.VISIBLE);
                renderLayout2.setRenderValueWithFallback(info.getEndDate(), "--", true);
                if (chartInfo.isCompareMode()) {
                    renderLayout3.setVisibility(View.VISIBLE);
                    renderLayout3.setRenderValueWithFallback(info.getStartDate(), "--", true);
                }
            } else if (info.getMode() == 2) {
                landFrag.updateChartHeader(landFrag.getChartLayout(), true, info.getBenchmarkName());
                if (!chartInfo.isCompareMode()) {
                    renderLayout1.setRenderName("万份收益:");
                    renderLayout2.setVisibility(View.GONE);
                    renderLayout3.setVisibility(View.GONE);
                    // Non-compare mode 2: row 1 shows the fund code field, formatted with the
                    // chart data's unit, followed by the rate from the fund name field in
                    // parentheses.
                    String jz = FormatUtils.formatWithUnit(null,info.getFundCode(),chartInfo.getChartData().getDanWei(),false, 1);
                    int color2 = -13421773;
                    // -9999 marks a value that could not be parsed
                    float f1 = NumberUtils.parseGroupedFloat(info.getFundName(), -9999.0F);
                    // An unparsable value or a zero keeps the neutral colour; positive and
                    // negative values each get their own colour.
                    if (f1 == -9999.0F || f1 == 0) {
                        color2 = -13421773;
                    } else {
                        if (f1 > 0) {
                            color2 = -964015;
                        } else {
                            color2 = -16735488;
                        }
                    }
                    String fundName = "(" + FormatUtils.formatRate(null,info.getFundName()) + ")";
                    String sucMessage = jz + fundName;
                    // Example: jz "1.23" and a rate "0.50%" give "1.23(0.50%)", length 11. Span
                    // [0,5) is neutral and covers "1.23(", span [5,10) uses color2 for "0.50%",
                    // and span [10,11) is neutral for ")".
                    new SpanBuilder(sucMessage).color(0, jz.length() + 1, -13421773, false)
                            .color(jz.length() + 1, sucMessage.length() - 1, color2, false)
                            .color(sucMessage.length() - 1, sucMessage.length(), -13421773, false)
                            .applyTo(renderLayout1.getRenderValueView());
                } else {
                    // Compare mode 2 shows the end and start date fields in rows 2 and 3, and row
                    // 1 shows the rate alone, coloured by the same sign rule.
                    renderLayout2.setRenderValueWithFallback(info.getEndDate(), "--", true);
                    renderLayout3.setRenderValueWithFallback(info.getStartDate(), "--", true);
                    renderLayout2.setVisibility(View.VISIBLE);
                    renderLayout3.setVisibility(View.VISIBLE);
                    int color2 = -13421773;
                    float f1 = NumberUtils.parseGroupedFloat(info.getFundName(), -9999.0F);
                    if (f1 == -9999.0F ||  f1== 0) {
                        color2 = -13421773;
                    } else {
                        if (f1 > 0) {
                            color2 = -964015;
                        } else {
                            color2 = -16735488;
                        }
                    }
                    String sucMessage = FormatUtils.formatRate(null,info.getFundName());
                    new SpanBuilder(sucMessage).color(0, sucMessage.length(), color2, false)
                            .color(sucMessage.length(), sucMessage.length(), -13421773, false)
                            .applyTo(renderLayout1.getRenderValueView());
                }

            } else if (info.getMode() == 3) {
                landFrag.updateChartHeader(landFrag.getChartLayout(), true, info.getBenchmarkName());
                if (!chartInfo.isCompareMode()) {
                    // Non-compare mode 3 shows only row 1, relabelled, with no dot and the end
                    // date field as its value.
                    renderLayout1.setRenderName("涨跌幅:");
                    renderLayout1.getRenderCircleView().setVisibility(View.INVISIBLE);
                    renderLayout1.setRenderValueWithFallback(info.getEndDate(), "--", true);
                    renderLayout2.setVisibility(View.GONE);
                    renderLayout3.setVisibility(View.GONE);

                } else {
                    // Compare mode 3 fills the three rows with the fund name, end date and start
                    // date fields, in that order.
                    renderLayout1.setRenderValueWithFallback(info.getFundName(), "--", true);
                    renderLayout2.setRenderValueWithFallback(info.getEndDate(), "--", true);
                    renderLayout3.setRenderValueWithFallback(info.getStartDate(), "--", true);
                    renderLayout2.setVisibility(View.VISIBLE);
                    renderLayout3.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /**
     * Hides the tip when chartInfo or its fund type info is missing, or when the class type
     * matches any of the four listed fund types. Any other class shows the tip.
     */
    private void updateTipsVisibility() {
        if(chartInfo==null||chartInfo.getFundTypeInfo()==null){
            tipsView.setVisibility(View.GONE);
        }else{
            if(StringUtils.isEqual((Object) FundClassTypes.FundType2.HUOBI.getFundType(), (Object) chartInfo.getFundTypeInfo().ClassType)
                    ||StringUtils.isEqual((Object) FundClassTypes.FundType2.LICAI.getFundType(), (Object) chartInfo.getFundTypeInfo().ClassType)
                    ||StringUtils.isEqual((Object) FundClassTypes.FundType2.BAOBEN.getFundType(), (Object) chartInfo.getFundTypeInfo().ClassType)
                    ||StringUtils.isEqual((Object) FundClassTypes.FundType2.ZHAIQUAN.getFundType(), (Object) chartInfo.getFundTypeInfo().ClassType)){
                tipsView.setVisibility(View.GONE);
            }else{
                tipsView.setVisibility(View.VISIBLE);
            }
        }
    }
}
