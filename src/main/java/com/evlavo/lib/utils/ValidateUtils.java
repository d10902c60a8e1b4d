/*
 * Each check wraps a Validators result in Result, a subclass of Validators.Validator that only
 * this package can construct. Several names lead to the same check: checkPhone to checkMobile,
 * checkIdNo and validateIdNo to checkIdCard, and checkRealName and validateRealName to checkName.
 */
package com.evlavo.lib.utils;

/**
 * Form checks that answer with a result.
 */
public class ValidateUtils {

    public static class Result extends Validators.Validator {
        Result(Validators.Validator v) {
            super(v);
        }
    }

    public static Result checkMobile(String s) {
        return new Result(Validators.validatePhone(s));
    }

    public static Result checkPhone(String s) {
        return checkMobile(s);
    }

    public static Result checkIdCard(String s) {
        return new Result(Validators.validateIdNumber(s));
    }

    public static Result checkIdNo(String s) {
        return checkIdCard(s);
    }

    public static Result validateIdNo(String s) {
        return checkIdCard(s);
    }

    public static Result checkName(String s) {
        return new Result(Validators.validateName(s));
    }

    public static Result checkRealName(String s) {
        return checkName(s);
    }

    public static Result validateRealName(String s) {
        return checkName(s);
    }

    public static Result checkBankCard(String s) {
        return new Result(Validators.validateBankCard(s));
    }

    public static Result checkEmail(String s) {
        return new Result(Validators.validateEmail(s));
    }

    public static Result checkPassword(String s) {
        return new Result(Validators.validateLoginPassword(s));
    }

    /** The trade password rule, and the password must not be part of the id number. */
    public static Result checkTradePwd(String pwd, String idNo) {
        // The message comes from ValidationUtils.validatePassword with type 0. A null message
        // means the password passed, so validity is m == null and the result carries no message on
        // success.
        String m = ValidationUtils.validatePassword(pwd, idNo, 0);
        return new Result(new Validators.Validator(m == null, m));
    }
}
