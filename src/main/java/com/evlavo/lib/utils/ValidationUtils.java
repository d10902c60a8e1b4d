package com.evlavo.lib.utils;

/**
 * The form checks that answer with a message: null when the input passes, else why it fails.
 */
public class ValidationUtils {

    private static String msg(Validators.Validator v) {
        return v.isValid() ? null : v.getMsg();
    }

    public static String checkMobile(String s) {
        return msg(Validators.validatePhone(s));
    }

    /** strict: a Chinese mobile number; else any 11 digits. */
    public static String checkMobile(String s, boolean strict) {
        if (strict || StringUtils.isBlank(s)) return checkMobile(s);
        return s.trim().matches("^\\d{11}$") ? null : "请输入正确的手机号码";
    }

    public static String checkPhone(String s) {
        return checkMobile(s);
    }

    public static String validateMobile(String s) {
        return checkMobile(s);
    }

    /** The input's digits when it reads as a mobile number (spaces and dashes left out), else empty. */
    public static String checkAccountNo(String s) {
        String d = s == null ? "" : s.replaceAll("[\\s-]", "");
        return d.matches("^1\\d{10}$") ? d : "";
    }

    public static String checkAuthCode(String s) {
        return msg(Validators.validateAuthCode(s));
    }

    public static String checkSmsCode(String s) {
        return checkAuthCode(s);
    }

    public static String validateAuthCode(String s) {
        return checkAuthCode(s);
    }

    /** strict: an id card number whose check character fits; else 15 or 18 characters of digits (and a final X). */
    public static String checkIdCard(String s, boolean strict) {
        if (strict || StringUtils.isBlank(s)) return msg(Validators.validateIdNumber(s));
        return s.trim().toUpperCase().matches("^\\d{15}$|^\\d{17}[\\dX]$") ? null : "请输入正确的身份证号码";
    }

    public static String validateIdNo(String s, boolean strict) {
        return checkIdCard(s, strict);
    }

    public static String validateIdentity(String s, boolean strict) {
        return checkIdCard(s, strict);
    }

    /** A user id is the account's mobile (the login pages hand it to the SMS-code login); an ID number is an account. */
    public static String checkUserId(String s) {
        return checkMobile(s);
    }

    public static String checkAccount(String s, boolean strict) {
        return checkIdCard(s, strict);
    }

    /** A VIP account: letters and digits. */
    public static String checkVipAccount(String s) {
        if (StringUtils.isBlank(s)) return "请输入账号";
        return s.trim().matches("^[A-Za-z0-9]+$") ? null : "请输入正确的账号";
    }

    public static String checkVipNo(String s) {
        return checkVipAccount(s);
    }

    /** strict: the login password rule; else only that one was typed. */
    public static String checkPassword(String s, boolean strict) {
        if (strict || StringUtils.isEmpty(s)) {
            return StringUtils.isEmpty(s) ? "请输入密码" : (strict ? msg(Validators.validateLoginPassword(s)) : null);
        }
        return null;
    }

    /** The trade password rule, and the password must not be part of the id number. */
    public static String validatePassword(String pwd, String idNo, int type) {
        String m = msg(Validators.validateTradePassword(pwd));
        if (m == null && idNo != null && idNo.contains(pwd)) m = "交易密码不能为证件号码的一部分";
        return m;
    }

    public static String validateCardNo(String s) {
        return msg(Validators.validateBankCard(s));
    }

    /** 0 when the field's text (type names the field) is at least minLength long, else -1. */
    public static int checkLength(String s, int type, int minLength) {
        return s != null && s.length() >= minLength ? 0 : -1;
    }

    /** A name trimmed, with its middle dots made one kind. */
    public static String normalize(String name) {
        return name == null ? null : name.trim().replaceAll("[•∙・●]", "·");
    }

    public static String formatName(String name) {
        return normalize(name);
    }

    // the older account pages' names

    public static String checkSmCode(String s) {
        return checkSmsCode(s);
    }

    public static String checkLoginPwd(String s, boolean strict) {
        return checkPassword(s, strict);
    }

    public static String checkTradePwd(String pwd, String idNo, int type) {
        return validatePassword(pwd, idNo, type);
    }

    /** 0 when the field's text (type names the field) is at least minLength long, else -1. */
    public static int checkInput(String s, int type, int minLength) {
        return checkLength(s, type, minLength);
    }
}
