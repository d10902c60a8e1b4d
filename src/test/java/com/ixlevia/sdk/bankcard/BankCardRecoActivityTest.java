/*
 * Sets up the bank-card scan activity with no licence and checks that it shows the refusal toast
 * at once but finishes only after the main looper is moved on by two seconds.
 */
package com.ixlevia.sdk.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evlavo.fund.user.transaction.bankbind.FragCitySltTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The bank-card scan screen of the OCR SDK stays behind its licence: with none, it says so and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragCitySltTest.App.class, qualifiers = "w800dp-h480dp-land")
public class BankCardRecoActivityTest {

    @Test
    public void withoutALicenceTheScanScreenCloses() {
        BankCardRecoActivity aty = Robolectric.buildActivity(BankCardRecoActivity.class).setup().get();
        assertEquals("非法授权！", ShadowToast.getTextOfLatestToast());
        // Right after setup the toast is up but the screen is still open, so the close is posted
        // with a delay.
        assertFalse(aty.isFinishing());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(aty.isFinishing());
    }
}
