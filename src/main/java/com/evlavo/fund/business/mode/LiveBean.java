/*
 * Describes one live session and derives its display state from its fields. parseLiveStatus must
 * run before isLiveNotStart, isLiving or wasLiveFinish, because those only compare the transient
 * statusLive it sets; until then statusLive is 0, which matches none of the four state constants.
 */
package com.evlavo.fund.business.mode;

import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

public class LiveBean
{
    public String name;
    /** +购买    查看回放*/
    public String buyUrl;
    /** 直播介绍*/
    public String recommendReason;
    /** * 直播截止时间*/
    public String recommendName2;
    /** 直播开始时间*/
    public String recommendName1;
    /** * 讲师*/
    public String productManager;
    /** * 直播图片*/
    public String picUrl;
    /**
     * 产品类型，"2" 表示私募产品
     */
    public String productType;
    public String urlLink;

    public boolean isSmProduct() {
        return StringUtils.isEqual((Object) "2", (Object) productType);
    }

    public static final int notStart = 2;
    public static final int living = 1;
    public static final int noState = 3;
    public static final int finish = 4;

    /**
     * 1: 直播中；
     * 2: 直播未开始；
     * 3: 未采集到直播状态；
     * 4: 已有回放地址，直播已结束；
     */
    public transient int statusLive;

    public void parseLiveStatus() {
        // A non-empty urlLink counts as a replay address and wins over the times, so the session
        // is finished whatever the clock says.
        if (!StringUtils.isEmpty(urlLink)) {
            statusLive = finish;
            return;
        }

        String startTime = recommendName1;
        String endTime = recommendName2;
        long start = DateUtils.parseTime(startTime, "yyyy-MM-dd HH:mm");
        long end = DateUtils.parseTime(endTime, "yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        // Example with start 10:00 and end 11:00: at 09:30 it is notStart, at 10:30 living, at
        // 11:30 noState rather than finish, since finish needs a replay link.
        statusLive = (now < start) ? notStart : (now < end ? living : noState);
    }

    public boolean isLiveNotStart() {
        return statusLive == notStart;
    }

    public boolean isLiving() {
        return statusLive == living;
    }

    public boolean wasLiveFinish() {
        return statusLive == finish;

    }
}
