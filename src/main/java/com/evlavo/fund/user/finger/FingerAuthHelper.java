package com.evlavo.fund.user.finger;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.evlavo.gesture.FingerHelper;

/**
 * One fingerprint check for the older lock pages: authenticate listens on the sensor until cancel.
 * Written from its callers (FragFingerCheckDialog, FragGestureLogin).
 */
public class FingerAuthHelper {

    private final FingerprintManagerCompat manager;
    private CancellationSignal cancelSignal;

    public FingerAuthHelper(Context context) {
        manager = FingerprintManagerCompat.from(context);
    }

    /** A sensor with at least one enrolled finger. */
    public static boolean isFingerAvailable(Context context) {
        return context != null && FingerHelper.isFingerprintAvailable(context);
    }

    public void authenticate(FingerprintManagerCompat.AuthenticationCallback callback) {
        cancel();
        cancelSignal = new CancellationSignal();
        manager.authenticate(null, 0, cancelSignal, callback, null);
    }

    public void cancel() {
        if (cancelSignal != null) {
            cancelSignal.cancel();
            cancelSignal = null;
        }
    }
}
