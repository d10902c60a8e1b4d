/*
 * Shows a fund's net-value history as a portrait chart, then marks its highest day, lowest day and
 * dividend or split days. readArguments stores the chart request entity and resets the two header
 * views to placeholders, and initFromFragment picks the dataProvider from the host fragment.
 * refreshChart fetches the series and stores it in fundChart, and handJzData turns the
 * separator-joined strings into chart points and fills the headers with the newest values. Later,
 * onDataSet schedules drawDotDelay, which adds coloured dot data sets and positions the three tip
 * labels over the drawn chart. Failures are reported as event 400 and success as event 401 on
 * messageHandler.
 */
package com.evlavo.fund.archive.tendcy.gm;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.R;
import com.evlavo.fund.archive.FragFundDetails;
import com.evlavo.fund.archive.VmFundArchive;
import com.evlavo.fund.archive.mode.ChartMode;
import com.evlavo.fund.archive.mode.FundChartJz;
import com.evlavo.fund.archive.tendcy.base.FragGmJzChartBaseNew;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.rx.LoadingTransformers;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.ShapeCreator;
import com.evlavo.fund.chart.common.ChartDataPoint;
import com.evlavo.fund.chart.common.ChartValue;
import com.evlavo.fund.chart.common.TendencyRenderLayout;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

//净值 竖屏
public class FragGMJzChartPortNew extends FragGmJzChartBaseNew {

    @BindView(R.id.ll_jz)
    LinearLayout ll_jz;

    @BindView(R.id.tv_max)
    TextView tv_max;

    @BindView(R.id.tv_min)
    TextView tv_min;

    @BindView(R.id.tv_fhfc)
    TextView tv_fhfc;

    /**
     * These views are looked up by hand in initViews instead of being bound, and all stay null
     * until initViews runs.
     */
    LinearLayout labelLayout;
    LinearLayout maxLayout;
    View redIndicator;
    LinearLayout fenhongLayout;
    View grayIndicator;
    LinearLayout minLayout;
    View blueIndicator;

    @BindView(R.id.lay_char_1)
    LinearLayout mLayCharFrag;

    @BindView(R.id.tv_chart_tips)
    TextView mChartTips;

    @BindView(R.id.lay_render_view_1)
    TendencyRenderLayout mLayRenderView1;

    @BindView(R.id.lay_render_view_2)
    TendencyRenderLayout mLayRenderView2;


    /**
     * Holds the entity read from the "IT_ENTITY" argument. Its code is the third argument of the
     * chart request, and refreshChart does nothing while it is null.
     */
    ChartMode.DataListBean dataBean;

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);

        // The container gets a stroke width of 1, and the three tip labels get a stroke width of 3
        // on white, so the tips stay readable where they overlap the chart line.
        ll_jz.setBackground(new ShapeCreator().setStrokeWidth(1).setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_eaeaea)).setColor(ContextCompat.getColor(getContext(), R.color.white)).build());
        tv_max.setBackground(new ShapeCreator().setStrokeWidth(3).setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_eaeaea)).setColor(ContextCompat.getColor(getContext(), R.color.white)).build());
        tv_min.setBackground(new ShapeCreator().setStrokeWidth(3).setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_eaeaea)).setColor(ContextCompat.getColor(getContext(), R.color.white)).build());
        tv_fhfc.setBackground(new ShapeCreator().setStrokeWidth(3).setStrokeColor(ContextCompat.getColor(getContext(), R.color.cl_eaeaea)).setColor(ContextCompat.getColor(getContext(), R.color.white)).build());

        labelLayout = (LinearLayout) rootView.findViewById(R.id.ll_label);
        maxLayout = (LinearLayout) rootView.findViewById(R.id.ll_max);
        redIndicator = (View) rootView.findViewById(R.id.view_1);
        fenhongLayout = (LinearLayout) rootView.findViewById(R.id.ll_fenhong);
        grayIndicator = (View) rootView.findViewById(R.id.view_2);
        minLayout = (LinearLayout) rootView.findViewById(R.id.ll_min);
        blueIndicator = (View) rootView.findViewById(R.id.view_3);

        labelLayout.setVisibility(View.VISIBLE);

        // The legend colours match the dot colours set in drawDotDelay: cl_ff5736 is rgb(255, 87,
        // 54) for the maximum, cl_d9d9d9 is rgb(217, 217, 217) for dividend or split days, and
        // cl_4f79ab is rgb(79, 121, 171) for the minimum.
        redIndicator.setBackground(new ShapeCreator().setColor(ContextCompat.getColor(getContext(), R.color.cl_ff5736)).setCornerRadius(5).build());
        grayIndicator.setBackground(new ShapeCreator().setColor(ContextCompat.getColor(getContext(), R.color.cl_d9d9d9)).setCornerRadius(5).build());
        blueIndicator.setBackground(new ShapeCreator().setColor(ContextCompat.getColor(getContext(), R.color.cl_4f79ab)).setCornerRadius(5).build());


        // The loading area stays hidden until handleResult receives a non-null response and sets
        // it visible.
        setLoadingVisible(false);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_fund_details_jz_char_port;
    }

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        if (null != bundle) {
            dataBean = bundle.getParcelable("IT_ENTITY");
        }
        // This runs even when the bundle is null, so the headers always start at "--" with their
        // circle views hidden until setJzDisplay fills them in.
        updateAxes();
    }

    @Override
    protected void refreshChart() {
        // The fund code comes from dataProvider's net-worth object, so a missing entity or
        // provider ends the refresh without a request and without any event.
        if (dataBean == null || null == dataProvider || null == dataProvider.getNetWorth()) {
            return;
        }
        FundApi.getFundChartJz(UserCache.getCurrentUser().getHboneNo(), dataProvider.getNetWorth().getJjdm(), dataBean.code)
                .compose(LoadingTransformers.loadingForFragment(this))
                .compose(bindLifecycle()).subscribe(new SilentCompleteObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((ReqResult<ReqNetOpt>) o);
            }

            public void handleResult(ReqResult<ReqNetOpt> rsp) {
                // A null payload is handled like a network error (event 400). Otherwise the
                // payload is stored in fundChart before parsing, because drawDotDelay reads that
                // field after its delay.
                if (rsp.mData == null) {
                    messageHandler.sendEvent(400);
                } else {
                    setLoadingVisible(true);
                    FundChartJz fundChartJz = (FundChartJz) rsp.mData;
                    fundChart = fundChartJz;
                    handJzData(fundChartJz);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                messageHandler.sendEvent(400);
            }
        });


    }

    @Override
    protected void initFromFragment(Fragment parent) {
        // When the given parent is a FragFundDetails, frag is taken from the target fragment
        // rather than from the parent itself. Otherwise the real parent fragment is tested against
        // both host types.
        if (parent instanceof FragFundDetails) {
            frag = (FragFundDetails) getTargetFragment();
        } else {
            parent = getParentFragment();
            if (parent instanceof FragFundDetails) {
                frag = ((FragFundDetails) getParentFragment());
            }

            if (parent instanceof FragGMJzTab) {
                frag = ((FragGMJzTab) getParentFragment());
            }
        }

        // The provider is a ViewModel scoped to the parent for FragFundDetails, or the tab's own
        // chart for FragGMJzTab. If neither host matches, dataProvider stays unset and
        // refreshChart returns early.
        if (null != frag) {
            if(frag instanceof FragFundDetails) {
                dataProvider = ViewModels.get(parent, VmFundArchive.class).getChartManager();
            }else if(frag instanceof FragGMJzTab){
                dataProvider = ((FragGMJzTab) frag).getChart();
            }
        }
    }


    private void updateAxes() {
        // These are the placeholder headers shown before data arrives.
        mLayRenderView1.setRenderName("单位净值").setRenderValue("--");
        mLayRenderView2.setRenderName("累计净值").setRenderValue("--");
        mLayRenderView1.getRenderCircleView().setVisibility(View.GONE);
        mLayRenderView2.getRenderCircleView().setVisibility(View.GONE);
    }

    @Override
    public void onViewPortChanged(float scaleX, float scaleY, float viewPortWidth) {
        super.onViewPortChanged(scaleX, scaleY, viewPortWidth);
        // The hint text is hidden only when a provider exists and the base class's join points
        // report a dual axis. In every other case it is shown.
        if (dataProvider != null && initJoinPoints().isDualAxis()) {
            mChartTips.setVisibility(View.GONE);
        } else {
            mChartTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the last successful response. It is shared between handJzData and the delayed dot
     * drawing.
     */
    FundChartJz fundChart;

    @ExceptionAnnotation
    private void handJzData(FundChartJz fundChartJz) {
        // Without a separator nothing can be split, so the method reports event 400 and adds no
        // points.
        if (TextUtils.isEmpty(fundChartJz.splitStr)) {
            messageHandler.sendEvent(400);
            return;
        }

        // separators that are regex metacharacters must be escaped for split()
        String splitStr = fundChartJz.splitStr;
        // Any other separator is passed to split as a regular expression unchanged.
        if (StringUtils.isEqual(".", splitStr)) {
            splitStr = "\\.";
        } else if (StringUtils.isEqual("|", splitStr)) {
            splitStr = "\\|";
        } else if (StringUtils.isEqual("$", splitStr)) {
            splitStr = "\\$";
        }


        // All three strings must be present, although only the labels and the first value list are
        // used here. Points are appended from the last index down to 0: with three labels they are
        // added for indexes 2, 1 and 0. values1 needs at least as many entries as labels.
        if (!TextUtils.isEmpty(fundChartJz.dataListKey) && !TextUtils.isEmpty(fundChartJz.dataList1) && !TextUtils.isEmpty(fundChartJz.dataList2)) {
            String[] labels = fundChartJz.dataListKey.split(splitStr);
            String[] values1 = fundChartJz.dataList1.split(splitStr);
            for (int i = labels.length - 1; i >= 0; i--) {
                ChartDataPoint point = new ChartDataPoint(new ChartValue(values1[i], "", labels[i]), 1f);
                points.add(point);
            }
        }

        // The X animation lasts 500 ms and starts before event 401 is sent. The headers are filled
        // last.
        lineChart.animateX(500);
        messageHandler.sendEvent(401);
        setJzDisplay(fundChartJz);
    }

    @ExceptionAnnotation
    private void setJzDisplay(FundChartJz fundChartJz) {
        // This repeats the separator escaping from handJzData, because the method only receives
        // the raw response.
        String splitStr = fundChartJz.splitStr;
        if (StringUtils.isEqual(".", splitStr)) {
            splitStr = "\\.";
        } else if (StringUtils.isEqual("|", splitStr)) {
            splitStr = "\\|";
        } else if (StringUtils.isEqual("$", splitStr)) {
            splitStr = "\\$";
        }


        if (!TextUtils.isEmpty(fundChartJz.dataListKey) && !TextUtils.isEmpty(fundChartJz.dataList1) && !TextUtils.isEmpty(fundChartJz.dataList2)) {
            String[] labels = fundChartJz.dataListKey.split(splitStr);
            String[] values1 = fundChartJz.dataList1.split(splitStr);
            String[] values2 = fundChartJz.dataList2.split(splitStr);

            if (values1 != null && values1.length > 0) {
                if (values2 != null && values2.length > 0) {

                    // The date is taken from labels at the last index of values1, so labels must
                    // be at least as long as values1. The cumulative value is the last element of
                    // values2, which may sit at a different index when the lengths differ.
                    String rq = labels[values1.length - 1];
                    String value1 = values1[values1.length - 1];
                    String value2 = values2[values2.length - 1];


                    // Both headers show the same date, converted from yyyyMMdd to MM-dd. An empty
                    // value falls back to "--".
                    mLayRenderView1.setRenderName("单位净值" + "(" + DateUtils.reformat(rq, "yyyyMMdd", "MM-dd") + ")").setRenderValueWithFallback(value1, "--", false);
                    mLayRenderView2.setRenderName("累计净值" + "(" + DateUtils.reformat(rq, "yyyyMMdd", "MM-dd") + ")").setRenderValueWithFallback(value2, "--", false);

                }
            }

        }
    }

    @ExceptionAnnotation
    @Override
    protected void onDataSet(LineData ld) {
        // Drawing runs 300 ms later on the app's shared handler. By then the fragment may be gone,
        // so drawDotDelay checks its state again before touching any views.
        GlobalApp.getApp().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                drawDotDelay(ld);
            }
        }, 300);
    }

    @ExceptionAnnotation
    private void drawDotDelay(LineData ld) {
        // This stops when the activity is missing, the fragment is detached or the activity is
        // finishing, and also when no response has been stored yet.
        if (getActivity() == null || !isAdded() || getActivity().isFinishing()) {
            return;
        }
        if (fundChart == null) {
            return;
        }

        if (ld == null || CollectionUtils.isEmpty(ld.getDataSets())) {
            return;
        }

        // At least three values with a non-zero range are needed; a flat series gets no markers or
        // tips. valueList is state inherited from the base class.
        if (CollectionUtils.isEmpty(valueList) || valueList.size() < 3) {
            return;
        }

        float minDouble = Collections.min(valueList);
        float maxDouble = Collections.max(valueList);
        if (maxDouble == minDouble) {
            return;
        }
        //绘制最大值点
        List<Entry> maxList = new ArrayList<>();

        //绘制最小值点
        List<Entry> minList = new ArrayList<>();

        //绘制分红、分拆点
        List<Entry> splitList = new ArrayList<>();


        // An empty separator leaves the chart without markers.
        String splitStr = fundChart.splitStr;
        if (TextUtils.isEmpty(splitStr)) {
            return;
        }

        if (StringUtils.isEqual(".", splitStr)) {
            splitStr = "\\.";
        } else if (StringUtils.isEqual("|", splitStr)) {
            splitStr = "\\|";
        } else if (StringUtils.isEqual("$", splitStr)) {
            splitStr = "\\$";
        }

        String[] labels;
        String[] yvalues1;

        if (!TextUtils.isEmpty(fundChart.dataListKey) && !TextUtils.isEmpty(fundChart.dataList1) && !TextUtils.isEmpty(fundChart.dataList2)) {

            labels = fundChart.dataListKey.split(splitStr);
            yvalues1 = fundChart.dataList1.split(splitStr);
            for (int i = 0; i < labels.length; i++) {
                // On the day that equals zdrq, the entry at the same index in the first data set
                // becomes the maximum dot. This assumes chart entries line up one-to-one with the
                // labels.
                if (StringUtils.isEqual(labels[i], fundChart.zdrq)) {

                    String y = yvalues1[i];
                    maxList.add(((ILineDataSet) ld.getDataSets().get(0)).getEntryForIndex(i));

                    // LimitLine is used only to hold floats. The value gives the pixel y through
                    // point (0, value), and the index gives the pixel x through point (index, 0),
                    // both converted on the right-axis transformer. An unparseable value maps as
                    // 0.
                    LimitLine x = new LimitLine(FormatUtils.parseFloatOr(y, 0), "");
                    LimitLine y22 = new LimitLine(i, "");

                    float[] limitPoint = new float[]{0, x.getLimit()};
                    Transformer transformer22 = lineChart.getTransformer(YAxis.AxisDependency.RIGHT);

                    transformer22.pointValuesToPixel(limitPoint);

                    float[] limitPoint2 = new float[]{y22.getLimit(), 0};
                    transformer22.pointValuesToPixel(limitPoint2);
                    placeTipView(limitPoint2[0], limitPoint[1], tv_max, yvalues1[i]);

                }

                // The zxrq day gets the same treatment for the minimum, using tv_min and the blue
                // dot list.
                if (StringUtils.isEqual(labels[i], fundChart.zxrq)) {
                    String y = yvalues1[i];
                    minList.add(((ILineDataSet) ld.getDataSets().get(0)).getEntryForIndex(i));

                    LimitLine x = new LimitLine(FormatUtils.parseFloatOr(y, 0), "");
                    LimitLine y22 = new LimitLine(i, "");

                    float[] limitPoint = new float[]{0, x.getLimit()};
                    Transformer transformer22 = lineChart.getTransformer(YAxis.AxisDependency.RIGHT);

                    transformer22.pointValuesToPixel(limitPoint);

                    float[] limitPoint2 = new float[]{y22.getLimit(), 0};
                    transformer22.pointValuesToPixel(limitPoint2);
                    placeTipView(limitPoint2[0], limitPoint[1], tv_min, yvalues1[i]);
                }

                // A day found in fhList adds one gray dot for each matching fhList entry and then
                // skips fcList. A day in both lists therefore gets no second dot from fcList.
                boolean needDrawFC = true;

                if (!CollectionUtils.isEmpty(fundChart.fhList)) {
                    for (String string : fundChart.fhList) {
                        if (StringUtils.isEqual(labels[i], string)) {
                            needDrawFC = false;

                            splitList.add(((ILineDataSet) ld.getDataSets().get(0)).getEntryForIndex(i));
                        }
                    }
                }

                if (!CollectionUtils.isEmpty(fundChart.fcList) && needDrawFC) {
                    for (String string : fundChart.fcList) {
                        if (StringUtils.isEqual(labels[i], string)) {
                            splitList.add(((ILineDataSet) ld.getDataSets().get(0)).getEntryForIndex(i));
                        }
                    }
                }

            }

            // Only the first element of each list is compared, and only one dividend or split tip
            // is placed, on the first matching label, after which the loop breaks.
            String lastFHDay = CollectionUtils.isEmpty(fundChart.fhList) ? null : fundChart.fhList.get(0);
            String lastFCDay = CollectionUtils.isEmpty(fundChart.fcList) ? null : fundChart.fcList.get(0);

            for (int i = 0; i < labels.length; i++) {
                // A positive result from compareDates picks the dividend day. Otherwise the split
                // day is used, so equal or unparseable dates give the split day and the split tip
                // text.
                boolean drawDay = StringUtils.isEqual(compareDates(lastFHDay, lastFCDay)>0?lastFHDay:lastFCDay, labels[i]);


                if (drawDay) {
                    String y = yvalues1[i];
                    LimitLine x = new LimitLine(FormatUtils.parseFloatOr(y, 0), "");
                    LimitLine y22 = new LimitLine(i, "");

                    float[] limitPoint = new float[]{0, x.getLimit()};
                    Transformer transformer22 = lineChart.getTransformer(YAxis.AxisDependency.RIGHT);

                    transformer22.pointValuesToPixel(limitPoint);

                    float[] limitPoint2 = new float[]{y22.getLimit(), 0};
                    transformer22.pointValuesToPixel(limitPoint2);
                    String tips;
                    if(compareDates(lastFHDay, lastFCDay)>0){
                        tips = "分红";
                    }else {
                        tips = "分拆";
                    }
                    placeTipView(limitPoint2[0], limitPoint[1], tv_fhfc, tips);
                    break;
                }


            }

        }


        // Each non-empty list becomes an extra right-axis data set. Its line colour 0x00FFFFFF has
        // zero alpha, so only the 2-radius circles appear, with no values and no highlight.
        if (!CollectionUtils.isEmpty(maxList)) {
            LineDataSet maxpointsDataSet = new LineDataSet(maxList, "");
            maxpointsDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            maxpointsDataSet.setDrawCircles(true);
            maxpointsDataSet.setDrawCircleHole(false);
            maxpointsDataSet.setDrawValues(false);
            maxpointsDataSet.setColor(0x00FFFFFF);
            maxpointsDataSet.setCircleColor(Color.rgb(255, 87, 54));
            maxpointsDataSet.setCircleRadius(2);
            maxpointsDataSet.setHighlightEnabled(false);
            maxpointsDataSet.setDrawHorizontalHighlightIndicator(false);
            ld.addDataSet(maxpointsDataSet);
        }


        if (!CollectionUtils.isEmpty(minList)) {
            LineDataSet minpointsDataSet = new LineDataSet(minList, "");
            minpointsDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            minpointsDataSet.setDrawCircles(true);
            minpointsDataSet.setDrawValues(false);
            minpointsDataSet.setColor(0x00FFFFFF);
            minpointsDataSet.setDrawCircleHole(false);
            minpointsDataSet.setCircleColor(Color.rgb(79, 121, 171));
            minpointsDataSet.setCircleRadius(2);
            minpointsDataSet.setHighlightEnabled(false);
            minpointsDataSet.setDrawHorizontalHighlightIndicator(false);
            ld.addDataSet(minpointsDataSet);
        }

        if (!CollectionUtils.isEmpty(splitList)) {
            LineDataSet splitListDataSet = new LineDataSet(splitList, "");
            splitListDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            splitListDataSet.setDrawCircles(true);
            splitListDataSet.setDrawValues(false);
            splitListDataSet.setColor(0x00FFFFFF);
            splitListDataSet.setDrawCircleHole(false);
            splitListDataSet.setCircleColor(Color.rgb(217, 217, 217));
            splitListDataSet.setCircleRadius(2);
            splitListDataSet.setHighlightEnabled(false);
            splitListDataSet.setDrawHorizontalHighlightIndicator(false);
            ld.addDataSet(splitListDataSet);
        }

        // The chart data is notified of changes only when at least one marker set was added.
        if (!CollectionUtils.isEmpty(maxList) || !CollectionUtils.isEmpty(minList) || !CollectionUtils.isEmpty(splitList)) {
            ld.notifyDataChanged();
        }

    }


    /**
     * The tip's layout params are cast to FrameLayout.LayoutParams, so the tip must sit inside a
     * FrameLayout. If 40 dp to the right of x would pass the content's right edge, the tip flips
     * to the left of x. For example, if 40 dp is 120 px, then x = 900 with the right edge at 1000
     * gives 1020 > 1000, so leftMargin = 900 - 120 - 10 = 770.
     */
    private void placeTipView(final float x, final float y, TextView tvTip, String tip) {
        tvTip.setVisibility(View.VISIBLE);

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvTip.getLayoutParams();
        if (null != lineChart.getViewPortHandler() && DensityUtils.dpToPx(40) + x > lineChart.getViewPortHandler().contentRight()) {
            layoutParams.leftMargin = (int) x - DensityUtils.dpToPx(40) - 10;
        } else {
            layoutParams.leftMargin = (int) x + 10;
        }
        // The top margin lifts the tip 10 dp above the point's pixel y.
        layoutParams.topMargin = (int) y - DensityUtils.dpToPx(10);
        tvTip.setLayoutParams(layoutParams);
        tvTip.setText(tip);
    }

    /**
     * Returns the difference between the two dates in milliseconds, and only its sign is used. An
     * empty date1 returns -1 even when date2 is empty too, so with no dividend list the split day
     * is chosen.
     */
    private long compareDates(String date1, String date2) {
        // 判断日期是否为空
        if (TextUtils.isEmpty(date1)) {
            return -1; // date1 为空，date2 较大
        } else if (TextUtils.isEmpty(date2)) {
            return 1; // date2 为空，date1 较大
        }

        // 将字符串日期转换为 Date 对象
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        // This stays 0 when either date fails to parse with yyyyMMdd, and callers then treat the
        // dates as equal.
        long comparisonResult = 0;
        try {
            Date parsedDate1 = dateFormat.parse(date1);
            Date parsedDate2 = dateFormat.parse(date2);
            // 比较日期
            comparisonResult = parsedDate1.getTime() - parsedDate2.getTime();
        } catch (Exception e) {
            // unparseable dates are treated as equal
        }
        return comparisonResult;
    }


}
