/*
 * Walks the gesture lock through one round: GestureChecker.check starts a bridge activity from a
 * plain host, the bridge starts the setting screen for a result, the pattern is drawn twice there,
 * and the screen's result goes back to the bridge, which reports it to the consumer. After a
 * foreground change, checkGesture starts the login screen the same way; a wrong pattern leaves it
 * open with a retry count, the set pattern closes it, and a further checkGesture returns false.
 * Robolectric does not run started activities, so each screen is built from its recorded intent
 * and its result delivered by hand.
 */
package com.evlavo.fund.base.gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evlavo.gesture.AtyBridge;
import com.evlavo.gesture.R;
import com.evlavo.gesture.consumer.FingerResultConsumer;
import com.evlavo.gesture.state.GestureManager;
import com.evlavo.gesture.ui.lockpattern.AtyGestureLogin;
import com.evlavo.gesture.ui.lockpattern.AtyGestureSetting;
import com.evlavo.gesture.ui.lockpattern.LockPatternView;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** The gesture lock: set after login through GestureChecker, then asked on return; only the set pattern opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class GestureCheckerTest {

    /**
     * Result codes the consumer receives, in order: index 0 is the setting screen's, index 1 the
     * login screen's.
     */
    private final List<Integer> results = new ArrayList<>();
    private final FingerResultConsumer consumer = new FingerResultConsumer() {
        @Override
        public void onFingerResult(int resultCode, Intent data) {
            results.add(resultCode);
        }
    };

    @Test
    public void setPatternOpensTheLockAndAWrongOneDoesNot() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Dots 0, 1, 2 are the top row, 4 the centre and 6, 7, 8 the bottom row; this one pattern
        // is both set and later entered.
        int[] z = {0, 1, 2, 4, 6, 7, 8};

        // after login: no fingerprint here, so the gesture setting opens; the pattern is drawn twice
        assertTrue(GestureChecker.check(host, consumer));
        Activity bridge = openBridge(host);
        ShadowActivity.IntentForResult forSetting = shadowOf(bridge).getNextStartedActivityForResult();
        ActivityController<AtyGestureSetting> setting = Robolectric.buildActivity(AtyGestureSetting.class, forSetting.intent);
        // The theme is set before setup so the screen's views are inflated with it.
        setting.get().setTheme(R.style.GestureTheme);
        setting.setup();
        // Runs posted work so the pattern view has been laid out and has a size to draw on.
        idle();
        draw(setting.get().findViewById(R.id.lockPatternBig), z);
        // The second stroke confirms the first; the screen finishes once both match.
        draw(setting.get().findViewById(R.id.lockPatternBig), z);
        assertTrue(setting.get().isFinishing());
        // The setting screen's result reaches the consumer through the bridge.
        deliver(bridge, forSetting, setting.get());
        assertEquals(Activity.RESULT_OK, (int) results.get(0));

        // the app comes back to the foreground: the lock is due and opens
        GestureManager.notifyForeChanged(16, 0);
        // After the foreground change the lock is due, so checkGesture starts the bridge again.
        assertTrue(GestureChecker.checkGesture(host, consumer));
        bridge = openBridge(host);
        ShadowActivity.IntentForResult forLogin = shadowOf(bridge).getNextStartedActivityForResult();
        AtyGestureLogin login = Robolectric.buildActivity(AtyGestureLogin.class, forLogin.intent).setup().get();
        idle();

        // 0, 3, 6, 7 runs down the left column and one step along the bottom, which is not the set
        // pattern.
        draw(login.findViewById(R.id.lockPatternView1), new int[]{0, 3, 6, 7});
        assertFalse(login.isFinishing());
        assertEquals("手势密码并不正确，还可重试4次", ((TextView) login.findViewById(R.id.sethint)).getText().toString());

        // Runs work left pending by the failed attempt before the next stroke.
        idle();
        draw(login.findViewById(R.id.lockPatternView1), z);
        assertTrue(login.isFinishing());
        deliver(bridge, forLogin, login);
        assertEquals(Activity.RESULT_OK, (int) results.get(1));

        // passed: not asked again until the app leaves the foreground
        assertFalse(GestureChecker.checkGesture(host, consumer));
    }

    private Activity openBridge(Activity host) {
        // The checker starts the bridge from the host; the intent must name AtyBridge, and the
        // bridge is built from that same intent.
        Intent toBridge = shadowOf(host).getNextStartedActivity();
        assertEquals(AtyBridge.class.getName(), toBridge.getComponent().getClassName());
        return Robolectric.buildActivity(AtyBridge.class, toBridge).setup().get();
    }

    private void deliver(Activity bridge, ShadowActivity.IntentForResult request, Activity screen) {
        // Hands the screen's result code and intent to the bridge as the answer to its request,
        // then runs what the bridge posts.
        shadowOf(bridge).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /** Draws the dots (0..8, row by row) over the grid in one stroke. */
    private static void draw(LockPatternView view, int[] dots) {
        // Each cell is a third of the view; dot d sits at column d % 3 and row d / 3, so in a
        // 900-pixel-wide view dot 7 is touched at x = (1 + 0.5) × 300 = 450.
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        // A zero width means the view was never laid out, and every touch would land at 0.
        assertTrue(w > 0);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            touch(view, t, action, (dots[i] % 3 + 0.5f) * w, (dots[i] / 3 + 0.5f) * h);
        }
        int last = dots[dots.length - 1];
        // The stroke ends with UP at the last dot.
        touch(view, t, MotionEvent.ACTION_UP, (last % 3 + 0.5f) * w, (last / 3 + 0.5f) * h);
    }

    private static void touch(LockPatternView view, long t, int action, float x, float y) {
        // All events share the stroke's down time t; each event is recycled after dispatch because
        // obtain takes it from a pool.
        MotionEvent ev = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(ev);
        ev.recycle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
