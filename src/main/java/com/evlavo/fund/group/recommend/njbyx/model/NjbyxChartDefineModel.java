/*
 * Plain holder pairing a key with two date strings; note the constructor takes the key first,
 * unlike the field order.
 */
package com.evlavo.fund.group.recommend.njbyx.model;

public class NjbyxChartDefineModel {
    public String date1;
    public String date2;
    public String dateKey;

    public NjbyxChartDefineModel(String dateKey, String date1, String date2) {
        this.dateKey = dateKey;
        this.date1 = date1;
        this.date2 = date2;
    }
}
