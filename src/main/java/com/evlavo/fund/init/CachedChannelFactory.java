/*
 * Creates NotificationChannel objects from a ChannelConfig and keeps them in a process-wide static
 * map keyed by channel id. createChannel either builds a new channel or reuses the cached one. It
 * then runs refreshChannel, which copies only the config fields that differ from their unset
 * defaults. clearCache empties the map, so later calls build new channel objects.
 */
package com.evlavo.fund.init;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Color;
import android.text.TextUtils;

import com.evlavo.lib.utils.AppLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 缓存机制下通知渠道创建工厂
 */

class CachedChannelFactory implements ChannelFactory {

    /**
     * The map is static, so every factory instance shares it. NotifyBuilder creating a new factory
     * per send still reuses earlier channels.
     */
    private static Map<String, NotificationChannel> channelCache = new LinkedHashMap<>();

    @Override
    public NotificationChannel createChannel(ChannelConfig channelConfig) {
        // A cache hit updates the stored channel in place; a miss creates the channel from id,
        // name and importance, then applies the remaining configured settings.
        NotificationChannel channel = channelCache.get(channelConfig.channelId);
        if (channel == null) {
            AppLog.logTagged("FactoryChannel", "cache shot, refresh existed channel");
            channel = new NotificationChannel(
                    channelConfig.channelId, channelConfig.channelName, channelConfig.importance);
            channelCache.put(channelConfig.channelId, channel);
        } else {
            AppLog.logTagged("FactoryChannel", "create a channel and cache in memory");
        }
        // This also runs right after construction, so settings beyond id, name and importance are
        // applied on both cache hits and misses.
        refreshChannel(channel, channelConfig);
        return channel;
    }

    /**
     * 手动清除缓存
     */
    public static void clearCache() {
        if (channelCache == null || channelCache.isEmpty())
            return;
        AppLog.logTagged("FactoryChannel", "clear cache");
        channelCache.clear();
    }

    /**
     * 更新渠道自身参数
     */
    private void refreshChannel(NotificationChannel channel, ChannelConfig channelConfig) {
        if (!TextUtils.isEmpty(channelConfig.channelName)) {//如果渠道名不为空
            channel.setName(channelConfig.channelName);//渠道名
        }

        if (!TextUtils.isEmpty(channelConfig.description)) {//如果渠道描述不为空
            channel.setDescription(channelConfig.description);//渠道描述
        }

        // A value of 0 is both the int default and Color.TRANSPARENT, so it counts as not set and
        // a transparent light cannot be requested.
        if (channelConfig.lightColor != Color.TRANSPARENT) {//如果通知灯的颜色不是透明
            channel.setLightColor(channelConfig.lightColor);//通知灯的颜色
        }

        // UNSET_VALUE is the field's default, so visibility is applied only when the caller chose
        // one.
        if (ChannelConfig.UNSET_VALUE != channelConfig.lockscreenVisibility) {//如果锁屏可视的值不为未设置的值
            channel.setLockscreenVisibility(channelConfig.lockscreenVisibility);//是否在锁定屏幕上显示此频道的通知
        }

        if (channelConfig.vibrationPattern != null) {//如果设置震动模式
            channel.setVibrationPattern(channelConfig.vibrationPattern);//设置震动模式
        }

        // IMPORTANCE_NONE is replaced by IMPORTANCE_DEFAULT and written back into the caller's
        // config object, so a channel is never created silenced through this path.
        if (channelConfig.importance == NotificationManager.IMPORTANCE_NONE) {//如果重要性为IMPORTANCE_NONE
            channelConfig.importance = NotificationManager.IMPORTANCE_DEFAULT;//默认的重要性程度
        }
        channel.setImportance(channelConfig.importance);//频道重要性级别
    }
}
