/*
 * Chart page that requests fund chart data from the network and feeds it through the generic
 * pipeline for SimuChartData. loadChart chooses default or cached-settings parameters, and
 * requestChartData calls SimuRequests.getChart, swaps in a mark renderer and passes the result to
 * the settings object. fillData turns each item into main, secondary and tertiary points and posts
 * MSG_CHART_DATA, which onMessage hands to the subclass's onChartDataLoaded. When marks are shown,
 * onDataSet adds dot series for items flagged 1, 2 or 3.
 */
package com.evlavo.fund.simu.archive.tendcy.base;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.chart.common.ChartDataPoint;
import com.evlavo.fund.chart.common.ChartPeriodUtils;
import com.evlavo.fund.chart.common.ChartValue;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.archive.tendcy.settings.SmChartSettingsDlg;
import com.evlavo.fund.simu.archive.tendcy.widget.BuySellMarkRenderer;
import com.evlavo.fund.simu.entity.SimuChartData;
import com.evlavo.fund.simu.entity.SimuChartDataItem;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class FragSmChartBaseNew extends AbsFragSmChartBase<SimuChartData> {
    /**
     * Message id for chart data on messageHandler; it must differ from the id 1 that
     * SmChartRenderBase.requestLineData uses.
     */
    protected static final int MSG_CHART_DATA = 403;
    /**
     * Both flags come from setLoadOptions; while useCustomSettings is false, loadChart always
     * sends the default cycle request.
     */
    private boolean useCustomSettings = false;
    private boolean useDateRange = false;
    /**
     * Item list from the last successful response; markTradePoints pairs it with the main-line
     * entries by index.
     */
    private List<SimuChartDataItem> dataItems;

    @Override
    protected void onMessage( Message msg) {
        super.onMessage(msg);
        switch (msg.what) {
            case MSG_CHART_DATA:
                SimuChartData simuChartData = (SimuChartData) msg.obj;
                if (simuChartData != null) {
                    onChartDataLoaded(simuChartData);
                }
                break;
        }
    }


    /** The page loads its chart when it first shows. */
    @Override
    public void onLazyLoad() {
        loadChart(true, null);
    }

    /**
     * 刷新时使用默认参数加载
     */
    public void refreshChart() {
        loadChart(false,null);
    }

    /**
     * 根据设置重新加载图表数据
     */
    public void loadChart(boolean showLoading, final ChartFinishListener finishListener) {
        if (showLoading){
            setLoadingVisible(true);
        }
        String cycle = ChartPeriodUtils.indexToPeriod(itemType);
        if (!useCustomSettings) {
            requestChartData(itemType,cycle, null, null, null, null, finishListener);
        } else {
            // If the cached value is missing or not a Bundle, the default request is sent instead.
            Object obd = CacheStore.get("KEY_SM_CHART_SETTINGS_DATA");
            if (obd instanceof Bundle) {
                Bundle bd = (Bundle) obd;
                String key1 = bd.getString("IT_VALUE_2");
                String key2 = bd.getString("IT_VALUE_3");
                String key3 = bd.getString("IT_VALUE_4");
                if (useDateRange){
                    // key1 is read as yyyy-MM-dd and sent as yyyyMMdd, with no cycle; the last
                    // argument maps the static selectedIndex 0 to "1" and 1 to "0".
                    requestChartData(itemType, null, DateUtils.convertFormat(key1, "yyyy-MM-dd", "yyyyMMdd"), key3, key2, String.valueOf(1 - SmChartSettingsDlg.selectedIndex), finishListener);
                }else {
                    requestChartData(itemType, cycle, null, key3, key2, String.valueOf(1 - SmChartSettingsDlg.selectedIndex), finishListener);
                }
            } else {
                requestChartData(itemType,cycle, null, null, null, null, finishListener);
            }
        }

    }

    /**
     * 根据起始日期加载图表
     */
    public void loadChartByRange(String key1 ,String key3, String key2, final ChartFinishListener finishListener) {
        // key1 is forwarded as given, without the format conversion loadChart applies, and the
        // loading indicator is always shown.
        setLoadingVisible(true);
        requestChartData(itemType, null, key1, key3, key2, String.valueOf(1 - SmChartSettingsDlg.selectedIndex), finishListener);
    }

    private void requestChartData(final int cycleType, String cycle, String date, String key3, String key2, String key4, final ChartFinishListener finishListener) {
        // Without a net worth nothing is requested and finishListener is never called.
        if (dataProvider.getNetWorth() == null){
            return;
        }
        String jjdm = dataProvider.getNetWorth().getJjdm();
        if (!StringUtils.isEmpty(getSettings().getFundCode())) {
            jjdm = getSettings().getFundCode();
        }

        SimuRequests.getChart(UserCache.getCurrentUser().getHboneNo(), jjdm, cycle, false, key3, key2, date, key4, "0", cycleType, result -> {
            int rtId = ((ReqNetOpt)result.mReqOpt).getHandleType();
            if (result.isSuccess() && result.mData != null) {
                SimuChartData mSimuChartData = (SimuChartData) result.mData;
                // The bus receives true when the response has neither a cldm nor a zsdm code.
                boolean isOm = StringUtils.isEmpty(mSimuChartData.getCldm())&&StringUtils.isEmpty(mSimuChartData.getZsdm());
                EventBus.getInstance().with("BUS_KEY_SIMU_BASE_TYPE_NULL").postValue(isOm);

                dataItems = mSimuChartData.getDataList();
                // A fresh BuySellMarkRenderer replaces the renderer on every successful response,
                // built from the new item list and the current show-marks flag.
                lineChart.setRenderer(new BuySellMarkRenderer(lineChart,lineChart.getAnimator(),lineChart.getViewPortHandler(),mSimuChartData.getDataList(), getSettings().isShowMarks()));
                getSettings().onDataLoaded(mSimuChartData, rtId);
            } else {
                // On failure the settings still get onDataLoaded, with null and the same rtId.
                getSettings().onDataLoaded(null, rtId);
            }
            // The listener runs on both paths, before the updateAxisRange hook.
            if (finishListener != null) {
                finishListener.onFinished();
            }
            updateAxisRange();
        });
    }

    @Override
    protected int countData(SimuChartData simuChartData) {
        // A null list counts as 0, which leads onDataChanged to show the no-data text.
        return simuChartData.getDataList() == null ? 0 : simuChartData.getDataList().size();
    }

    @Override
    protected void fillData(SimuChartData simuChartData) {
        // The jzdw factor falls back to 1f and is given to main points only; the extra lines use
        // 1f.
        float fundFactor = NumberUtils.parseGroupedFloat(simuChartData.getJzdw(), 1f);
        int count = (simuChartData.getDataList() == null ? 0 : simuChartData.getDataList().size());
        if (count > 0) {
            // Items are added last to first, so points[0] is the last item; since initDataCount
            // reads points back to front, x 0 ends up as item 0. With 3 items, points holds item2,
            // item1, item0, and x 0 reads points[2], which is item0.
            for (int i = count - 1; i >= 0; i--) {
                SimuChartDataItem item = simuChartData.getDataList().get(i);
                String date = DateUtils.convertFormat(item.getHbdate(), "yyyy-MM-dd", "yyyyMMdd");
                // Each hb value is scaled by 100, so "0.0523" becomes about 5.23; an unparsable
                // value gives 0.
                float fundValue = NumberUtils.parseGroupedFloat(item.getJjbh(),0f)*100;
                float clValue = NumberUtils.parseGroupedFloat(item.getClhb(),0f)*100;
                float zsValue = NumberUtils.parseGroupedFloat(item.getZshb(),0f)*100;
                points.add(new ChartDataPoint(new ChartValue(item.getJjjz(), String.valueOf(fundValue), date), fundFactor));

                // Extra lines are filled only when their code is present, and then get one point
                // per item, which is what initDataCount's size check needs.
                if (!TextUtils.isEmpty(simuChartData.getCldm())) {
                    secondaryPoints.add(new ChartDataPoint(new ChartValue(item.getCljz(), String.valueOf(clValue), date), 1f));
                }
                if (!TextUtils.isEmpty(simuChartData.getZsdm())) {
                    tertiaryPoints.add(new ChartDataPoint(new ChartValue(item.getZsjz(), String.valueOf(zsValue), date), 1f));
                }
            }
            // sendMessage queues the message, so onChartDataLoaded runs later on the handler,
            // outside the lock held by loadChartData.
            postChartMessage(simuChartData);
        }
    }

    private void postChartMessage(SimuChartData simuChartData) {
        if (simuChartData.getDataList() != null && simuChartData.getDataList().size() > 0) {
            Message message = new Message();
            message.what = MSG_CHART_DATA;
            message.obj = simuChartData;
            messageHandler.sendMessage(message);
        }
    }

    /**
     * 在主线上叠加交易标记点
     */
    @Override
    protected void onDataSet(LineData lineData) {
        if ( mainLineSet!= null && getSettings().isShowMarks() ){
            markTradePoints(lineData,mainLineSet);
        }
    }

    private void markTradePoints(LineData lineData, LineDataSet mainLineSet) {
        // Marks need one main entry per item; if any -9900f value was skipped, the counts differ
        // and no marks are drawn. When they match, index i names item i on both sides.
        if (dataItems == null || dataItems.size() == 0 || mainLineSet.getEntryCount() != dataItems.size()) {
            return;
        }
        List<Entry> buyEntries = new ArrayList<>();
        List<Entry> sellEntries = new ArrayList<>();
        List<Entry> closeEntries = new ArrayList<>();
        for (int i = 0; i < mainLineSet.getEntryCount(); i ++){
            // A gmbz of "1", "2" or "3" picks one of the three mark sets; any other value gets no
            // mark.
            if (StringUtils.isEqual("1",dataItems.get(i).getGmbz())){
                buyEntries.add(mainLineSet.getEntryForIndex(i));
            } else if (StringUtils.isEqual("2",dataItems.get(i).getGmbz())){
                sellEntries.add(mainLineSet.getEntryForIndex(i));
            } else if (StringUtils.isEqual("3",dataItems.get(i).getGmbz())){
                closeEntries.add(mainLineSet.getEntryForIndex(i));
            }
        }

        //gmbz为1的标记点，颜色0xFFF92D2D
		if (buyEntries.size() > 0) {
            LineDataSet buyLineSet = new LineDataSet(buyEntries,"");
            buyLineSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            buyLineSet.setDrawCircles(true);
            buyLineSet.setDrawCircleHole(false);
            buyLineSet.setDrawValues(false);
            // A colour with zero alpha hides the joining line, so only the radius-2 dots show;
            // they use the right axis like the main line, so they sit on it.
            buyLineSet.setColor(0x00FFFFFF);
            buyLineSet.setCircleColor(0xFFF92D2D);
            buyLineSet.setCircleRadius(2);
            buyLineSet.setHighlightEnabled(false);
            buyLineSet.setDrawHorizontalHighlightIndicator(false);
            lineData.addDataSet(buyLineSet);
        }

        //gmbz为2的标记点，颜色0xFFFF8F22
		if (sellEntries.size() > 0) {
            LineDataSet sellLineSet = new LineDataSet(sellEntries,"");
            sellLineSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            sellLineSet.setDrawCircles(true);
            sellLineSet.setDrawValues(false);
            sellLineSet.setColor(0x00FFFFFF);
            sellLineSet.setDrawCircleHole(false);
            sellLineSet.setCircleColor(0xFFFF8F22);
            sellLineSet.setCircleRadius(2);
            sellLineSet.setHighlightEnabled(false);
            sellLineSet.setDrawHorizontalHighlightIndicator(false);
            lineData.addDataSet(sellLineSet);
        }

        //gmbz为3的标记点，颜色0xFF6272AF
		if (closeEntries.size() > 0) {
            LineDataSet closeLineSet = new LineDataSet(closeEntries,"");
            closeLineSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
            closeLineSet.setDrawCircles(true);
            closeLineSet.setDrawValues(false);
            closeLineSet.setColor(0x00FFFFFF);
            closeLineSet.setDrawCircleHole(false);
            closeLineSet.setCircleColor(0xFF6272AF);
            closeLineSet.setCircleRadius(2);
            closeLineSet.setHighlightEnabled(false);
            closeLineSet.setDrawHorizontalHighlightIndicator(false);
            lineData.addDataSet(closeLineSet);
        }

        if (buyEntries.size() >0 || sellEntries.size()>0 || closeEntries.size()>0){
            lineData.notifyDataChanged();
        }
    }

    protected abstract void onChartDataLoaded(SimuChartData simuData);

    /**
     * 设置数据加载方式
     * @param settings 是否使用缓存的设置项
     * @param frmResult 是否按设置中的起始日期加载
     */
    public void setLoadOptions(boolean settings, boolean frmResult){
        // FragSmPageChartAdpNew sets these right after creating the fragment; they must be set
        // before loadChart runs to take effect.
        useCustomSettings = settings;
        useDateRange = frmResult;
    }

    /**
     * 数据请求结束后调用，子类按需重写
     */
    protected void updateAxisRange(){}

}
