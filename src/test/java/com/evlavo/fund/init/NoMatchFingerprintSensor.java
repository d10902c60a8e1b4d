package com.evlavo.fund.init;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * The start's fingerprint sensor, a device that can't be had here: a sensor with a finger enrolled that answers
 * every scan "no match", so the fingerprint pages run to their check dialog.
 */
@Implements(FingerprintManager.class)
public class NoMatchFingerprintSensor extends ShadowFingerprintManager {

    @Implementation
    @Override
    protected boolean isHardwareDetected() {
        return true;
    }

    @Implementation
    @Override
    protected boolean hasEnrolledFingerprints() {
        return true;
    }

    @Implementation
    @Override
    protected void authenticate(FingerprintManager.CryptoObject crypto, CancellationSignal cancel, int flags,
                                FingerprintManager.AuthenticationCallback callback, Handler handler) {
        super.authenticate(crypto, cancel, flags, callback, handler);
        new Handler(Looper.getMainLooper()).post(callback::onAuthenticationFailed);
    }
}
