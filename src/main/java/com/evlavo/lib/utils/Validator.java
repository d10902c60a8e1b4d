/*
 * Wraps the same Validators checks as ValidateUtils in three result types: Result and its two
 * subclasses ValidateResult and ValidationResult, chosen per method. As a result checkMobile,
 * validatePhone and checkPhone return different static types for the same Validators.validatePhone
 * outcome.
 */
package com.evlavo.lib.utils;

/**
 * Form checks that answer with a result.
 */
public class Validator {

    public static class Result extends Validators.Validator {
        Result(Validators.Validator v) {
            super(v);
        }

        /**
         * Public, so callers can build a result directly. Its arguments come as message then
         * validity, the reverse of the Validators.Validator(valid, msg) call it makes.
         */
        public Result(String msg, boolean valid) {
            super(new Validators.Validator(valid, msg));
        }
    }

    public static class ValidateResult extends Result {
        ValidateResult(Validators.Validator v) {
            super(v);
        }
    }

    public static class ValidationResult extends Result {
        ValidationResult(Validators.Validator v) {
            super(v);
        }
    }

    public static ValidateResult checkMobile(String s) {
        return new ValidateResult(Validators.validatePhone(s));
    }

    public static ValidateResult checkAuthCode(String s) {
        return new ValidateResult(Validators.validateAuthCode(s));
    }

    public static Result checkName(String s) {
        return new Result(Validators.validateName(s));
    }

    public static ValidationResult validatePhone(String s) {
        return new ValidationResult(Validators.validatePhone(s));
    }

    public static ValidationResult validateAuthCode(String s) {
        return new ValidationResult(Validators.validateAuthCode(s));
    }

    public static ValidationResult validateName(String s) {
        return new ValidationResult(Validators.validateName(s));
    }

    /**
     * validatePassword applies the login password rule, not the trade password one.
     */
    public static ValidationResult validatePassword(String s) {
        return new ValidationResult(Validators.validateLoginPassword(s));
    }

    public static Result checkPhone(String s) {
        return new Result(Validators.validatePhone(s));
    }

    public static Result checkIdNo(String s) {
        return new Result(Validators.validateIdNumber(s));
    }
}
