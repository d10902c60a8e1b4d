/*
 * Shows a popup built with an empty picture URL over a plain Activity. Once the main looper is
 * idle, it expects the popup to be closed and its dismiss listener to have run.
 */
package com.evlavo.fund.init.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's advert popup: one without a picture closes itself and lets the next popup come. */
@RunWith(RobolectricTestRunner.class)
public class PopupDialogTest {

    @Test
    public void withoutAPictureItClosesOnceShown() {
        Activity aty = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] closed = {false};
        PopupDialog dialog = new PopupDialog.Builder(aty).setPicUrl("").build();
        dialog.setOnDismissListener(d -> closed[0] = true);
        dialog.show();
        // The popup closes only after show returns, so the looper is drained before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(closed[0]);
    }
}
