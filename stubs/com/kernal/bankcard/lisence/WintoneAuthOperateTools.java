/*
 * Stand-in (vendor OCR SDK, not in the tree): the licence package's helpers for due dates and licensed types.
 */
package com.kernal.bankcard.lisence;

import com.wintone.cipher.Base64;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class WintoneAuthOperateTools {
    /** Answers of accordTypeDateNumber: the type is not licensed, the licence is past its date, no uses left. */
    static final int NO_TYPE = -10016, OVERDUE = -10017, NO_USES = -10018;

    /** Days from today to the date (yyyy-MM-dd); negative once it has passed, and very negative if unreadable. */
    public static int DateDifference(String date) {
        try {
            Date due = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
            return (int) TimeUnit.MILLISECONDS.toDays(due.getTime() - System.currentTimeMillis());
        } catch (Exception e) {
            return Integer.MIN_VALUE / 2;
        }
    }

    /** 0 when the project type is licensed, not past its due date and has uses left. */
    public static int accordTypeDateNumber(String projectType, String[] types, String[] duedates, String[] sums) {
        for (int i = 0; types != null && i < types.length; i++) {
            if (projectType.equals(types[i])) {
                if (i >= duedates.length || DateDifference(duedates[i]) < 0) {
                    return OVERDUE;
                }
                try {
                    return i < sums.length && Long.parseLong(sums[i].trim()) > 0 ? 0 : NO_USES;
                } catch (NumberFormatException e) {
                    return NO_USES;
                }
            }
        }
        return NO_TYPE;
    }

    /** Decodes a Base64 field and undoes the lisence package's cipher keyed by the given character. */
    public static String decodeBase64StringWithSecretKey(String key, String encoded) {
        try {
            return new EncryptFile().encryptString(key, new Base64().decodeStrFromStr(encoded));
        } catch (Exception e) {
            return "";
        }
    }
}
