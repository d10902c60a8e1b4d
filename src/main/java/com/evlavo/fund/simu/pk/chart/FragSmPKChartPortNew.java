/*
 * Shows a portrait performance chart inside a FragSmFundPkResult host, with a tappable legend row
 * and up to four value readouts. The series names from getRender build the legend and the value
 * slots, and an index series is added as an extra item whenever the host reports an index code.
 * The selected series lives in the static FragSmFundPkResult.chartLoaded array, which other
 * instances share. Legend clicks switch one entry and clear the rest, restoreSelection applies the
 * array again after data loads, and updateLegendTypeface turns the selected item bold. A touch
 * fills the readouts and swaps the legend for its click layer; resetHighlight and the host's touch
 * callback undo that.
 */
package com.evlavo.fund.simu.pk.chart;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.internal.FlowLayout;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.base.widget.DraweeImageLoader;
import com.evlavo.fund.chart.common.ChartDataPoint;
import com.evlavo.fund.chart.common.ChartParams;
import com.evlavo.fund.chart.common.ChartValue;
import com.evlavo.fund.chart.common.TendencyRenderLayout;
import com.evlavo.fund.chart.mpchart.line.ChartTouchCallback;
import com.evlavo.fund.chart.mpchart.line.FingerTouchListener;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmPkChartBody;
import com.evlavo.fund.simu.pk.FragSmFundPkResult;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DebouncedClickListener;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.ViewUtils;

/**
 * 业绩走势-portrait
 */
public class FragSmPKChartPortNew extends FragSmPKChartBaseNew {

    //图例
    @BindView(R.id.lay_legend_normal)
    FlowLayout mLayLegend;
    /**
     * Shown in place of the legend while a touch reading is on screen.
     */
    @BindView(R.id.lay_legend_click)
    View mLayLegendClick;
    /**
     * Second row of readouts; updateLegend shows it for three names, or for two names plus an
     * index code.
     */
    @BindView(R.id.lay_line2)
    View mLayLine2;
    @BindView(R.id.lay_load)
    View mLayLoadingView;
    @BindView(R.id.asfv_load)
    SimpleDraweeView mLoadingView;

    @BindView(R.id.lay_render1)
    TendencyRenderLayout mLayRenderView1;    //基金净值
    @BindView(R.id.lay_render2)
    TendencyRenderLayout mLayRenderView2;    //基金均值
    @BindView(R.id.lay_render3)
    TendencyRenderLayout mLayRenderView3;    //基金沪深中证
    @BindView(R.id.lay_render4)
    TendencyRenderLayout mLayRenderView4;    //指数
    //底部时间线
    @BindView(R.id.tv_float_date_pk)
    TextView mTvFloatDate;
    @BindView(R.id.lay_settings_date)
    View mLaySettingsDate;
    @BindView(R.id.tv_settings_date)
    TextView mTvSettingsDate;

    /**
     * Last point's date converted to yyyy-MM-dd; its row is visible only for itemType 4.
     */
    private String settingsDate;
    /**
     * Taken from the body's zzjzrq field, or empty when the body is null.
     */
    private String netValueDate;
    private SmPkChartBody chartBody;

    /**
     * Slot i shows series i and slot len shows the index series; because renderLayouts[len] is
     * read, the names array must have at most three entries.
     */
    private TendencyRenderLayout[] renderLayouts = new TendencyRenderLayout[4];

    @Override
    protected void initFromFragment(Fragment fragment) {
        if (fragment instanceof FragSmFundPkResult) {
            // The host comes from the target fragment first, and otherwise from the parent
            // fragment.
            frag = (FragSmFundPkResult) this.getTargetFragment();
        } else if (getParentFragment() instanceof FragSmFundPkResult) {
            frag = (FragSmFundPkResult) getParentFragment();
        }
        if (frag != null) {
            dataProvider = ((FragSmFundPkResult) frag).getChartProvider();
            ((FragSmFundPkResult) frag).addCallback(new ChartTouchCallback() {
                @Override
                public void onTouchCallback() {
                    resetHighlight();
                }
            });
        }
    }

    /**
     * Always restores host scrolling and the legend; only when a highlight exists does it clear it
     * and call showTouchValues(-1), which blanks the readouts without inflating the legend again.
     */
    public void resetHighlight() {
        setCanHScroll3(true);
        mLayLegend.setVisibility(View.VISIBLE);
        mLayLegendClick.setVisibility(View.GONE);
        if (lineChart.getHighlighted() != null) {
            lineChart.clearHighlight();
            showTouchValues(-1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_pk_char_port_new_layout;
    }

    @Override
    protected void setLoadingVisible(boolean isVisible) {
        if (isVisible) {
            mLayLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.VISIBLE);
            DraweeImageLoader.setLocalImage(mLoadingView, R.drawable.calculate_loading);
        } else {
            mLayLoadingView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        progressBar.setVisibility(View.GONE);

        //布局
        mLayRenderView1.setOrientation(LinearLayout.HORIZONTAL);
        mLayRenderView2.setOrientation(LinearLayout.HORIZONTAL);
        mLayRenderView3.setOrientation(LinearLayout.HORIZONTAL);
        mLayRenderView4.setOrientation(LinearLayout.HORIZONTAL);
        // Rows three and four start hidden; updateLegend shows them to match the number of names.
        mLayRenderView3.setVisibility(View.GONE);
        mLayRenderView4.setVisibility(View.GONE);

        mLayLine2.setVisibility(View.GONE);

        // Array order must match legend order, because slot indices are derived from legend
        // positions.
        renderLayouts[0] = mLayRenderView1;
        renderLayouts[1] = mLayRenderView2;
        renderLayouts[2] = mLayRenderView3;
        renderLayouts[3] = mLayRenderView4;

        lineChart.setTouchImmediate(false);
        lineChart.setCustomFingerTouchEnable(true, false);
        lineChart.setFingerTouchListener(new FingerTouchListener() {
            @Override
            public void onSingleFingerHighlight(final int fragId, final int index) {
                showTouchValues(index);
                // The legend becomes INVISIBLE rather than GONE, so it keeps its space while the
                // click layer covers it.
                mLayLegend.setVisibility(View.INVISIBLE);
                mLayLegendClick.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTwoFingerHighlight(int fragId, int index) {

            }

            @Override
            public void onTouchActiveChanged(final boolean touchActiveChanged) {
                // Host scrolling is turned off 50 ms after a touch starts and turned back on at
                // once when it ends.
                GlobalApp.getApp()
                        .runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setCanHScroll3(!touchActiveChanged);
                            }
                        }, touchActiveChanged ? 50 : 0);
            }
        });

        EventBus.getInstance().with("BUS_KEY_SM_PK_LAND_CHART_UI", Pair.class)
                .observe(this, new Observer<Pair>() {
                    @Override
                    public void onChanged(Pair pair) {
                        updateChart((boolean) pair.first, (int) pair.second);
                        // Series numbers on the bus are 1-based (restoreSelection sends legend +
                        // 1), so 1 is subtracted to get the legend index.
                        updateLegendTypeface((int) pair.second - 1);
                        resetHighlight();
                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Built before data arrives; with no body yet, no index legend item is added.
        updateLegend(getRender().getNames(), false);
        if (itemType == 4) {
            ViewUtils.setVisibility(mLaySettingsDate, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(mLaySettingsDate, View.GONE);
        }
    }

    @Override
    protected void onDataLoaded(SmPkChartBody chartBody) {
        this.chartBody = chartBody;

        if (points != null && points.size() > 0) {
            settingsDate = DateUtils.convertFormat(points.get(points.size() - 1).getChartValue().date,
                    "yyyyMMdd", "yyyy-MM-dd");
            mTvSettingsDate.setText(settingsDate);
        }
        // Built again now that the body exists, so the index item can carry its name from zsmc.
        updateLegend(getRender().getNames(), false);
        netValueDate = this.chartBody != null ? this.chartBody.getZzjzrq() : "";
        // Posted 100 ms later on the chart view, so the stored selection is applied after this
        // load.
        lineChart.postDelayed(this::restoreSelection, 100);
    }

    public String getSettingsDate() {
        return settingsDate;
    }

    public String getNetValueDate() {
        return netValueDate;
    }

    protected void updateLegend(String[] legends, boolean fromClick) {
        if (getActivity() == null) {
            return;
        }
        buildLegend(legends, fromClick);
        int len = legends.length;
        if (len == 1) {
            mLayLine2.setVisibility(View.GONE);
        } else if (len == 2) {
            if (!TextUtils.isEmpty(FragSmFundPkResult.Companion.getIndexCode())) {
                mLayLine2.setVisibility(View.VISIBLE);
                ViewUtils.setVisibility(renderLayouts[3], View.INVISIBLE);
            } else {
                mLayLine2.setVisibility(View.GONE);
            }
        } else if (len == 3) {
            mLayLine2.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < len; i++) {
            ViewUtils.setVisibility(renderLayouts[i], View.VISIBLE);
            renderLayouts[i].getRenderValueView().setText(null);
            renderLayouts[i].getRenderNameView().setText(legends[i]);
            renderLayouts[i].getRenderCircleView().setColor(AppConstants.themeColors3[i]);
        }
        // The slot after the last name holds the index series and stays INVISIBLE when there is no
        // index code.
        ViewUtils.setVisibility(renderLayouts[len],
                !TextUtils.isEmpty(FragSmFundPkResult.Companion.getIndexCode()) ?
                        View.VISIBLE : View.INVISIBLE);
        if (!TextUtils.isEmpty(FragSmFundPkResult.Companion.getIndexCode())) {
            renderLayouts[len].getRenderValueView().setText(null);
            if (chartBody != null) {
                renderLayouts[len].getRenderNameView().setText(chartBody.getZsmc());
            }
            renderLayouts[len].getRenderCircleView().setColor(AppConstants.themeColors3[3]);
            // The index item is added only on a full rebuild once a body exists; a rebuild with
            // fromClick true keeps the existing children, so no duplicate is added.
            if (!fromClick && chartBody != null) {
                LinearLayout view = (LinearLayout) LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_pk_lenged_layout_tendency, null);
                View colorView = view.findViewById(R.id.view_render_color);
                TextView nameView = (TextView) view.findViewById(R.id.tv_render_name);
                nameView.setText(chartBody.getZsmc());

                ViewUtils.setBackgroundCompat(colorView,
                        ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_9e9e9e_rectangle_2));
                view.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        // The index item always selects entry 3 of chartLoaded, whatever its
                        // position among the children.
                        onLegendClicked(3);
                    }
                });

                mLayLegend.addView(view);
            }
        }
    }

    private void buildLegend(String[] legends, boolean fromClick) {
        // Any click layer left over from a touch is switched back to the legend first.
        mLayLegend.setVisibility(View.VISIBLE);
        mLayLegendClick.setVisibility(View.GONE);
        // Only a full rebuild removes and inflates the legend items again; with fromClick true the
        // current items stay.
        if (!fromClick) {
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            mLayLegend.removeAllViews();
            for (int i = 0; i < legends.length; i++) {
                View view = inflater.inflate(R.layout.item_pk_lenged_layout_tendency, null);
                view.setPadding(0, 0, 0, 0);
                View colorView = view.findViewById(R.id.view_render_color);
                TextView nameView = (TextView) view.findViewById(R.id.tv_render_name);
                nameView.setText(legends[i]);
                // The colour follows the position: the first three items get their own drawables,
                // and any later item is grey.
                if (i == 0) {
                    ViewUtils.setBackgroundCompat(colorView,
                            ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_f92d2d_rectangle_2));
                } else if (i == 1) {
                    ViewUtils.setBackgroundCompat(colorView,
                            ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_4c77aa_rectangle_2));
                } else if (i == 2) {
                    ViewUtils.setBackgroundCompat(colorView,
                            ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_f8b433_rectangle_2));
                } else {
                    ViewUtils.setBackgroundCompat(colorView,
                            ContextCompat.getDrawable(getActivity(), R.drawable.bg_chart_lenged_9e9e9e_rectangle_2));
                }
                final int index = i;
                view.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View view) {
                        onLegendClicked(index);
                    }
                });

                mLayLegend.addView(view);
            }
        }

        // Passing -1 changes no selection and only clears the chart highlight.
        onLegendClicked(-1);
    }

    private void showTouchValues(int index) {
        // -1 blanks every readout by rebuilding the legend with fromClick true.
        if (index == -1) {
            //清除
            updateLegend(getRender().getNames(), true);
            return;
        }
        // Reversed as in the chart: with 10 points, touch index 2 reads points[7].
        final int idx = points.size() - 1 - index;
        if (idx < 0 || idx > points.size() - 1) {
            return;
        }

        final ChartDataPoint point = points.get(idx);
        final ChartValue value = point.getChartValue();
        String xValue = value.value;
        if (point.getScale() > 1) {
            xValue = FormatUtils.formatWithUnit(null, value.value, point.getScale() + "", true, 1);
        }

        ChartParams params = new ChartParams();
        params.setFundCode(xValue);

        String yvalue = value.increase;
        params.setFundName(NumberUtils.parseGroupedFloat(yvalue, 0) == -9900.0F ? "" : yvalue);
        params.setBenchmarkName(DateUtils.formatTime(point.getTime(), "yyyy-MM-dd"));
        params.setMode(2);
        //设置平均值
        if (secondaryPoints.size() != 0 && idx < secondaryPoints.size()) {
            ChartDataPoint p = secondaryPoints.get(idx);
            if (p != null) {
                String avgValeu = p.getChartValue().increase;
                if (NumberUtils.parseGroupedFloat(avgValeu, 0) == -9900.0F) {
                    avgValeu = "";
                }
                params.setEndDate(avgValeu);
            }
        }
        //设置沪深中证
        if (tertiaryPoints.size() != 0 && idx < tertiaryPoints.size()) {
            ChartDataPoint p = tertiaryPoints.get(idx);
            if (p != null) {
                String hszqValue = p.getChartValue().increase;
                if (NumberUtils.parseGroupedFloat(hszqValue, 0) == -9900.0F) {
                    hszqValue = "";
                }
                params.setStartDate(hszqValue);
            }
        }
        //设置dbzs
        if (extraSeries.size() != 0 && idx < extraSeries.size()) {
            ChartDataPoint p = extraSeries.get(idx);
            if (p != null) {
                String dbzsValue = p.getChartValue().increase;
                if (NumberUtils.parseGroupedFloat(dbzsValue, 0) == -9900.0F) {
                    dbzsValue = "";
                }
                params.setLabelText(dbzsValue);
            }
        }
        // Slot 1 shows the tertiary value and slot 2 the secondary one, and slot len gets the
        // extra series; for example, two names fill slot 0 with the main value, slot 1 with the
        // tertiary value and slot 2 with the extra value.
        final int len = getRender().getNames().length;
        if (len == 1) {
            FormatUtils.setValueText(mLayRenderView1.getRenderValueView(), params.getFundName());
        } else if (len == 2) {
            FormatUtils.setValueText(mLayRenderView1.getRenderValueView(), params.getFundName());
            FormatUtils.setValueText(mLayRenderView2.getRenderValueView(), params.getStartDate());
        } else if (len == 3) {
            FormatUtils.setValueText(mLayRenderView1.getRenderValueView(), params.getFundName());
            FormatUtils.setValueText(mLayRenderView2.getRenderValueView(), params.getStartDate());
            FormatUtils.setValueText(mLayRenderView3.getRenderValueView(), params.getEndDate());
        }
        FormatUtils.setValueText(renderLayouts[len].getRenderValueView(), params.getLabelText());
        mTvFloatDate.setText(params.getBenchmarkName());
    }

    private void setCanHScroll3(boolean canHScroll) {
        // Returns early when the host has no scroll view yet.
        if (((FragSmFundPkResult) frag).getScrollView() == null) {
            return;
        }
        ((FragSmFundPkResult) frag).getScrollView().setCanHScroll(canHScroll);
    }

    public void restoreSelection() {
        if (lineChart == null) {
            return;
        }
        // The first true entry of the shared array wins; with none, legend stays -1 and
        // updateChart(false, 0) runs.
        int legend = -1;
        if (FragSmFundPkResult.chartLoaded[0]) {
            legend = 0;
        } else if (FragSmFundPkResult.chartLoaded[1]) {
            legend = 1;
        } else if (FragSmFundPkResult.chartLoaded[2]) {
            legend = 2;
        } else if (FragSmFundPkResult.chartLoaded[3]) {
            legend = 3;
        }

        updateChart(legend != -1, legend + 1);
        updateLegendTypeface(legend);
    }

    private void onLegendClicked(int legend) {
        if (legend != -1) {
            // With an index code the last legend child maps to entry 3; for example, two names
            // plus the index item make three children, so a click on child 2 becomes 3.
            if (!TextUtils.isEmpty(FragSmFundPkResult.Companion.getIndexCode()) && legend == mLayLegend.getChildCount() - 1) {
                legend = 3;
            }
            // The clicked entry flips and all others become false, so at most one series is ever
            // selected.
            for (int i = 0; i < FragSmFundPkResult.chartLoaded.length; i++) {
                if (i == legend) {
                    FragSmFundPkResult.chartLoaded[i] = !FragSmFundPkResult.chartLoaded[i];
                } else {
                    FragSmFundPkResult.chartLoaded[i] = false;
                }
            }
            updateChart(FragSmFundPkResult.chartLoaded[legend], legend + 1);
            updateLegendTypeface(legend);
        }

        lineChart.clearHighlight();
    }

    private void updateLegendTypeface(int legend) {
        final int size = mLayLegend.getChildCount();
        if (size <= 0) {
            return;
        }
        // Each child must be a LinearLayout with its name TextView at child index 1, and there
        // must be no more children than chartLoaded entries.
        for (int i = 0; i < size; i++) {
            if (FragSmFundPkResult.chartLoaded[i]) {
                ((TextView) ((LinearLayout) mLayLegend.getChildAt(i))
                        .getChildAt(1)).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                ((TextView) ((LinearLayout) mLayLegend.getChildAt(i))
                        .getChildAt(1)).setTypeface(Typeface.DEFAULT);
            }
        }

        // With fewer than four children the index item is the last one, so its style follows
        // chartLoaded[3] and overrides the loop; for example, with three children and legend 3,
        // child 2 is styled from entry 3.
        if (size < 4 && legend == 3) {
            if (FragSmFundPkResult.chartLoaded[3]) {
                ((TextView) ((LinearLayout) mLayLegend.getChildAt(size - 1))
                        .getChildAt(1)).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                ((TextView) ((LinearLayout) mLayLegend.getChildAt(size - 1))
                        .getChildAt(1)).setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /** Rebuilds the legend row from the current series names. */
    public void updateLegend() {
        updateLegend(getRender().getNames(), false);
    }
}
