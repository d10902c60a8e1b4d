package com.evlavo.fund.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.evlavo.fund.R;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

/**
 * What the app gives the modules that must not depend on it (opening its pages, links and login),
 * through FundApp.getDecoupleHelper(). The concrete Application provides one.
 */
public abstract class DecoupleHelper {

    private static final String PUSH_CHANNEL = "default";
    /** One id for every push, so a new push replaces the one still shown. */
    private static final int PUSH_NOTIFICATION_ID = 101;

    /**
     * A push's message arrived (the push receivers, "name__moduleName"): it is shown as a
     * notification titled title with the text name; tapping it opens the launcher with the push code
     * moduleName, which the launcher hands on to PushDispatch.
     */
    public void handlePushMessage(Context context, String title, String name, String moduleName) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(PUSH_CHANNEL, PUSH_CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent tap = PendingIntent.getActivity(context, 0, launcherWithPush(context, moduleName, name),
                PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(PUSH_NOTIFICATION_ID, new NotificationCompat.Builder(context, PUSH_CHANNEL)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(name)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }

    /** A push notification was tapped: the launcher opens with its push code moduleName. */
    public void handleNotificationClick(Context context, String moduleName, Object message) {
        context.startActivity(launcherWithPush(context, moduleName, null));
    }

    /** The signed-in user whose account a push token is bound to. */
    public String getUserId() {
        IUserProvider user = RouterManager.getInstance().getProvider(IUserProvider.class);
        return user == null ? null : user.getUserId();
    }

    /** The launcher activity with a push's extras (PushExtraKeys), as a tapped notification starts it. */
    private static Intent launcherWithPush(Context context, String code, String msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("INTENT_ID", code);
        intent.putExtra("INTENT_MSG", msg);
        intent.putExtra("INTENT_TYPE", "PUSH_TYPE");
        return intent;
    }
}
