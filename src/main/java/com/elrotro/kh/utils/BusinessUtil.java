/*
 * Validates values typed or picked on Android forms, and turns a few ID-card text formats into
 * plain digit strings. Most check methods return true when the value passes. Otherwise they show a
 * short Toast on the given Context and return false, so a caller can run them in turn and stop at
 * the first failure. Required text fields reject null, empty and whitespace-only input before any
 * length rule from Utils.checkStringLength is applied. Picker checks test a selected index against
 * the MDictionary arrays. The source-code helpers map numeric client source codes to fixed string
 * codes, and checkClientSourceLegal compares those codes with the ones for code 1037.
 */
package com.elrotro.kh.utils;

import android.content.Context;
import android.widget.Toast;

import com.elrotro.kh.oper.MDictionary;

import java.util.Calendar;

public class BusinessUtil {

    /**
     * 验证非空
     *
     */
    public static boolean checkEmpty(String data) {
        // Returns true only for non-null text with at least one non-whitespace character, so "   "
        // gives false. Unlike the other checks it shows no Toast and needs no Context.
        if (data == null
                || "".equals(data) || data.trim().length() == 0) {
            return false;
        }
        return true;
    }

    /**
     * 验证手机号码
     *
     */
    public static boolean checkMobile(String data, Context context) {
        if (data == null
                || "".equals(data) || data.trim().length() == 0) {
            Toast.makeText(context, "手机不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The length must be exactly 11 as measured by Utils.checkStringLength. Only the length is
        // tested here, not the characters.
        if (!Utils.checkStringLength(data, 11, 11)) {
            Toast.makeText(context, "手机长度不合法（长度应为11字节）!",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 验证验证码
     *
     */
    public static boolean checkValiCode(String data, Context context) {
        if (data == null
                || "".equals(data) || data.trim().length() == 0) {
            Toast.makeText(context, "验证码不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Any length from 1 to 6 is accepted here.
        if (!Utils.checkStringLength(data, 1, 6)) {
            Toast.makeText(context, "验证码长度不合法（长度应为1-6字节）!",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 验证密码
     *
     */
    public static boolean checkPwd(String data, Context context) {
        if (data == null
                || "".equals(data) || data.trim().length() == 0) {
            Toast.makeText(context, "密码不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only an exact length of 6 passes. Rules about repeated or consecutive digits are applied
        // separately by checkPwdPro.
        if (!Utils.checkStringLength(data, 6, 6)) {
            Toast.makeText(context, "密码长度不合法（长度应为6字节）!",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 验证密码是否和二次输入一致
     *
     */
    public static boolean checkPwdEqule(String pwd1, String pwd2,
                                        Context context) {
        // equals is called on pwd1, so pwd1 must not be null. The comparison is exact and
        // case-sensitive.
        if (!pwd1.equals(pwd2)) {
            Toast.makeText(context, "两次输入密码不一致!", Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
        return true;
    }

    /**
     * 验证姓名
     *
     */
    public static boolean checkName(String data, Context context) {
        if (data == null
                || "".equals(data) || data.trim().length() == 0) {
            Toast.makeText(context, "姓名不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!Utils.checkStringLength(data, 4, 80)) {
            Toast.makeText(context, "姓名长度不合法（长度应为4到80字节）!",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 验证性别是否选择
     *
     */
    public static boolean checkSex(int pos, Context context) {
        // Valid indexes run from 0 to SEX_VALUE.length - 1. A negative index, or one equal to the
        // array length, fails and shows the prompt.
        if (pos >= 0 && pos <= MDictionary.SEX_VALUE.length - 1) {
            return true;
        } else {
            Toast.makeText(context, "请选择性别", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * 验证证件号码
     *
     */
    public static boolean checkIdCard(String IDNo, int irCodeType,
                                      Context context) {
        if (IDNo == null
                || "".equals(IDNo) || IDNo.trim().length() == 0) {
            Toast.makeText(context, "证件号码不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // chekIdCard receives the zero-based type index plus one, so index 0 is passed as 1. An
        // empty return string means the number is valid; any other string is shown directly as the
        // error text.
        String legalString = CheckIdCard.chekIdCard(irCodeType + 1, IDNo);
        if (!legalString.equals("")) {
            Toast.makeText(context, legalString,
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 验证年满18岁，身份证号码第7位数起前4位是出生的年，5-6位是出生的月，7-8位是出生的日
     */
    public static boolean checkAge(String idCard, Context context) {
        try {
            // Characters 6 to 13 are read as yyyyMMdd. For example, a number holding 19900515 at
            // those positions gives year 1990, month 5 and day 15. A shorter string or non-digit
            // characters throw, and the catch below handles it.
            int year = Integer.parseInt(idCard.substring(6, 10));
            int month = Integer.parseInt(idCard.substring(10, 12));
            int day = Integer.parseInt(idCard.substring(12, 14));

            Calendar ca = Calendar.getInstance();

            int y = ca.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so 1 is added to compare it with the 1 to 12 month
            // taken from the ID.
            int m = ca.get(Calendar.MONTH) + 1;
            int d = ca.get(Calendar.DAY_OF_MONTH);

            boolean result = false;

            // More than 18 whole calendar years passes at once. When the difference is exactly 18,
            // the current month and day must be on or after the birth month and day, so the 18th
            // birthday itself counts as adult.
            if (y - year > 18) {
                result = true;
            } else if (y - year == 18) {
                if (m < month) {
                    result = false;
                } else if (m == month) {
                    if (d < day) {
                        result = false;
                    } else {
                        result = true;
                    }
                } else {
                    result = true;
                }
            } else {
                result = false;
            }

            if (!result) {
                Toast.makeText(context, "您未满18岁，请亲临柜台进行开户！", Toast.LENGTH_SHORT).show();
            }

            return result;
        } catch (Exception e) {e.printStackTrace();
            Toast.makeText(context, "证件号码错误!", Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    /**
     * 验证证件地址
     *
     */
    public static boolean checkAdress(String data, Context context) {
        if (data == null
                || "".equals(data) || data.trim().length() == 0) {
            Toast.makeText(context, "证件地址不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Accepts lengths from 10 to 80.
        if (!Utils.checkStringLength(data, 10, 80)) {
            Toast.makeText(context, "证件地址长度不合法（长度应为10到80字节）!",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 验证证件到期日
     *
     */
    public static boolean checkDate(String data, Context context) {
        if (data == null
                || "".equals(data) || data.trim().length() == 0) {
            Toast.makeText(context, "证件到期日不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only an exact length of 8 is tested, not whether the digits form a real date. The
        // 8-character "30000101" from formatValidate passes.
        if (!Utils.checkStringLength(data, 8, 8)) {
            Toast.makeText(context, "到期日长度不合法!",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 验证邮编
     *
     */
    public static boolean checkPostcode(String data, Context context) {
        if (data == null
                || "".equals(data) || data.trim().length() == 0) {
            Toast.makeText(context, "邮编不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Requires exactly 6; the characters are not checked.
        if (!Utils.checkStringLength(data, 6, 6)) {
            Toast.makeText(context, "邮编长度不合法!",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 验证省份
     *
     */
    public static boolean checkProvince(String data, Context context) {
        if (data == null
                || "".equals(data) || data.trim().length() == 0) {
            Toast.makeText(context, "省份不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 验证城市
     *
     */
    public static boolean checkCity(String data, Context context) {
        if (data == null
                || "".equals(data) || data.trim().length() == 0) {
            Toast.makeText(context, "城市不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 验证邮寄地址
     *
     */
    public static boolean checkMailAdress(String data, Context context) {
        if (data == null
                || "".equals(data) || data.trim().length() == 0) {
            Toast.makeText(context, "邮寄地址不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Accepts lengths from 16 to 100.
        if (!Utils.checkStringLength(data, 16, 100)) {
            Toast.makeText(context, "邮寄地址长度不合法（长度应为16到100字节）!",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 验证学历是否选择
     *
     */
    public static boolean checkEducation(int pos, Context context) {
        // Uses the same index range rule as checkSex, but against EDU_VALUE.
        if (pos >= 0 && pos <= MDictionary.EDU_VALUE.length - 1) {
            return true;
        } else {
            Toast.makeText(context, "请选择性别", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * 验证职业是否选择
     *
     */
    public static boolean checkProfession(int pos, Context context) {
        // Uses the same index range rule, against JOB_VALUE.
        if (pos >= 0 && pos <= MDictionary.JOB_VALUE.length - 1) {
            return true;
        } else {
            Toast.makeText(context, "请选择性别", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * 验证银行卡号是否填写
     *
     */
    public static boolean checkBankCode(String data, Context context) {
        if (data == null
                || "".equals(data) || data.trim().length() == 0) {
            Toast.makeText(context, "银行卡号不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 验证银行密码是否填写
     *
     */
    public static boolean checkBankPWD(String data, Context context) {
        if (data == null
                || "".equals(data) || data.trim().length() == 0) {
            Toast.makeText(context, "银行密码不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 验证收件人
     *
     */
    public static boolean checkAddressee(String data, Context context) {
        if (data == null
                || "".equals(data) || data.trim().length() == 0) {
            Toast.makeText(context, "收件人不能为空!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!Utils.checkStringLength(data, 4, 30)) {
            Toast.makeText(context, "收件人长度不合法（长度应为4到30字节）!",
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 验证营销网点代码，可为空
     *
     */
    public static boolean checkSaleCode(String data, Context context) {
        // The field is optional, so null or blank input passes with no Toast. Only non-blank text
        // goes on to the length check, with an upper bound of 12.
        if (data != null
                && (!"".equals(data) && data.trim().length() != 0)) {
            if (!Utils.checkStringLength(data, 0, 12)) {
                Toast.makeText(context, "营销网点代码长度不合法（长度应为1到12字节）!",
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * 验证电子邮箱，可为空
     *
     */
    public static boolean checkEmail(String data, Context context) {
        if (data != null
                && (!"".equals(data) && data.trim().length() != 0)) {
            // Only the presence of '@' and '.' anywhere in the text is tested, in any order. For
            // example, "a.b@c" passes.
            if (!data.contains("@")) {
                Toast.makeText(context, "电子邮箱地址不合法!", Toast.LENGTH_SHORT)
                        .show();
                return false;
            }

            if (!data.contains(".")) {
                Toast.makeText(context, "电子邮箱地址不合法!", Toast.LENGTH_SHORT)
                        .show();
                return false;
            }
        }
        return true;
    }

    /**
     * 校验密码是否为连续或相同的数字
     */
    public static boolean checkPwdPro(String pwd, Context context, int pwdLength) {
        // serialNum counts adjacent digit pairs that differ by one in either direction. sameNum
        // counts adjacent pairs of identical characters.
        int serialNum = 0, sameNum = 0;
        // Each adjacent pair is compared once, so a string of n characters yields n - 1
        // comparisons.
        for (int i = 0; i < pwd.length() - 1; i++) {
            if (pwd.charAt(i) == (pwd.charAt(i + 1))) {
                sameNum++;
            }

            // A non-digit character throws NumberFormatException, which is caught here. That pair
            // then adds nothing to serialNum, though it may still have added to sameNum.
            try {
                int temp = Integer.parseInt(String.valueOf(pwd.charAt(i)));
                // Ascending and descending steps both count. "123456" yields 5 ascending steps and
                // "654321" yields 5 descending ones.
                if ((temp + 1) == Integer.parseInt(String.valueOf(pwd
                        .charAt(i + 1)))) {
                    serialNum++;
                }

                if ((temp - 1) == Integer.parseInt(String.valueOf(pwd
                        .charAt(i + 1)))) {
                    serialNum++;
                }
            } catch (Exception e) {e.printStackTrace();
            }
        }

        // pwdLength is the expected password length. With pwdLength 6, five qualifying pairs
        // reject the password: "123456" fails the serial test and "111111" fails the same-digit
        // test. The serial test runs first, so its message wins.
        if (serialNum == pwdLength - 1) {
            Toast.makeText(context, "密码不能是连续的数字!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (sameNum == pwdLength - 1) {
            Toast.makeText(context, "密码不能是相同的数字!", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * 转换证件到期日
     */
    public static String formatValidate(String validDate) {
        // Text containing 长期 (long-term) is mapped to the fixed value "30000101".
        if (validDate.contains("长期")) {
            return "30000101";
        }

        // Takes the text after the last '-', removes every '.', and parses the rest as an int. So
        // "x-1.2.3" becomes "123", and leading zeros are dropped, so "0012" becomes "12". If
        // parsing fails, the input is returned unchanged.
        if (validDate.contains("-")) {
            try {
                int index = validDate.lastIndexOf("-")
                        + 1;
                return String.valueOf(Integer
                        .valueOf((validDate.substring(index)).replace(".", "")));
            } catch (Exception e) {
                return validDate;
            }

        } else {
            // Text with neither 长期 nor '-' is returned as given.
            return validDate;
        }
    }

    /**
     * 转换出生日期，去掉年月日字样
     */
    public static String formatBirthday(String birth) {
        try {
            // Removes every 年, 月 and 日 character and adds no zero padding. Null input makes
            // replace throw; the catch then returns the same null.
            return birth.replace("年", "").replace("月", "").replace("日", "");
        } catch (Exception e) {
            return birth;
        }
    }

    /**
     * @param source
     * @return 验证客户来源合法性 合法 true 非法 false
     */
    public static boolean checkClientSourceLegal(String source) {
        // Null input, and input that Integer.valueOf cannot parse, are both treated as legal.
        if (source == null) {
            return true;
        }
        int result_chargelvl = 1;
        int result_dpt = 1;
        int clientsource = 0;
        try {
            clientsource = Integer.valueOf(source);
        } catch (Exception e) {e.printStackTrace();
            return true;
        }

        // A source is legal only when both of its mapped codes equal those of 1037. 1037 matches
        // no case, so it maps to "default" in both helpers. As a result, 24 maps to "128" and
        // fails, while 5 stays "default" and passes.
        result_dpt = getDptFromSource(clientsource).equals(getDptFromSource(1037)) ? 1
                : 0;
        if (result_dpt == 0) {
            return false;
        }

        result_chargelvl = getChargelvFromSource(clientsource).equals(
                getChargelvFromSource(1037)) ? 1 : 0;
        if (result_chargelvl == 0) {
            return false;
        }
        return true;

    }

    /**
     * Returns true only for the six codes 6, 24, 26, 28, 30 and 32.
     */
    public static boolean checkSource(int secondSrc) {
        return secondSrc == 6 || secondSrc == 24 || secondSrc == 26
                || secondSrc == 28 || secondSrc == 30 || secondSrc == 32;
    }

    /**
     * The two switches run one after the other. The first sets "008" for 3 and 4, the second for
     * 23 to 30, and any other code keeps "default".
     */
    public static String getChargelvFromSource(int source) {
        String result = "default";
        switch (source) {
            case 3:
            case 4:
                result = "008";
                break;
            default:
                break;
        }
        switch (source) {
            case 23:
            case 24:
                result = "008";
                break;
            case 25:
            case 26:
                result = "008";
                break;
            case 27:
            case 28:
                result = "008";
                break;
            case 29:
            case 30:
                result = "008";
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Covers the same codes as getChargelvFromSource, but yields "128" instead. Codes outside 3, 4
     * and 23 to 30 return "default".
     */
    public static String getDptFromSource(int source) {
        String result = "default";
        switch (source) {
            case 3:
            case 4:
                result = "128";
                break;
            default:
                break;
        }
        switch (source) {
            case 23:
            case 24:
                result = "128";
                break;
            case 25:
            case 26:
                result = "128";
                break;
            case 27:
            case 28:
                result = "128";
                break;
            case 29:
            case 30:
                result = "128";
                break;
            default:
                break;
        }
        return result;
    }

}
