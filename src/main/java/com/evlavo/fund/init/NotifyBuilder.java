/*
 * Fluent builder that gathers channel settings and a notification id, then posts one Notification.
 * Optional settings are boxed or nullable so that unset can be told apart from zero. send checks
 * the id and context, and on Android 8 and later it builds a ChannelConfig from the set fields and
 * has CachedChannelFactory create or refresh the channel. Only then does it post through the
 * system NotificationManager. The builder never writes a channel id into the Notification, so the
 * caller's Notification must name the same channel.
 */
package com.evlavo.fund.init;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.evlavo.lib.utils.AppLog;

/**
 * 通知构造器
 *
 */

class NotifyBuilder {

    private static final String TAG_NOTIFY = "Notify";
    public static final String CHANNEL_ID_DEFAULT = "default";
    public static final String CHANNEL_ID_OTHER = "other";

    /**
     * 渠道ID
     */
    private String channelId;
    /**
     * 渠道名称
     */
    private String channelName;
    /**
     * 通知重要性
     */
    private Integer importance;
    /**
     * 渠道描述
     */
    private String description;
    /**
     * 灯颜色
     */
    private Integer lightColor;
    /**
     * 锁屏显示
     */
    private Integer lockscreenVisibility;
    /**
     * 震动模式
     */
    private long[] vibrationPattern;

    private Context context;
    /**
     * 通知的唯一标识ID
     */
    private int notificationId = -1000;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public NotifyBuilder(Context context) {//上下文
        // The context is held until send, where it is used both for channel creation and for
        // posting.
        this.context = context;
    }

    /**
     * 渠道id
     */
    public NotifyBuilder setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    /**
     * 渠道名称
     */
    public NotifyBuilder setChannelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    /**
     * 重要性
     */
    public NotifyBuilder setImportance(int importance) {
        // The int is boxed, so importance stays null until this is called, and
        // createChannelIfNeeded requires it.
        this.importance = importance;
        return this;
    }

    /**
     * 灯颜色
     */
    public NotifyBuilder setLightColor(int lightColor) {
        this.lightColor = lightColor;
        return this;
    }

    /**
     * 震动模式
     */
    public NotifyBuilder setVibrationPattern(long[] vibrationPattern) {
        this.vibrationPattern = vibrationPattern;
        return this;
    }

    /**
     * 描述
     */
    public NotifyBuilder setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * 锁屏显示
     */
    public NotifyBuilder setLockscreenVisibility(Integer lockscreenVisibility) {
        // This takes an Integer so a caller can pass null to leave visibility unset.
        this.lockscreenVisibility = lockscreenVisibility;
        return this;
    }

    /**
     * 通知的唯一标识id
     */
    public NotifyBuilder setNotificationId(int notificationId) {
        this.notificationId = notificationId;
        return this;
    }

    /**
     * 执行通知
     */
    public void send(Notification notification) {
        // -1000 is the field's initial value and means setNotificationId was never called, so that
        // number itself can never be used as an id.
        final boolean validId = notificationId != -1000;
        if (!validId) {
            AppLog.logTagged(TAG_NOTIFY, "id is not valid, cannot send notification");
            return;
        }
        if (context == null) {
            AppLog.logTagged(TAG_NOTIFY, "context is null, cannot send notification");
            return;
        }
        // The channel is created first so it exists by the time the notification is posted. A
        // failed channel check only logs, and the notify call still runs.
        createChannelIfNeeded();
        SystemNotifications.getNotificationManager(context).notify(notificationId, notification);
    }

    /**
     * 如果需要，创建通知渠道
     */
    private void createChannelIfNeeded() {
        // Notification channels exist only from API 26, so older devices skip straight to posting.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {//如果当前设备系统版本<26
            return;
        }

        if (TextUtils.isEmpty(channelId)) {//如果渠道id为空
            AppLog.logTagged(TAG_NOTIFY, "channelId cannot be empty");
            return;
        }

        if (TextUtils.isEmpty(channelName)) {//如果渠道名称为空
            AppLog.logTagged(TAG_NOTIFY, "name cannot be empty");
            return;
        }

        if (importance == null) {//如果重要性为空
            AppLog.logTagged(TAG_NOTIFY, "importance cannot be null");
            return;
        }

        // A fresh config keeps lightColor 0 and lockscreenVisibility UNSET_VALUE, and
        // refreshChannel treats both as unset. Builder fields left null therefore change nothing
        // on the channel.
        ChannelConfig channelConfig = new ChannelConfig();

        channelConfig.channelId = channelId;//渠道id（区分不同的渠道、组件id）
        channelConfig.channelName = channelName;//渠道名称
        channelConfig.importance = importance;//当前通知渠道的重要程度

        if (lightColor != null) {//如果通知灯的颜色不为空
            channelConfig.lightColor = lightColor;//通知灯的颜色
        }
        if (vibrationPattern != null) {//如果震动模式不为空
            channelConfig.vibrationPattern = vibrationPattern;//震动模式
        }
        if (!TextUtils.isEmpty(description)) {//如果描述不为空
            channelConfig.description = description;//渠道描述
        }
        if (lockscreenVisibility != null) {//如果锁定屏幕可视状态不为空
            channelConfig.lockscreenVisibility = lockscreenVisibility;//锁定屏幕可视状态
        }

        // A new factory is made each time, but its cache is static, so repeated sends with the
        // same channel id reuse one channel object.
        ChannelFactory factory = new CachedChannelFactory();//通知渠道工厂（缓存类通知渠道工厂）
        SystemNotifications.getNotificationManager(context).createNotificationChannel(factory.createChannel(channelConfig));//>=26时，手机系统级创建通知渠道
    }
}
