/*
 * Both tests start the backend through AppStart.startBackend and send the push broadcast,
 * addressed to this package, that the manifest's receiver listens for. The first test reads the
 * notification that gets posted, starts the intent behind it and keeps starting each next activity
 * until a fund's details page shows. The second test checks that a command push changes the
 * preferences and posts nothing.
 */
package com.evlavo.fund.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.constants.SharedPrefsHelper;
import com.evlavo.fund.base.entity.NetWorthBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A push from XGPush: the manifest's receiver shows it as a notification, and tapping it starts the
 * app with the push (through the launcher, once the start-up work is done), which opens the page the
 * push names (a fund's details); a push that carries a command (PushCmd's CMD_ keys) runs it through
 * UpdateReceiver instead.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {RealTabHost.class, RealTabSpec.class})
public class PushReceiverTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppStart.startBackend();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        SharedPrefsHelper.getPrefs().edit().clear().commit();
    }

    @Test
    public void aPushedFundOpensItsDetailsWhenItsNotificationIsTapped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's preferences come from its getsF method, which is looked up by reflection on
        // the running application's class.
        SharedPreferences sf = (SharedPreferences) app.getClass().getMethod("getsF").invoke(app);
        // The loop below never clicks a dialog, so the consent flag is written before the app
        // starts.
        sf.edit().putBoolean("SF_TYPE_USER_PRIVATE_SHOWED", true).commit();
        // These are the same two permissions that AppStart.launch grants before it starts the
        // launcher.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");

        app.sendBroadcast(new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").setPackage(app.getPackageName())
                .putExtra("title", "基金提醒").putExtra("content", "000001 净值已更新__T=(F)V=(000001)"));
        // Lets the receiver's work on the main looper finish before the notification is read.
        AppStart.settle(500);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        // The notification text keeps only the part before the double underscore. The rest, type F
        // with value 000001, is what the app later opens.
        assertEquals("000001 净值已更新", shadowOf(shown).getContentText().toString());

        // The notification's pending intent is unwrapped and started directly, as a tap would
        // start it.
        AppStart.start(shadowOf(shown.contentIntent).getSavedIntent());
        Activity[] page = new Activity[1];
        // Allows up to 1200 rounds, and each round starts whatever activity was started last,
        // because the launcher passes through several screens before the details page.
        TradePages.waitFor(1200, () -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                Activity current;
                try {
                    current = AppStart.start(next);
                } catch (Exception e) {
                    // The lambda cannot throw checked exceptions, so a failed start is rethrown as
                    // an AssertionError.
                    throw new AssertionError(e);
                }
                if (current instanceof AtyEmpty && AppStart.shownFragment(current, "FragFundDetails") != null) {
                    page[0] = current;
                }
            }
            return page[0] != null;
        });
        assertNotNull("the pushed fund's details did not open", page[0]);
        NetWorthBean fund = ((AtyEmpty) page[0]).getCurrentFragment().getArguments().getParcelable("IT_ENTITY");
        // The opened page's fund entity must carry the code that the push named.
        assertEquals("000001", fund.getJjdm());
    }

    @Test
    public void aPushedCommandRunsInsteadOfOpeningAPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences sf = (SharedPreferences) app.getClass().getMethod("getsF").invoke(app);
        // Two keys are set so the test can tell a delete of one named key apart from a wipe of the
        // whole file.
        sf.edit().putString("SF_PUSH_DROPPED", "x").putString("SF_PUSH_KEPT", "y").commit();

        // A C-type push naming CMD_DEL_SF, with SF_PUSH_DROPPED as its extra.
        app.sendBroadcast(new Intent("com.tencent.android.tpush.action.PUSH_MESSAGE").setPackage(app.getPackageName())
                .putExtra("content", "__T=(C)V=(CMD_DEL_SF)E=(SF_PUSH_DROPPED)"));
        TradePages.waitFor(() -> !sf.contains("SF_PUSH_DROPPED"));

        assertFalse(sf.contains("SF_PUSH_DROPPED"));
        // Only the key named in the push has been removed.
        assertTrue(sf.contains("SF_PUSH_KEPT"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A command push posts no notification.
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }
}
