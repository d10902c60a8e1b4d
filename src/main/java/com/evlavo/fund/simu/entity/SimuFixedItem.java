package com.evlavo.fund.simu.entity;

import java.io.Serializable;

/**
 * One title/value row of the fixed-income detail page (basic info, broker info, buy notice).
 */
public class SimuFixedItem implements Serializable {
    private String title;
    private String desc;

    public SimuFixedItem(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
