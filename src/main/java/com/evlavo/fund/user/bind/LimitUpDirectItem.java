package com.evlavo.fund.user.bind;

import java.io.Serializable;

/**
 * One bank-direct limit upgrade channel (written from the pay-sign pages): the limits per payment and per day it
 * gives, and the channel the upgrade request names.
 */
public class LimitUpDirectItem implements Serializable {

    private String limitPerTime;
    private String limitPerDay;
    private String channelId;

    public String getLimitPerTime() {
        return limitPerTime;
    }

    public String getLimitPerDay() {
        return limitPerDay;
    }

    public String getChannelId() {
        return channelId;
    }
}
