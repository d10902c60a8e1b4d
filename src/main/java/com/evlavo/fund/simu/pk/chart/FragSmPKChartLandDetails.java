/*
 * Drives the landscape detail screen of a fund comparison chart. It reads a chart data model from
 * CacheStore, sets up a paged chart layout, and shows up to three legend rows plus a PK-index row,
 * with names taken from the IT_ENTITY string array. Tapping a legend row toggles that row's entry
 * in the shared static FragSmFundPkResult.chartLoaded array, clears the other entries, and posts
 * the new flag with a 1-based row index on the "BUS_KEY_SM_PK_LAND_CHART_UI" bus. The settings
 * dialog writes a new IT id into FragSmFundPkResult's companion state, and the date picker writes
 * a new start date there. Both then reload the visible page through its child
 * FragSmPKChartLandNew. The pageLoaded flags decide which pages reload lazily when selected.
 * initViews must run before initData, because initData relies on provider and on the views that
 * initViews resolves.
 */
package com.evlavo.fund.simu.pk.chart;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.chart.ChartConfig2;
import com.evlavo.fund.chart.common.ChartDataModel;
import com.evlavo.fund.chart.common.ChartLayoutBase;
import com.evlavo.fund.chart.common.ChartParams;
import com.evlavo.fund.chart.common.FragSmDetailsLandBase;
import com.evlavo.fund.chart.mpchart.line.ChartTouchCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.archive.tendcy.settings.SettingsChangeListener;
import com.evlavo.fund.simu.archive.tendcy.settings.SmPkChartSettingsDlg;
import com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout;
import com.evlavo.fund.simu.entity.SmChartHintShowBody;
import com.evlavo.fund.simu.pk.FragSmFundPkResult;
import com.evlavo.fund.simu.widget.wheel.builder.DatePickerBuilder;
import com.evlavo.fund.simu.widget.wheel.view.TimePickerView;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * <p>
 * 手机详情模式
 */
public class FragSmPKChartLandDetails extends FragSmDetailsLandBase implements View.OnClickListener {

    /**
     * Pager-based chart layout; it is only resolved when a provider was found in CacheStore, so it
     * stays null after an early finish.
     */
    SmDetailsChartLayout chartLayout4;
    /**
     * One flag per chart page; the layout is set up with five pages. A false flag means the page
     * reloads the next time it is selected, and all flags start as true.
     */
    boolean[] pageLoaded = new boolean[]{true, true, true, true, true};
    @BindView(R.id.tv_float_date)
    TextView mTvFloatDate;
    @BindView(R.id.lay_title)
    View mLayTitle;
    @BindView(R.id.lay_render1)
    LinearLayout mLayRenderView1;
    @BindView(R.id.lay_render2)
    LinearLayout mLayRenderView2;
    @BindView(R.id.lay_render3)
    LinearLayout mLayRenderView3;
    @BindView(R.id.lay_render_pk_zs)
    LinearLayout mLayRenderViewPkZs;
    /**
     * True while the legend shows names only (params null or mode 1); onClick ignores taps while
     * it is false, that is, while touch values are displayed.
     */
    private boolean isDefaultRender = true;
    /**
     * The date-button handler parses this with LocalDate, so it has to be in ISO yyyy-MM-dd form;
     * the picker also compares picked dates against it in that format.
     */
    private String startDate;
    private String endDate;
    private TextView namePkZs;
    private TextView valuePkZs;

    private View colorView1;
    private TextView nameText1;
    private TextView valueText1;
    private View colorView2;
    private TextView nameText2;
    private TextView valueText2;
    private View colorView3;
    private TextView nameText3;
    private TextView valueText3;

    private View colorViewPkZs;

    /**
     * Legend names; a length of 1, 2 or 3 decides how many legend rows updateRenderVisibility
     * shows.
     */
    private String[] itEntityArgs;

    private ImageView tendencySettingsBtn;
    /**
     * True only when a provider exists and its ChartConfig2 enables settings; it controls whether
     * the settings button is shown.
     */
    protected boolean hasChartData;
    //周期设置
    private View settingsDateLayout;
    private TextView settingsDateText;
    protected List<ChartTouchCallback> chartLines = new ArrayList<>();
    /**
     * Built lazily on the first date-button tap and reused on every later tap.
     */
    TimePickerView pickerView = null;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_sm_pk_details_land_layout;
    }

    @Override
    protected void initViews(View parent, Bundle savedInstanceState) {
        // Every legend row uses the same child ids, so each row's children are looked up inside
        // that row's container; swatches start as rectangles and become circles in touch mode.
        colorView1 = mLayRenderView1.findViewById(R.id.view_render_color);
        nameText1 = mLayRenderView1.findViewById(R.id.tv_render_name);
        valueText1 = mLayRenderView1.findViewById(R.id.tv_render_value);
        ViewUtils.setBackgroundCompat(colorView1, ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_f92d2d_rectangle_2));

        colorView2 = mLayRenderView2.findViewById(R.id.view_render_color);
        nameText2 = mLayRenderView2.findViewById(R.id.tv_render_name);
        valueText2 = mLayRenderView2.findViewById(R.id.tv_render_value);
        ViewUtils.setBackgroundCompat(colorView2, ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_4c77aa_rectangle_2));

        colorView3 = mLayRenderView3.findViewById(R.id.view_render_color);
        nameText3 = mLayRenderView3.findViewById(R.id.tv_render_name);
        valueText3 = mLayRenderView3.findViewById(R.id.tv_render_value);
        ViewUtils.setBackgroundCompat(colorView3, ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_f8b433_rectangle_2));
        
        colorViewPkZs = mLayRenderViewPkZs.findViewById(R.id.view_render_color);
        namePkZs = mLayRenderViewPkZs.findViewById(R.id.tv_render_name);
        valuePkZs = mLayRenderViewPkZs.findViewById(R.id.tv_render_value);
        ViewUtils.setBackgroundCompat(colorViewPkZs, ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_9e9e9e_rectangle_2));




        // Bolds the rows whose chartLoaded flag is already set, so the legend matches the shared
        // selection from the start.
        updateRenderTypeface();

        mLayRenderView1.setOnClickListener(this);
        mLayRenderView2.setOnClickListener(this);
        mLayRenderView3.setOnClickListener(this);
        mLayRenderViewPkZs.setOnClickListener(this);
        mLayTitle.setOnClickListener(this);

        // Without the cached model the screen has nothing to draw, so the activity is finished and
        // the view setup skipped; initData returns early on the same null check.
        provider = (ChartDataModel) CacheStore.get("KEY_CHART_PROVIDERDATA");
        if (null == provider) {
            getActivity().finish();
        } else {
            tendencySettingsBtn = (ImageView) parent.findViewById(R.id.tv_tendency_settings);
            chartLayout4 = parent.findViewById(R.id.lay_sm_char);
            settingsDateLayout = chartLayout4.findViewById(R.id.lay_land_settings_date);
            // The start-date row is only relevant on page index 4, so it starts hidden.
            settingsDateLayout.setVisibility(View.INVISIBLE);
            settingsDateText = chartLayout4.findViewById(R.id.tv_settings_date);
            chartLayout4.setChartType(FragSmPKChartLandDetails.this, SmDetailsChartLayout.ChartType.TYPE_SM_PK_DETAILS, false, new boolean[]{true, true, true, true, true});

            chartLayout4.getIndicator().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    selectedPage = position;
                    // Lazy reloads only happen when an IT id is set; a stale page reloads once on
                    // selection and is then flagged as loaded.
                    if (!TextUtils.isEmpty(FragSmFundPkResult.Companion.getItId())) {
                        if (!pageLoaded[position]) {
                            refreshCurrentPage();
                            pageLoaded[position] =true;
                        }
                    }
                    try {
                        // Page index 4 is the only page that shows the start-date row.
                        ViewUtils.setVisibilityIfChanged(settingsDateLayout, position == 4 ? View.VISIBLE : View.INVISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (null == provider) {
            return;
        }
        // Re-applies the page-4 rule for whichever page was selected before this call.
        settingsDateLayout.setVisibility(selectedPage == 4 ? View.VISIBLE : View.INVISIBLE);

        hasChartData = (null != provider && exitWithResult().isSettingsEnabled());

        // The bundle is the page's arguments, never null; IT_ENTITY carries the legend names.
        itEntityArgs = savedInstanceState.getStringArray("IT_ENTITY");
        // Has to run after itEntityArgs is assigned, because the row names come from it.
        updateRenderVisibility();


        // Assigns the base-class chartLayout field, which updateRenderData uses to check the
        // current page.
        chartLayout = getChartLayout();

        // Passing selectedPage opens the layout on the page that was last selected.
        chartLayout4.setFragMger(this, exitWithResult(), false, selectedPage);

        ViewUtils.setVisibilityIfChanged(tendencySettingsBtn, hasChartData ? View.VISIBLE : View.GONE);
        /**默认展示PK指数*/
        mLayRenderViewPkZs.setVisibility(TextUtils.isEmpty(FragSmFundPkResult.Companion.getItId()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public ChartLayoutBase getChartLayout() {
        return chartLayout4;
    }

    /**
     * Casts the cached model; a provider that is not a ChartConfig2 raises ClassCastException
     * here.
     */
    public ChartConfig2 exitWithResult() {
        return (ChartConfig2) provider;
    }




    /**
     * Example: two names show rows 1 and 2 and hide row 3; one name hides row 2; a null array or
     * any other length keeps rows 1 and 2 visible with empty names. The PK row is shown only when
     * an IT id is set.
     */
    private void updateRenderVisibility() {
        if (null != mLayRenderView1 && null != mLayRenderView2) {
            mLayRenderView1.setVisibility(View.VISIBLE);
            mLayRenderView2.setVisibility(View.VISIBLE);
            mLayRenderView3.setVisibility(View.GONE);
            String name1 = "";
            String name2 = "";
            String name3 = "";
            if (null != itEntityArgs && itEntityArgs.length == 1) {
                name1 = itEntityArgs[0];
                mLayRenderView2.setVisibility(View.GONE);
            } else if (null != itEntityArgs && itEntityArgs.length == 2) {
                name1 = itEntityArgs[0];
                name2 = itEntityArgs[1];
            } else if (null != itEntityArgs && itEntityArgs.length == 3) {
                name1 = itEntityArgs[0];
                name2 = itEntityArgs[1];
                name3 = itEntityArgs[2];
                mLayRenderView3.setVisibility(View.VISIBLE);
            }

            nameText1.setText(name1);
            nameText2.setText(name2);
            nameText3.setText(name3);
            /** 添加默认PK指数 */
            Boolean  isPkZsDefault = TextUtils.isEmpty(FragSmFundPkResult.Companion.getItId());
            mLayRenderViewPkZs.setVisibility(isPkZsDefault ? View.GONE : View.VISIBLE);


        }
    }

    /**
     * Caps the name at 5 ems when short and 12 otherwise, on one line and ellipsized at the end;
     * every call here passes false.
     */
    private void setRenderNameStyle(TextView nameTextView, boolean isShort) {
        nameTextView.setMaxEms(isShort ? 5 : 12);
        nameTextView.setLines(1);
        nameTextView.setEllipsize(TextUtils.TruncateAt.END);
    }





    /**
     * Calls for any page other than the current one return at once, so pages off screen cannot
     * overwrite the legend. Mode 1 or null params resets the legend to names only, mode 2 or 3
     * fills in touch values, and any other mode only updates the dates.
     */
    public void updateRenderData(ChartParams params, String sDate, int page, String eDate, String pkZsName) {
        if (chartLayout.getCurrentPage() != page) {
            return;
        }
        startDate = sDate;
        // The date text is updated before the null check on the views, so it changes even when
        // that check returns early.
        settingsDateText.setText(startDate);
        endDate = eDate;
        if (null == mLayRenderView1 || null == mLayRenderView2 || null == mLayRenderView3) {
            return;
        }
        if ((null == params || params.getMode() == 1)) {
            isDefaultRender = true;
            ViewUtils.setVisibilityIfChanged(mTvFloatDate, View.GONE);
            setRenderNameStyle(nameText1, false);
            setRenderNameStyle(nameText2, false);
            setRenderNameStyle(nameText3, false);
            setRenderNameStyle(namePkZs, false);
            valueText1.setText("");
            valueText2.setText("");
            valueText3.setText("");
            namePkZs.setText(pkZsName);
            valuePkZs.setText("");
            // Re-posts the first selected row's flag together with its 1-based index, so the chart
            // re-applies the highlight after the touch ends; if no row is selected, nothing is
            // posted.
            if (FragSmFundPkResult.chartLoaded[0]) {
                EventBus.getInstance().with("BUS_KEY_SM_PK_LAND_CHART_UI", Pair.class).postValue(new Pair<>(FragSmFundPkResult.chartLoaded[0], 1));
            } else if (FragSmFundPkResult.chartLoaded[1]) {
                EventBus.getInstance().with("BUS_KEY_SM_PK_LAND_CHART_UI", Pair.class).postValue(new Pair<>(FragSmFundPkResult.chartLoaded[1], 2));
            } else if (FragSmFundPkResult.chartLoaded[2]) {
                EventBus.getInstance().with("BUS_KEY_SM_PK_LAND_CHART_UI", Pair.class).postValue(new Pair<>(FragSmFundPkResult.chartLoaded[2], 3));
            } else if (FragSmFundPkResult.chartLoaded[3]) {
                EventBus.getInstance().with("BUS_KEY_SM_PK_LAND_CHART_UI", Pair.class).postValue(new Pair<>(FragSmFundPkResult.chartLoaded[3], 4));
            }
            ViewUtils.setBackgroundCompat(colorView1, ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_f92d2d_rectangle_2));
            ViewUtils.setBackgroundCompat(colorView2, ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_4c77aa_rectangle_2));
            ViewUtils.setBackgroundCompat(colorView3, ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_f8b433_rectangle_2));
            ViewUtils.setBackgroundCompat(colorViewPkZs, ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_9e9e9e_rectangle_2));

        } else if ((params.getMode() == 2 || params.getMode() == 3)) {
            // Touch mode: the value columns are filled from params, the floating date label is
            // shown, and the swatches switch to circles.
            isDefaultRender = false;
            ViewUtils.setVisibilityIfChanged(mTvFloatDate, View.VISIBLE);
            FormatUtils.setValueText(valueText1, params.getFundName());
            FormatUtils.setValueText(valueText2, params.getStartDate());
            FormatUtils.setValueText(valueText3, params.getEndDate());
            namePkZs.setText(pkZsName);
            FormatUtils.setValueText(valuePkZs, params.getLabelText());
            mTvFloatDate.setText(params.getBenchmarkName());

            ViewUtils.setBackgroundCompat(colorView1, ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_f92d2d_circle));
            ViewUtils.setBackgroundCompat(colorView2, ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_4c77aa_circle));
            ViewUtils.setBackgroundCompat(colorView3, ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_f8b433_circle));
            ViewUtils.setBackgroundCompat(colorViewPkZs, ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_9e9e9e_circle));


        }
    }






    public void addChartLine(ChartTouchCallback chart) {
        chartLines.add(chart);
    }


    @Override
    public boolean onXmlBtClick(View btView) {
        // Opens the settings dialog with the current IT id; the listener stores the chosen id in
        // the shared companion state.
        if (btView.getId() == R.id.tv_tendency_settings) {
            SmPkChartSettingsDlg.Companion.create(BundleBuilder.create("", "IT_ID", FragSmFundPkResult.Companion.getItId()), new SettingsChangeListener() {
                @Override
                public void onSettingsChanged(String itId, String name) {
                    FragSmFundPkResult.Companion.setItId(itId);
                    mLayRenderViewPkZs.setVisibility(TextUtils.isEmpty(FragSmFundPkResult.Companion.getItId()) ? View.GONE : View.VISIBLE);
                    refreshCurrentPage();

                    // This runs after refreshCurrentPage has flagged the current page, so every
                    // page, including the current one, reloads the next time it is selected.
                    for (int i = 0; i < pageLoaded.length; i++) {
                        pageLoaded[i] = false;
                    }
                    FragSmFundPkResult.Companion.setItIdChanged(true);

                }
            }).show(getChildFragmentManager(), null);
        } else if (btView.getId() == R.id.tv_settings_date) {
            // Missing dates default to today in yyyy-MM-dd. For example, with no endDate the
            // picker's minimum becomes today.
            if (TextUtils.isEmpty(startDate)) {
                startDate = DateUtils.format(new LocalDate().toDate(), new SimpleDateFormat("yyyy-MM-dd"));
            }
            Date date = new LocalDate(startDate).toDate();
            Calendar start = Calendar.getInstance();
            start.setTime(date);
            if (TextUtils.isEmpty(endDate)) {
                endDate = DateUtils.format(new LocalDate().toDate(), new SimpleDateFormat("yyyy-MM-dd"));
            } else {
                endDate = DateUtils.reformat(endDate, "yyyy-MM-dd", "yyyy-MM-dd");
            }
            date = new LocalDate(endDate).toDate();

            Calendar end = Calendar.getInstance();
            end.setTime(date);
            // The chosen start date can lie between the fund's earliest net value date (endDate)
            // and today.
            showDatePicker(start, end, Calendar.getInstance());
            // Records an analytics event for opening the date picker.
            AnalyticsHelper.trackEventVarargs(getActivity(), "74460");
        }
        // Each button still goes through the base-class handler after the cases above.
        return super.onXmlBtClick(btView);
    }


    /**
     * @param selected 选中的起始日期
     * @param minDate  可选的最小日期
     * @param maxDate  可选的最大日期
     */
    private void showDatePicker(Calendar selected, Calendar minDate, Calendar maxDate) {
        // On reuse only the selected date is updated; the min and max range set on the first build
        // stays in place.
        if (pickerView != null) {
            pickerView.setDate(selected);
            pickerView.show();
            return;
        }
        pickerView = new DatePickerBuilder(getActivity(), (date, v) -> {
            // Picking the current start date only closes the picker. Any other date is sent to the
            // server in yyyyMMdd format: if show() is true, a toast asks for another date and the
            // picker stays open; otherwise the date is stored, the page reloads and the changed
            // flag is set.
            if (!TextUtils.equals(DateUtils.format(date, new SimpleDateFormat("yyyy-MM-dd")), startDate)) {
                SimuRequests.getChartHintShowDefault(exitWithResult().getFundCode(), DateUtils.format(date, new SimpleDateFormat("yyyyMMdd")), 1, new IReqNetFinished() {
                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                        // Skips the result if the fragment has lost its activity by the time the
                        // response arrives.
                        if (null != getActivity()) {
                            if (result.isSuccess() && result.mData != null) {
                                if (((SmChartHintShowBody) result.mData).show()) {
                                    AppLog.showToast("净值点个数太少啦，重新选择开始时间吧~");
                                } else {
                                    pickerView.dismiss();
                                    FragSmFundPkResult.Companion.setStartDate(DateUtils.format(date,new SimpleDateFormat("yyyyMMdd")));
                                    refreshCurrentPage();
                                    FragSmFundPkResult.Companion.setStartDateChanged(true);

                                }
                            } else {
                                // Failed or empty responses are handed to HandleErrorMgr.
                                HandleErrorMgr.handTradeErr(result.mErr, true);
                            }
                        }
                    }
                });
            } else {
                pickerView.dismiss();
            }
        }).setLayoutRes(R.layout.dlg_pk_pickerview_time_layout, (v) -> {
            // Close dismisses the picker; submit calls returnData, which fires the selection
            // callback above.
            v.findViewById(R.id.iv_close).setOnClickListener(view -> pickerView.dismiss());
            v.findViewById(R.id.tv_submit).setOnClickListener(view -> pickerView.returnData());
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(15)
                .setDate(selected).setRangeDate(minDate, maxDate)
                .setLineSpacing(30.0F)
                .isDialog(true).setDateSelectListener(date -> {
        }).build();
        // Docks the dialog at the bottom at full screen width with zero side margins, a slide
        // animation and a light dim.
        Dialog tDialog = pickerView.getDialog();
        if (null != tDialog) {
            int marginDimen = 0;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = marginDimen;
            params.rightMargin = marginDimen;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = tDialog.getWindow();
            if (null != dialogWindow) {
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = SysUtils.getWidth(getActivity());
                dialogWindow.setAttributes(lp);
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pickerView.show();
    }


    /**
     * Finds the current page's child fragment by the tag the adapter reports, asks it to reload,
     * and flags the page as loaded even when no fragment is found; if an exception is thrown, the
     * flag stays unchanged.
     */
    private void refreshCurrentPage() {
        try {
            FragSmPKChartLandNew fspkcln = (FragSmPKChartLandNew) getChildFragmentManager().findFragmentByTag(chartLayout4.getmAdapter().getFragProvider().getFragmentTag(chartLayout4.getCurrentPage()));
            if (fspkcln != null) {
                fspkcln.loadPkChart();
            }
            pageLoaded[chartLayout4.getCurrentPage()] = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works only in default mode and keeps at most one flag set. Example: tapping row 2 twice
     * gives [F,T,F,F] and posts (true,2), then gives all false and posts (false,2). A title tap
     * changes no flag and only refreshes the typefaces.
     */
    @Override
    public void onClick(View v) {
        if (isDefaultRender) {
            if (v.getId() == R.id.lay_render1) {
                for (int i = 0; i < FragSmFundPkResult.chartLoaded.length; i++) {
                    if (i == 0) {
                        FragSmFundPkResult.chartLoaded[i] = !FragSmFundPkResult.chartLoaded[i];
                    } else {
                        FragSmFundPkResult.chartLoaded[i] = false;
                    }

                }
                EventBus.getInstance().with("BUS_KEY_SM_PK_LAND_CHART_UI", Pair.class).postValue(new Pair<>(FragSmFundPkResult.chartLoaded[0], 1));

            } else if (v.getId() == R.id.lay_render2) {
                for (int i = 0; i < FragSmFundPkResult.chartLoaded.length; i++) {
                    if (i == 1) {
                        FragSmFundPkResult.chartLoaded[i] = !FragSmFundPkResult.chartLoaded[i];
                    } else {
                        FragSmFundPkResult.chartLoaded[i] = false;
                    }

                }

                EventBus.getInstance().with("BUS_KEY_SM_PK_LAND_CHART_UI", Pair.class).postValue(new Pair<>(FragSmFundPkResult.chartLoaded[1], 2));

            } else if (v.getId() == R.id.lay_render3) {
                for (int i = 0; i < FragSmFundPkResult.chartLoaded.length; i++) {
                    if (i == 2) {
                        FragSmFundPkResult.chartLoaded[i] = !FragSmFundPkResult.chartLoaded[i];
                    } else {
                        FragSmFundPkResult.chartLoaded[i] = false;
                    }

                }
                EventBus.getInstance().with("BUS_KEY_SM_PK_LAND_CHART_UI", Pair.class).postValue(new Pair<>(FragSmFundPkResult.chartLoaded[2], 3));

            } else if(v.getId() == R.id.lay_render_pk_zs){
                for (int i = 0; i < FragSmFundPkResult.chartLoaded.length; i++) {
                    if (i == 3) {
                        FragSmFundPkResult.chartLoaded[i] = !FragSmFundPkResult.chartLoaded[i];
                    } else {
                        FragSmFundPkResult.chartLoaded[i] = false;
                    }

                }
                EventBus.getInstance().with("BUS_KEY_SM_PK_LAND_CHART_UI", Pair.class).postValue(new Pair<>(FragSmFundPkResult.chartLoaded[3], 4));

            }
            updateRenderTypeface();
        }
    }

    /**
     * Bold marks the selected row; each name follows its own chartLoaded entry, using indexes 0 to
     * 3.
     */
    private void updateRenderTypeface() {
        if (FragSmFundPkResult.chartLoaded[0]) {
            nameText1.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            nameText1.setTypeface(Typeface.DEFAULT);
        }

        if (FragSmFundPkResult.chartLoaded[1]) {
            nameText2.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            nameText2.setTypeface(Typeface.DEFAULT);
        }

        if (FragSmFundPkResult.chartLoaded[2]) {
            nameText3.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            nameText3.setTypeface(Typeface.DEFAULT);
        }

        if (FragSmFundPkResult.chartLoaded[3]) {
            namePkZs.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            namePkZs.setTypeface(Typeface.DEFAULT);
        }
    }
}
