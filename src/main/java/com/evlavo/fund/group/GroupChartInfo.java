/*
 * Mutable holder for one chart's display fields and its protobuf chart payload, with plain getters
 * and setters. getCycleCodes reads the same field as getUrl, so setUrl also changes the cycle
 * codes. hasData and chartInfo are set separately, and neither is derived from the other here.
 */
package com.evlavo.fund.group;

import com.evlavo.fund.common.proto.CompChartProto;

public class GroupChartInfo {

    private String name;
    private String title;
    private String code;
    private String type;
    private String url;
    private String extra;
    private boolean visible;
    private String date;
    private String remark;
    /**
     * Protobuf payload for the chart; it is only stored and returned here.
     */
    private CompChartProto.CompChartProtoInfo chartInfo;
    /**
     * Kept apart from chartInfo, so callers must keep the two consistent themselves.
     */
    private boolean hasData;


    public CompChartProto.CompChartProtoInfo getChartInfo() {
        return chartInfo;
    }

    public void setChartInfo(CompChartProto.CompChartProtoInfo chartInfo) {
        this.chartInfo = chartInfo;
    }

    public boolean isHasData() {
        return hasData;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Also sets what getCycleCodes returns, because both read this field.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The cycles the group's NAV fully covers (the analysis reply's jjjzRange), kept as url. */
    public String getCycleCodes() {
        return url;
    }
}
