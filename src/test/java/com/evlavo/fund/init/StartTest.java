package com.evlavo.fund.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import com.evlavo.fund.base.constants.SharedPrefsHelper;

/** The start: the launcher reaches the main tabs once the privacy consent is given, and not without it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {RealTabHost.class, RealTabSpec.class})
public class StartTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppStart.startBackend();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        // the app's prefs are a static that outlives this test's Application
        SharedPrefsHelper.getPrefs().edit().clear().commit();
    }

    @Test
    public void launcherReachesMainTabsWithConsentGiven() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences sf = (SharedPreferences) app.getClass().getMethod("getsF").invoke(app);
        sf.edit().putBoolean("SF_TYPE_USER_PRIVATE_SHOWED", true).commit();

        Activity shown = AppStart.launch(false, "AtyTbMain", 30);

        assertEquals("AtyTbMain", shown.getClass().getSimpleName());
    }

    @Test
    public void launcherStaysAtConsentWithoutIt() throws Exception {
        Activity shown = AppStart.launch(false, "AtyTbMain", 30);

        assertEquals("AtyEntry", shown.getClass().getSimpleName());
        assertNotNull(AppStart.shownDialog(shown));
        AppStart.settle(5000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
