/*
 * Concrete estimated-value chart that shows the value under the user's finger in three bound
 * render views and in the chart header of the parent FragFundDetailsLand. Touch callbacks from the
 * chart's FingerTouchListener, and selection callbacks from the parent's chart layout (registered
 * under productId between onResume and onPause), lead to showLatestInfo, showOneFingerInfo or
 * showTwoFingerInfo. Each of these packs text into a ChartParams with mode 1, 2 or 3.
 * initFromFragment and setChartTouchInfo pass through MethodAspect's around advice, using join
 * points built from static parts that preClinit creates. The static …Body methods take the same
 * target, argument and join point that the wrappers pack into their argument arrays.
 */
package com.evlavo.fund.archive.tendcy.valued;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evlavo.annotation.aop.MethodAspect;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.FragFundDetailsLand;
import com.evlavo.fund.base.utils.CollectionUtils;
import java.util.Optional;
import com.evlavo.fund.chart.common.ChartParams;
import com.evlavo.fund.chart.common.ChartSelectionListener;
import com.evlavo.fund.chart.common.TendencyRenderLayout;
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.NumberUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 基金详情-估算净值
 */
public class FragValueLandNew extends FragValueBaseNew implements ChartSelectionListener {

    // AspectJ join point metadata for the advised methods
    private static JoinPoint.StaticPart parseProviderStaticPart = null;
    private static JoinPoint.StaticPart touchInfoStaticPart = null;

    @BindView(R.id.lay_render1)
    protected TendencyRenderLayout mLayRenderView1;
    @BindView(R.id.lay_render2)
    protected TendencyRenderLayout mLayRenderView2;
    @BindView(R.id.lay_render3)
    protected TendencyRenderLayout mLayRenderView3;
    /**
     * Parent fragment, set in parseTargetAdCharProviderBody. Every reader checks it for null.
     */
    FragFundDetailsLand detailsFragment = null;
    /**
     * Key under which this fragment registers with the parent's chart layout, read from the IT_ID
     * argument.
     */
    private int productId;

    static {
        preClinit();
    }

    /**
     * Builds the two static join-point descriptors (kind, method name, declaring class, parameter
     * type and name, void return) for parseTargetAdCharProvider and setChartTouchInfo. It runs
     * once from the static block, so both exist before any instance calls the wrappers.
     */
    private static void preClinit() {
        Factory factory = new Factory("FragValueLandNew.java", FragValueLandNew.class);
        parseProviderStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "parseTargetAdCharProvider", "com.evlavo.fund.archive.tendcy.valued.FragValueLandNew",
                "androidx.fragment.app.Fragment", "fragment", "", "void"), 89);
        touchInfoStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setChartTouchInfo", "com.evlavo.fund.archive.tendcy.valued.FragValueLandNew",
                "com.evlavo.fund.chart.common.ChartParams", "info", "", "void"), 199);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_details_value_tendency_land;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        super.initViews(root, savedInstanceState);

        mLayRenderView1.setOrientation(0);
        mLayRenderView2.setOrientation(0);
        mLayRenderView3.setOrientation(0);

        mLayRenderView1.getRenderNameView().setTextColor(ContextCompat.getColor(getActivity(),R.color.fd_title));
        mLayRenderView2.getRenderNameView().setTextColor(ContextCompat.getColor(getActivity(),R.color.fd_title));
        mLayRenderView3.getRenderNameView().setTextColor(ContextCompat.getColor(getActivity(),R.color.fd_title));

        // Custom finger tracking is enabled and its callbacks are mapped to the info views;
        // lifting the finger restores the latest point.
        lineChart.setCustomFingerTouchEnable(true,true);
        lineChart.setFingerTouchListener(new FingerTouchListener() {
            @Override
            public void onTouchActiveChanged(boolean touchActive) {
                // Only the end of a touch is handled here; a highlight callback covers the active
                // state.
                if (!touchActive) {
                    lineChart.clearTouchHighlight();
                    showLatestInfo();
                }
            }

            @Override
            public void onSingleFingerHighlight(int index, int value) {
                showOneFingerInfo(index);
            }

            @Override
            public void onTwoFingerHighlight(int startIndex, int endIndex) {
                showTwoFingerInfo(startIndex,endIndex);
            }
        });
    }

    @Override
    protected void parseArgument(Bundle savedInstanceState) {
        // Expects a non-null bundle, since getInt is called on it directly. productId must not
        // change afterwards, as onResume and onPause use it as the same register and unregister
        // key.
        productId = savedInstanceState.getInt("IT_ID");
        initFromFragment(this);
        super.parseArgument(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this as the ChartSelectionListener under productId only while resumed. onPause
        // removes it with the same key.
        if (detailsFragment != null && detailsFragment.getChartLandLayout() != null) {
            detailsFragment.getChartLandLayout().register(productId, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (detailsFragment != null && detailsFragment.getChartLandLayout() != null) {
            detailsFragment.getChartLandLayout().unregister(productId);
        }
    }

    private void showLatestInfo() {
        if (valuationModel == null || CollectionUtils.isEmpty(valuationModel.dataList)) return;
        // ChartParams fields carry display text: FundCode holds the estimated net value, FundName
        // the change ratio string, and BenchmarkName the time label.
        ChartParams params = new ChartParams();
        FundValuationChartModel.DataModel l = valuationModel.dataList.get(valuationModel.dataList.size() - 1);
        String changeRatioStr = l.changRatio;
        float changeRatio = NumberUtils.parseGroupedFloat(changeRatioStr, 0.0f);
        // Same formula as the base class, (ratio / 100 + 1) × jjjz, kept as String.valueOf of the
        // float. setChartTouchInfoBody formats it with a unit later.
        float changeDigit = NumberUtils.multiply2(NumberUtils.add2(NumberUtils.divide2(changeRatio, 100.0f), 1.0f), NumberUtils.parseGroupedFloat(valuationModel.jjjz,0.0f));
        params.setFundCode(String.valueOf(changeDigit));
        params.setFundName(changeRatioStr);
        params.setBenchmarkName(DateUtils.formatDate(l.time, "HHmmss", "HH:mm"));
        params.setMode(1);
        setChartTouchInfo(params);
    }

    private void showOneFingerInfo(int firstIndex) {
        // The analytics event is logged before the data checks, so touches on an empty chart are
        // counted too.
        GlobalApp.getApp().getAnalyticsHelper().onEvent(getActivity(), "ONE_FINGER_TOUCH_EVENT");

        if (valuationModel == null || CollectionUtils.isEmpty(valuationModel.dataList)) return;

        // The touch index must fall within dataList, because the chart's x positions are list
        // indices.
        if (firstIndex < 0 || firstIndex > valuationModel.dataList.size() - 1) return;

        Optional.ofNullable(valuationModel.dataList.get(firstIndex)).ifPresent(dataModel -> {

            ChartParams params = new ChartParams();
            String changeRatioStr = dataModel.changRatio;
            float changeRatio = NumberUtils.parseGroupedFloat(changeRatioStr, 0.0f);
            float changeDigit = NumberUtils.multiply2(NumberUtils.add2(NumberUtils.divide2(changeRatio, 100.0f), 1.0f), NumberUtils.parseGroupedFloat(valuationModel.jjjz,0.0f));
            params.setFundCode(String.valueOf(changeDigit));

            params.setFundName(changeRatioStr);
            params.setBenchmarkName(DateUtils.formatDate(dataModel.time, "HHmmss", "HH:mm"));
            params.setMode(2);
            setChartTouchInfo(params);
        });
    }

    private void showTwoFingerInfo(int startIndex, int endIndex) {
        GlobalApp.getApp().getAnalyticsHelper().onEvent(getActivity(), "TWO_FINGER_TOUCH_EVENT");

        if (valuationModel == null || CollectionUtils.isEmpty(valuationModel.dataList)
                || startIndex < 0 || startIndex > valuationModel.dataList.size() - 1
                || endIndex < 0 || endIndex > valuationModel.dataList.size() - 1) return;

        FundValuationChartModel.DataModel model1 = valuationModel.dataList.get(startIndex);
        FundValuationChartModel.DataModel model2 = valuationModel.dataList.get(endIndex);

        if (null == model1 || null == model2) {
            return;
        }

        ChartParams params = new ChartParams();
        // Each ratio becomes a growth factor, and the range change is (r2 / r1 − 1) × 100. For
        // example, 1.00% at the start and 2.02% at the end give 1.0202 / 1.01 − 1 = 1.00%.
        // Unparsable ratios count as 0.
        float r1 = 1 + FormatUtils.parseFloatOr(model1.changRatio, 0) / 100;
        float r2 = 1 + FormatUtils.parseFloatOr(model2.changRatio, 0) / 100;

        // r1 is 0 only when the start ratio is −100%, where the division is undefined, so "--" is
        // shown instead.
        if (r1 == 0) {
            params.setFundName("--");
        } else {
            params.setFundName(NumberUtils.toTrimmedString((r2 / r1 - 1) * 100, 2));
        }
        // Mode 3 sets no net value; the label is the span, for example "10:00 至 14:30".
        params.setBenchmarkName(DateUtils.formatDate(model1.time,"HHmmss","HH:mm") + " 至 " + DateUtils.formatDate(model2.time,"HHmmss","HH:mm"));
        params.setMode(3);
        setChartTouchInfo(params);
    }

    @Override
    public void onItemDeselected(int count) {
        // Deselection drops any highlight and returns the views to the latest point.
        lineChart.clearTouchHighlight();
        showLatestInfo();
    }

    @Override
    public void onItemSelected(int count) {
        // Touch on the chart stays enabled only while the selection count is 0.
        boolean showLight = (count == 0);
        lineChart.setTouchEnabled(showLight);
    }

    /**
     * Placeholders used for a null ChartParams: both values show "--", and the third view is
     * hidden but keeps its space.
     */
    private void showEmptyInfo() {
        mLayRenderView1.setRenderName("估算净值:").setRenderValueWithFallback("","--",false);
        mLayRenderView2.setRenderName("估算涨幅:").setRenderValueWithFallback("","--",true);
        mLayRenderView3.setVisibility(View.INVISIBLE);
    }

    /**
     * The parent must be a FragFundDetailsLand, or the cast throws. With no parent, both
     * detailsFragment and dataProvider become null, so touch info and registration then do
     * nothing.
     */
    static final void parseTargetAdCharProviderBody(FragValueLandNew target, Fragment fragment, JoinPoint joinPoint) {
        target.detailsFragment = (FragFundDetailsLand) target.getParentFragment();
        FragFundDetailsLand detailsFragment = target.detailsFragment;
        target.dataProvider = detailsFragment != null ? detailsFragment.getChart() : null;
    }

    @Override
    protected void initFromFragment(Fragment fragment) {
        try {
            // The join point records this as both this and target, with the fragment as argument.
            // The args array follows the parameter order of parseTargetAdCharProviderBody.
            JoinPoint joinPoint = Factory.makeJP(parseProviderStaticPart, this, this, fragment);
            MethodAspect aspect = MethodAspect.aspectOf();
            Object[] args = {this, fragment, joinPoint};
            aspect.around(new FragValueLandInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the advice is rethrown unchanged, checked or not.
            throw sneakyThrow(thrown);
        }
    }

    static final void setChartTouchInfoBody(FragValueLandNew target, ChartParams info, JoinPoint joinPoint) {
        // Does nothing until a parent is set and attached to an activity, so callbacks at those
        // times leave the header alone.
        if (target.detailsFragment == null || target.detailsFragment.getActivity() == null) return;

        if (info == null) {
            target.showEmptyInfo();
        } else {

            target.mLayRenderView1.getRenderCircleView().setVisibility(View.INVISIBLE);
            target.mLayRenderView2.getRenderCircleView().setVisibility(View.INVISIBLE);

            // The net value text takes its unit from the provider's net worth, or gets no unit
            // when either is missing.
            String change = com.evlavo.fund.base.utils.FormatUtils.formatWithUnit(null,info.getFundCode(), target.dataProvider != null && target.dataProvider.getNetWorth() != null ? target.dataProvider.getNetWorth().getDanWei() : "",false,1);
            target.mLayRenderView1.setRenderName("估算净值:").setRenderValueWithFallback(change,"--",false);
            target.mLayRenderView2.setRenderName("估算涨幅:").setRenderValueWithFallback(info.getFundName(),"--",true);
            // For any non-null info, view 2 is shown and view 3 hidden; only view 1 and the header
            // depend on the mode.
            target.mLayRenderView2.setVisibility(View.VISIBLE);
            target.mLayRenderView3.setVisibility(View.INVISIBLE);

            // Mode 1 (latest point) resets the header with no time label, while modes 2 and 3 pass
            // the point time or the range text. Any other mode gets only the shared setup above.
            if (info.getMode() == 1) {
                target.mLayRenderView1.setVisibility(View.VISIBLE);
                FragFundDetailsLand detailsFragment = target.detailsFragment;
                detailsFragment.updateChartHeader(detailsFragment.getChartLayout(),false,null);
            } else if (info.getMode() == 2) {
                target.mLayRenderView1.setVisibility(View.VISIBLE);
                FragFundDetailsLand detailsFragment = target.detailsFragment;
                detailsFragment.updateChartHeader(detailsFragment.getChartLayout(),true, info.getBenchmarkName());
            } else if (info.getMode() == 3) {
                // 不显示净值
                target.mLayRenderView1.setVisibility(View.GONE);
                FragFundDetailsLand detailsFragment = target.detailsFragment;
                detailsFragment.updateChartHeader(detailsFragment.getChartLayout(),true, info.getBenchmarkName());
            }
        }
    }

    /**
     * Entry point for every info update. It builds a join point and hands the target, info and
     * join point to MethodAspect's around advice, in the same order as setChartTouchInfoBody's
     * parameters.
     */
    public void setChartTouchInfo(ChartParams info) {
        try {
            JoinPoint joinPoint = Factory.makeJP(touchInfoStaticPart, this, this, info);
            MethodAspect aspect = MethodAspect.aspectOf();
            Object[] args = {this, info, joinPoint};
            aspect.around(new FragValueLandChartInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void showTouchInfo(String time, String netValueStr, String changeRatioStr) {
        // Called by the base class after loading, with the latest point. It is shown as mode 1
        // like showLatestInfo, but here the net value arrives already formatted to four decimals.
        ChartParams params = new ChartParams();
        params.setFundCode(netValueStr);
        params.setFundName(changeRatioStr);
        params.setBenchmarkName(time);
        params.setMode(1);
        setChartTouchInfo(params);
    }

    /**
     * The generic cast lets any Throwable, checked ones included, leave without a throws clause.
     * It never returns; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
