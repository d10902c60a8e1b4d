/*
 * Tests the application class through TestApp, which runs as the application for every test here.
 * It checks that GlobalApp returns the running app and that getsF, getPrefs and getPreferences
 * share one set of preferences. It checks that runOnUiThread moves work from another thread onto
 * the main looper and honours a delay, and that activities of any base class join the activity
 * stack. Finally it checks that screen off then screen on, sent back to back, reach mergedActions
 * as one SCREEN_OFF entry, and that netError and getNetType follow the active network.
 */
package com.evlavo.lib.compont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.evlavo.lib.aty.AbsAty;
import com.evlavo.lib.aty.ActivityStack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class GlobalAppTest {

    @Test
    public void theAppIsReachableAndItsPrefsAreOneUnderEveryName() {
        TestApp app = (TestApp) RuntimeEnvironment.getApplication();
        assertSame(app, GlobalApp.getApp());
        app.getsF().edit().putInt("SF_APP_START_TOTAL_TIMES", 3).commit();
        assertEquals(3, GlobalApp.getInstance().getPrefs().getInt("SF_APP_START_TOTAL_TIMES", 0));
        assertEquals(3, app.getPreferences().getInt("SF_APP_START_TOTAL_TIMES", 0));
    }

    @Test
    public void uiWorkRunsOnTheMainThreadAndDelayedWorkWaits() throws Exception {
        GlobalApp app = GlobalApp.getApp();
        AtomicReference<Thread> ranOn = new AtomicReference<Thread>();
        // The worker only posts and ends; join makes sure the post has happened, and the idle then
        // runs it, so ranOn is the main thread.
        Thread worker = new Thread(() -> app.runOnUiThread(() -> ranOn.set(Thread.currentThread())));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ranOn.get());

        boolean[] ran = new boolean[1];
        app.runOnUiThread(() -> ran[0] = true, 400L);
        // Advancing the main looper by 399 ms leaves the 400 ms task pending, and one more
        // millisecond makes it due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(399));
        assertFalse(ran[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(ran[0]);
    }

    @Test
    public void everyOpenActivityIsOnTheStackWhateverItsBase() {
        ActivityController<FragmentActivity> aty = Robolectric.buildActivity(FragmentActivity.class).setup();
        assertSame(aty.get(), AbsAty.getActivityStack().peek());
        // The activity leaves the stack on destroy even though FragmentActivity is not an AbsAty
        // subclass.
        aty.pause().stop().destroy();
        assertFalse(ActivityStack.getStack().contains(aty.get()));
    }

    @Test
    public void mergedSystemBroadcastsReachTheApp() {
        TestApp app = (TestApp) RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, app.mergedActions.size());
        assertEquals(Intent.ACTION_SCREEN_OFF, app.mergedActions.get(0));
    }

    @Test
    public void noNetworkIsANetErrorAndWifiIsNot() {
        GlobalApp app = GlobalApp.getApp();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network netError is true; a connected Wi-Fi network makes getNetType
        // report TYPE_WIFI and netError false.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(app.netError());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(NetStateMonitor.TYPE_WIFI, app.getNetType());
        assertFalse(app.netError());
    }
}
