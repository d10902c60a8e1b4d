/*
 * Shows the consent dialog over a bare FragmentActivity under TestApp and checks that GlobalApp's
 * consent flag is unset while the dialog shows. It then taps the confirm view and expects the flag
 * to be set, the listener to have run once and the dialog to be closed.
 */
package com.evlavo.fund.init.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.evlavo.fund.init.R;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first-start privacy consent: agreeing records it and lets the start go on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FragUserPrivateDialogTest {

    @Test
    public void agreeingRecordsConsentAndGoesOn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The count lives in an array so that the anonymous listener can increase it, and it
        // proves that the tap confirms exactly once.
        final int[] confirmed = {0};
        FragUserPrivateDialog dialog = new FragUserPrivateDialog();
        dialog.setConfirmListener(new FragUserPrivateDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                confirmed[0]++;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), null);
        // DialogFragment.show commits its transaction asynchronously, so the main looper is run
        // until idle before getDialog is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog shown = dialog.getDialog();
        assertTrue(shown.isShowing());
        assertFalse(GlobalApp.getApp().getsF().getBoolean(FragUserPrivateDialog.KEY_PRIVATE_SHOWED, false));

        shown.findViewById(R.id.tv_sure).performClick();
        // Drained again so that whatever the click posted, such as the dismissal, has run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(GlobalApp.getApp().getsF().getBoolean(FragUserPrivateDialog.KEY_PRIVATE_SHOWED, false));
        assertEquals(1, confirmed[0]);
        assertFalse(shown.isShowing());
    }
}
