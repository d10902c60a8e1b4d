/*
 * A plain holder of the settings NotifyBuilder passes to a ChannelFactory for one notification
 * channel.
 */
package com.evlavo.fund.init;

/**
 * 渠道管理所使用到的配置参数
 */

class ChannelConfig {

    /**
     * lockscreenVisibility starts at this sentinel so "not set" can be told apart from a real
     * visibility, while lightColor relies on its default of 0 to mean unset.
     */
    public static int UNSET_VALUE = -100;
    /**
     * 渠道Id
     */
    public String channelId;
    /**
     * 渠道名称
     */
    public String channelName;
    /**
     * 通知重要性
     */
    public int importance;
    /**
     * 渠道描述
     */
    public String description;
    /**
     * 灯颜色，不是所有Android设备都支持此功能的。但如果支持，则它会在通知到达通道时亮起
     */
    public int lightColor;
    /**
     * 锁屏显示
     */
    public int lockscreenVisibility = UNSET_VALUE;
    /**
     * 震动模式
     */
    public long[] vibrationPattern;
}
