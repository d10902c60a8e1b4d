/*
 * Looks up the system NotificationManager by the "notification" service name, which is the value
 * of Context.NOTIFICATION_SERVICE.
 */
package com.evlavo.fund.init;

import android.app.NotificationManager;
import android.content.Context;

/**
 * 获取系统通知管理器
 */
class SystemNotifications {

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService("notification");
    }
}
