/*
 * Holds the compared funds as comma-separated codes and names, split on demand into arrays that
 * line up by index. Loaded chart data arrives through onDataLoaded, which keeps it per cycle type,
 * remembers the latest non-null result and notifies each registered listener. getChartProvider and
 * getChartType pass through to the net worth and fund type kept by the base model.
 */
package com.evlavo.fund.chart;

import android.text.TextUtils;
import android.util.SparseArray;

import com.evlavo.fund.base.constants.FundClassTypes.FundTypeInfo;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.chart.common.ChartDataListener;
import com.evlavo.fund.chart.common.ChartDataModel;

import java.util.ArrayList;

/**
 * 私募基金走势图的数据模型：所画的基金（或对比的几只基金）、各周期页已取到的数据，以及页面读取的标志。
 * A page's data is handed to every listener with its cycle type; each chart page keeps only its own.
 */
public class ChartConfig2 extends ChartDataModel {

    /** 对比基金代码，逗号分隔 */
    private String fundCodes;
    private String fundNames;
    private boolean needUpdate;
    private boolean needRefresh;
    private boolean showMarks = true;
    /**
     * Keyed by cycle type; a later load for the same cycle replaces the earlier one, a null
     * included.
     */
    private final SparseArray<Object> chartData = new SparseArray<>();
    private Object lastChartData;

    public void setNetWorthBean(NetWorthBean netWorthBean) {
        setNetWorth(netWorthBean);
    }

    /** 走势图的基金 */
    public NetWorthBean getChartProvider() {
        return getNetWorth();
    }

    /** 基金类型配置 */
    public FundTypeInfo getChartType() {
        return getFundConfig();
    }

    public boolean isReady() {
        return getNetWorth() != null;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public void setFundCodes(String fundCodes) {
        this.fundCodes = fundCodes;
    }

    public String[] getFundCodes() {
        // Example: "001,002" gives two codes, while an empty or null string gives null rather than
        // an empty array.
        return TextUtils.isEmpty(fundCodes) ? null : fundCodes.split(",");
    }

    public void setFundNames(String fundNames) {
        this.fundNames = fundNames;
    }

    /** 对比时为对比基金代码，否则为空（取基金自身代码） */
    public String getFundCode() {
        return fundCodes;
    }

    /** 对比走势的请求键：对比基金代码 */
    public String getRequestKey() {
        return fundCodes;
    }

    /** 有对比基金时可设置 */
    public boolean isSettingsEnabled() {
        return !TextUtils.isEmpty(fundCodes);
    }

    public boolean isShowMarks() {
        return showMarks;
    }

    /** 最近取到的走势数据，未取到时为 null */
    public Object getChartData() {
        return lastChartData;
    }

    /** 一个周期的数据到达（失败时为 null），通知各页 */
    public void onDataLoaded(Object data, int cycleType) {
        chartData.put(cycleType, data);
        // A failed load is stored for its cycle but does not clear the last good data.
        if (data != null) {
            lastChartData = data;
        }
        // Iterating over a copy lets a listener register or unregister during the callback without
        // a ConcurrentModificationException.
        for (ChartDataListener listener : new ArrayList<>(listeners)) {
            listener.onDataChanged(this, data, cycleType);
        }
    }

    public void setChartData(Object data, int cycleType) {
        onDataLoaded(data, cycleType);
    }

    /** 对比基金的名称，与 getFundCodes 一一对应 */
    public String[] getNames() {
        // Unlike getFundCodes, an empty or null string gives an empty array here.
        return TextUtils.isEmpty(fundNames) ? new String[0] : fundNames.split(",");
    }
}
