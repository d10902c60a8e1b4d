/*
 * Checks that the splash does not finish while its install work is held back, even after Back, and
 * finishes and records a true value in MultiDexPreference once that work is run.
 */
package com.evlavo.component;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The dex-install splash installs off the main thread, tells the app, then closes itself; Back waits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class LoadDexResActivityTest {

    @Test
    public void closesItselfOnceTheInstallReturnsAndBackDoesNotCloseIt() {
        PausedExecutorService background = new PausedExecutorService();
        // AsyncTasks now queue on this paused executor, so the install has not run when setup
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(background);
        ActivityController<LoadDexResActivity> controller = Robolectric.buildActivity(LoadDexResActivity.class).setup();
        LoadDexResActivity aty = controller.get();
        // Back during the install must not finish the page.
        aty.onBackPressed();
        assertFalse(aty.isFinishing());

        // runAll runs the queued background work; idling the main looper then delivers its result
        // on the main thread, where the page closes itself.
        background.runAll();
        ShadowLooper.idleMainLooper();
        assertTrue(aty.isFinishing());
        assertTrue(aty.getSharedPreferences("MultiDexPreference", 0).getAll().containsValue(true));
    }
}
