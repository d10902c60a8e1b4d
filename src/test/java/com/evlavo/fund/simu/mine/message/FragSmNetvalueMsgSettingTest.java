/*
 * Tests the NAV push switch against the backend. openPage hosts the settings fragment in a fresh
 * AtyEmpty, and the test waits for the query to turn the switch off. It then taps the switch and
 * opens a second page to see that the server kept the change. Because the toggle starts checked,
 * the reopened page is judged by the private netvalueSwitchOn field, read by reflection, not by
 * the toggle alone.
 */
package com.evlavo.fund.simu.mine.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ToggleButton;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import standin.backend.StandIn;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The NAV-update push switch shows the server's choice and a tap changes it there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmNetvalueMsgSettingTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    /**
     * Each call builds a new activity with an empty arguments bundle, so a second page has to
     * fetch the setting again.
     */
    private static AtyEmpty openPage() {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmNetvalueMsgSetting.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        return Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
    }

    /** The page's record of the server's answer (the switch itself shows "on" before the answer comes). */
    private static boolean pushOnAsAnswered(AtyEmpty aty) {
        try {
            // The field is looked up by its name as text, so renaming it in the fragment fails
            // here with an AssertionError at run time, not at compile time.
            Field f = FragSmNetvalueMsgSetting.class.getDeclaredField("netvalueSwitchOn");
            f.setAccessible(true);
            // Reads the field from whichever fragment AtyEmpty currently hosts.
            return f.getBoolean(aty.getCurrentFragment());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theSwitchFollowsTheServerAndATapTurnsThePushOn() throws Exception {
        // checked until the query answers; the server has the push off for a user who never chose
        ToggleButton toggle = openPage().findViewById(R.id.switch_netvalue);
        // Waits for the switch to turn off rather than for a fixed time, since the checked start
        // would otherwise pass for an answer of "on".
        waitFor(() -> !toggle.isChecked());
        assertFalse(toggle.isChecked());

        toggle.performClick();
        // The condition never holds, so the call serves only as a pause that lets the tap's update
        // request be handled.
        waitFor(20, () -> false);
        assertTrue(toggle.isChecked());

        AtyEmpty reopened = openPage();
        // Polls the answered field because the reopened toggle already reads checked before any
        // answer arrives.
        waitFor(() -> pushOnAsAnswered(reopened));
        assertTrue(pushOnAsAnswered(reopened));
        assertTrue(((ToggleButton) reopened.findViewById(R.id.switch_netvalue)).isChecked());
    }
}
