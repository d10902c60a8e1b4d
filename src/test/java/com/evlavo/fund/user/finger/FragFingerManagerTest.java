/*
 * Under FragCitySltTest.App, with NoMatchFingerprintSensor standing in for the sensor, the test
 * declares the fingerprint feature and opens FragFingerManager in an AtyEmpty activity. It taps
 * the switch, runs the main looper so the check dialog is attached and the sensor's answer is
 * handled, then finds FragFingerCheckDialog among the fragments. It checks the dialog's no-match
 * message, that the switch is still off, and that the saved switch preference is still false. No
 * backend is used.
 */
package com.evlavo.fund.user.finger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.NoMatchFingerprintSensor;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.transaction.bankbind.FragCitySltTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Turning fingerprint unlock on checks a finger first; the device's sensor finds no match, so it stays off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragCitySltTest.App.class, shadows = NoMatchFingerprintSensor.class)
public class FragFingerManagerTest {

    @Test
    public void aFingerThatDoesNotMatchLeavesTheSwitchOff() {
        // Robolectric's package manager reports no fingerprint feature unless it is set here.
        shadowOf(FundApp.getApp().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragFingerManager.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("指纹密码"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        SwitchCompat fingerSwitch = aty.findViewById(R.id.switch_finger);

        fingerSwitch.performClick();
        // Running the main looper carries out the posted dialog transaction and the sensor's reply
        // before the fragments are searched.
        ShadowLooper.idleMainLooper();

        FragFingerCheckDialog check = null;
        // The loop keeps the last check dialog found; if none was shown, check stays null and the
        // getDialog call fails.
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragFingerCheckDialog) {
                check = (FragFingerCheckDialog) f;
            }
        }
        TextView status = check.getDialog().findViewById(R.id.tv_status);
        assertEquals("指纹不匹配，请再试一次", status.getText().toString());
        assertFalse(fingerSwitch.isChecked());
        // SF_FINGER_SWITCH is read with a false default, so this passes whether the key was
        // written false or never written.
        assertFalse(FundApp.getApp().getsF().getBoolean("SF_FINGER_SWITCH", false));
    }
}
