/*
 * Holds one time option as a string value plus a mutable chosen flag. It is Serializable, so it
 * can be written with Java serialization.
 */
package com.evlavo.fund.rank.entity;

import java.io.Serializable;

public class TimeOption implements Serializable {

    private String timeValue;
    /**
     * Whether this option is currently chosen.
     */
    private boolean choose;

    public TimeOption(String timeValue, boolean choose) {
        this.timeValue = timeValue;
        this.choose = choose;
    }

    public String getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(String timeValue) {
        this.timeValue = timeValue;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
