/*
 * Response body for a valuation view, in four groups: a valuation percentile, index series lists,
 * a tracking value with its rank, and detail fields. The label getters turn the zbType and
 * trackType codes into display text, so the UI never reads those codes directly.
 */
package com.evlavo.fund.archive.zsgz;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

@Keep
public class ZsgzResponse extends AbsNormalBody {

    // 估值百分位
    @Nullable
    public String zbValuation;
    @Nullable
    public String zbPercent;
    @Nullable
    public String zbType;

    // 指数方向
    @Nullable
    public String dateList;
    @Nullable
    public String zbBaseList;
    @Nullable
    public String zbList;
    @Nullable
    public String zbfwggList;
    @Nullable
    public String zbfwdgList;
    @Nullable
    public String zbPercentList;

    // 跟踪方向
    @Nullable
    public String trackValue;
    @Nullable
    public String trackRank;
    @Nullable
    public String trackTotal;
    @Nullable
    public String trackType;

    // 详情
    @Nullable
    public String code;
    @Nullable
    public String name;
    @Nullable
    public String url;

    public String getLabelText() {

        // Only zbType "1" gives the PE label. Any other value, including null, gives PB, so "2"
        // and a missing type both show "PB百分位：".
        if ("1".equals(zbType)) {
            return "PE百分位：";
        } else {
            return "PB百分位：";
        }

    }


    /**
     * Uses the same zbType rule as getLabelText, so the short label always matches the percentile
     * label.
     */
    public String getPePbLabel(){
        if ("1".equals(zbType)) {
            return "PE：";
        } else {
            return "PB：";
        }
    }

    public String getRightLabelText() {
        // Only trackType "1" gives "信息比率". Every other value, null included, gives "跟踪误差".
        if ("1".equals(trackType)) {
            return "信息比率";
        } else {
            return "跟踪误差";
        }
    }

    /**
     * Returns trackValue unchanged, which can be null.
     */
    public String getRightValue(){
        return trackValue;
    }
}
