package com.evlavo.lib.utils;

/**
 * Id card numbers read by their rule.
 */
public class IdCardUtils {

    public static Validators.Validator parse(String idNo) {
        return Validators.validateIdNumber(idNo);
    }
}
