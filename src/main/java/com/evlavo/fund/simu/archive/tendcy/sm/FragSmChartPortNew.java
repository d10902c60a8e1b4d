/*
 * Portrait fund chart panel that shows up to three line series, with a summary legend and a
 * floating legend for the touched point. Data arrive through onChartDataLoaded, which caches them,
 * fills the summary legend and sets the row layout. A single-finger highlight swaps in the
 * floating legend through showFloatValues, and clearing the highlight calls showFloatValues(-1) to
 * replay the cached data. Which series is emphasised lives in three static flags on
 * FragSmArchiveChild, shared beyond this class; row taps, the landscape bus event and
 * refreshSelection drive requestLineData from them, then updateRenderTypefaces bolds the matching
 * names.
 */
package com.evlavo.fund.simu.archive.tendcy.sm;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.widget.DraweeImageLoader;
import com.evlavo.fund.chart.common.ChartDataPoint;
import com.evlavo.fund.chart.common.ChartParams;
import com.evlavo.fund.chart.common.ChartSelectionListener;
import com.evlavo.fund.chart.common.ChartValue;
import com.evlavo.fund.chart.mpchart.line.ChartTouchCallback;
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.FragSimuDetails;
import com.evlavo.fund.simu.archive.FragSmArchiveChild;
import com.evlavo.fund.simu.archive.FragSmDetailsChartPortCommon;
import com.evlavo.fund.simu.archive.tendcy.base.FragSmChartBaseNew;
import com.evlavo.fund.simu.entity.SimuChartData;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.ViewUtils;

public class FragSmChartPortNew extends FragSmChartBaseNew implements ChartSelectionListener {
    /**
     * Floating legend, visible only while a point is highlighted; tapping it clears the highlight.
     */
    @BindView(R.id.lay_sm_details_chart_lenged_float)
    View mLaySmDetailsFloatLenged;
    @BindView(R.id.lay_sm_details_chart_lenged)
    View mLaySmDetailsLenged;
    @BindView(R.id.lay_render1)
    LinearLayout mLayRenderView1;
    @BindView(R.id.tv_render_name1)
    TextView mTvRenderName1;
    @BindView(R.id.tv_render_value1)
    TextView mTvRenderValue1;
    @BindView(R.id.lay_render2)
    LinearLayout mLayRenderView2;
    @BindView(R.id.tv_render_name2)
    TextView mTvRenderName2;
    @BindView(R.id.tv_render_value2)
    TextView mTvRenderValue2;
    @BindView(R.id.lay_render3)
    LinearLayout mLayRenderView3;
    @BindView(R.id.tv_render_name3)
    TextView mTvRenderName3;
    @BindView(R.id.tv_render_value3)
    TextView mTvRenderValue3;
    @BindView(R.id.lay_float_render1)
    LinearLayout mLayFloatRenderView1;
    @BindView(R.id.tv_float_render_time)
    TextView mTvFloatDate;
    @BindView(R.id.tv_float_render_name1)
    TextView mTvFloatRenderName1;
    @BindView(R.id.tv_float_render_value1)
    TextView mTvFlaotRenderValue1;
    @BindView(R.id.lay_float_render2)
    LinearLayout mLayFloatRenderView2;
    @BindView(R.id.tv_float_render_name2)
    TextView mTvFloatRenderName2;
    @BindView(R.id.tv_float_render_value2)
    TextView mTvFlaotRenderValue2;
    @BindView(R.id.lay_float_render3)
    LinearLayout mLayFloatRenderView3;
    @BindView(R.id.tv_float_render_name3)
    TextView mTvFloatRenderName3;
    @BindView(R.id.tv_float_render_value3)
    TextView mTvFlaotRenderValue3;
    @BindView(R.id.tv_chart_start_time)
    TextView mTvStartTime;

    @BindView(R.id.lay_load)
    View mLayLoadingView;
    @BindView(R.id.asfv_load)
    SimpleDraweeView mLoadingView;

    @Override
    protected void initFromFragment(Fragment target) {
        if (target instanceof FragSmDetailsChartPortCommon) {
            frag = (FragSimuDetails) getTargetFragment();
        } else if (getParentFragment() instanceof FragSmDetailsChartPortCommon) {
            frag = (FragSmDetailsChartPortCommon) getParentFragment();
        }

        if (frag != null) {
            dataProvider = ((FragSmDetailsChartPortCommon) frag).getChartHelper();
            ((FragSmDetailsChartPortCommon) frag).addLineListener(new ChartTouchCallback() {
                // Any touch on the host's chart line turns horizontal scrolling back on and, if a
                // point is highlighted, drops the floating legend and restores the summary values.
                @Override public void onTouchCallback() {
                    setChartHScroll(true);
                    if (null != lineChart.getHighlighted()) {
                        ViewUtils.setVisibilityIfChanged(mLaySmDetailsFloatLenged, View.GONE);
                        lineChart.clearHighlight();
                        showFloatValues(-1);
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_details_char_port;
    }

    /**
     * Hook called with the converted last date after each load; it does nothing here and is there
     * for subclasses to override.
     */
    protected void onChartDateSet(String date){}
    /**
     * Set by onChartDataLoaded from the last element of points, converted to yyyy-MM-dd.
     */
    private  String lastDate;

    public  String getLastDate() {return lastDate;}

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        progressBar.setVisibility(View.GONE);
        ViewUtils.setVisibilityIfChanged(mTvStartTime, View.GONE);
        ViewUtils.setVisibilityIfChanged(mLaySmDetailsLenged, View.VISIBLE);
        ViewUtils.setVisibilityIfChanged(mLaySmDetailsFloatLenged, View.GONE);
        mLayRenderView1.setVisibility(View.INVISIBLE);
        mLayRenderView2.setVisibility(View.INVISIBLE);
        mLayRenderView3.setVisibility(View.INVISIBLE);
        lineChart.setCustomFingerTouchEnable(true, false);
        lineChart.setTouchImmediate(false);
        lineChart.setFingerTouchListener(new FingerTouchListener() {
            @Override
            public void onTouchActiveChanged(final boolean touchEnded) {
                // Runs on the UI thread. A false flag turns horizontal scrolling on at once with
                // delay 0; a true flag turns it off, passing a delay of 50 instead.
                GlobalApp.getApp().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setChartHScroll(!touchEnded);
                    }
                }, touchEnded ? 50 : 0);
            }

            @Override
            public void onSingleFingerHighlight(int highlightIndex1, int i1) {
                ViewUtils.setVisibilityIfChanged(mLaySmDetailsFloatLenged, View.VISIBLE);
                showFloatValues(highlightIndex1);
            }

            @Override
            public void onTwoFingerHighlight(int i, int i1) {

            }
        });

        // Each row toggles its own static flag and clears the other two, so after any tap at most
        // one flag is true, and a second tap on the same row turns it off. Example: with
        // sChartLoaded true, tapping row 1 sets sNeedReload true and sChartLoaded false, then
        // requests (true, 1).
        mLayRenderView1.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                FragSmArchiveChild.sNeedReload = !FragSmArchiveChild.sNeedReload;
                FragSmArchiveChild.sChartLoaded = false;
                FragSmArchiveChild.sPortLoaded = false;
                requestLineData(FragSmArchiveChild.sNeedReload, 1);
                updateRenderTypefaces();
            }
        });
        mLayRenderView2.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                FragSmArchiveChild.sNeedReload = false;
                FragSmArchiveChild.sChartLoaded = !FragSmArchiveChild.sChartLoaded;
                FragSmArchiveChild.sPortLoaded = false;
                requestLineData(FragSmArchiveChild.sChartLoaded, 2);
                updateRenderTypefaces();
            }
        });
        mLayRenderView3.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                FragSmArchiveChild.sNeedReload = false;
                FragSmArchiveChild.sChartLoaded = false;
                FragSmArchiveChild.sPortLoaded = !FragSmArchiveChild.sPortLoaded;
                requestLineData(FragSmArchiveChild.sPortLoaded, 3);
                updateRenderTypefaces();
            }
        });
        // Same clearing sequence as the host touch callback; it runs only when a highlight exists.
        mLaySmDetailsFloatLenged.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChartHScroll(true);
                if (null != lineChart.getHighlighted()) {
                    ViewUtils.setVisibilityIfChanged(mLaySmDetailsFloatLenged, View.GONE);
                    lineChart.clearHighlight();
                    showFloatValues(-1);
                }
            }
        });

        // Mirrors a selection made on the landscape chart. The Pair is unboxed by cast, so it must
        // hold a Boolean and an Integer or a ClassCastException follows. The observer is tied to
        // this fragment's lifecycle.
        EventBus.getInstance().getChannel("BUS_KEY_SM_LAND_CHART_UI", Pair.class)
                .observe(this, new Observer<Pair>() {
                    @Override
                    public void onChanged(Pair pair) {
                        requestLineData((boolean) pair.first, (int) pair.second);
                        updateRenderTypefaces();
                        lineChart.clearHighlight();
                        mLaySmDetailsFloatLenged.setVisibility(View.GONE);
                    }
                });

    }

    @Override
    protected void setLoadingVisible(boolean visible) {
        if (visible) {
            mLayLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.VISIBLE);
            DraweeImageLoader.setLocalImage(mLoadingView, R.drawable.calculate_loading);
        } else {
            mLayLoadingView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * An index of -1 means no highlight. Instead of filling the floating legend, it replays the
     * cached simuChartData to restore the summary legend, and does nothing if no data has loaded
     * yet.
     */
    private void showFloatValues(int highlightIndex) {

        if (highlightIndex == -1) {
            if (simuChartData != null)
                onChartDataLoaded(simuChartData);
            return;
        }
        // points are kept in reverse order of the chart's highlight index
        int index = points.size() - 1 - highlightIndex;
        // Example: with 10 points, highlight 0 maps to index 9 and highlight 9 maps to index 0;
        // any index outside 0..9 leaves the legend as it was.
        if (index < 0 || index > points.size() - 1) {
            return;
        }
        ChartDataPoint point = points.get(index);
        ChartValue value = point.getFund();
        String fCode;
        // Values whose unit is above 1 are formatted with that unit; all others get plain
        // formatting.
        if (point.getUnit() > 1) {
            fCode = FormatUtils.formatWithUnit(null, value.value, point.getUnit() + "", true, 1);
        } else {
            fCode = FormatUtils.formatValue(value.value);
        }

        // ChartParams only carries values here: fund name holds the primary increase, benchmark
        // name the date, end date the secondary increase and start date the tertiary increase.
        ChartParams params = new ChartParams();
        params.setFundCode(fCode);
        params.setFundName(value.increase);
        params.setBenchmarkName(DateUtils.formatTime(point.getTime(), "yyyy-MM-dd"));
        params.setMode(2);
        int size = secondaryPoints.size();
        // The secondary and tertiary series can be shorter or empty. The same index is read only
        // when it is in range and the entry is non-null; otherwise that field stays unset.
        if (size != 0 && index < size) {
            ChartDataPoint aPoint = secondaryPoints.get(index);
            if (aPoint != null) {
                params.setEndDate(aPoint.getFund().increase);
                printLog("onTouchOneAvg", aPoint.toString());
            }
        }

        int size2 = tertiaryPoints.size();
        if (size2 != 0 && index < size2) {
            ChartDataPoint hPoint = tertiaryPoints.get(index);
            if (hPoint != null) {
                params.setStartDate(hPoint.getFund().increase);
                printLog("onTouchOneHszq", hPoint.toString());
            }
        }
        // Value 2 is taken from the start-date field (tertiary series) and value 3 from the
        // end-date field (secondary series).
        mTvFloatDate.setText(params.getBenchmarkName());
        FormatUtils.setRateText(mTvFlaotRenderValue1, params.getFundName());
        FormatUtils.setRateText(mTvFlaotRenderValue2, params.getStartDate());
        FormatUtils.setRateText(mTvFlaotRenderValue3, params.getEndDate());
    }

    /**
     * Forwards to the host's scroll view when it has one; frag must already be set by
     * initFromFragment.
     */
    private void setChartHScroll(boolean on) {
        if (((FragSmDetailsChartPortCommon) frag).getScrollView() != null)
            ((FragSmDetailsChartPortCommon) frag).getScrollView().setCanHScroll(on);
    }


    @Override
    protected void initJoinPoints() {
        mLayRenderView1.setVisibility(View.INVISIBLE);
        mLayRenderView2.setVisibility(View.INVISIBLE);
        mLayRenderView3.setVisibility(View.INVISIBLE);
    }

    /**
     * The last loaded data, kept so that showFloatValues(-1) can redraw the summary legend.
     */
    private SimuChartData simuChartData;

    @Override
    protected void onChartDataLoaded(SimuChartData chartData) {
        try {
            simuChartData = chartData;
            if (mTvRenderName1 == null || mTvRenderName2 == null || mTvRenderName3 == null)
                return;
            mLayRenderView1.setVisibility(View.VISIBLE);
            mLayRenderView2.setVisibility(TextUtils.isEmpty(chartData.getZsdm()) ? View.GONE : View.VISIBLE);
            mLayRenderView3.setVisibility(TextUtils.isEmpty(chartData.getCldm()) ? View.GONE : View.VISIBLE);

            mLayFloatRenderView1.setVisibility(View.VISIBLE);
            mLayFloatRenderView2.setVisibility(TextUtils.isEmpty(chartData.getZsdm()) ? View.GONE : View.VISIBLE);
            mLayFloatRenderView3.setVisibility(TextUtils.isEmpty(chartData.getCldm()) ? View.GONE : View.VISIBLE);

            // If either code is empty, all six rows go horizontal and true is posted to
            // BUS_KEY_SIMU_CHART_RESET_HEIGHT. With both present, they stack vertically and false
            // is posted.
            if (TextUtils.isEmpty(chartData.getZsdm()) || TextUtils.isEmpty(chartData.getCldm())) {
                mLayRenderView1.setOrientation(LinearLayout.HORIZONTAL);
                mLayRenderView2.setOrientation(LinearLayout.HORIZONTAL);
                mLayRenderView3.setOrientation(LinearLayout.HORIZONTAL);
                mLayFloatRenderView1.setOrientation(LinearLayout.HORIZONTAL);
                mLayFloatRenderView2.setOrientation(LinearLayout.HORIZONTAL);
                mLayFloatRenderView3.setOrientation(LinearLayout.HORIZONTAL);
                EventBus.getInstance().getChannel("BUS_KEY_SIMU_CHART_RESET_HEIGHT", Boolean.class).postValue(true);
            } else {
                mLayRenderView1.setOrientation(LinearLayout.VERTICAL);
                mLayRenderView2.setOrientation(LinearLayout.VERTICAL);
                mLayRenderView3.setOrientation(LinearLayout.VERTICAL);
                mLayFloatRenderView1.setOrientation(LinearLayout.VERTICAL);
                mLayFloatRenderView2.setOrientation(LinearLayout.VERTICAL);
                mLayFloatRenderView3.setOrientation(LinearLayout.VERTICAL);
                EventBus.getInstance().getChannel("BUS_KEY_SIMU_CHART_RESET_HEIGHT", Boolean.class).postValue(false);
            }

            if (chartData != null) {
                String zsmc = chartData.getZsmc();
                String clmc = chartData.getClmc();
                mTvRenderName2.setText(zsmc);
                mTvRenderName3.setText(clmc);
                mTvFloatRenderName2.setText(zsmc);
                mTvFloatRenderName3.setText(clmc);
                // Ratios are parsed with 0f as the default and scaled by 100 before display.
                // Example: "0.5" becomes 50.0 and is passed on as "50.0".
                float jjzhb = NumberUtils.parseGroupedFloat(chartData.getJjzhb(), 0f) * 100;
                float zszhb = NumberUtils.parseGroupedFloat(chartData.getZszhb(), 0f) * 100;
                float clzhb = NumberUtils.parseGroupedFloat(chartData.getClzhb(), 0f) * 100;
                FormatUtils.setRateText(mTvRenderValue1, String.valueOf(jjzhb));
                FormatUtils.setRateText(mTvRenderValue2, String.valueOf(zszhb));
                FormatUtils.setRateText(mTvRenderValue3, String.valueOf(clzhb));
                // Uses the fund date of the last element of points, or an empty string when there
                // are none. It is converted from yyyyMMdd to yyyy-MM-dd and then handed to the
                // hook.
                lastDate = points != null && points.size() > 0 ? points.get(points.size() - 1).getFund()
                        .date : "";
                lastDate = DateUtils.convertFormat(lastDate, "yyyyMMdd", "yyyy-MM-dd");
                onChartDateSet(lastDate);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    @Override
    public void onItemDeselected(int newPosition) {
        lineChart.clearHighlight();
        mLaySmDetailsFloatLenged.setVisibility(View.GONE);
    }

    @Override
    public void onItemSelected(int newPosition) {
        boolean active = newPosition == 0;
        lineChart.setTouchEnabled(active);
        if (active) {
            setChartHScroll(true);
        }

    }

    /**
     * Replays the current selection. The flags are checked in the order 1, 2, 3 and the first true
     * one wins; with none set it requests (false, -1). Returns early while the chart view is null.
     */
    public void refreshSelection() {
        if (lineChart == null)
            return;

        if (FragSmArchiveChild.sNeedReload) {
            requestLineData(true, 1);
        } else if (FragSmArchiveChild.sChartLoaded) {
            requestLineData(true, 2);
        } else if (FragSmArchiveChild.sPortLoaded) {
            requestLineData(true, 3);
        } else {
            requestLineData(false, -1);
        }
        updateRenderTypefaces();
    }

    /**
     * Clears the highlight, then bolds each row name whose flag is true and resets the rest to the
     * default typeface.
     */
    private void updateRenderTypefaces() {
        lineChart.clearHighlight();
        if (FragSmArchiveChild.sNeedReload) {
            mTvRenderName1.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            mTvRenderName1.setTypeface(Typeface.DEFAULT);
        }
        if (FragSmArchiveChild.sChartLoaded) {
            mTvRenderName2.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            mTvRenderName2.setTypeface(Typeface.DEFAULT);
        }
        if (FragSmArchiveChild.sPortLoaded) {
            mTvRenderName3.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            mTvRenderName3.setTypeface(Typeface.DEFAULT);
        }
    }

    @Override
    protected void updateAxisRange() {
        if (!FragSmArchiveChild.sNeedReload && !FragSmArchiveChild.sChartLoaded && !FragSmArchiveChild.sPortLoaded)
            return;

        if (lineChart != null) {
            lineChart.postDelayed(FragSmChartPortNew.this::refreshSelection, 250);
        }
    }
}
