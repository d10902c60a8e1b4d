package com.evlavo.fund.init.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The clipboard node of the start's dialog chain: with the switch on, an "HB://package|code" text
 * is taken once (package part kept for the advert request); the same text again is not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class DialogPriorityHelperTest {

    @Test
    public void clipboardProtocolIsTakenOnce() {
        GlobalApp app = GlobalApp.getApp();
        app.getsF().edit().putString("ZJ-XKTC", "1").commit();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "HB://fundapp|A1B2"));

        String[] found = DialogPriorityHelper.getInstance().judgetClipperValidate();
        assertArrayEquals(new String[]{"HB://fundapp|A1B2", "fundapp"}, found);

        app.getsF().edit().putString("SF_APP_CLIPBOARD", "HB://fundapp|A1B2").commit();
        assertNull(DialogPriorityHelper.getInstance().judgetClipperValidate());
    }
}
