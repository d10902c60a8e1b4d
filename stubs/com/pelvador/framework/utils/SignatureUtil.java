/*
 * Stand-in for the live-broadcast SDK's app-signature helper (com.pelvador.framework.utils, not served): the
 * package name and the SHA-1 of its first signing certificate (empty when it has none).
 */
package com.pelvador.framework.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class SignatureUtil {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getSignatureSHA1(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
