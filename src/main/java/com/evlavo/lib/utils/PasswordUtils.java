package com.evlavo.lib.utils;

/**
 * The trade password rule: six digits, not all the same, not a run.
 */
public class PasswordUtils {

    public static class PasswordStrongInf extends Validators.Validator {
        PasswordStrongInf(Validators.Validator v) {
            super(v);
        }
    }

    public static PasswordStrongInf check(String pwd) {
        return new PasswordStrongInf(Validators.validateTradePassword(pwd));
    }

    public static boolean isNotRepeated(String pwd) {
        return pwd != null && Validators.isNotRepeated(pwd);
    }

    public static boolean isNotSequential(String pwd) {
        return pwd != null && Validators.isNotSequential(pwd);
    }
}
