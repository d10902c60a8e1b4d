/*
 * Hosts the landscape, full-screen fund chart that the fund detail screen opens through launch,
 * then hands the viewed pages back when the back button is pressed. launch puts the fund in the
 * static detail field and the page positions in the route bundle. loadData reads the positions
 * back and refreshes the legend indicators, and applyChartState then builds either a single chart
 * or a compare chart inside chartLayout2. The active chart layout is looked up from whichever tab
 * fragment the pager currently holds. Three helpers run through a join point handed to
 * ExceptionTrace. The static join point parts they need are built once, when the class loads.
 */
package com.evlavo.fund.archive;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.analytics.bean.TagBuild;
import com.evlavo.annotation.aop.ExceptionTrace;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.archive.tendcy.gm.FragGMIncomeTab;
import com.evlavo.fund.archive.tendcy.gm.FragGMJzTab;
import com.evlavo.fund.archive.tendcy.widget.GmDetailsCharLayout;
import com.evlavo.fund.archive.tendcy.widget.HbGmChartLandLayout;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModelObserver;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.constants.SharedPrefsHelper;
import com.evlavo.fund.base.rx.SchedulerTransformers;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.widget.DraweeImageLoader;
import com.evlavo.fund.chart.ChartConfig;
import com.evlavo.fund.chart.common.ChartLayoutBase;
import com.evlavo.fund.chart.common.FragDetailsLandBase;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.ViewUtils;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FragFundDetailsLand extends FragDetailsLandBase {

    /**
     * Key for the net-value tab page index; used in the launch bundle, in the state read by
     * loadData and in the result intent, so all three must stay the same.
     */
    public static final String KEY_JZ_ITEM_CURRENT = "key_jz_item_current";

    /**
     * Shared by every instance; set by launch and reset to null when any instance's view is
     * destroyed outside a configuration change, so readers must handle null.
     */
    private static FundDetail detail;

    /**
     * The fund travels through the static field, not the bundle. The bundle carries type as
     * IT_FROM, dateType as IT_ID, jzDateType under KEY_JZ_ITEM_CURRENT and byMyTx as IT_VALUE_1;
     * these are the same keys that loadData reads and finishWithResult writes back.
     */
    public static void launch(Fragment fragment, int type, int dateType, int jzDateType, boolean byMyTx, FundDetail detail, int requestCode) {
        FragFundDetailsLand.detail=detail;
        RouterHelper.launchFrag(fragment, "/base/AtyLand", "/gm/FragFundDetailsLand",
                BundleBuilder.build("", "IT_FROM", type, "IT_ID", dateType, KEY_JZ_ITEM_CURRENT, jzDateType, "IT_VALUE_1", byMyTx),
                0, requestCode);
        AnalyticsHelper.trackEventVarargs(fragment.getContext(), "86010");

    }

    /**
     * Landscape container that owns the tab pager and title view; every chart lookup and both init
     * paths go through it.
     */
    private HbGmChartLandLayout chartLayout2;
    /**
     * Looked up only so it can be hidden at start; nothing else in this class shows it again.
     */
    private RelativeLayout rlTipsLayout;
    /**
     * These three fields are restored in loadData and must be set before applyChartState reads
     * them to build the compare chart.
     */
    private int currentItem;
    private int fromType;

    private boolean valueFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_details_land_layout;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);

        rlTipsLayout=rootView.findViewById(R.id.rl_1);
        ViewUtils.setVisibilityIfChanged(rlTipsLayout,View.GONE);

        chartLayout2 = rootView.findViewById(R.id.lay_hb_chart_land);
        titleView = chartLayout2.getSelectTextView();
        FrameLayout fayTips = rootView.findViewById(R.id.fay_tips);
        SimpleDraweeView surfaceView = rootView.findViewById(R.id.surfaceView);
        TextView textSkip = rootView.findViewById(R.id.tv_skip);
        DraweeImageLoader.setLocalImage(surfaceView, R.drawable.guide);

       // The guide overlay shows until the preference flag is true. The flag is written by the
       // skip button, by the delayed auto-hide and by its error path, so the guide shows at most
       // once after the timer or a skip completes.
       boolean b= GlobalApp.getApp().getsF().getBoolean("SF_GM_LAND_FUND_DETAILS_ANIMATION_TIPS",false);
       if(b){
           fayTips.setVisibility(View.GONE);
       }else{
           fayTips.setVisibility(View.VISIBLE);
       }



        textSkip.setOnClickListener(v -> {
            fayTips.setVisibility(View.GONE);
            SharedPrefsHelper.applyEdit(SharedPrefsHelper.getPrefs(), editor -> {
                editor.putBoolean("SF_GM_LAND_FUND_DETAILS_ANIMATION_TIPS",true);

                return null;
            });
        });

        // Hide the guide tips automatically after 5 seconds
        Observable.just(8)
                .delay(5, TimeUnit.SECONDS)
                .compose(SchedulerTransformers.ioMainTransformer())
                .subscribe(new ViewModelObserver<Integer>(ViewModels.get(this, ClearViewModel.class)) {
                    @Override
                    public void onNext(Integer showType) {
                        showTips(showType);
                    }

                    public void showTips(Integer showType) {
                        fayTips.setVisibility(showType);

                        SharedPrefsHelper.applyEdit(SharedPrefsHelper.getPrefs(), editor -> {
                            editor.putBoolean("SF_GM_LAND_FUND_DETAILS_ANIMATION_TIPS",true);

                            return null;
                        });
                    }

                    // On a failed timer the guide is still hidden and the flag still saved, so a
                    // failure cannot leave the overlay stuck on screen.
                    @Override
                    public void onError(Throwable error) {
                        fayTips.setVisibility(View.GONE);
                        SharedPrefsHelper.applyEdit(SharedPrefsHelper.getPrefs(), editor -> {
                            editor.putBoolean("SF_GM_LAND_FUND_DETAILS_ANIMATION_TIPS",true);

                            return null;
                        });
                    }
                });
    }

    @Override
    public ChartLayoutBase getChartLayout() {
        // Resolving the layout also updates the inherited chartLayout field as a side effect.
        ChartLayoutBase chartLayout = currentCharLayout();
        return chartLayout;
    }

    /**
     * Casts the inherited provider; returns null when provider is null, a case applyChartState
     * checks before doing anything.
     */
    public ChartConfig getChart() {
        return (ChartConfig) provider;
    }

    /**
     * Asks the pager adapter for its current fragment and takes the chart view from an income tab
     * or a net-value tab. If there is no adapter or no matching fragment, the previously stored
     * chartLayout is returned unchanged.
     */
    private GmDetailsCharLayout currentCharLayout() {
        if (chartLayout2.getAdapter() != null) {
            Object fragment = chartLayout2.getAdapter().getCurrentFragment();
            if (fragment != null) {
                if (fragment instanceof FragGMIncomeTab) {
                    chartLayout = ((FragGMIncomeTab) fragment).getCharView();


                } else if (fragment instanceof FragGMJzTab) {
                    chartLayout = ((FragGMJzTab) fragment).getCharView();


                }
            }
        }
        return (GmDetailsCharLayout) chartLayout;
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // State is applied only when a bundle is present; with a null bundle nothing beyond the
        // base load runs. The values are read before runShowChart because applyChartState uses
        // valueFlag, currentItem and fromType.
        if (savedInstanceState != null) {
            currentItem = savedInstanceState.getInt(FragFundDetailsLand.KEY_JZ_ITEM_CURRENT);
            valueFlag = savedInstanceState.getBoolean("IT_VALUE_1");
            fromType = savedInstanceState.getInt("IT_FROM", 0);
            // Passes on the static detail, which can be null once another instance's view was
            // destroyed.
            ViewModels.get(this, VmFundArchive.class).setFundDetail(detail);
            refreshIndicators();
            runShowChart();
            if(detail!=null){
                TagBuild tag = new TagBuild("3",
                        null, "391610", "");
                AnalyticsHelper.trackFragmentEvent(getActivity(), tag, detail.jjdm, "");
            }

        }
    }

    /**
     * Collects three page positions, each 0 when its view is absent: the pager page under IT_FROM,
     * the income chart page under IT_ID and the net-value chart page under the jz key. For
     * example, pager on page 1, income on 2 and no net-value tab gives 1, 2, 0. These match the
     * launch keys, so the caller can reopen at the same spot.
     */
    private void finishWithResult() {
        int curPagefrom = 0;
        if (chartLayout2.getViewPager() != null) {
            curPagefrom = chartLayout2.getViewPager().getCurrentItem();
        }
        int curPageId = 0;
        if (getIncomeCharLayout() != null) {
            curPageId = getIncomeCharLayout().getCurrentPage();
        }
        int curJzId = 0;
        if (getJzCharLayout() != null) {
            curJzId = getJzCharLayout().getCurrentPage();
        }
        resultIntent.putExtra("IT_FROM", curPagefrom);
        resultIntent.putExtra("IT_ID", curPageId);
        resultIntent.putExtra(KEY_JZ_ITEM_CURRENT, curJzId);
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        getActivity().finish();
    }

    /**
     * Builds a join point for this call and hands a closure holding this fragment and the point to
     * ExceptionTrace.traceExceptions. It casts the result to the chart layout; any throwable is
     * rethrown unchecked.
     */
    private GmDetailsCharLayout getIncomeCharLayout() {
        try {
            JoinPoint point = Factory.makeJP(incomeCharJoinPoint, this, this);
            return (GmDetailsCharLayout) ExceptionTrace.getInstance().traceExceptions(new FragFundDetailsLandCallA(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Scans the child fragments in order and returns the chart view of the first income tab. It
     * returns null when there is no manager, the list is empty or no income tab is present.
     */
    final static GmDetailsCharLayout findIncomeCharLayout(FragFundDetailsLand container, JoinPoint joinPoint) {
        if (container.getChildFragmentManager() == null) {
            return null;
        }
        List<Fragment> fragments = container.getChildFragmentManager().getFragments();
        if (CollectionUtils.isEmpty(fragments)) {
            return null;
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof FragGMIncomeTab) {
                return ((FragGMIncomeTab) fragments.get(i)).getCharView();
            }
        }
        return null;
    }

    /**
     * Same wrapping as the income lookup, using the net-value join point.
     */
    private GmDetailsCharLayout getJzCharLayout() {
        try {
            JoinPoint point = Factory.makeJP(jzCharJoinPoint, this, this);
            return (GmDetailsCharLayout) ExceptionTrace.getInstance().traceExceptions(new FragFundDetailsLandCallB(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same scan as findIncomeCharLayout, but it matches the first net-value tab.
     */
    final static GmDetailsCharLayout findJzCharLayout(FragFundDetailsLand container, JoinPoint joinPoint) {
        if (container.getChildFragmentManager() == null) {
            return null;
        }
        List<Fragment> fragments = container.getChildFragmentManager().getFragments();
        if (CollectionUtils.isEmpty(fragments)) {
            return null;
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) instanceof FragGMJzTab) {
                return ((FragGMJzTab) fragments.get(i)).getCharView();
            }
        }
        return null;
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Only the back button acts, yet true is returned for every view, so no click falls
        // through to other handling.
        if (v.getId() == R.id.ib_back) {
            finishWithResult();
        }
        return true;
    }

    /**
     * Does nothing until all three render views exist. Single mode with a provider shows two
     * uncoloured indicators, change and peer average, and hides the third.
     */
    private void refreshIndicators() {
        if ((mLayRenderView1 == null) || (mLayRenderView2 == null) || (mLayRenderView3 == null)) {
            return;
        }

        if ((provider != null) && (!getChart().isCompareMode())) {
            mLayRenderView1.setTitle("涨跌幅").setValue("--");
            mLayRenderView1.getRenderCircleView().setVisibility(View.INVISIBLE);
            mLayRenderView2.setTitle("同类平均").setValue("--");
            mLayRenderView2.getRenderCircleView().setVisibility(View.INVISIBLE);
            mLayRenderView3.setVisibility(View.GONE);
            return;
        }

        // Reached in compare mode and also when provider is null. It shows three colour-keyed
        // legends (this fund, peer average, CSI 300), taking entries 0 to 2 of themeColors1, so
        // that array needs at least three colours.
        mLayRenderView1.setTitle("本基金").setValue("--");
        mLayRenderView1.getRenderCircleView().setVisibility(View.VISIBLE);
        mLayRenderView1.getRenderCircleView().setColor(AppConstants.themeColors1[0]);

        mLayRenderView2.setTitle("同类平均").setValue("--");
        mLayRenderView2.getRenderCircleView().setVisibility(View.VISIBLE);
        mLayRenderView2.getRenderCircleView().setColor(AppConstants.themeColors1[1]);

        mLayRenderView3.setTitle("沪深300").setValue("--");
        mLayRenderView3.getRenderCircleView().setVisibility(View.VISIBLE);
        mLayRenderView3.getRenderCircleView().setColor(AppConstants.themeColors1[2]);

    }

    /**
     * onlyTitle true hides the tab indicator, stops horizontal paging and shows the title. false
     * does the reverse and hides the title. For a layout that is not a GmDetailsCharLayout, only
     * the title is toggled. The text is set in both cases.
     */
    public void updateChartHeader(ChartLayoutBase charLayout, boolean onlyTitle, String title) {
        if (charLayout instanceof GmDetailsCharLayout) {
            GmDetailsCharLayout chartLayout = (GmDetailsCharLayout) charLayout;
            chartLayout.getIndicator().setVisibility(onlyTitle ? View.INVISIBLE : View.VISIBLE);
            chartLayout.getViewPage().setCanHScroll(!onlyTitle);
        }
        titleView.setVisibility(onlyTitle ? View.VISIBLE : View.GONE);
        titleView.setText(title);
    }

    /**
     * Same join point wrapping as the lookups, for the chart setup; it returns nothing.
     */
    private void runShowChart() {
        try {
            JoinPoint point = Factory.makeJP(showChartJoinPoint, this, this);
            ExceptionTrace.getInstance().traceExceptions(new FragFundDetailsLandCallC(new Object[]{this, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    final static void applyChartState(FragFundDetailsLand container, JoinPoint joinPoint) {
        if (container.getChart() == null) {
            return;
        }
        // In single mode the active layout is resolved before the chart is initialised on
        // selectedPage.
        if (!container.getChart().isCompareMode()) {
            container.chartLayout = container.getChartLayout();
            container.chartLayout2.initSingleChart(container.getChildFragmentManager(), container.selectedPage);


        } else {
            // In compare mode the pager is built first and moved to fromType. The active layout is
            // resolved only afterwards, so it belongs to the page just selected; swapping these
            // steps would pick up the earlier page's layout.
            container.chartLayout2.initCompareChart(container.getChildFragmentManager(), container.getChart().getChartItems(), container.valueFlag,
                    container.selectedPage, container.currentItem);
            container.chartLayout2.getViewPager().setCurrentItem(container.fromType);
            container.chartLayout = container.getChartLayout();
        }
    }

    public HbGmChartLandLayout getChartLandLayout() {
        return chartLayout2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // During a configuration change such as rotation, the fund is kept so the recreated
        // fragment can pass it to the view model again in loadData.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            detail = null;
        }
    }

    private static JoinPoint.StaticPart incomeCharJoinPoint = null;

    private static JoinPoint.StaticPart jzCharJoinPoint = null;

    private static JoinPoint.StaticPart showChartJoinPoint = null;

    /**
     * Creates the three static parts that Factory.makeJP needs. The static block runs this when
     * the class loads, so they exist before any wrapped method can be called.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FragFundDetailsLand.java", FragFundDetailsLand.class);
        incomeCharJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getIncomeGmDetailsCharLayout", "com.evlavo.fund.archive.FragFundDetailsLand", "", "", "", "com.evlavo.fund.archive.tendcy.widget.GmDetailsCharLayout"), 179);
        jzCharJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getJzGmDetailsCharLayout", "com.evlavo.fund.archive.FragFundDetailsLand", "", "", "", "com.evlavo.fund.archive.tendcy.widget.GmDetailsCharLayout"), 196);
        showChartJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "showChart", "com.evlavo.fund.archive.FragFundDetailsLand", "", "", "", "void"), 254);
    }

    static {
        initJoinPoints();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site, so checked throwables pass without a throws clause.
        // Callers write throw rethrow(...) so that their path visibly ends.
        throw (T) thrown;
    }

}
