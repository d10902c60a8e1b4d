/*
 * A lazily loaded tab fragment that shows a fund's net-value chart inside either a portrait or a
 * landscape detail parent. getLayoutId and initViews pick the layout and, in landscape, wire the
 * two legend rows by screen orientation. Each of the three entry points (onLazyLoad, setCharInf,
 * setTitleNameByType) builds an AspectJ join point, packs its arguments into an AroundClosure and
 * hands it to MethodAspect.aroundMethod. The closures call back into the static methods
 * attachParentFragment, updateChartData and clearRenderValues. Binding to the parent sets chart,
 * fundDetail and, for landscape, landFrag, which later touch updates depend on.
 */
package com.evlavo.fund.archive.tendcy.gm;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evlavo.annotation.aop.MethodAspect;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.FragFundDetails;
import com.evlavo.fund.archive.FragFundDetailsLand;
import com.evlavo.fund.archive.VmFundArchive;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.archive.tendcy.widget.GmDetailsCharLayout;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.frag.FragLazyLoad;
import com.evlavo.fund.chart.ChartConfig;
import com.evlavo.fund.chart.common.ChartParams;
import com.evlavo.fund.chart.common.TendencyRenderLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @file FragGMJzTab.java
 * @brief 折线绘制
 */
public class FragGMJzTab extends FragLazyLoad {
    /**
     * Static join-point descriptions, one per woven method. They are built once in the static
     * block and shared by all instances, while a fresh JoinPoint is made from them on every call.
     */
    private static JoinPoint.StaticPart fetchDataStaticPart = null;
    private static JoinPoint.StaticPart setCharInfStaticPart = null;
    private static JoinPoint.StaticPart setTitleNameByTypeStaticPart = null;

    /**
     * Filled by FragGMJzTab_ViewBinding. It receives the fund data and chart config in bindFund.
     */
    @BindView(R.id.lay_char) GmDetailsCharLayout mCharView;

    /** 横屏标题栏 */
    LinearLayout layTitle;
    /**
     * 单位净值
     */
    protected TendencyRenderLayout layRender1;

    /**
     * 累计净值
     */
    protected TendencyRenderLayout layRender2;
    /**
     * Like layTitle, layRender1 and layRender2, this is assigned only by the landscape branch of
     * initViews, so in portrait it stays null.
     */
    protected ImageButton ibBack;
    /**
     * Null until bindFund sees a FragFundDetails or FragFundDetailsLand parent. getChart returns
     * null before then.
     */
    private ChartConfig chart = null;
    // 基金详情
    private FundDetail fundDetail;
    // 来源
    private int fromType;
    /**
     * Non-null only after binding to a FragFundDetailsLand parent. updateChartData returns early
     * while it is null, so touch updates reach the header only in landscape.
     */
    private FragFundDetailsLand landFrag;

    static {
        // Runs at class load so the static parts exist before any instance method passes them to
        // Factory.makeJP.
        initStaticParts();
    }

    // 切面连接点的静态信息
    private static void initStaticParts() {
        // Each makeSJP pairs the "method-execution" kind with a signature: modifier flags, method
        // name, declaring type, parameter types, parameter names, exceptions and return type.
        Factory factory = new Factory("FragGMJzTab.java", FragGMJzTab.class);
        fetchDataStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "fetchData", "com.evlavo.fund.archive.tendcy.gm.FragGMJzTab", "", "", "", "void"), 85);
        setCharInfStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setCharInf", "com.evlavo.fund.archive.tendcy.gm.FragGMJzTab",
                "com.evlavo.fund.chart.common.ChartParams", "info", "", "void"), 117);
        setTitleNameByTypeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "setTitleNameByType", "com.evlavo.fund.archive.tendcy.gm.FragGMJzTab", "", "", "", "void"),
                145);
    }

    @Override
    protected int getLayoutId() {
        // Landscape gets the shared landscape layout. Portrait and any other value, such as
        // undefined, fall through to the portrait layout.
        int orientation = getResources().getConfiguration().orientation; //获取屏幕方向
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            return R.layout.frag_gm_income_or_jz_land_tab_view;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) { // 竖屏
            return R.layout.frag_gm_jz_tab_view;
        }
        return R.layout.frag_gm_jz_tab_view;
    }

    @Override
    protected void initViews(@NonNull View contentView, @Nullable Bundle bundle) {
        // The orientation is read again rather than stored, so it must match what getLayoutId saw
        // when the view was inflated.
        int orientation = getResources().getConfiguration().orientation; //获取屏幕方向
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            layTitle = contentView.findViewById(R.id.lay_title);
            layRender1 = contentView.findViewById(R.id.lay_render1);
            layRender2 = contentView.findViewById(R.id.lay_render2);
            ibBack = contentView.findViewById(R.id.ib_back);
            // Both legend rows are laid out horizontally and show a colored dot. The first and
            // second theme colors tell the two lines apart, and the names use the title color.
            layRender1.setOrientation(LinearLayout.HORIZONTAL);
            layRender2.setOrientation(LinearLayout.HORIZONTAL);
            layRender1.getRenderCircleView().setVisibility(View.VISIBLE);
            layRender1.getRenderCircleView().setColor(AppConstants.themeColors1[0]);
            layRender2.getRenderCircleView().setVisibility(View.VISIBLE);
            layRender2.getRenderCircleView().setColor(AppConstants.themeColors1[1]);
            layRender1.getRenderNameView().setTextColor(ContextCompat.getColor(getActivity(), R.color.fd_title));
            layRender2.getRenderNameView().setTextColor(ContextCompat.getColor(getActivity(), R.color.fd_title));
        }
    }

    @Override
    protected void parseArgs(@Nullable Bundle argsBroad) {
        // With a null bundle fromType stays at its default 0, and Bundle.getInt also gives 0 when
        // the key is absent. The value must be set before bindFund passes it to setFragMger.
        if (argsBroad != null) {
            fromType = argsBroad.getInt("IT_FROM");
        }
    }

    // fetchData 的原方法体，经切面闭包调用
    static final void attachParentFragment(FragGMJzTab tab, JoinPoint joinPoint) {
        // A parent of any other type throws ClassCastException here, while a missing parent yields
        // null and is caught below.
        AbsHbFrag absHbFrag = (AbsHbFrag) tab.getParentFragment();
        // If the tab is unattached or the parent has lost its activity, nothing is bound and chart
        // stays null.
        if (absHbFrag == null || absHbFrag.getActivity() == null) {
            return;
        }
        tab.bindFund(absHbFrag);
    }

    @Override
    public void onLazyLoad() {
        try {
            // The array order {tab, joinPoint} must match JzTabInitClosure.run, which reads
            // state[0] as the tab and state[1] as the join point.
            JoinPoint joinPoint = Factory.makeJP(fetchDataStaticPart, this, this);
            MethodAspect aspect = MethodAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.aroundMethod(new JzTabInitClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void bindFund(@NonNull AbsHbFrag absHbFrag) {
        // For a portrait parent, chart and fund detail come from the shared VmFundArchive, and
        // true tells setFragMger this is portrait. Parents of other types bind nothing.
        if (absHbFrag instanceof FragFundDetails) { // 竖屏
            chart = ViewModels.of(absHbFrag, VmFundArchive.class).getChartManager();
            fundDetail = ViewModels.of(absHbFrag, VmFundArchive.class).getFundDetail();
            mCharView.setData(fundDetail, GmDetailsCharLayout.ChartType.JZ);
            mCharView.setFragMger(this, chart, true, fromType);
        } else if (absHbFrag instanceof FragFundDetailsLand) { // 横屏
            // For a landscape parent, the chart comes from the parent itself instead of the view
            // model, and false is passed to setFragMger.
            landFrag = (FragFundDetailsLand) absHbFrag;
            chart = ((FragFundDetailsLand) absHbFrag).getChart();
            fundDetail = ViewModels.of(absHbFrag, VmFundArchive.class).getFundDetail();
            mCharView.setData(fundDetail, GmDetailsCharLayout.ChartType.JZ);
            mCharView.setFragMger(this, chart, false, fromType);
        }
    }

    public ChartConfig getChart() {
        return chart;
    }

    public GmDetailsCharLayout getCharView() {
        return mCharView;
    }

    /**
     * 横屏下根据触摸信息更新头部净值显示，为空时恢复默认标题
     *
     * @param mCP
     */
    static final void updateChartData(FragGMJzTab tab, @Nullable ChartParams mCP, JoinPoint joinPoint) {
        if (tab.landFrag == null) {
            return;
        }
        // A null mCP resets the legends through setTitleNameByType, which reaches
        // clearRenderValues via the aspect.
        if (null == mCP) {//reset
            tab.setTitleNameByType();
        } else {
            // Mode 1 clears the header's comparison part (false, null), and mode 2 shows it with
            // the benchmark name. Both then show both legend rows with primaryTitle and
            // secondaryTitle, passing "--" as the fallback. Any other mode changes nothing.
            if (mCP.getMode() == 1) {
                tab.landFrag.updateChartHeader(tab.landFrag.getChartLayout(), false, null);
                tab.layRender1.setVisibility(View.VISIBLE);
                tab.layRender2.setVisibility(View.VISIBLE);
                tab.layRender1.setRenderName("单位净值");
                tab.layRender2.setRenderName("累计净值");
                tab.layRender1.setRenderValueWithFallback(mCP.primaryTitle, "--", false);
                tab.layRender2.setRenderValueWithFallback(mCP.secondaryTitle, "--", false);
            } else if (mCP.getMode() == 2) {
                tab.landFrag.updateChartHeader(tab.landFrag.getChartLayout(), true, mCP.getBenchmarkName());
                tab.layRender1.setVisibility(View.VISIBLE);
                tab.layRender2.setVisibility(View.VISIBLE);
                tab.layRender1.setRenderName("单位净值");
                tab.layRender2.setRenderName("累计净值");
                tab.layRender1.setRenderValueWithFallback(mCP.primaryTitle, "--", false);
                tab.layRender2.setRenderValueWithFallback(mCP.secondaryTitle, "--", false);
            }
        }
    }

    public void setCharInf(@Nullable ChartParams mCP) {
        try {
            // The join point also carries mCP as its argument. The array {tab, mCP, joinPoint}
            // follows the order JzTabTouchClosure.run reads.
            JoinPoint joinPoint = Factory.makeJP(setCharInfStaticPart, this, this, mCP);
            MethodAspect aspect = MethodAspect.aspectOf();
            Object[] args = {this, mCP, joinPoint};
            aspect.aroundMethod(new JzTabTouchClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void clearRenderValues(FragGMJzTab tab, JoinPoint joinPoint) {
        // Restores both legend names, shows "--" as the value and makes the dots visible. It uses
        // layRender1 and layRender2, which only the landscape branch of initViews assigns.
        tab.layRender1.setRenderName("单位净值").setRenderValue("--");
        tab.layRender1.getRenderCircleView().setVisibility(View.VISIBLE);
        tab.layRender2.setRenderName("累计净值").setRenderValue("--");
        tab.layRender2.getRenderCircleView().setVisibility(View.VISIBLE);
    }

    private void setTitleNameByType() {
        try {
            JoinPoint joinPoint = Factory.makeJP(setTitleNameByTypeStaticPart, this, this);
            MethodAspect aspect = MethodAspect.aspectOf();
            // The state {tab, joinPoint} matches the order JzTabResetClosure.run reads.
            Object[] args = {this, joinPoint};
            aspect.aroundMethod(new JzTabResetClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // 将切面抛出的受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at run time, and any Throwable, checked or not,
        // propagates unwrapped. The RuntimeException return type lets callers write throw
        // rethrow(...) so they need no return path.
        throw (T) thrown;
    }
}
