package com.evlavo.lib.utils;

/**
 * The verification code rule.
 */
public class InputChecker {

    public static class CheckResult extends Validators.Validator {
        CheckResult(Validators.Validator v) {
            super(v);
        }
    }

    public static CheckResult checkAuthCode(String code) {
        return new CheckResult(Validators.validateAuthCode(code));
    }

    /** null when the mobile number passes, else why not. */
    public static String getPhoneError(String phone) {
        return ValidationUtils.checkMobile(phone);
    }

    /** 0 when the field's text is at least minLength long ({@link ValidationUtils#checkInput}). */
    public static int check(String s, int type, int minLength) {
        return ValidationUtils.checkInput(s, type, minLength);
    }
}
