/*
 * Plain holder for the landscape chart's touch details. It does no checking: mode starts at 0 and
 * each string starts as null until its setter runs.
 */
package com.evlavo.fund.chart.common;

/**
 * 横屏走势图触摸时传给图例区的内容：mode 1 单点、2 单点（带基准）、3 区间；
 * 各字段按 mode 存放净值/涨幅/时间等文字。
 */
public class ChartLandTouchInfo {
    /**
     * The two titles are public and are read and written directly; every other field goes through
     * its getter and setter.
     */
    public String primaryTitle;
    public String secondaryTitle;
    private String fundCode;
    private String fundName;
    private String benchmarkName;
    private String startDate;
    private String endDate;
    private int mode;

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getBenchmarkName() {
        return benchmarkName;
    }

    public void setBenchmarkName(String benchmarkName) {
        this.benchmarkName = benchmarkName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
