/*
 * Base for a lazily loaded fragment that draws a fund line chart. initViews finds the chart and
 * progress bar, caches and styles the axes, and shows the loading bar. reloadChart clears data,
 * has the subclass load and build a LineData, then posts it to messageHandler. The handler renders
 * the data or shows a no-data text. Subclasses share the entry, label and point lists below:
 * loadData and buildLineData fill them, and clearData empties them.
 */
package com.evlavo.fund.chart.common;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Utils;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.frag.FragLazyLoad;
import com.evlavo.fund.chart.R;
import com.evlavo.fund.chart.mpchart.ChartStyler;
import com.evlavo.fund.chart.mpchart.line.HbFundLineChart;
import com.evlavo.lib.compont.SafeHandler;

import java.util.ArrayList;

/**
 * <p>
 * <p>描述：图表Fragment基类</p>
 */
public abstract class AbsFragChartBase extends FragLazyLoad {
    /**
     * ARGB values: the 0x33 alpha makes the fill about 20% opaque, while TEXT_COLOR's 0xff alpha
     * is fully opaque.
     */
    protected static final int CHART_FILL_COLOR = 0x33e5f1ff;
    protected static final int TEXT_COLOR = 0xfff14a51;
    //图表数据构造完成的消息
    protected static final int MSG_DATA_READY = 1;
    //数据加载过程需要显示的加载提示view
    protected ProgressBar progressBar;
    //MpAndroidChart X轴
    protected XAxis xAxis;
    //MpAndroidChart 右侧Y轴
    protected YAxis rightAxis;
    //MpAndroidChart 左侧Y轴
    protected YAxis leftAxis;
    //持有的Fragment
    protected AbsHbFrag frag = null;
    //图表
    protected HbFundLineChart lineChart;
    // @formatter:off
    //图表数据提供接口，每个子类各自持有
    protected ChartDataModel dataProvider = null;
    //MpAndroidChart 数据
    protected ArrayList<Entry> entries = new ArrayList<>();
    //MpAndroidChart X轴的label
    protected ArrayList<String> xLabels = new ArrayList<>();
    //第一根线的数据
    public ArrayList<ChartDataPoint> points = new ArrayList<>();

    //MpAndroidChart 第二个数据集
    protected ArrayList<Entry> secondaryEntries=new ArrayList<>();
    //第二个数据集的数据
    public ArrayList<ChartDataPoint> secondaryPoints=new ArrayList<>();

    //MpAndroidChart 第三个数据集
    protected ArrayList<Entry> tertiaryEntries=new ArrayList<>();
    //第三根线的数据
    public ArrayList<ChartDataPoint> tertiaryPoints =new ArrayList<>();
    // @formatter:on
    //消息回调
    protected SafeHandler messageHandler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Code 1 carries the LineData posted by reloadChart, and the getActivity check skips
            // drawing once the fragment is detached. A null payload, for example when
            // buildLineData returns null, is not a LineData and falls to showNoDataText(0). Every
            // other what code goes to onMessage.
            if (msg.what == 1) {
                // 取消息参数，更新图表、刷新图表
                if (getActivity() != null) {
                    if (msg.obj instanceof LineData) {
                        renderData((LineData) msg.obj);

                    } else {
                        showNoDataText(0);
                    }
                }
            } else {
                AbsFragChartBase.this.onMessage(msg);
            }
            return false;
        }
    });

    /**
     * The layout must contain hbline_chart and pb_char, because initChart and setLoadingVisible
     * dereference both right away.
     */
    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        lineChart = (HbFundLineChart) contentView.findViewById(R.id.hbline_chart);
        progressBar = (ProgressBar) contentView.findViewById(R.id.pb_char);
        initChart();
        setLoadingVisible(true);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // lineChart is only assigned in initViews, so it can still be null here.
        if (null != lineChart) {
            lineChart.clear();
        }
    }

    /*
         *    设置xy轴
         *    */
    protected void initChart() {
        // Caches the chart's own axis objects for subclasses to configure; lineChart must already
        // be set, which initViews does before calling this.
        xAxis = lineChart.getXAxis();
        rightAxis = lineChart.getAxisRight();
        leftAxis = lineChart.getAxisLeft();
        ChartStyler.styleLineChart(lineChart);
    }

    /**
     * Changes visibility only when it would differ, and hides with GONE so the bar takes no layout
     * space; progressBar must already be set by initViews.
     */
    protected  void setLoadingVisible(boolean isShow){
        if(isShow){
            if(progressBar.getVisibility()!=View.VISIBLE)
                progressBar.setVisibility(View.VISIBLE);
        }else{
            if(progressBar.getVisibility()==View.VISIBLE)
                progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * state 2 shows 未开市 and any other value 暂无数据; the data is set to null so the chart has nothing
     * to plot and draws that text with the large grey paint.
     */
    protected void showNoDataText(int state){
        setLoadingVisible(false);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xffeeeeee);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Utils.convertDpToPixel(60f));
        lineChart.setData(null);
        lineChart.setPaint(paint,7);
        lineChart.setNoDataText(state==2?"未开市":"暂无数据");
        lineChart.invalidate();
    }

    protected void showFundTerminated(){
        setLoadingVisible(false);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x4d878ba5);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Utils.convertDpToPixel(40f));
        lineChart.setPaint(paint, 7);
        lineChart.setNoDataText("本基金已终止");
        lineChart.invalidate();
    }



    /**
     * Clear, load and build run in that order on the calling thread. Pending code 1 messages are
     * removed before posting, so if reloads come back to back only the newest LineData is
     * rendered.
     */
    protected void reloadChart() {
        clearData();
        loadData();
        LineData data = buildLineData();
        messageHandler.removeMessages(1);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = data;
        messageHandler.sendMessage(msg);
    }

    /**
     *  由子类设置X轴标签文字
     **/
    protected abstract void loadData();

    /**
     *  子类构造图表数据
     */
    protected abstract LineData buildLineData();

    /**
     *  渲染数据 至子类Chart
     * @param data
     */
    protected abstract void renderData(LineData data);

    /**
     * 消息处理
     * @param msg
     */
    protected  void onMessage(Message msg){}

    protected abstract void initFromFragment(Fragment fragment);

    protected abstract void clearData();
}
