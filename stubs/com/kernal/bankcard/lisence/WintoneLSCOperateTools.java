/*
 * Stand-in (vendor OCR SDK, not in the tree): keeps the activated licence, one file per device in the app's
 * files (wintone_<device>.lsc, a properties file enciphered with the lisence package's own cipher). It is
 * written only after an activation code from the server checks out, which never happens here.
 */
package com.kernal.bankcard.lisence;

import android.content.Context;

import java.io.File;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

public class WintoneLSCOperateTools {
    private static Context context;

    public static void setContext(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    private static File file(String deviceId) {
        return new File(context.getFilesDir(), "wintone_" + deviceId + ".lsc");
    }

    public static boolean CreateAuthFile(WintoneLSCXMLInformation info) {
        if (context == null) {
            return false;
        }
        StringBuilder text = new StringBuilder();
        text.append("sno=").append(info.snoString).append('\n').append("ano=").append(info.anoString).append('\n')
                .append("mno=").append(info.mnoString).append('\n').append("device=").append(info.deviceIdString).append('\n')
                .append("android=").append(info.androidIdString).append('\n').append("sim=").append(info.simnoString).append('\n')
                .append("type=").append(String.join("#", info.typeStrings)).append('\n')
                .append("duedate=").append(String.join("#", info.duedateStrings)).append('\n')
                .append("sum=").append(String.join("#", info.sumStrings)).append('\n');
        try {
            Files.write(file(info.deviceIdString).toPath(),
                    new EncryptFile().encryptString("W", text.toString()).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The licence kept for the device, or null when none was activated. */
    public static WintoneLSCXMLInformation ReadAuthFile(String deviceId) {
        if (context == null || !file(deviceId).isFile()) {
            return null;
        }
        try {
            Properties p = new Properties();
            p.load(new StringReader(new EncryptFile().encryptString("W",
                    new String(Files.readAllBytes(file(deviceId).toPath()), StandardCharsets.UTF_8))));
            WintoneLSCXMLInformation info = new WintoneLSCXMLInformation();
            info.snoString = p.getProperty("sno", "");
            info.anoString = p.getProperty("ano", "");
            info.mnoString = p.getProperty("mno", "");
            info.deviceIdString = p.getProperty("device", "");
            info.androidIdString = p.getProperty("android", "");
            info.simnoString = p.getProperty("sim", "");
            info.typeStrings = p.getProperty("type", "").split("#");
            info.duedateStrings = p.getProperty("duedate", "").split("#");
            info.sumStrings = p.getProperty("sum", "").split("#");
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
