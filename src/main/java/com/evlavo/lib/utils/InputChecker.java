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
}
