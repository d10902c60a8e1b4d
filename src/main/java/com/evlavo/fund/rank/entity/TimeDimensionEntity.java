/*
 * Holds one time-period option and whether it is chosen. The constructor sets both values, and
 * either one can be changed later through its setter.
 */
package com.evlavo.fund.rank.entity;

import java.io.Serializable;

public class TimeDimensionEntity implements Serializable{
    private String timeValue;
    private boolean choose;

    public TimeDimensionEntity(String timeValue, boolean choose) {
        this.timeValue = timeValue;
        this.choose = choose;
    }

    public String getTimeValue() {
        return timeValue;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setTimeValue(String timeValue) {
        this.timeValue = timeValue;
    }
}
