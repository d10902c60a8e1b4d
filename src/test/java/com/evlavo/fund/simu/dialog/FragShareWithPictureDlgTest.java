/*
 * Shows FragShareWithPictureDlg with two bitmaps over a plain FragmentActivity, then idles the
 * main looper so the dialog appears. The activity is then recreated, as a rotation would do. After
 * recreation the dialog fragment must be gone from the fragment manager and the latest dialog must
 * no longer be showing.
 */
package com.evlavo.fund.simu.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The share-with-picture dialog, shown over a page that is then recreated (a rotation). */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FragShareWithPictureDlgTest {

    @Test
    public void aRecreatedPageClosesTheDialogItHasNoPicturesFor() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Bitmap picture = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // The same 20x20 bitmap is passed twice. setBitmaps returns the dialog, so show can follow
        // in the same chain.
        FragShareWithPictureDlg.newInstance().setBitmaps(new Bitmap[]{picture, picture})
                .show(controller.get().getSupportFragmentManager(), "share");
        // The show transaction runs on the main looper, so the looper is idled before the dialog
        // is looked up. The same idling follows recreate.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("share"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
