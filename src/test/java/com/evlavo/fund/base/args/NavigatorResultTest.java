/*
 * Hosts AbsHbFragTest.Page in the shell activity, attaches a Navigator with a recording callback,
 * and feeds the page activity results by hand. A result under request code 7 leaves the callback
 * untouched, while a cancelled result under 102 reaches it once with the result code, the data's
 * extras as a Bundle and the navigator itself.
 */
package com.evlavo.fund.base.args;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.frag.AbsHbFragTest;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A gated launch's result reaches the caller's callback through the page that started it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class NavigatorResultTest {

    @Test
    public void aCancelledGatePageReportsToTheCallbackAndOtherResultsAreLeftToThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, AbsHbFragTest.Page.class.getName());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        AbsHbFragTest.Page page = (AbsHbFragTest.Page) aty.getCurrentFragment();

        // Arrays let the lambda record its calls and arguments, since it can only capture
        // effectively final locals.
        final int[] calls = {0};
        final Object[] got = new Object[3];
        Navigator nav = Navigator.from(page).setCallback((resultCode, args, result) -> {
            calls[0]++;
            got[0] = resultCode;
            got[1] = args;
            got[2] = result;
        });

        // Request code 7 is not one the callback answers, even with RESULT_OK.
        page.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(0, calls[0]);

        Intent data = new Intent().putExtra("IT_ID", "000001");
        page.onActivityResult(102, Activity.RESULT_CANCELED, data);
        assertEquals(1, calls[0]);
        // RESULT_CANCELED is 0 and is passed through unchanged.
        assertEquals(0, got[0]);
        assertEquals("000001", ((Bundle) got[1]).getString("IT_ID"));
        // The callback gets the same navigator that setCallback was called on.
        assertSame(nav, got[2]);
    }
}
