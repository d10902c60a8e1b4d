package com.evlavo.fund.chart;

import com.evlavo.fund.chart.common.ChartDataModel;

import java.util.List;

/**
 * 公募基金走势图的数据模型。
 */
public class ChartConfig extends ChartDataModel {

    /** The holding page's buy and sell trade dates (yyyyMMdd), marked on the chart. */
    private List<String> valueList;
    private List<String> dateList;
    private boolean dataChanged;
    /** "1" when the holding is shown by net value with its income chart, "0" otherwise. */
    private String incomeMode;

    public void setValueList(List<String> valueList) {
        this.valueList = valueList;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setDataChanged(boolean dataChanged) {
        this.dataChanged = dataChanged;
    }

    public void setIncomeMode(String incomeMode) {
        this.incomeMode = incomeMode;
    }
}
