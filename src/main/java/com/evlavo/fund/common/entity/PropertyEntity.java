package com.evlavo.fund.common.entity;

/**
 * One held product in an asset analysis: its code and the amount held, kept as a decimal string
 * (holdings of one code are summed into one entity).
 */
public class PropertyEntity {

    private String code;
    private String hold;

    public PropertyEntity(String code, String hold) {
        this.code = code;
        this.hold = hold;
    }

    public String getCode() {
        return code;
    }

    public String getHold() {
        return hold;
    }

    public void setHold(String hold) {
        this.hold = hold;
    }

    /** Set once an analysis row has taken this holding's amount (AssetAnalysisHelper), so one holding fills one row only; not sent with the list. */
    private transient boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
