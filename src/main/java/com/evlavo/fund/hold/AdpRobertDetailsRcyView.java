/*
 * Shows a detail list made of six row kinds: holding figures, a seven-point income line chart, a
 * score gauge with text, nested lists of ratio groups and their funds, a trade-history row and a
 * fixed warning note. onCreateViewHolder inflates one layout per view type. bindItemHolder picks
 * what to draw by row position and casts each HomeItem's data to the matching entity. The chart
 * path shares state: bindIncomeChart refills chartEntries and dateLabels, formatDateLabels
 * shortens the two dates, and the x-axis formatter of each chart holder reads dateLabels when the
 * chart draws.
 */
package com.evlavo.fund.hold;

import android.content.Context;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.evlavo.fund.entity.DeflectInfo;
import com.evlavo.fund.entity.FundInnerConfig;
import com.evlavo.fund.entity.RatioBean;
import com.evlavo.fund.entity.RatioPropertyItemInfo;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.adapter.AbsRecyHolder;
import com.evlavo.fund.base.adapter.CommonAdapter;
import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.chart.mpchart.LineChartHelper;
import com.evlavo.fund.chart.mpchart.MyMarkerView;
import com.evlavo.fund.chart.mpchart.NumberAxisFormatter;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.fund.widgets.ColorArcProgressBar;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberFormatUtils;
import com.evlavo.lib.utils.ParseUtils;
import com.evlavo.lib.utils.StringUtils;

import evlavo.android.palmfund.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AdpRobertDetailsRcyView extends AbsHbRecyAdapter {
    /**
     * View-type codes 1 to 6. bindItemHolder also compares them with the adapter position, so row
     * N is expected to hold the item of type N.
     */
    public static final int TYPE_PROPERTY = 1;
    public static final int TYPE_INCOME_CHART = 2;
    public static final int TYPE_DEFLECT = 3;
    public static final int TYPE_COMM_RECYCLER = 4;
    public static final int TYPE_TRADE_HISTORY = 5;// 最近交易
    public static final int TYPE_WARNING = 6;

    /**
     * Reused on every chart bind: it is cleared and refilled with seven points whose x runs from 0
     * to 6, oldest first. All chart holders of this adapter share this one buffer.
     */
    private ArrayList<Entry> chartEntries = new ArrayList<>();
    /**
     * After bindIncomeChart it holds the oldest date at index 0 and the newest at index 1. The
     * x-axis formatter shows index 0 at x 0 and index 1 at x 6.
     */
    private ArrayList<String> dateLabels = new ArrayList<>();//图标显示的两个日期

    public AdpRobertDetailsRcyView(Context ctx, SparseArrayCompat<HomeItem> data, View.OnClickListener clickListener) {
        super(ctx, data, clickListener);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type maps to its own layout and holder. The chart holder's constructor also
        // sets up its chart, once per created holder.
        if (viewType == TYPE_PROPERTY) {
            return new RobertPropertyHolder(inflate(parent, R.layout.adp_robert_property_item_layout));
        } else if (viewType == TYPE_INCOME_CHART) {
            return new RobertIncomeChartHolder(inflate(parent, R.layout.adp_robert_income_chart_item_layout));
        } else if (viewType == TYPE_DEFLECT) {
            return new DeflectHolder(inflate(parent, R.layout.adp_robert_deflect_item_layout));
        } else if (viewType == TYPE_COMM_RECYCLER) {
            return new CommRecyclerHolder(inflate(parent, R.layout.item_robert_recyclerview_with_title_line_no_arrow));
        } else if (viewType == TYPE_TRADE_HISTORY) {
            return new TradeHistoryRecordHolder(inflate(parent, R.layout.adp_rcyview_single_item_layout));
        } else if (viewType == TYPE_WARNING) {
            return new WarningHolder(inflate(parent, R.layout.adp_common_warning_text_layout));
        }
        return null;
    }


    /**
     * The branch is chosen by comparing the position with the type constants. Each cast therefore
     * succeeds only when the row at position N was created with view type N. Positions above 6
     * bind nothing.
     */
    @Override
    public void bindItemHolder(RecyclerView.ViewHolder holder, final int position) {
        if (TYPE_PROPERTY == position) {//机器人资产
            RobertPropertyHolder propertyHolder = (RobertPropertyHolder) holder;
            bindProperty(propertyHolder, (RatioPropertyItemInfo) mItems.get(position).getData());
            // Both labels go through the same click path. The third argument is the only value
            // that tells them apart: TYPE_PROPERTY (1) for the date label and TYPE_PROPERTY + 1
            // (2) for the tips label.
            bindItemClick((View) propertyHolder.mTvIncomeDate, position, TYPE_PROPERTY, position);
            bindItemClick((View) propertyHolder.mTvTotalTips, position, TYPE_PROPERTY + 1, position);

        } else if (TYPE_INCOME_CHART == position) {//七日收益走势图
            RobertIncomeChartHolder chartHolder = (RobertIncomeChartHolder) holder;
            HomeItem item = mItems.get(position);
            // The data must be a list of at least seven Ljsy entries, because bindIncomeChart
            // indexes the last seven directly.
            bindIncomeChart(chartHolder.mHbChart, (List<RatioPropertyItemInfo.Ljsy>) item.getData());
        } else if (TYPE_DEFLECT == position) {//机器人健康度
            bindDeflect((DeflectHolder) holder, (DeflectInfo) mItems.get(position).getData());
        } else if (TYPE_COMM_RECYCLER == position) {//配比信息 用richer view 表示
            final CommRecyclerHolder commHolder = (CommRecyclerHolder) holder;
            // The title is fixed text and the description is reset to empty on each bind, so a
            // recycled holder never keeps old text.
            commHolder.mTitle.setText("配比明细");
            commHolder.mTitleDes.setText("");
            List<RatioBean> data = (List<RatioBean>) mItems.get(position).getData();
            // A new layout manager and a new outer adapter are set on every bind, so the nested
            // lists are rebuilt from the data each time the row is bound.
            commHolder.mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            commHolder.mRecycler.setAdapter(new CommonAdapter<RatioBean>(mContext, R.layout.adp_robert_ratio_list_item_layout, data) {
                @Override
                protected void convert(ViewHolder helper, RatioBean inData, int position) {
                    helper.setText(R.id.tv_robert_head_title, inData.getRatioName());
                    // Each RatioBean row has its own inner RecyclerView, which lists that group's
                    // funds through a second CommonAdapter.
                    RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.rcy_sub_robert);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerView.setAdapter(new CommonAdapter<FundInnerConfig>(mContext, R.layout.adp_robert_ratio_list_sub_item_layout, inData.getFundList()) {
                        @Override
                        protected void convert(ViewHolder helper, FundInnerConfig item, int position) {
                            helper.setText(R.id.tv_robert_sub_fundname, item.getFundName());
                            String value = NumberFormatUtils.format(item.getAvailVol(), null, "--");

                            // This also covers an empty result from the formatter, so a missing
                            // share count shows as --份 rather than a bare unit.
                            if (StringUtils.isEmpty(value))
                                value = "--";
                            helper.setText(R.id.tv_robert_sub_fundshare, value + "份");
                        }
                    });
                }
            });


        } else if (TYPE_TRADE_HISTORY == position) {
            TradeHistoryRecordHolder tradeHolder = (TradeHistoryRecordHolder) holder;
            tradeHolder.mTvItemTitle.setText("交易记录");
            bindItemClick(tradeHolder.itemView, position, null, position);
        } else if (TYPE_WARNING == position) {
            ((WarningHolder) holder).mTvWarning.setText("*机器人业务请在储蓄罐APP中操作");
        }
    }

    private void bindDeflect(DeflectHolder holder, DeflectInfo deflectInfo) {
        holder.mTvBalanceTitle.setText(StringUtils.isEmpty(deflectInfo.getBalanceTitle()) ? "--" : deflectInfo.getBalanceTitle());
        holder.mTvBalanceDetail.setText(StringUtils.isEmpty(deflectInfo.getBalanceDetail()) ? "--" : deflectInfo.getBalanceDetail());
        if (!StringUtils.isEmpty(deflectInfo.getScore())) {
            // The gauge is marked non-empty before parsing. If the score is not a plain integer,
            // such as 85.5, Integer.parseInt throws, setCurrentValues is skipped, and the catch
            // puts the gauge back into its empty state.
            try {
                holder.mColorBar.setScorceEmpty(false);
                holder.mColorBar.setCurrentValues(Integer.parseInt(deflectInfo.getScore()));
            } catch (Exception e) {
                holder.mColorBar.setScorceEmpty(true);
            }
        } else {
            holder.mColorBar.setScorceEmpty(true);
        }

    }


    private void bindProperty(RobertPropertyHolder holder, RatioPropertyItemInfo info) {

        holder.mTvVol.setText(NumberFormatUtils.format(info.getTotalAmt(), null, "--"));
        holder.mTvIncome.setText(NumberFormatUtils.format(info.getFloatProfit(), null, "--"));
        // Converts the nav date from yyyy-MM-dd to MM-dd. A value ending in -03-08 gives
        // 日收益(03-08), and a blank result becomes --.
        String formatDate = DateUtils.convertFormat(info.getNavDt(), "yyyy-MM-dd", "MM-dd");
        formatDate = StringUtils.isEmpty(formatDate) ? "--" : formatDate;
        holder.mTvIncomeDate.setText(String.format("日收益(%1$s)", formatDate));
        String usn = null;

        List<RatioPropertyItemInfo.Ljsy> list = info.getLastSevenProfit();
        // Cumulative income is the totalInc of the last entry in the seven-day list, the same
        // entry bindIncomeChart plots at x 6. A null or empty list leaves usn null.
        if (list != null && list.size() > 0) {
            usn = list.get(list.size() - 1).getTotalInc();
        }
        holder.mTvCumulativeIncome.setText(NumberFormatUtils.format(usn, null, "--"));
    }

    /**
     * Builds the income line from the last seven Ljsy items; a null list or one with fewer than
     * seven entries makes list.get throw. It refills the shared buffers, shortens the two end
     * dates, styles one filled data set, passes it to the chart and then selects the right-most
     * point.
     */
    private void bindIncomeChart(HbFundLineChart hbChart, List<RatioPropertyItemInfo.Ljsy> list) {
        if (chartEntries == null || dateLabels == null) {
            return;
        }
        chartEntries.clear();
        dateLabels.clear();
        int length = list.size();
        List<RatioPropertyItemInfo.Ljsy> data = new ArrayList<>();
        // Copies the last seven items, newest first. With ten items (indices 0 to 9), data holds
        // items 9, 8 and so on down to 3.
        for (int i = 0; i < 7; i++) {
            data.add(list.get(length - i - 1));//添加一周数据
        }
        // Walks data backwards so that x = 6 - i runs from oldest to newest. With the ten-item
        // list, item 3 lands at x 0 and item 9 at x 6.
        for (int i = 6; i >= 0; i--) {
            RatioPropertyItemInfo.Ljsy item = data.get(i);
            // A missing or unparseable totalInc is plotted as 0 instead of failing.
            float totalInc = ParseUtils.toFloat(item.getTotalInc(), 0f);
            chartEntries.add(new Entry(6 - i, totalInc, item));
            // i is 6 first and 0 last, so the oldest date goes to index 0 and the newest to index
            // 1.
            if (i == 0 || i == 6) {//第一个和最后一个赋值日期
                dateLabels.add(item.getIncDt());
            }
        }

        // Runs before setData, so the x-axis formatter already sees the shortened dates when the
        // chart draws.
        formatDateLabels();

        LineDataSet dataSetA = new LineDataSet(chartEntries, "");
        dataSetA.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSetA.setMode(LineDataSet.Mode.LINEAR);
        dataSetA.setDrawCircles(false);
        dataSetA.setDrawValues(false);
        dataSetA.setDrawCircleHole(false);
        dataSetA.setLineWidth(1f);
        dataSetA.setColor(0xFFFF9900);
        dataSetA.setHighlightEnabled(true);
        dataSetA.setDrawVerticalHighlightIndicator(false);
        dataSetA.setDrawHorizontalHighlightIndicator(false);
        dataSetA.setDrawFilled(true);
        dataSetA.setFillColor(0xFFFEDFDC);

        dataSetA.setFillFormatter(new IFillFormatter() {//填充区域延伸到图表的 Y 轴最小值
            @Override
            public float getFillLinePosition(ILineDataSet entry, LineDataProvider provider) {
                float yRel = provider.getYChartMin();
                return yRel;
            }
        });


        List<ILineDataSet> datasets = new ArrayList<>();
        datasets.add(dataSetA);
        LineData lineData = new LineData(datasets);

        hbChart.setData(lineData);
        // Asks for the highlight under the right edge of the content area, which is the x 6 point.
        // Passing true lets highlight listeners run, so the newest value is selected once the data
        // is set.
        hbChart.highlightValue(hbChart.getHighlightByTouchPoint(hbChart.getViewPortHandler().contentRight(), 0f), true);
    }

    /**
     * Needs both end labels and leaves the list untouched if there are fewer than two. Each label
     * is parsed as yyyy-MM-dd and printed without leading zeros. The year is kept only when the
     * two dates fall in different years: month 01 day 05 becomes 1-5, or yyyy-1-5 across a year
     * boundary.
     */
    protected void formatDateLabels() {
        if (dateLabels == null || dateLabels.size() <= 1) {
            return;
        }
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.setTimeInMillis(DateUtils.parseTime(dateLabels.get(0), "yyyy-MM-dd"));
        endDate.setTimeInMillis(DateUtils.parseTime(dateLabels.get(1), "yyyy-MM-dd"));

        //判断是否同一年
        if (startDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR)) {
            String s = DateUtils.formatTime(Long.valueOf(startDate.getTimeInMillis()), "M-d");
            String e = DateUtils.formatTime(Long.valueOf(endDate.getTimeInMillis()), "M-d");
            dateLabels.set(0, s);
            dateLabels.set(1, e);
        } else {
            String s = DateUtils.formatTime(Long.valueOf(startDate.getTimeInMillis()), "yyyy-M-d");
            String e = DateUtils.formatTime(Long.valueOf(endDate.getTimeInMillis()), "yyyy-M-d");
            dateLabels.set(0, s);
            dateLabels.set(1, e);
        }
    }


    class RobertPropertyHolder extends AbsRecyHolder {
        @BindView(R.id.tv_vol)
        TextView mTvVol;//总资产
        @BindView(R.id.tvUnComfirm)
        TextView mTvUnComfirm;//未确认收益

        @BindView(R.id.tv_income_date)
        TextView mTvIncomeDate;
        @BindView(R.id.tv_income)
        TextView mTvIncome;//月收益 实际为日收益

        @BindView(R.id.tv_total_tips)
        TextView mTvTotalTips;//累计收益 tips

        @BindView(R.id.tv_total_income_val)
        TextView mTvCumulativeIncome;//累计收益

        public RobertPropertyHolder(View itemView) {
            super(itemView);
        }
    }

    class RobertIncomeChartHolder extends AbsRecyHolder {
        @BindView(R.id.hb_chart)
        HbFundLineChart mHbChart;

        /**
         * The chart is configured right after super(itemView), so mHbChart must already be bound
         * by the time that constructor returns.
         */
        public RobertIncomeChartHolder(View itemView) {
            super(itemView);

            LineChartHelper.initChart(mHbChart);
            mHbChart.setCustomGestureSingleTap(true);
            mHbChart.setCustomGridBgStyle(false);
            // Forces seven evenly spaced x labels, one on each point from 0 to 6. The formatter
            // below prints text only at 0 and 6 and blank strings elsewhere.
            mHbChart.getXAxis().setLabelCount(7, true);
            mHbChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Reads the adapter's shared dateLabels at draw time, so it shows whatever the
                    // last bindIncomeChart left there. It also copes with a list of fewer than two
                    // entries.
                    if (dateLabels != null) {
                        if (value == 0 && dateLabels.size() > 0) {
                            return dateLabels.get(0);
                        } else if (value == 6 && dateLabels.size() > 1) {
                            return dateLabels.get(1);
                        } else {
                            return "";
                        }
                    } else {
                        return "";
                    }


                }
            });
            mHbChart.getAxisLeft().setValueFormatter(new NumberAxisFormatter(2, false));
            mHbChart.getAxisRight().setEnabled(false);
            mHbChart.getXAxis().setDrawGridLines(true);
            mHbChart.getAxisLeft().setDrawGridLines(true);
            mHbChart.getXAxis().setGridColor(0xFFFEDFDC);
            mHbChart.getAxisLeft().setGridColor(0xFFFEDFDC);
            mHbChart.setBorderColor(0xFFFEDFDC);
            MyMarkerView marker = new MyMarkerView(mContext, com.evlavo.fund.simu.R.layout.mpchart_custom_marker_view);
            marker.setChartView(mHbChart);
            mHbChart.setMarker(marker);
        }
    }

    class DeflectHolder extends AbsRecyHolder {
        @BindView(R.id.hb_balance_panel)//自定义控件
        ColorArcProgressBar mColorBar;
        @BindView(R.id.tv_balance_title)
        TextView mTvBalanceTitle;
        @BindView(R.id.tv_health_details)
        TextView mTvBalanceDetail;//健康度说明

        public DeflectHolder(View itemView) {
            super(itemView);
        }
    }

    public class CommRecyclerHolder extends AbsRecyHolder {
        @BindView(com.evlavo.fund.chart.R.id.tv_title)
        TextView mTitle;
        @BindView(com.evlavo.fund.user.R.id.tv_des)
        TextView mTitleDes;
        @BindView(com.evlavo.fund.chart.R.id.rc_view)
        RecyclerView mRecycler;

        public CommRecyclerHolder(View itemView) {
            super(itemView);
        }
    }

    class TradeHistoryRecordHolder extends AbsRecyHolder {
        @BindView(R.id.tv_item_title)
        TextView mTvItemTitle;

        public TradeHistoryRecordHolder(View itemView) {
            super(itemView);
        }
    }


    class WarningHolder extends AbsRecyHolder {
        @BindView(R.id.tv_warning_text)
        TextView mTvWarning;

        public WarningHolder(View itemView) {
            super(itemView);
        }
    }

}
