/*
 * Builds the settings fragment inside the AtyEmpty shell before each test. One test checks that
 * tapping a row starts a new shell activity naming the about fragment, reached through ARouter.
 * The other checks that a switch change is written to the app's shared preferences. The route
 * table is registered and the router initialised in setup, before any click, because the rows
 * navigate through them.
 */
package com.evlavo.fund.setting;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The settings page: its rows open the setting group's pages through the route table, its switches are kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSetupTest {

    /**
     * The shell is built fresh for each test by openSettings.
     */
    private AtyEmpty aty;

    @Before
    public void openSettings() {
        RouteTables.register();
        ARouter.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSetup.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        // setup() takes the activity through create, start and resume, so the fragment's views
        // exist when findViewById runs.
        aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
    }

    @Test
    public void theAboutRowOpensTheAboutPageInTheShell() throws InterruptedException {
        aty.findViewById(R.id.lay_about).performClick();
        // The one-slot array lets the lambda store the intent it finds, so the assertion below can
        // read it.
        Intent[] next = new Intent[1];
        // the router runs its interceptors on its own thread, then starts the shell on the main thread
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // The shell is given its fragment class under KEY_FRAG_NAME, so this extra names the page
        // that was opened.
        assertEquals(FragAbout.class.getName(), next[0].getStringExtra(AtyEmpty.KEY_FRAG_NAME));
    }

    @Test
    public void turningTheMillionSwitchOffIsKeptAsTheUsersChoice() {
        SwitchCompat million = aty.findViewById(R.id.switch_million);
        // Confirms this is the right switch: the first child of its parent row must hold the label
        // text.
        assertEquals("百万订阅", ((TextView) ((ViewGroup) million.getParent()).getChildAt(0)).getText().toString());
        // Flipping first makes the last change always one to off, whatever the start state.
        // Starting on, the flip turns it off and the next call changes nothing; starting off, the
        // flip turns it on and the next call turns it off.
        million.setChecked(!million.isChecked());
        million.setChecked(false);
        SharedPreferences sf = FundApp.getApp().getsF();
        assertFalse(sf.getBoolean("sFSettingMillion", true));
        assertTrue(sf.getBoolean("sFUserToChangeStatus", false));
    }
}
