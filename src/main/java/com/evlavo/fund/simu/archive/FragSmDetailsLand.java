/*
 * Landscape detail screen for a fund chart: three legend rows sit above an SmDetailsChartLayout,
 * and a settings-date button opens a date dialog. initViews binds the legend rows, finds the chart
 * layout and its date views, reads the cached settings Bundle and hooks the tab indicator
 * listeners; initData then reads the IT_FROM flag and configures the chart, so initViews must run
 * first. When called with chart parameters, updateRenderInfo fills the legend in one of three
 * modes. Legend clicks toggle static selection flags on FragSmArchiveChild, which other code
 * shares, and post them on an event bus. The date dialog's result goes through applyDateSettings,
 * which updates the cache and reloads the current chart page.
 */
package com.evlavo.fund.simu.archive;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.chart.ChartConfig2;
import com.evlavo.fund.chart.common.ChartLayoutBase;
import com.evlavo.fund.chart.common.ChartParams;
import com.evlavo.fund.chart.common.FragSmDetailsLandBase;
import com.evlavo.fund.chart.mpchart.line.ChartTouchCallback;
import com.evlavo.fund.chart.widget.HbFundChartTabLayout;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.tendcy.settings.SmChartDateSettingsDlg;
import com.evlavo.fund.simu.archive.tendcy.sm.FragSmChartLandNew;
import com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout;
import com.evlavo.fund.simu.entity.SimuChartData;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements View.OnClickListener so that the three legend rows can share onClick, which tells
 * them apart by view id.
 */
public class FragSmDetailsLand extends FragSmDetailsLandBase implements View.OnClickListener{
    @BindView(R.id.lay_title)View mLayTitle;
    @BindView(R.id.lay_render1) LinearLayout mLayRenderView1;
    @BindView(R.id.lay_render2) LinearLayout mLayRenderView2;
    @BindView(R.id.lay_render3) LinearLayout mLayRenderView3;
    protected List<ChartTouchCallback> renderItems = new ArrayList<>();
    /**
     * True only when a provider exists and its ChartConfig2 reports ready; set once in initData.
     */
    protected boolean isDataReady;
    
    // 第三栏Render：
    private View viewRenderColor3;
    private TextView tvRenderName3;
    private TextView tvRenderValue3;

    // 设置日期按钮相关
    private View layLandSettingsDate; // 横屏设置日期按钮
    private TextView tvSettingsDate; // 设置日期文本
    SmDetailsChartLayout chartLayout3;
    private String selectedDate; // 设置数据的日期，没有则为null
    private String settingsValue3; // 设置数据参数 IT_VALUE_3
    private String settingsValue4; // 设置数据参数 IT_VALUE_4

    // 是否显示日期设置入口：
    private boolean isFromSettings;

    private View viewRenderColor1;
    private TextView tvRenderName1;
    private TextView tvRenderValue1;
    private View viewRenderColor2;
    private TextView tvRenderName2;
    private TextView tvRenderValue2;

    /**
     * Set to true in mode 1 and to false in modes 2 and 3 of updateRenderInfo; onClick ignores
     * legend taps while it is false.
     */
    private boolean clickEnabled = true;
    
    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_sm_details_land_layout;
    }

    @Override
    protected void initViews(View root, Bundle bundle){
        super.initViews(root, bundle);

        // Every legend row holds children with the same ids, so each lookup is scoped to its own
        // row layout rather than to root.
        viewRenderColor1 = mLayRenderView1.findViewById(R.id.view_render_color);
        tvRenderName1 = mLayRenderView1.findViewById(R.id.tv_render_name);
        tvRenderValue1 = mLayRenderView1.findViewById(R.id.tv_render_value);
        ViewUtils.setBackgroundCompat(viewRenderColor1, ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_f92d2d_rectangle_2));
        tvRenderName1.setText("本基金:");


        viewRenderColor2 = mLayRenderView2.findViewById(R.id.view_render_color);
        tvRenderName2 = mLayRenderView2.findViewById(R.id.tv_render_name);
        tvRenderValue2 = mLayRenderView2.findViewById(R.id.tv_render_value);
        ViewUtils.setBackgroundCompat(viewRenderColor2,ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_4c77aa_rectangle_2));

        viewRenderColor3 = mLayRenderView3.findViewById(R.id.view_render_color);
        tvRenderName3 = mLayRenderView3.findViewById(R.id.tv_render_name);
        tvRenderValue3 = mLayRenderView3.findViewById(R.id.tv_render_value);
        ViewUtils.setBackgroundCompat(viewRenderColor3,ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_9e9e9e_rectangle_2));

        mLayRenderView1.setOnClickListener(this);
        mLayRenderView2.setOnClickListener(this);
        mLayRenderView3.setOnClickListener(this);


        // The chart layout must be found before the settings-date views, because those are looked
        // up inside it and not in root.
        chartLayout3 = root.findViewById(R.id.lay_sm_char);
        titleView = root.findViewById(R.id.tv_show_select_date);
        layLandSettingsDate = chartLayout3.findViewById(R.id.lay_land_settings_date);
        tvSettingsDate = chartLayout3.findViewById(R.id.tv_settings_date);

        // Legend names are bolded from the static flags right away, so a selection made in an
        // earlier instance shows at once.
        updateTypefaces();

        // The cached value is used only if it is a Bundle; otherwise selectedDate and both
        // settings values stay null.
        Object value = CacheStore.get("KEY_SM_CHART_SETTINGS_DATA"); // 取得数据参数

        if (value instanceof Bundle){
            Bundle bundle1 = (Bundle) value;
            selectedDate = bundle1.getString("IT_VALUE_2");
            settingsValue3 = bundle1.getString("IT_VALUE_3");
            settingsValue4 = bundle1.getString("IT_VALUE_4");
        }

        // A tab tapped a second time acts only in settings mode: once
        // FragSimuDetails.landscapeChanged is set, the tab reloads with a null time, which keeps
        // selectedDate; before that, the date dialog opens first.
        chartLayout3.getIndicator().setOnSelfClickListener(tab -> {
            if (isFromSettings) {
                if (FragSimuDetails.landscapeChanged) {
                    applyDateSettings(tab, null);
                } else {
                    showSettingsDialog(tab);
                }
            }
        });

        chartLayout3.getIndicator().setOnCustomClickListener(new HbFundChartTabLayout.OnCustomClickListener() {
            @Override
            public void onCustomClick(int tabIndex) {
                if (isFromSettings) {
                    try {
                        // The settings-date button is shown only for tab index 4; INVISIBLE keeps
                        // its space so the layout does not shift between tabs.
                        ViewUtils.setVisibilityIfChanged(layLandSettingsDate, (tabIndex == 4) ? View.VISIBLE : View.INVISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void addRenderItem(ChartTouchCallback renderItem) {
        renderItems.add(renderItem);
    }

    @Override
    protected void initData(Bundle bundle){
        super.initData(bundle);

        // The bundle must be non-null, since getBoolean is called on it directly.
        isFromSettings = bundle.getBoolean("IT_FROM",false);
        if (isFromSettings) {
            // selectedPage, from the base class, decides the first visibility; after that, the
            // custom click listener keeps it in step with the tabs.
            layLandSettingsDate.setVisibility(selectedPage == 4 ? View.VISIBLE : View.INVISIBLE);
        } else {
            layLandSettingsDate.setVisibility(View.GONE);
        }


        isDataReady = provider != null && exitWithResult().isReady();
        // The base-class chartLayout field and chartLayout3 point to the same object from here on.
        chartLayout = getChartLayout();

        if (!isFromSettings){
            chartLayout3.getIndicator().setSelfInit(true);
        }

        // Settings mode selects the TYPE_SM_FUND_DETAILS_NEW chart type; any other case uses
        // TYPE_SM_FUND_DETAILS. setFragMger runs next, with the same selectedPage used above.
        chartLayout3.setChartType(this, isFromSettings ? SmDetailsChartLayout.ChartType.TYPE_SM_FUND_DETAILS_NEW :SmDetailsChartLayout.ChartType.TYPE_SM_FUND_DETAILS, false, smTabEnables);
        chartLayout.setFragMger(this, exitWithResult(), false, selectedPage);
    }


    @Override
    public ChartLayoutBase getChartLayout(){
        return chartLayout3;
    }

    /**
     * Casts the base provider; null passes through, while a provider of any other type throws
     * ClassCastException.
     */
    public ChartConfig2 exitWithResult(){
        return (ChartConfig2) provider;
    }


    /**
     * Does nothing unless the position matches the selected page and all three rows are still
     * bound.
     */
    public void hideRenderViews(int position) {
        if (selectedPage == position && mLayRenderView1 != null && mLayRenderView2 != null && mLayRenderView3 != null) {
            mLayRenderView1.setVisibility(View.INVISIBLE);
            mLayRenderView2.setVisibility(View.INVISIBLE);
            mLayRenderView3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both checks return early when the fragment is detached or the rows were cleared by unbind.
     */
    public void updateRenderInfo(ChartParams bean, SimuChartData chartList, String date) {
        // 页面已脱离时不做操作
        if (getActivity() == null) {
            return;
        }
        if (mLayRenderView1 == null || mLayRenderView2 == null || mLayRenderView3 == null) {
            return;
        }

        // The date arrives as yyyyMMdd and is shown as yyyy-MM-dd; this runs before the null
        // check, so the label updates even when the legend is hidden.
        tvSettingsDate.setText(DateUtils.formatDate(date, "yyyyMMdd", "yyyy-MM-dd"));

        if (bean == null) {
            mLayRenderView1.setVisibility(View.INVISIBLE);
            mLayRenderView2.setVisibility(View.INVISIBLE);
            mLayRenderView3.setVisibility(View.INVISIBLE);
            return;
        }
        // In mode 1, only the first true flag is re-posted, checked in the order sNeedReload,
        // sChartLoaded, sPortLoaded. This lets the chart re-apply the highlighted series; if all
        // three are false, nothing is posted.
        if (bean.getMode() == 1) {
            clickEnabled = true;
            if(FragSmArchiveChild.sNeedReload){
                EventBus.getInstance().with("BUS_KEY_SM_LAND_CHART_UI",Pair.class).postValue(new Pair(FragSmArchiveChild.sNeedReload,1));
            }else if(FragSmArchiveChild.sChartLoaded){
                EventBus.getInstance().with("BUS_KEY_SM_LAND_CHART_UI",Pair.class).postValue(new Pair(FragSmArchiveChild.sChartLoaded,2));
            }else if(FragSmArchiveChild.sPortLoaded){
                EventBus.getInstance().with("BUS_KEY_SM_LAND_CHART_UI",Pair.class).postValue(new Pair(FragSmArchiveChild.sPortLoaded,3));
            }
            mLayRenderView1.setVisibility(View.VISIBLE);
            // Rows 2 and 3 use GONE, not INVISIBLE, so a hidden series also gives up its space.
            mLayRenderView2.setVisibility(bean.isShowLine() ? View.VISIBLE : View.GONE);
            mLayRenderView3.setVisibility(bean.isShowFill() ? View.VISIBLE : View.GONE);

            // When chartList is null, both names stay empty and the labels read just ":".
            String zsmc="";
            String clmc="";
            if(chartList != null){
                zsmc =  chartList.getZsmc();
                clmc =  chartList.getClmc();
            }

            ViewUtils.setBackgroundCompat(viewRenderColor1,ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_f92d2d_rectangle_2));
            ViewUtils.setBackgroundCompat(viewRenderColor2,ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_4c77aa_rectangle_2));
            ViewUtils.setBackgroundCompat(viewRenderColor3,ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_9e9e9e_rectangle_2));
            tvRenderName2.setText(zsmc+":");
            tvRenderName3.setText(clmc+":");

            FormatUtils.formatValue(tvRenderValue1,bean.getFundName());
            FormatUtils.formatValue(tvRenderValue2,bean.getStartDate());
            FormatUtils.formatValue(tvRenderValue3,bean.getEndDate());
            // Passing false hides the title and turns horizontal paging back on.
            updateHeader(false, null);

        } else if (bean.getMode() == 2) {
            // Modes 2 and 3 switch the markers to circles, show the benchmark name as the title
            // and turn legend clicks off.
            clickEnabled = false;
            ViewUtils.setBackgroundCompat(viewRenderColor1,ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_f92d2d_circle));
            ViewUtils.setBackgroundCompat(viewRenderColor2,ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_4c77aa_circle));
            ViewUtils.setBackgroundCompat(viewRenderColor3,ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_9e9e9e_circle));
            mLayRenderView1.setVisibility(View.VISIBLE);
            mLayRenderView2.setVisibility(bean.isShowLine() ? View.VISIBLE : View.GONE);
            mLayRenderView3.setVisibility(bean.isShowFill() ? View.VISIBLE : View.GONE);
            updateHeader(true, bean.getBenchmarkName());
            FormatUtils.formatValue(tvRenderValue2,bean.getStartDate());
            FormatUtils.formatValue(tvRenderValue3,bean.getEndDate());
            String benchmarkCode = bean.getBenchmarkCode();

            // 数值按正负着色，无效或为0时为灰色
            float yieldF = NumberUtils.parseGroupedFloat(bean.getFundName(), -9999);
            int color = 0xFF00A300;
            if (yieldF == -9999 || yieldF == 0) {
                color = 0xFF333333;
            } else {
                if (yieldF > 0) {
                    color = 0xFFF14A51;
                }
            }
            // Called with a null view, formatValue only returns the text. If that text is 5 chars
            // long and the code gives "(ABC)", the span [0,5) takes the sign color and [5,10)
            // takes gray.
            String fundNameRange = FormatUtils.formatValue(null, bean.getFundName());
            String fundCode = "("+benchmarkCode+")";
            String titleText = "";
            titleText = fundNameRange+fundCode;
            new SpanBuilder(titleText)
                    .applyColor(0, fundNameRange.length(), color, false)
                    .applyColor(fundNameRange.length(), titleText.length(), 0xFF333333, false)
                    .applyTo(tvRenderValue1);
        } else if (bean.getMode() == 3) {
            // Mode 3 matches mode 2, except the first value is shown as plain formatted text with
            // no sign coloring and no code suffix.
            clickEnabled = false;
            ViewUtils.setBackgroundCompat(viewRenderColor1,ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_f92d2d_circle));
            ViewUtils.setBackgroundCompat(viewRenderColor2,ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_4c77aa_circle));
            ViewUtils.setBackgroundCompat(viewRenderColor3,ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_9e9e9e_circle));
            mLayRenderView1.setVisibility(View.VISIBLE);
            mLayRenderView2.setVisibility(bean.isShowLine() ? View.VISIBLE : View.GONE);
            mLayRenderView3.setVisibility(bean.isShowFill() ? View.VISIBLE : View.GONE);
            updateHeader(true, bean.getBenchmarkName());
            FormatUtils.formatValue(tvRenderValue1,bean.getFundName());
            FormatUtils.formatValue(tvRenderValue2,bean.getStartDate());
            FormatUtils.formatValue(tvRenderValue3,bean.getEndDate());
        }
    }


    /**
     * When mode is true, a point is being shown: the title appears and paging is locked.
     */
    private void updateHeader(boolean mode, String titleContent) {
        if (chartLayout3 != null) {
            // Horizontal paging is off while a point is being shown and back on otherwise.
            chartLayout3.getViewPage().setCanHScroll(!mode);
        }
        titleView.setVisibility(mode ? View.VISIBLE : View.GONE);
        // The text is set even while the title is hidden, so a null titleContent clears what was
        // shown before.
        titleView.setText(titleContent);
    }

    /**
     * 显示时间设置对话框
     *
     * @param tab 当前的tab下标
     */
    private void showSettingsDialog(int tab) {
        // The end date comes from the current page's FragSmChartLandNew, found by its fragment
        // tag. Any failure, such as a bad cast, is caught and leaves endDate null.
        String endDate = null;
        try {
            FragSmChartLandNew  fragSmChartLandNew = (FragSmChartLandNew)getChildFragmentManager().findFragmentByTag(chartLayout3.getmAdapter().getPages().getFragmentTag(chartLayout3.getCurrentPage()));
            if(fragSmChartLandNew != null){
                endDate =  fragSmChartLandNew.getFormattedDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cached Bundle is changed in place, so these values stay in the cache. If no Bundle
        // is cached, the dialog is created with a null bundle.
        Object value = CacheStore.get("KEY_SM_CHART_SETTINGS_DATA"); // 取得数据参数
        Bundle bundle = null;
        if (value instanceof Bundle){
            bundle = (Bundle) value;
            bundle.putString("IT_VALUE_2", endDate);
            bundle.putString("IT_VALUE_3", settingsValue3);
            bundle.putString("IT_VALUE_4", settingsValue4);
            bundle.putBoolean("IT_TYPE", true);
        }

        SmChartDateSettingsDlg.Companion
                .create(bundle,(time, settingsValue3, settingsValue4, viewId) -> {
                    // Only the chosen time is passed on; afterwards the settings-date button is
                    // forced visible in settings mode.
                    applyDateSettings(tab, time);
                    if (isFromSettings){
                        layLandSettingsDate.setVisibility(View.VISIBLE);
                    }
                })
                .show(getChildFragmentManager(),null);
    }


    /**
     * A null or empty time keeps the earlier selectedDate and skips the cache write. It then sets
     * the static FragSimuDetails flags, so later self-clicks on a tab skip the dialog. Finally it
     * selects the tab's page and reloads that page's chart.
     */
    private void applyDateSettings(int tab, String time) {
        if (!StringUtils.isEmpty(time)) {
            selectedDate = time;
            Object value = CacheStore.get("KEY_SM_CHART_SETTINGS_DATA");
            if (value instanceof Bundle) {
                Bundle data = (Bundle) value;
                data.putString("IT_VALUE_2", selectedDate);
                CacheStore.put("KEY_SM_CHART_SETTINGS_DATA", data);
            }
        }
        FragSimuDetails.landscapeChanged = true;
        FragSimuDetails.landscapePending = true;
        // setSelfInit is called before setCurrentPage, so the indicator is flagged before the page
        // changes.
        chartLayout3.getIndicator().setSelfInit(true);
        chartLayout3.setCurrentPage(chartLayout3.getIndicator().getPageIndex(tab));
        try {
            FragSmChartLandNew fragSmChartLandNew = (FragSmChartLandNew)getChildFragmentManager().findFragmentByTag(chartLayout3.getmAdapter().getPages().getFragmentTag(chartLayout3.getCurrentPage()));

            if (fragSmChartLandNew!=null){
                // selectedDate is converted from yyyy-MM-dd to yyyyMMdd, and the values are passed
                // in the order settingsValue4, then settingsValue3. Lookup or cast failures are
                // caught and printed.
                fragSmChartLandNew.loadChartByRange(DateUtils.convertDate(selectedDate,"yyyy-MM-dd","yyyyMMdd"),settingsValue4,settingsValue3,null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onXmlBtClick(View bt) {
        // Tapping the settings-date text opens the dialog for the indicator's current tab; super
        // is always called as well.
        if (bt.getId() == R.id.tv_settings_date) {
            showSettingsDialog(chartLayout3.getIndicator().getCurTabIndicate());
        }
        return super.onXmlBtClick(bt);
    }


    @Override
    public void onClick(View v) {
        // Each row flips its own flag and clears the other two, so at most one flag is true after
        // a click. For example, tapping row 2 twice posts Pair(true,2) and then Pair(false,2),
        // ending with all three flags false.
        if(!clickEnabled){
            return;
        }
        if (v.getId() == R.id.lay_render1) {
            FragSmArchiveChild.sNeedReload = !FragSmArchiveChild.sNeedReload;
            FragSmArchiveChild.sChartLoaded = false;
            FragSmArchiveChild.sPortLoaded = false;
            EventBus.getInstance().with("BUS_KEY_SM_LAND_CHART_UI",Pair.class).postValue(new Pair(FragSmArchiveChild.sNeedReload,1));
        } else if (v.getId() == R.id.lay_render2) {
            FragSmArchiveChild.sNeedReload = false;
            FragSmArchiveChild.sChartLoaded =! FragSmArchiveChild.sChartLoaded;
            FragSmArchiveChild.sPortLoaded = false;
            EventBus.getInstance().with("BUS_KEY_SM_LAND_CHART_UI",Pair.class).postValue(new Pair(FragSmArchiveChild.sChartLoaded,2));
        } else if (v.getId() == R.id.lay_render3) {
            FragSmArchiveChild.sNeedReload = false;
            FragSmArchiveChild.sChartLoaded = false;
            FragSmArchiveChild.sPortLoaded = !FragSmArchiveChild.sPortLoaded;
            EventBus.getInstance().with("BUS_KEY_SM_LAND_CHART_UI",Pair.class).postValue(new Pair(FragSmArchiveChild.sPortLoaded,3));
        }
        // The bold state is refreshed after every handled click, so it matches the flags just
        // posted.
        updateTypefaces();
    }


    // 选中的图例名称加粗
    private void updateTypefaces() {
        // Each flag is checked on its own; these are the same static fields that onClick and
        // updateRenderInfo read.
        if (FragSmArchiveChild.sNeedReload) {
            tvRenderName1.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvRenderName1.setTypeface(Typeface.DEFAULT);
        }
        if (FragSmArchiveChild.sChartLoaded) {
            tvRenderName2.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvRenderName2.setTypeface(Typeface.DEFAULT);
        }
        if (FragSmArchiveChild.sPortLoaded) {
            tvRenderName3.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tvRenderName3.setTypeface(Typeface.DEFAULT);
        }
    }


}
