/*
 * Chart page base that styles the axes, reads its arguments and listens to a ChartDataModel while
 * resumed. initViews styles the chart and then reads arguments. initArgs lets the subclass bind
 * the host fragment and provider, then registers this page as a listener or finishes the activity.
 * loadData passes a join point and closure to InvokeAspect.aroundInvoke, and formatLabels rewrites
 * the first and last x labels from the point timestamps. Messages 400 and 401 show the no-data
 * text or rebuild the chart, and renderData sets the data before calling the subclass hooks.
 */
package com.evlavo.fund.chart.common;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.evlavo.annotation.aop.InvokeAspect;
import com.evlavo.lib.utils.DateUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.Calendar;

/**
 * <p>
 * <p>描述：图表渲染基类</p>
 */
public abstract class ChartRenderBase extends  AbsFragChartBase implements ChartDataListener {
    protected static final float INVALID_VALUE = -9900f;
    //loadData 的切面织入点
    private static JoinPoint.StaticPart loadDataJoinPoint = null;
    protected static final String TAG;
    public static final String CLASS_NAME = ChartRenderBase.class.getName();

    protected boolean needLoad = true;

    protected static final int MSG_SHOW_NO_DATA = 400;
    protected static final int MSG_RENDER = 401;

    protected int itemType = 0;
    protected int itemId;

    static {
        initJoinPoints();
        TAG = ChartRenderBase.class.getName();
    }

    /**
     * Builds the static join point for the execution of setXAliasDataText once per class; each
     * loadData call creates its join point from it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("ChartRenderBase.java", ChartRenderBase.class);
        loadDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "setXAliasDataText", "com.evlavo.fund.chart.common.ChartRenderBase", "", "", "", "void"), 137);
    }


    @Override
    protected void onMessage(Message msg) {
        // 400 shows the 暂无数据 text, because showNoDataText gets state 0. 401 rebuilds through
        // reloadChart, which posts a code 1 message in turn.
        switch (msg.what) {
            case MSG_SHOW_NO_DATA:
                showNoDataText(0);
                break;
            case MSG_RENDER:
                reloadChart();
                break;
            default:
                break;

        }

    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        // super must run first because it assigns lineChart and the axis fields used below.
        super.initViews(contentView, savedInstanceState);
        lineChart.clear();
        leftAxis.setDrawZeroLine(false);
        //左侧轴是否绘制线条
        leftAxis.setDrawAxisLine(false);
        //左侧轴是否绘制平行于X轴的线条
        leftAxis.setDrawGridLines(false);
        //右侧线条宽度
        rightAxis.setGridLineWidth(0.5f);
        //右侧是否绘制线条
        rightAxis.setDrawGridLines(true);
        rightAxis.setGridColor(0xffeaeaea);
        leftAxis.setEnabled(false);
        // Forcing exactly two labels puts them at the axis ends, so the formatter below only needs
        // the first and last entries of xLabels.
        xAxis.setLabelCount(2, true);
        xAxis.setTextColor(0xffbbbdcb);
        xAxis.setDrawGridLines(false);


        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                try {
                    // A value of 0 is the first tick and gets xLabels[0]; any other value gets
                    // the last label. For example, with labels ["1-2","3-4"] the ticks read 1-2 and
                    // 3-4.
                    if (value == 0) {
                        return xLabels.size() > 0 ? xLabels.get(0) : "";
                    }
                    return xLabels.size() > 1 ? xLabels.get(xLabels.size() - 1) : "";
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        });
        // the pages read their own arguments (readArguments, ...) once their views exist
        readArguments(getArgs());
    }

    /** Not on into the base's chain: the pages read their arguments once their views exist (initViews, initArgs). */
    @Override
    protected void parseArguments(Bundle bundle) {
    }

    /** Read once the views exist: onArgsParsed styles the chart's axes. */
    @Override
    protected void initArgs(Bundle bundle) {
        // initFromFragment runs first so the subclass can set frag and dataProvider before they
        // are checked. With a null bundle nothing else happens.
        initFromFragment(getTargetFragment());
        if (null != bundle) {
            // Bundle.getInt returns 0 for a missing key, so an absent IT_TYPE or IT_ID reads as 0.
            itemType = bundle.getInt("IT_TYPE");
            itemId = bundle.getInt("IT_ID");
            onArgsParsed();
            // If the subclass left frag or dataProvider null after onArgsParsed, the host activity
            // is finished instead of registering.
            if (null != frag && null != dataProvider) {
                dataProvider.addListener(this);
            } else if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }


    @Override
    public void onResume() {
        // The page listens to the provider only between onResume and onPause.
        super.onResume();
        if (null != dataProvider) {
            dataProvider.addListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != dataProvider) {
            dataProvider.removeListener(this);
        }

    }

    protected abstract void onArgsParsed();

    @Override
    protected void clearData() {
        // The entry lists and labels are emptied, but the point lists are kept; initDataCount gets
        // the current count of first-line points.
        entries.clear();
        secondaryEntries.clear();
        this.tertiaryEntries.clear();
        xLabels.clear();
        //初始化数据数组 DataSet
        initDataCount(points.size());
    }

    //loadData 的实际内容，由切面回调执行
    static final void formatLabels(ChartRenderBase base, JoinPoint joinPoint) {
        // Needs at least two labels. points must then be non-empty, since both its first and last
        // elements are read.
        if (base.xLabels != null && base.xLabels.size() > 1) {
            Calendar startDateCal = Calendar.getInstance();
            Calendar endDateCal = Calendar.getInstance();
            // The start label comes from the last point and the end label from the first. Only
            // xLabels[0] and the last label are replaced, and any labels in between stay as they
            // are.
            startDateCal.setTimeInMillis(base.points.get(base.points.size() - 1).getTime());
            endDateCal.setTimeInMillis(base.points.get(0).getTime());
            // When both points are in the same year the labels use M-d; when they span years they
            // use yyyy-M-d, so the year appears only when it differs.
            if (startDateCal.get(Calendar.YEAR) == endDateCal.get(Calendar.YEAR)) {
                String startLabel = DateUtils.format(startDateCal.getTimeInMillis(), "M-d");
                String endLable = DateUtils.format(endDateCal.getTimeInMillis(), "M-d");
                base.xLabels.set(0, startLabel);
                base.xLabels.set(base.xLabels.size() - 1, endLable);
            } else {
                String startLabel = DateUtils.format(startDateCal.getTimeInMillis(), "yyyy-M-d");
                String endLable = DateUtils.format(endDateCal.getTimeInMillis(), "yyyy-M-d");
                base.xLabels.set(0, startLabel);
                base.xLabels.set(base.xLabels.size() - 1, endLable);
            }
        }
    }


    @Override
    protected void loadData() {
        try {
            // Passes this and the join point, the same arguments formatLabels takes, in a
            // FormatLabelsClosure to the aspect's around advice.
            JoinPoint joinPoint = Factory.makeJP(loadDataJoinPoint, this, this);
            InvokeAspect aspect = InvokeAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.aroundInvoke(new FormatLabelsClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    protected void renderData(LineData data) {
        // Old data is cleared before the new LineData is set. The viewport values passed on below
        // are read after setData, so they describe the new content area.
        lineChart.clear();
        lineChart.setData(data);
        onDataSet(data);
        setLoadingVisible(false);
        //计算出Chart中的View宽度
        onViewPortChanged(lineChart.getViewPortHandler().contentWidth(), lineChart.getViewPortHandler().contentLeft(),
                lineChart.getViewPortHandler().contentTop());
    }

    public void onViewPortChanged(float contentWidth, float contentLeft,float contentTop) {
    }

    protected abstract void initDataCount(int size);

    protected void onDataSet(LineData data) {

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
