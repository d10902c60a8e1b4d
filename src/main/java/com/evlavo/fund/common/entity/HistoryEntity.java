package com.evlavo.fund.common.entity;

/**
 * One search history entry, kept as JSON in the "search_history" preference: the item's code, name
 * and kind (its flag), extra values (a group's link), and when it was added.
 */
public class HistoryEntity {

    private String hisItemCode;
    private String hisItemName;
    private String hisItemFlag;
    private String[] values;
    private long addTime;

    public String getHisItemCode() {
        return hisItemCode;
    }

    public void setHisItemCode(String hisItemCode) {
        this.hisItemCode = hisItemCode;
    }

    public String getHisItemName() {
        return hisItemName;
    }

    public void setHisItemName(String hisItemName) {
        this.hisItemName = hisItemName;
    }

    public String getHisItemFlag() {
        return hisItemFlag;
    }

    public void setHisItemFlag(String hisItemFlag) {
        this.hisItemFlag = hisItemFlag;
    }

    public String[] getValues() {
        return values;
    }

    public void setValues(String[] values) {
        this.values = values;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }
}
