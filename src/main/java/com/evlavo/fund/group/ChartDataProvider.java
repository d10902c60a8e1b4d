package com.evlavo.fund.group;

import com.evlavo.fund.common.proto.CompChartProto;

/**
 * The older group pages' chart settings, which their chart pages read from the parent page
 * ({@link AbsFragGroup#createPagerAdapter()}) as a {@link GroupChartInfo}: a recommended type's group (its
 * risk type code) or a created group (its funds and shares), compared with the user's holding (its type and
 * funds) unless the group holds the same funds in the same shares; the chart already drawn and its range.
 */
public class ChartDataProvider extends GroupChartInfo {

    private String riskLabel;
    private String compareCode;
    private String fundFormat;
    private boolean forceCheck;
    private boolean sameFundFormat;

    /** A recommended type's group: the chart asks for the type (tzzhbsx, tzzhphx, tzzhjjx). */
    public void setRiskCode(String riskCode) {
        setCode(riskCode);
        setHasData(true);
    }

    public void setRiskLabel(String riskLabel) {
        this.riskLabel = riskLabel;
    }

    public String getRiskLabel() {
        return riskLabel;
    }

    /** The code of the group analysed (the recommended type, or a created group's type). */
    public String getCurrentCode() {
        return getCode();
    }

    /** A created group's type (its zhlx). */
    public void setGroupType(String groupType) {
        setCode(groupType);
    }

    /** A created group: the chart asks for its funds and shares (the upload json it was created from). */
    public void setDiyParam(String diyParam) {
        setName(diyParam);
        setHasData(false);
    }

    /** Whether the chart's first line is highlighted. */
    public void setEnabled(boolean enabled) {
        setVisible(enabled);
    }

    @Override
    public void setChartInfo(CompChartProto.CompChartProtoInfo chartInfo) {
        super.setChartInfo(chartInfo);
        setDate(chartInfo == null ? null : chartInfo.getRangeCode());
    }

    /** The chart's range: the one drawn, else the default (one of GroupAdjustHelper.COMP_TYPE_CODES). */
    public String getPeriod() {
        String range = getDate();
        return range == null || range.isEmpty() ? GroupAdjustHelper.DEFAULT_COMP_TYPE_CODE : range;
    }

    /** The user's holding type, which the chart compares with. */
    public void setUserHoldType(String userHoldType) {
        compareCode = userHoldType;
        setType(sameFundFormat ? "" : userHoldType);
    }

    /** The user's holding: its funds and shares (the upload json, sorted). */
    public void setUserHoldDetail(String userHoldDetail) {
        fundFormat = userHoldDetail;
        setRemark(sameFundFormat ? "" : userHoldDetail);
    }

    public String getCompareCode() {
        return compareCode;
    }

    public String getFundFormat() {
        return fundFormat;
    }

    /** A created group is checked against the holding whatever its type; a recommended one only when of the holding's type. */
    public void setDefaultStyle(boolean forceCheck) {
        this.forceCheck = forceCheck;
    }

    public boolean isForceCheck() {
        return forceCheck;
    }

    /** A group that is the holding itself is not compared with it. */
    public void setSameFundFormat(boolean same) {
        sameFundFormat = same;
        setType(same ? "" : compareCode);
        setRemark(same ? "" : fundFormat);
    }
}
