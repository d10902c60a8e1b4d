/*
 * Runs the Validators checks for auth codes, real names and trade passwords and returns each
 * outcome as a Result, copied through Validator's protected constructor, so validity and message
 * are the ones Validators produced.
 */
package com.evlavo.lib.utils;

/**
 * Form checks of the account activation screens.
 */
public class VerifyUtils {

    public static class Result extends Validators.Validator {
        Result(Validators.Validator v) {
            super(v);
        }
    }

    public static Result checkAuthCode(String s) {
        return new Result(Validators.validateAuthCode(s));
    }

    public static Result checkRealName(String s) {
        return new Result(Validators.validateName(s));
    }

    public static Result checkTradePwd(String s) {
        return new Result(Validators.validateTradePassword(s));
    }
}
