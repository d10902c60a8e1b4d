package com.evlavo.lib.utils;

/**
 * Form checks of the phone binding and password screens.
 */
public class InputValidator {

    public static class Result extends Validators.Validator {
        Result(Validators.Validator v) {
            super(v);
        }
    }

    /** null when the number passes, else why not. */
    public static String checkMobile(String s) {
        return ValidationUtils.checkMobile(s);
    }

    public static String checkAuthCode(String s) {
        return ValidationUtils.checkAuthCode(s);
    }

    public static Result checkLoginPwd(String s) {
        return new Result(Validators.validateLoginPassword(s));
    }

    public static Result checkTradePwd(String s) {
        return new Result(Validators.validateTradePassword(s));
    }

    public static String checkPhone(String s) {
        return checkMobile(s);
    }
}
