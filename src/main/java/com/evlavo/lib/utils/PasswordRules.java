/*
 * Checks a login password with Validators.validateLoginPassword and returns that result wrapped in
 * ValidationResult, a subtype constructed from it.
 */
package com.evlavo.lib.utils;

/**
 * The login password rule.
 */
public class PasswordRules {

    public static class ValidationResult extends Validators.Validator {
        ValidationResult(Validators.Validator v) {
            super(v);
        }
    }

    public static ValidationResult validate(String pwd) {
        return new ValidationResult(Validators.validateLoginPassword(pwd));
    }
}
