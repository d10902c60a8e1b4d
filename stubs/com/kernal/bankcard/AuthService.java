/*
 * Stand-in for the bank-card OCR engine's licence service (com.kernal.bankcard.AuthService, vendor SDK, not in
 * the tree and not served), which BankCardRecognizer.bindAuth binds. Its binder activates the licence the way
 * the tree's lisence package does it: ProcedureAuthOperate.getWintoneAuth for the bank-card project ("14"), the
 * authorization code as the serial number, online through CallWebService. The activation server is the SDK's
 * own, or, where a setting names another (the system property standin.baseUrl, which the start command and the
 * tests set), that one; its stand-in refuses every code, so the licence is never activated.
 */
package com.kernal.bankcard;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.kernal.bankcard.lisence.ProcedureAuthOperate;

public class AuthService extends Service {

    private final AuthBinder binder = new AuthBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class AuthBinder extends Binder {

        /** 0 when the licence is active, else the licence package's error code. */
        @SuppressLint({"MissingPermission", "HardwareIds"})
        public int authorize(AuthRequest request) {
            String deviceId = "", simSerial = "";
            try {
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = "" + tm.getDeviceId();
                simSerial = "" + tm.getSimSerialNumber();
            } catch (Exception noPhone) {
                // no phone state: the ids stay empty
            }
            String androidId = "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            String signature = new DeviceSignature().buildSignature("1.0", deviceId, androidId, simSerial);
            String server = System.getProperty("standin.baseUrl", "");
            if (server.endsWith("/")) {
                server = server.substring(0, server.length() - 1);
            }
            return new ProcedureAuthOperate(AuthService.this).getWintoneAuth("14", request.authCode, "", signature,
                    deviceId, androidId, simSerial, server);
        }
    }
}
