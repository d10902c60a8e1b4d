package com.evlavo.lib.utils;

/**
 * Identity checks of the account activation screen.
 */
public class IdentityUtils {

    public static String validateIdCard(String idNo, boolean strict) {
        return ValidationUtils.checkIdCard(idNo, strict);
    }

    public static String formatName(String name) {
        return ValidationUtils.normalize(name);
    }
}
