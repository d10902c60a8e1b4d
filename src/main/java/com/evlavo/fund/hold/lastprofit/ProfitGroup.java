/*
 * One section of the latest-profit list, holding its items and update state; statusText turns that
 * state into the section's header label.
 */
package com.evlavo.fund.hold.lastprofit;

import com.evlavo.lib.utils.DateUtils;

import java.util.List;

class ProfitGroup {
    Long startTime;
    Long  endTime;
    boolean updated;
    boolean fresh;
    String title;
    List<LatestProfitItem> items;

    boolean hasTimeRange() {
        return startTime != null && endTime != null;
    }

    /**
     * Returns the pending label when not updated, the plain updated label when either time is
     * missing, and otherwise the two HH:mm times joined by " - " followed by the update suffix.
     */
    String statusText() {
        if (!updated) {
            return "待更新";
        }

        if (!hasTimeRange()) {
            return "已更新";
        }

        String start = "";
        if (startTime == null) {
            start += "--";
        }
        else {
            start += DateUtils.format(startTime, "HH:mm");
        }

        if (endTime == null) {
            start += "---";
        }
        else {
            start += " - " + DateUtils.format(endTime, "HH:mm");
        }

        return start + "更新";
    }
}
