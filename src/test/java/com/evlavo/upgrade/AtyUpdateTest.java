/*
 * Drives the update screen through its static start call with a callback, builds the activity from
 * the intent that call starts, and works the dialog it shows. The version-need-update value
 * decides the case. With "0" the negative button puts the update off, the activity finishes, and
 * the callback fires only once the activity is destroyed. With "1" that button is hidden and back
 * leaves the dialog open.
 */
package com.evlavo.upgrade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start chain's update screen: an optional update can be put off (and the chain goes on), a forced one cannot. */
@RunWith(RobolectricTestRunner.class)
public class AtyUpdateTest {

    /**
     * One slot that the callback lambda writes into, since a lambda can only capture effectively
     * final locals; JUnit makes a new instance for each test, so it starts null each time.
     */
    private final Object[] heard = new Object[1];

    @Before
    public void initRouter() {
        // Routes are registered and debug is turned on before ARouter.init, so the router starts
        // with them.
        RouteTables.register();
        ARouter.openDebug();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the latest dialog and hands the activity controller back through holder[0], as a
     * method has only one return value.
     */
    private AlertDialog open(String versionNeedUpdate, ActivityController<AtyUpdate>[] holder) {
        UpDateInfo info = new UpDateInfo();
        info.setVersionNeedUpdate(versionNeedUpdate);
        info.setUpdateUrl("http://127.0.0.1/app.apk");
        info.setUpdateDesc("new version");
        Application app = RuntimeEnvironment.getApplication();
        AtyUpdate.startWithCallback(app, info, value -> heard[0] = value);
        // Under Robolectric the start call only records an intent; that intent is then used to
        // build and set up the real activity.
        Intent started = shadowOf(app).getNextStartedActivity();
        holder[0] = Robolectric.buildActivity(AtyUpdate.class, started).setup();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void anOptionalUpdateIsPutOffAndTheChainGoesOn() {
        ActivityController<AtyUpdate>[] holder = new ActivityController[1];
        AlertDialog dialog = open("0", holder);
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(holder[0].get().isFinishing());
        assertNull(heard[0]);
        holder[0].destroy();
        assertNotNull(heard[0]);
    }

    @Test
    public void aForcedUpdateCannotBeClosed() {
        ActivityController<AtyUpdate>[] holder = new ActivityController[1];
        AlertDialog dialog = open("1", holder);
        // assertSame on two boxed ints holds here because Integer caches small values, so equal
        // values such as View.GONE box to the same object.
        assertSame(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(holder[0].get().isFinishing());
    }
}
