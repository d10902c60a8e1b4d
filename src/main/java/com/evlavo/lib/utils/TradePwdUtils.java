/*
 * check passes the trade password to Validators.validateTradePassword and wraps that result in
 * CheckResult, a Validators.Validator subclass.
 */
package com.evlavo.lib.utils;

/**
 * The trade password rule.
 */
public class TradePwdUtils {

    public static class CheckResult extends Validators.Validator {
        CheckResult(Validators.Validator v) {
            super(v);
        }
    }

    public static CheckResult check(String pwd) {
        return new CheckResult(Validators.validateTradePassword(pwd));
    }
}
