/*
 * Fetches the PK comparison chart for this page's cycle and maps each response row into the base
 * class's point series. loadPkChart shows loading and requests data for the fund codes and index
 * code held by FragSmFundPkResult; the reply goes to the render's setChartData, as null when the
 * request fails or returns no data. During the refill, fillData converts each row's fields to
 * percentages, fills the series that apply to the current funds and index, and posts the body to
 * messageHandler so onMessage hands it to the subclass's onDataLoaded. addExtraDataSets turns
 * entries2 into the index line.
 */
package com.evlavo.fund.simu.pk.chart;

import android.os.Message;
import android.text.TextUtils;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.evlavo.fund.base.constants.AppConstants;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.chart.common.ChartDataPoint;
import com.evlavo.fund.chart.common.ChartPeriodUtils;
import com.evlavo.fund.chart.common.ChartValue;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmPkChartBody;
import com.evlavo.fund.simu.pk.FragSmFundPkResult;
import com.evlavo.lib.utils.NumberUtils;

import java.util.List;

/**
 * 数据接入
 */
public abstract class FragSmPKChartBaseNew extends AbsFragSmPKChartBase<SmPkChartBody> {

    /** 加载图表数据 */
    protected static final int MSG_PK_CHART_DATA = 403;

    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);

        switch (msg.what) {
            case MSG_PK_CHART_DATA:
                SmPkChartBody data = (SmPkChartBody) msg.obj;
                if (data != null) {
                    // onDataLoaded is only reached with a non-null body.
                    onDataLoaded(data);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onArgsParsed() {
        super.onArgsParsed();
        // With needLoad false, the size check in addExtraDataSets is bypassed, so the index line
        // is built even when entries2 and entries differ in length.
        needLoad = false;
    }
    
    /** The page loads its chart when it first shows. */
    @Override
    public void onLazyLoad() {
        loadPkChart();
    }

    public void refreshData() {
        loadPkChart();
    }

    /**
     * 图表更新
     */
    public void loadPkChart() {
        setLoadingVisible(true);
        String cycleCode = ChartPeriodUtils.indexToCycleCode(itemType);
        requestPkChart(itemType, cycleCode, FragSmFundPkResult.Companion.getFundCodes(), FragSmFundPkResult.Companion.getIndexCode());
    }

    /**
     * 图表 请求接口
     */
    private void requestPkChart(final int cycleType, final String cycleCode, final String jjdms, final String bmbh) {
        SimuRequests.getCompareChart(getRender().getRequestKey(), cycleCode, bmbh, jjdms, cycleType, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> rst) {
                // The cycle type is read back from the request options rather than taken from the
                // captured parameter.
                int cycleType = rst.mReqOpt.getHandleType();
                if (rst.isSuccess() && rst.mData != null) {
                    SmPkChartBody body = (SmPkChartBody) rst.mData;
                    // body 数据处理后 更新图表
                    getRender().setChartData(body, cycleType);
                } else {  // error
                    getRender().setChartData(null, cycleType);
                }
            }

        });
    }

    @Override
    protected int countData(SmPkChartBody body) {
        return FormatUtils.isEmpty(body.getDataList()) ? 0 : body.getDataList().size();
    }

    @Override
    protected void fillData(SmPkChartBody body) {
        //check
        int size = ((body.getDataList() == null) ? 0 : body.getDataList().size()) - 1;
        SmPkChartBody.PkItem pkItem;
        for (int i = size; i >= 0; i--) {
            pkItem = (SmPkChartBody.PkItem) body.getDataList().get(i);
            String date = pkItem.getHbdate();

            // An unparseable value falls back to -99, and -99 * 100 = -9900, the exact value
            // initDataCount skips, so that day leaves a gap instead of plotting; a parsed 0.0523
            // becomes about 5.23.
            float maxPercent = NumberUtils.parseGroupedFloat(pkItem.getJjbh1(), -99F) * 100;
            float minPercent = NumberUtils.parseGroupedFloat(pkItem.getJjbh2(), -99F) * 100;
            float zwsy = NumberUtils.parseGroupedFloat(pkItem.getJjbh3(), -99F) * 100;

            float bmPercent = NumberUtils.parseGroupedFloat(pkItem.getZshb(), -99F) * 100;

            // jjbh1 feeds the primary series and jjbh2 the tertiary series, and both are filled
            // for every row.
            points.add(new ChartDataPoint(new ChartValue("", String.valueOf(maxPercent), date), 1));
            tertiaryPoints.add(new ChartDataPoint(new ChartValue("", String.valueOf(minPercent), date), 1));
            // 第三只基金
            if (getRender().getFundCodes() != null && getRender().getFundCodes().length == 3) {
                secondaryPoints.add(new ChartDataPoint(new ChartValue("", String.valueOf(zwsy), date), 1));
            }
            // 对比指数
            if(!TextUtils.isEmpty(FragSmFundPkResult.Companion.getIndexCode())) {
                extraSeries.add(new ChartDataPoint(new ChartValue("", String.valueOf(bmPercent), date), 1));
            }
        }

        // 异步回调事件
        postChartData(body);
    }

    @Override
    protected void initJoinPoints() {

    }

    @Override
    protected boolean addExtraDataSets(List<ILineDataSet> dataSets, boolean addFT, int cycleType) {

        boolean result = true;
        // Built only when entries2 matches the primary line's entry count or needLoad is false.
        if (entries2.size() == entries.size() || !needLoad) {
            LineDataSet lineDataSet = new LineDataSet(entries2, "");
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
            lineDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            lineDataSet.setLineWidth(1.0F);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setColor(AppConstants.themeColors3[3]);
            lineDataSet.setDrawValues(false);
            lineDataSet.setHighlightEnabled(true);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            lineDataSet.setHighLightColor(AppConstants.themeColors3[0]);

            // For cycleType 4 with addFT, the index line is drawn thicker and filled with a gray
            // drawable down to the chart's lowest y value.
            if (cycleType == 4 && addFT) {
                lineDataSet.setLineWidth(1.3F);
                lineDataSet.setDrawFilled(true);
                lineDataSet.setFillDrawable(getContext().getResources().getDrawable(R.drawable.bg_sm_chart_fill_gray));
                // 填充到图表Y轴最小值
                lineDataSet.setFillFormatter((dataSet, dataProvider) -> dataProvider.getYChartMin());
            } else {
                lineDataSet.setDrawFilled(false);
            }

            // An empty entries2 adds nothing; for cycleType 4 the line goes last and is drawn over
            // the others, otherwise it is inserted first so the fund lines are drawn over it.
            if (!entries2.isEmpty()) {
                if (cycleType == 4) {
                    dataSets.add(lineDataSet);
                } else {
                    dataSets.add(0, lineDataSet);
                }
            }
        }
        // true is returned whether or not a line was added.
        return result;
    }

    /**
     * Called from fillData inside the background refill; going through the handler moves
     * onDataLoaded out of that action and its lock.
     */
    private void postChartData(SmPkChartBody data) {
        Message msg = new Message();
        msg.what = MSG_PK_CHART_DATA;
        msg.obj = data;
        messageHandler.sendMessage(msg);
    }

    protected abstract void onDataLoaded(SmPkChartBody body);

}
