/*
 * Checks form input against fixed regular expressions and returns a Validator that says whether
 * the input passed and, only on failure, why. Every check goes through check, which fails blank
 * input with one message and otherwise matches the trimmed text against a pattern. Amounts, trade
 * passwords and id numbers add rules after the pattern: the amount must be above zero, the digits
 * must not repeat or run in steps of one, and the last id character must match one computed from
 * the first 17 digits.
 */
package com.evlavo.lib.utils;

import java.util.regex.Pattern;

/**
 * The input rules of the forms: mobile numbers, id card numbers, bank cards, amounts, names, codes
 * and passwords. Each check gives a Validator: whether the input passes and, if not, why.
 */
public class Validators {

    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern DIGITS = Pattern.compile("^\\d+$");
    /**
     * No leading zeros and at most two decimals: "0.5" and "12.34" match, "01" and "1.234" do not.
     */
    private static final Pattern AMOUNT = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{1,2})?$");
    private static final Pattern BANK_CARD = Pattern.compile("^\\d{12,19}$");
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+([·•][\\u4e00-\\u9fa5]+)*$|^[A-Za-z]+( [A-Za-z]+)*$");
    private static final Pattern AUTH_CODE = Pattern.compile("^\\d{4,6}$");
    private static final Pattern LOGIN_PWD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[\\x21-\\x7e]{6,20}$");
    private static final Pattern TRADE_PWD = Pattern.compile("^\\d{6}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    /** The outcome of a check. */
    public static class Validator {
        private final boolean valid;
        private final String msg;

        public Validator(boolean valid, String msg) {
            this.valid = valid;
            this.msg = valid ? null : msg;
        }

        /**
         * Copies another result's validity and message; VerifyUtils.Result wraps Validators'
         * results this way.
         */
        protected Validator(Validator v) {
            this(v.valid, v.msg);
        }

        public boolean isValid() {
            return valid;
        }

        /** Why the input fails; null when it passes. */
        public String getMsg() {
            return msg;
        }

        public String getMessage() {
            return msg;
        }
    }

    private static Validator ok() {
        return new Validator(true, null);
    }

    private static Validator check(String s, Pattern p, String emptyMsg, String badMsg) {
        if (StringUtils.isBlank(s)) return new Validator(false, emptyMsg);
        // Only the trimmed text is matched, so leading or trailing spaces do not fail a check.
        return p.matcher(s.trim()).matches() ? ok() : new Validator(false, badMsg);
    }

    public static Validator validatePhone(String s) {
        return check(s, MOBILE, "请输入手机号码", "请输入正确的手机号码");
    }

    public static Validator validateNumber(String s) {
        return check(s, DIGITS, "请输入数字", "请输入正确的数字");
    }

    public static Validator validateAmount(String s) {
        Validator v = check(s, AMOUNT, "请输入金额", "请输入正确的金额");
        // The pattern admits "0" and "0.00", so a parsed value of zero fails here with its own
        // message.
        if (v.isValid() && Double.parseDouble(s.trim()) <= 0) return new Validator(false, "金额须大于0");
        return v;
    }

    public static Validator validateBankCard(String s) {
        // Spaces inside the number are removed first, so "6222 0212 3456 7890" is checked as 16
        // digits.
        return check(s == null ? null : s.replace(" ", ""), BANK_CARD, "请输入银行卡号", "请输入正确的银行卡号");
    }

    public static Validator validateName(String s) {
        return check(s, NAME, "请输入姓名", "请输入正确的姓名");
    }

    public static Validator validateAuthCode(String s) {
        return check(s, AUTH_CODE, "请输入验证码", "请输入正确的验证码");
    }

    public static Validator validateEmail(String s) {
        return check(s, EMAIL, "请输入邮箱", "请输入正确的邮箱");
    }

    /** 6 to 20 characters with letters and digits. */
    public static Validator validateLoginPassword(String s) {
        return check(s, LOGIN_PWD, "请输入登录密码", "登录密码须为6-20位字母和数字组合");
    }

    /** 6 digits, not all the same and not a run such as 123456 or 654321. */
    public static Validator validateTradePassword(String s) {
        Validator v = check(s, TRADE_PWD, "请输入交易密码", "交易密码须为6位数字");
        if (!v.isValid()) return v;
        // For example "111111" fails the repeat test and "123456" or "654321" the run test, while
        // "123457" passes both.
        if (!isNotRepeated(s.trim()) || !isNotSequential(s.trim())) {
            return new Validator(false, "交易密码不能为相同或连续的数字");
        }
        return v;
    }

    /** An 18-character id card number whose check character fits, or a 15-digit one; "x" counts as "X". */
    public static Validator validateIdNumber(String s) {
        if (StringUtils.isBlank(s)) return new Validator(false, "请输入身份证号码");
        String id = s.trim().toUpperCase();
        if (id.matches("^\\d{15}$")) return ok();
        // Upper-casing above lets a trailing "x" equal the 'X' that checkChar returns.
        if (!id.matches("^\\d{17}[\\dX]$") || checkChar(id.substring(0, 17)) != id.charAt(17)) {
            return new Validator(false, "请输入正确的身份证号码");
        }
        return ok();
    }

    /** The 18th character of an id card number from its first 17 digits. */
    public static char checkChar(String first17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (first17.charAt(i) - '0') * ID_WEIGHTS[i];
        // Each digit is multiplied by the weight at its position, and the sum modulo 11 indexes
        // ID_CHECK, so a remainder of 2 gives 'X'.
        return ID_CHECK.charAt(sum % 11);
    }

    public static boolean isNotRepeated(String s) {
        for (int i = 1; i < s.length(); i++) {
            // Returns at the first character that differs from the first one, so an empty or
            // one-character string counts as repeated.
            if (s.charAt(i) != s.charAt(0)) return true;
        }
        return false;
    }

    public static boolean isNotSequential(String s) {
        boolean up = true, down = true;
        for (int i = 1; i < s.length(); i++) {
            int d = s.charAt(i) - s.charAt(i - 1);
            up &= d == 1;
            down &= d == -1;
        }
        // up or down stays true only if every step is +1 or every step is -1, as in "123456";
        // "135" clears both and passes, and strings under two characters pass.
        return s.length() < 2 || !(up || down);
    }
}
