/*
 * Static helpers that turn numeric strings and BigDecimal values into display text for an Android
 * UI, and parse that text back into numbers. The parsers and formatters catch their own failures
 * and fall back to a caller-supplied default, so a bad input never ends a screen's rendering.
 * Several formatters can also write into an optional TextView: when one is given, the text goes
 * into the view and is coloured by the sign of the parsed or rounded value, through
 * setTextWithTrendColor or setTextColorByTrend. The masking helpers hide parts of card and phone
 * numbers. The Chinese-numeral helpers spell out amounts in capital digits with positional units.
 * The class holds no mutable state.
 */
package com.evlavo.lib.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;

/**
 * 数值相关工具类.
 */
public class NumberUtils {


    /**
     * Grouping pattern with no fraction digits, shared by formatIntegerOrDefault and
     * parseGroupedIntOrDefault; DecimalFormat rounds half-even here, so "1234.5" gives "1,234" and
     * "1235.5" gives "1,236".
     */
    public final static String integerFormat = "###,##0";

    /**
     * Grouping pattern with exactly two fraction digits, used by every amount formatter below and
     * by parseDoubleGrouped.
     */
    public final static String twoDecimalFormat = "###,##0.00";

    /**
     * Zero used by toChineseCurrencyBig as the comparison baseline.
     */
    public final static BigDecimal zero = new BigDecimal("0");


    /**
     * Null-tolerant ordering: null sorts below any value and two nulls are equal, so (null, 5)
     * gives -1 and (5, null) gives 1. Only when both are present does it defer to compareTo, which
     * ignores scale, so 1.0 and 1.00 compare equal.
     */
    public static int compareBigDecimal(BigDecimal one, BigDecimal two) {
        if (one == null || two == null) {
            if (one != null) {
                return 1;
            }
            else if (two != null) {
                return -1;
            }
            else {
                return 0;
            }
        }
        else {
            return one.compareTo(two);
        }
    }

    /**
     * 取两个BigDecimal中较大或较小者,其中一个为null时返回另一个.
     */
    public static BigDecimal maxOrMinBigDecimal(BigDecimal one, BigDecimal two, boolean isMax) {
        if (one == null || two == null) {
        	return one == null ? two : one;
        }
        // On equal values isGreater is false, so max returns two and min returns one.
        boolean isGreater = compareBigDecimal(one, two) > 0;
        if (isMax) {
        	return isGreater ? one : two;
        }
        else {
            return isGreater ? two : one;
        }
    }



    /**
     * 千位用逗号表示,如1,000,000.
     */
    public static String formatIntegerOrDefault(String integerStr, String def) {
        // Stays null when the input is blank or fails to parse, which is what triggers the def
        // fallback at the return.
        String result = null;
        if (!StringUtils2.isBlank(integerStr)) {
            try {
                // Going through double lets fractional input such as "1234.9" pass; the pattern
                // then rounds it to a whole number.
                double value = Double.parseDouble(integerStr);
                DecimalFormat df = new DecimalFormat(integerFormat);
                result = df.format(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result != null ? result : def;
    }

    /**
     * DecimalFormat.parse reads grouped text such as "1,234" and stops at the first character it
     * cannot use, so "12abc" yields 12. Any fraction is dropped by intValue, so "1,234.9" gives
     * 1234. Blank or wholly unparseable input returns defVal.
     */
    public  static int parseGroupedIntOrDefault(String grouped, int defVal){
        int result = defVal;
        try {
            if (!StringUtils2.isBlank(grouped)) {
                DecimalFormat df = new DecimalFormat(integerFormat);
                String strValue = df.parse(grouped).toString();
                result = new BigDecimal(strValue).intValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 收益率百分比格式化,保留两位小数,失败返回"-".
     */
    public static String formatPercent(String originNum) {
        String result = "-";
        try {
            // The percent instance multiplies by 100, so the input is a ratio: "0.1234" becomes
            // "12.34%" in the default locale.
            NumberFormat percentInstance = NumberFormat.getPercentInstance();
            // Capping the integer part at three digits means a ratio of 10 or more loses its
            // high-order digits, e.g. 12.3456 renders as "234.56%".
            percentInstance.setMaximumIntegerDigits(3);//小数点前保留几位
            percentInstance.setMinimumFractionDigits(2);// 小数点后保留几位
            percentInstance.setMaximumFractionDigits(2);
            String format = percentInstance.format(Double.parseDouble(originNum));
            // Accepts the output only if it actually carries a percent sign; otherwise "-" stays.
            if (!StringUtils2.isBlank(format) && format.contains("%")) {
                result = format;
            }
        } catch (Exception e) {
        }
        return result;
    }


    /***
     * 数字字符串小数点后两位,为空时返回null
     */
    public static String formatShareCount(String share, String defStr, boolean showUint) {
        // Blank input returns null directly, not defStr; defStr is used only when the number fails
        // to parse.
        BigDecimal bg = BigDecimal.ZERO;
        String result = null;
        if (!StringUtils2.isBlank(share)) {
            // 保留两位小数,四舍五入(ROUND_HALF_UP),如 1.245 -> 1.25
            try {
                bg = new BigDecimal(share).setScale(2, 4);
                DecimalFormat df = new DecimalFormat(twoDecimalFormat);
                result = df.format(bg);
                if (showUint) {
                    result += "份";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            return null;
        }
        return result != null ? result : defStr;
    }


    /**
     * 星号证件号,只保留最后一位.
     */
    public static String maskAllButLast(String cardNum) {
        // Every character but the last becomes '*', so "12345" gives "****5"; null or empty gives
        // "".
        int numLength = cardNum == null ? 0 : cardNum.length();
        if (numLength > 0) {
            StringBuilder sb = new StringBuilder(32);
            for (int i = 0; i < numLength; i++) {
                if (i == numLength - 1) {
                    sb.append(cardNum.charAt(i));
                }
                else {
                    sb.append('*');
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * 中间星号证件号:前4 + 最多4个星 + 后4.
     */
    public static String maskMiddleSome(String cardNum) {
        // Keeps the first and last four characters and caps the masked middle at four stars
        // however long it is: an 18-character id becomes 12 characters. At eight characters or
        // fewer nothing is masked.
        int numLength = cardNum == null ? 0 : cardNum.length();
        if (numLength > 0) {
            StringBuilder sb = new StringBuilder(32);
            int count = 0;
            for (int i = 0; i < numLength; i++) {
                if (i < 4 || i >= numLength - 4) {
                    sb.append(cardNum.charAt(i));
                }
                else {
                    count++;
                    if (count <= 4) {//只显示4个*
                        sb.append('*');
                    }
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * 星号手机号,后四位用星号代替.
     */
    public static String maskMobile(String mobile) {
        // The last four characters are starred and the rest kept, so "13812345678" gives
        // "1381234****"; at four characters or fewer the whole value is stars.
        int numLength = mobile == null ? 0 : mobile.length();
        if (numLength > 0) {
            StringBuilder sb = new StringBuilder(32);
            for (int i = 0; i < numLength; i++) {
                if (i < (numLength - 4)) {
                    sb.append(mobile.charAt(i));
                }
                else {
                    sb.append('*');
                }
            }
            return sb.toString();
        }
        return "";
    }


    /**
     * 中间星号证件号:前3 + 星号 + 后4.
     */
    public static String maskMiddle(String cardNum) {
        // Keeps three leading and four trailing characters and stars everything between, one star
        // per hidden character: "13812345678" gives "138****5678". Seven characters or fewer come
        // back unchanged.
        int numLength = cardNum == null ? 0 : cardNum.length();
        if (numLength > 0) {
            StringBuilder sb = new StringBuilder(32);
            for (int i = 0; i < numLength; i++) {
                if (i < 3 || i >= numLength - 4) {
                    sb.append(cardNum.charAt(i));
                }
                else {
                    sb.append('*');
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * 银行卡卡号 星号 + 后4
     */
    public static String maskBankCard(String cardNum) {
        // "--" doubles as the placeholder for a missing card number, so it is passed through
        // rather than masked.
        if (StringUtils2.isBlank(cardNum) || "--".equals(cardNum)) {
            return "--";
        }
        StringBuilder mask = new StringBuilder(32);
        int numLength = cardNum.length();
        // Longer numbers keep their real length, with all but the last four characters starred: a
        // 16-digit card gives 12 stars plus four digits.
        if (numLength > 4) {
            int maskCount = numLength - 4;
            for (int i = 0; i < maskCount; i++) {
                mask.append('*');
            }
            mask.append(cardNum.substring(maskCount, numLength));
        }
        else if (numLength >= 3) {
            // A three- or four-character value is treated as an already-known tail and padded with
            // stars to an 18-character total, e.g. "1234" gets 14 stars in front.
            int maskCount = 18 - numLength;
            for (int i = 0; i < maskCount; i++) {
                mask.append('*');
            }
            mask.append(cardNum);
        }
        return mask.toString();
    }

    /**
     * 尾号 + 后4位
     */
    public static String cardTailShort(String cardNum) {
        if (StringUtils2.isBlank(cardNum) || "--".equals(cardNum)) {
            return "--";
        }
        int numLength = cardNum.length();
        // Values of four characters or fewer are shown whole after the prefix.
        cardNum = numLength > 4 ? cardNum.substring(numLength - 4, numLength) : cardNum;
        return "尾号" + cardNum;
    }


    /**
     * 截取两位小数点,如12.3456  返回 12.34.
     */
    public static String truncateToTwoDecimals(String value,String def) {
        if (StringUtils2.isBlank(value)) {
            return def;
        }
        String result = null;
        // The four-decimal pattern rounds anything beyond the fourth decimal before the cut, so
        // 12.34999 becomes "12.3500" and then "12.35".
        DecimalFormat df = new DecimalFormat("###,##0.0000");
        try {
            BigDecimal bvalue = new BigDecimal(value);
            String strValue = df.format(bvalue.doubleValue());
            // Cutting three characters past the point keeps exactly two decimals: "12.3456" gives
            // "12.34". Grouping commas from the pattern stay in the result.
            result = strValue.substring(0, strValue.indexOf(".") + 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result != null ? result : def;
    }

    /**
     * 输出尾号 + 后四位.
     */
    public static String cardTailCompact(String cardNum) {
        if (TextUtils.isEmpty(cardNum) || "--".equals(cardNum)) {
            return "--";
        }
        int numLength = cardNum.length();
        // Takes the last four characters; values of four characters or fewer are shown whole, as in cardTailShort.
        cardNum = numLength > 4 ? cardNum.substring(numLength - 4, numLength) : cardNum;
        return "尾号" + cardNum;
    }

    /**
     * Same tail extraction as cardTailShort, but with a separator in the prefix, and the
     * placeholder keeps that prefix too.
     */
    public static String cardTailLabel(String cardNum) {
        if (StringUtils2.isBlank(cardNum) || "--".equals(cardNum)) {
            return "尾号 | --";
        }
        int numLength = cardNum.length();
        cardNum = numLength > 4 ? cardNum.substring(numLength - 4, numLength) : cardNum;
        return "尾号 | " + cardNum;
    }


    /**
     * 格式化万位数字.
     *
     */
    public static String formatWanAmount(String integerNum) {
        String resultStr = "--万";
        if (TextUtils.isEmpty(integerNum)) {
            return "--万";
        }
        try {
            // Parsing through BigDecimal first accepts decimals and values beyond long range
            // without throwing; longValue then drops the fraction.
            BigDecimal bigDecimal = new BigDecimal(integerNum);//处理数字过大，超过Int范围，出现  负数异常过大数字
            long integerNumber = bigDecimal.longValue();
            // Amounts below 1 show "--", below 10000 show the plain number, and larger ones show
            // whole ten-thousands by integer division: 25999 gives "2万". An unparseable value
            // keeps the initial "--万".
            if(integerNumber < 1){
                resultStr = "--";
            }else  if (integerNumber < 10000) {
                resultStr = String.valueOf((int) integerNumber);
            }
            else {
                resultStr = String.valueOf(integerNumber / 10000) + "万";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultStr;
    }

    /**
     * For input longer than seven characters, everything from index 5 up to the last two
     * characters collapses into two stars: "123456789" gives "12345**89". Shorter input is
     * returned as is.
     */
    public static String maskSegment(String input) {
        StringBuilder sb = new StringBuilder(input);
        if (input.length() > 7) {
            sb.replace(5, input.length() - 2, "**");
        }
        return sb.toString();
    }

    /**
     * 设置收益率Spannable颜色,百分号字体大小为14
     *
     * @param rate 收益率
     * @return CharSequence
     */
    public static final CharSequence formatRatePercentSpan(String rate) {
        Spannable sp;
        if (!TextUtils.isEmpty(rate)) {
            // Passing a null view and null default makes the formatter return null on a parse
            // failure, which the next check turns into the "--" placeholder.
            String dealered_days = NumberUtils
                    .formatDoubleToViewColored(rate, "0.00", null, null, false);
            if (!TextUtils.isEmpty(dealered_days)) {
                dealered_days += "%";
                sp = new SpannableString(dealered_days);
                // The sign decides the colour: any formatted text containing '-' gets the first
                // colour, every other value, zero included, gets the second.
                if (dealered_days.contains("-")) {
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#3a9f36")), 0, sp.length(),
                            Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else {
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#cc0000")), 0, sp.length(),
                            Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Only the appended '%' is resized, to 14 density-independent pixels because the
                // span's dip flag is true.
                sp.setSpan(new AbsoluteSizeSpan(14, true), sp.length() - 1, sp.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            else {
                sp = new SpannableString("--");
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#4d4d4d")), 0, sp.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        else {
            sp = new SpannableString("--");
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#4d4d4d")), 0, sp.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /**
     * 设置百分号的文字大小
     *
     * @param yield    收益率
     * @param textSize 文字大小
     * @return CharSequence
     */
    public static final CharSequence formatYieldSpan(String yield, int textSize) {
        Spannable sp;
        if (!TextUtils.isEmpty(yield)) {
            String dealered_days = NumberUtils
                    .formatDoubleToViewColored(yield, "0.00", null, null, false);
            if (dealered_days == null) {
                return new SpannableString("--");
            }
            dealered_days += "%";
            sp = new SpannableString(dealered_days);
            // Resizes only the final character, the '%' just appended, to textSize dip.
            sp.setSpan(new AbsoluteSizeSpan(textSize, true), sp.length() - 1, sp.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else {
            sp = new SpannableString("--");
        }
        return sp;
    }

    /**
     * 设置后缀字体大小的Spannable
     *
     * @param yield    文字
     * @param textSize 文字大小
     * @param endStr   后缀
     * @return CharSequence
     */
    public static CharSequence formatSuffixSizedSpan(String yield, int textSize, String endStr) {
        Spannable sp;
        if (!TextUtils.isEmpty(yield)) {
            sp = new SpannableString(yield);
            if (!StringUtils2.isBlank(endStr)) {
                // Resizes the last endStr.length() characters on the assumption that yield ends
                // with endStr; the content of endStr itself is never compared.
                sp.setSpan(new AbsoluteSizeSpan(textSize, true), sp.length() - endStr.length(), sp.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        else {
            sp = new SpannableString("--");
        }
        return sp;
    }

    /**
     * 设置收益率Spannable颜色
     *
     * @param rate 收益率
     * @return CharSequence
     */
    public static final CharSequence formatRateSpan(String rate) {
        Spannable sp;
        if (!TextUtils.isEmpty(rate)) {
            // The returned value replaces rate, so the sign and zero checks below look at the
            // formatted two-decimal text, not the raw input.
            rate = NumberUtils.formatDoubleToView(rate, "0.00", null,
                    null);
            if (!TextUtils.isEmpty(rate)) {
                rate += "%";
                sp = new SpannableString(rate);
                // A value that formats to 0.00 gets the neutral colour, checked before the sign
                // test, so a small positive such as 0.001 is not shown in the positive colour.
                if (rate.startsWith("0.00")) {
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#4d4d4d")), 0, sp.length(),
                            Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else if (rate.contains("-")) {
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#3a9f36")), 0, sp.length(),
                            Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                else {
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#f14a51")), 0, sp.length(),
                            Spannable
                                    .SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            else {
                sp = new SpannableString("--");
                sp.setSpan(new ForegroundColorSpan(Color.parseColor("#4d4d4d")), 0, sp.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        else {
            sp = new SpannableString("--");
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#4d4d4d")), 0, sp.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /**
     * Treats a char as CJK when it falls in the ideograph blocks and also in CJK punctuation,
     * half/full-width forms or general punctuation, so a full-width comma or an ellipsis counts
     * too.
     */
    public static boolean isCjkChar(char c) {
        boolean ret = false;
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == Character.UnicodeBlock
                .CJK_COMPATIBILITY_IDEOGRAPHS || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub == Character.UnicodeBlock
                .CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == Character.UnicodeBlock
                .HALFWIDTH_AND_FULLWIDTH_FORMS || ub == Character.UnicodeBlock.GENERAL_PUNCTUATION) {
            ret = true;
        }
        return ret;
    }

    /**
     * 两个数字相加,一个为空则取另一个,结果按金额格式输出(可选正数带+号)
     */
    public static String addAndDisplayAmount(String Amount1, String Amount2, TextView tv, String def, boolean pos) {
        String addDisplay = null;
        boolean isError1 = StringUtils2.isBlank(Amount1);
        boolean isError2 = StringUtils2.isBlank(Amount2);
        // Both present: summed exactly with BigDecimal, e.g. "1.005" + "2" gives "3.005", which
        // the formatter later rounds half-up to "3.01".
        if (!isError1 && !isError2) {
            try {
                BigDecimal err1Bg = new BigDecimal(Amount1);
                BigDecimal err2Bg = new BigDecimal(Amount2);
                addDisplay = err1Bg.add(err2Bg).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            // With one side blank the other is used as is; with both blank null reaches the
            // formatter, which then shows or returns def.
            addDisplay = isError1 ? (isError2 ? null : Amount2) : Amount1;
        }
        return formatAmountToViewSigned(addDisplay, tv, def, pos);
    }

    /***
     * 字符串数字求和,空值或非法值按0计,abs为true时取绝对值相加
     */
    public static String sumDecimalStrings(boolean abs, String... args) {
        // A null varargs array returns an empty string, while an empty array returns "0" from the
        // loop below.
        String result = "";
        if (args == null) {
            return result;
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (String tmp : args) {
            BigDecimal addBg = BigDecimal.ZERO;
            try {
                if (!StringUtils2.isBlank(tmp)) {
                    // Unparseable entries keep addBg at zero, so they add nothing instead of
                    // aborting the sum.
                    addBg = new BigDecimal(tmp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (abs) {
                addBg = addBg.abs();
            }
            sum = sum.add(addBg);
        }
        // The result keeps the largest input scale, e.g. "1.5" and "2" give "3.5", and "1.50" and
        // "2" give "3.50".
        return sum.toString();
    }

    /**
     * Plain sum that skips nulls; delegates with abs off.
     */
    public static BigDecimal sumBigDecimals(BigDecimal... args) {
        return sumBigDecimalsOptionalAbs(false, args);
    }

    /***
     * BigDecimal求和,忽略null,abs为true时取绝对值相加
     */
    public static BigDecimal sumBigDecimalsOptionalAbs(boolean abs, BigDecimal... args) {
        // Null entries are skipped, so an array of only nulls also yields zero.
        if (args == null) {
            return BigDecimal.ZERO;
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (BigDecimal tmp : args) {
            if (tmp != null) {
                if (abs) {
                    tmp = tmp.abs();
                }
                sum = sum.add(tmp);
            }
        }
        return sum;
    }

    // 取两数较大或较小者,等于默认值的一方视为缺省,两者都缺省时返回默认值
    public static float maxOrMinIgnoringDefault(float one, float two, boolean isMax, float defVal) {
        // A side equal to defVal takes the other side's value, so with defVal -1, (-1, 5) becomes
        // (5, 5) and returns 5 for either mode. Only when both equal defVal is defVal returned.
        one = one == defVal ? two : one;
        two = two == defVal ? one : two;
        if (one == two && one == defVal) {
            return defVal;
        }
        return isMax ? Math.max(one, two) : Math.min(one, two);
    }

    //千位用逗号表示,如1,000,000
    public static String formatThousands(String value){
        if(TextUtils.isEmpty(value)){
            return "--";
        }
        // Works on the raw string by reversing it, cutting it into groups of three, joining them
        // with commas and reversing back: "1234567" becomes "7654321", then "765,432,1", then
        // "1,234,567".
        StringBuilder sb = new StringBuilder(value);
        String reStr = sb.reverse().toString();
        String newStr = "";
        for (int i = 0; i < reStr.length(); i++) {
            int start = i * 3;
            int end = i * 3 + 3;
            // When the length is an exact multiple of three, the loop still reaches an empty final
            // chunk and leaves a trailing comma, which the check after the loop strips.
            if (end > reStr.length()) {
                String s1 = reStr.substring(start, reStr.length());
                newStr += s1;
                break;
            }
            String s1 = reStr.substring(start, end);
            newStr += s1 + ",";
        }
        if (newStr.endsWith(",")) {
            newStr = newStr.substring(0, newStr.length() - 1);
        }
        StringBuilder sb1 = new StringBuilder(newStr);
        return sb1.reverse().toString();

    }


    /**
     * Plain string sum, without taking absolute values.
     */
    public static String sumDecimalStringsPlain(String... args) {
        return sumDecimalStrings(false, args);
    }

    /**
     * A failed parse, including null input, leaves defVal untouched, so it is what gets returned.
     */
    public static float stringToFloatOrDefault(String intoStr, float defVal) {
        try {
            defVal = Float.parseFloat(intoStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defVal;
    }


    public static float intToFloatOrDefault(int intStr, float defVal) {
        try {
            defVal = Float.parseFloat(intStr + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defVal;
    }

    /**
     * float先转成BigDecimal会有小数不准问题,此处使用字符串转,
     */
    public static float parseFloatDecimal(String amount, float defVal) {
        float result = defVal;
        try {
            // Parsing the text as BigDecimal first avoids going through an intermediate double;
            // null or invalid text leaves defVal.
            result = new BigDecimal(amount).floatValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Falls back in two steps: first to def parsed as BigDecimal, then to zero if def is also
     * unusable, so the result is never null.
     */
    public static BigDecimal parseDecimalOrDefault(String decimal, String def) {
        BigDecimal result = null;
        try {
            result = new BigDecimal(decimal);
        } catch (Exception e) {
            e.getMessage();
        }
        if (result == null) {
            try {
                result = new BigDecimal(def);
            } catch (Exception e) {
                e.getMessage();
                result = new BigDecimal("0");
            }
        }
        return result;
    }

    public static double parseDoubleOrDefault(String decimal, double def) {
        double result = def;
        try {
            if (!StringUtils2.isBlank(decimal)) {
                result = Double.parseDouble(decimal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Accepts grouped text such as "1,234.56"; the parsed Number is turned into a string and then
     * a BigDecimal before the conversion to double. Blank or unparseable input returns defVal
     * widened to double.
     */
    public static double parseDoubleGrouped(String grouped, float defVal){
        double result = defVal;
        try {
            if (!StringUtils2.isBlank(grouped)) {
                DecimalFormat df = new DecimalFormat(twoDecimalFormat);
                String strValue = df.parse(grouped).toString();
                result = new BigDecimal(strValue).doubleValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static float parseFloatOrDefault(String decimalStr, float defVal) {
        float result = defVal;
        try {
            if (!StringUtils2.isBlank(decimalStr)) {
                result = Float.parseFloat(decimalStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The long is parsed exactly and only then cast, so very large values lose precision in the
     * float.
     */
    public static float parseLongAsFloat(String longStr, long defVal) {
        long result = defVal;
        try {
            if (!StringUtils2.isBlank(longStr)) {
                result = Long.parseLong(longStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (float) result;
    }

    public static int parseIntOrDefault(String intStr, int defVal) {
        int result = defVal;
        try {
            if (!StringUtils2.isBlank(intStr)) {
                result = Integer.parseInt(intStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Unlike parseIntOrDefault there is no blank check; blank or null input simply fails the parse
     * and returns defVal.
     */
    public static int parseIntSafe(String intStr, int defVal) {
        int result = defVal;
        try {
            result = Integer.parseInt(intStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatDecimalOrDefault(String floatStr, float defVal) {
        // The fallback is the float's own text, so a defVal of 0 gives "0.0".
        String result = "" + defVal;
        try {
            if (StringUtils2.isBlank(floatStr)) {
                return result;
            }
            // The default-locale instance groups thousands and rounds half-even to at most two
            // decimals, trimming trailing zeros: "1234.5" gives "1,234.5".
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            result = numberFormat.format(Double.parseDouble(floatStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 得到中文串中的汉字个数.
     */
    public static int countCjkChars(String chineseStr) {
        // Counts each char that isCjkChar accepts, so full-width punctuation is included in the
        // total; blank input gives 0.
        int count = 0;
        if (!StringUtils2.isBlank(chineseStr)) {
            int len = chineseStr.length();
            for (int i = 0; i < len; i++) {
                if (isCjkChar(chineseStr.charAt(i))) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 生成流水号:指定毫秒数(不大于0时取当前毫秒数) + 3位随机数
     *
     * @param filed 毫秒数
     */
    public static String buildSerialNumber(long filed) {
        Random rm = new Random();
        StringBuffer serialNumber = new StringBuffer();
        // The serial number is the given or current millisecond count followed by three random
        // digits, each 0 to 9 and so possibly zero.
        serialNumber.append((filed > 0 ? filed : System.currentTimeMillis())).append(rm.nextInt(10)).append(rm.nextInt(10)).append
                (rm.nextInt(10));
        return serialNumber.toString();
    }

    /**
     * Formats with the caller's DecimalFormat pattern. With a view, def is shown on failure, but
     * the returned value stays null. Without a view, def is returned instead. A parse failure
     * leaves value at 0, so the view gets the zero-trend colour.
     */
    public static String formatDoubleToView(String valueStr, String format, TextView tv, String def) {
        double value = 0;
        String valueDisplay = null;
        try {
            value = Double.parseDouble(valueStr);
            DecimalFormat df = new DecimalFormat(format);
            valueDisplay = df.format(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tv != null) {
            setTextWithTrendColor(tv, valueDisplay != null ? valueDisplay : def, value);
        }
        else if (def != null && valueDisplay == null) {
            valueDisplay = def;
        }
        return valueDisplay;
    }

    /**
     * Same flow as formatDoubleToView, but the view is coloured only when color is true.
     */
    public static String formatDoubleToViewColored(String valueStr, String format, TextView tv, String def,
                                                   boolean color) {
        double value = 0;
        String valueDisplay = null;
        try {
            value = Double.parseDouble(valueStr);
            DecimalFormat df = new DecimalFormat(format);
            valueDisplay = df.format(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tv != null) {
            setTextColorByTrend(tv, valueDisplay != null ? valueDisplay : def, value, color);
        }
        else if (def != null && valueDisplay == null) {
            valueDisplay = def;
        }
        return valueDisplay;
    }


    /**
     * The view colour follows the rounded value, so 0.004 rounds to 0.00 and gets the zero-trend
     * colour. Blank or invalid input also colours as zero.
     */
    public static String formatMoneyToView(String valueStr, TextView tv, String def) {
        BigDecimal bg = BigDecimal.ZERO;
        String showAmount = null;
        if (!StringUtils2.isBlank(valueStr)) {
            // 保留两位小数,四舍五入(ROUND_HALF_UP),如 1.245 -> 1.25
            try {
                bg = new BigDecimal(valueStr);
                bg = bg.setScale(2, BigDecimal.ROUND_HALF_UP);
                DecimalFormat df = new DecimalFormat(twoDecimalFormat);
                showAmount = df.format(bg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (tv != null) {
            setTextWithTrendColor(tv, showAmount != null ? showAmount : def, bg.doubleValue());
        }
        else if (def != null && showAmount == null) {
            showAmount = def;
        }
        return showAmount;
    }

    public static String formatYuanAmount(String valueStr, String def, boolean unit) {
        BigDecimal bg = BigDecimal.ZERO;
        // Starts at def, so blank or unparseable input returns def unchanged; the unit suffix is
        // added only to a real formatted amount.
        String showAmount = def;
        if (!StringUtils2.isBlank(valueStr)) {
            // 保留两位小数,四舍五入(ROUND_HALF_UP),如 1.245 -> 1.25
            try {
                bg = new BigDecimal(valueStr);
                bg = bg.setScale(2, BigDecimal.ROUND_HALF_UP);
                DecimalFormat df = new DecimalFormat(twoDecimalFormat);
                showAmount = df.format(bg);
                if (unit) {
                    showAmount += "元";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return showAmount;
    }


    /**
     * 金额格式化为0.00形式,positive为true时正数带+号
     */
    public static String formatAmountToViewSigned(String valueStr, TextView tv, String def, boolean positive) {
        BigDecimal bg = BigDecimal.ZERO;
        String showAmount = null;
        if (!StringUtils2.isBlank(valueStr)) {
            // 保留两位小数,四舍五入(ROUND_HALF_UP),如 1.245 -> 1.25
            try {
                bg = new BigDecimal(valueStr);
                bg = bg.setScale(2, BigDecimal.ROUND_HALF_UP);
                DecimalFormat df = new DecimalFormat(twoDecimalFormat);
                showAmount = df.format(bg);
                // The plus sign depends on the rounded value, so 0.004 becomes "0.00" with no
                // sign, while 0.005 becomes "+0.01".
                showAmount = positive && bg.doubleValue() > 0 ? "+" + showAmount : showAmount;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (tv != null) {
            setTextWithTrendColor(tv, showAmount != null ? showAmount : def, bg.doubleValue());
        }
        else if (def != null && showAmount == null) {
            showAmount = def;
        }
        return showAmount;
    }

    //vAmount可为null,负数,正数
    public static String formatAmountToViewSignedFirst(boolean positive, String vAmount, TextView tv, String def) {
        BigDecimal bigDecimal = BigDecimal.ZERO;
        String showAmount = null;
        if (!StringUtils2.isBlank(vAmount)) {
            try {
                bigDecimal = new BigDecimal(vAmount);
                bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                DecimalFormat df = new DecimalFormat(twoDecimalFormat);
                showAmount = df.format(bigDecimal);
                showAmount = positive && bigDecimal.doubleValue() > 0 ? "+" + showAmount : showAmount;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (tv != null) {
            setTextWithTrendColor(tv, showAmount != null ? showAmount : def, bigDecimal.doubleValue());
        }
        else if (def != null && showAmount == null) {
            showAmount = def;
        }
        return showAmount;
    }


    public static String formatAmountToViewPattern(String vAmount, TextView tv, String def, String pattern) {
        BigDecimal bigDecimal = BigDecimal.ZERO;
        String showAmount = null;
        if (!StringUtils2.isBlank(vAmount)) {
            try {
                bigDecimal = new BigDecimal(vAmount);
                // Rounding to two decimals comes before the caller's pattern, so a pattern with
                // more fraction digits only pads zeros: 1.23456 with "0.0000" gives "1.2300".
                bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                DecimalFormat df = new DecimalFormat(pattern);
                showAmount = df.format(bigDecimal);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (tv != null) {
            setTextWithTrendColor(tv, showAmount != null ? showAmount : def, bigDecimal.doubleValue());
        }
        else if (def != null && showAmount == null) {
            showAmount = def;
        }
        return showAmount;
    }

    /**
     * 趋势颜色(根据num大于,等于,小于0为三种颜色)设置
     */
    public static void setTextWithTrendColor(TextView textView, String text, double num) {
        // Without a context the resources cannot be reached, so nothing is set at all, not even
        // the text.
        if (textView != null && textView.getContext() != null) {
            textView.setText(text);
            if (num == 0) {
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.fd_unbiased_black));
            }
            else if (num > 0) {
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.fd_rise_red));
            }
            else {
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.fd_fall_green));
            }
        }
    }

    /**
     * Called only with a non-null view. When color is false the text is set and the current text
     * colour is left as it was.
     */
    private static void setTextColorByTrend(TextView textView, String text, double num, boolean color) {
        textView.setText(text);
        if (color) {
            if (num == 0) {
                textView.setTextColor(0xFF333333);
            }
            else if (num > 0) {
                textView.setTextColor(0xFFCC0000);
            }
            else {
                textView.setTextColor(0xFF009900);
            }
        }
    }

    /**
     * Cap that keeps Math.round(number * 100) within fifteen digits, one digit for each unit in
     * unitChars.
     */
    private static final double maxAmount = 9.99999999999999E12;

    private static final String digitChars = "零壹贰叁肆伍陆柒捌玖";

    /**
     * Fifteen units, lowest on the right: the last position is the unit of cents, the one three
     * places before it is 元, and 万 and 亿 mark the group boundaries.
     */
    private static final String unitChars = "万千佰拾亿千佰拾万千佰拾元角分";

    // 金额转中文大写,参数非法时返回提示
    public static String toChineseCurrency(double number) {
        if ((number < 0) || (number > maxAmount)) {
            return "参数非法!";
        }
        // Converting to whole cents with rounding means 0.005 becomes 1 cent, while 0.004 becomes
        // 0 and returns the zero text.
        long numberL = Math.round(number * 100);
        if (numberL == 0) {
            return "零元整";
        }
        String digits = "" + numberL;
        String chineseStr = "";
        // Aligns the last digit with the last unit: a 6-digit cent value starts at index 9, the 千
        // just above the 元 position.
        int unitNum = 15 - digits.length();
        boolean isZeroLast = false;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(i) - '0';
            if (digit == 0) {
                // Zeros on a group unit (亿, 万, 元) still write the unit so the group boundary
                // shows; other zeros only set a flag, so a run of zeros later yields a single 零
                // before the next non-zero digit.
                if (unitChars.charAt(unitNum) == '亿' || unitChars.charAt(unitNum) == '万' || unitChars
                        .charAt(unitNum) == '元') {
                    chineseStr = chineseStr + unitChars.charAt(unitNum);
                    isZeroLast = false;
                }
                else {
                    isZeroLast = true;
                }
            }
            else {
                if (isZeroLast) {
                    chineseStr = chineseStr + '零';
                    isZeroLast = false;
                }
                // Trace for 1020.05, i.e. 102005 cents: 壹千, zero flag, 零贰拾, 元, zero flag, 零伍分,
                // giving 壹千零贰拾元零伍分. For 100, i.e. 10000 cents, the result is 壹佰元 and the suffix is
                // added below.
                chineseStr = chineseStr + digitChars.charAt(digit) + unitChars.charAt(unitNum);
            }
            unitNum++;
        }
        // Only a value with no 角 or 分 ends on 元 and gets 整.
        if (chineseStr.endsWith("元")) {
            chineseStr += '整';
        }
        // A zero ten-thousands group right after 亿 still writes its 万, so the resulting 亿万 pair
        // collapses to 亿.
        return chineseStr.replaceAll("亿万", "亿");
    }

    // 数量转中文大写,toPoint为true时以"份"为单位并用"点"表示小数
    public static String toChineseShares(double number, boolean toPoint) {
        // Reuses the currency text and rewrites its units, so the same rounding to cents and the
        // same range limits apply.
        String stars = NumberUtils.toChineseCurrency(number);
        if (toPoint) {
            boolean hasFen = stars.contains("分");
            boolean hasJiao = stars.contains("角");
            if (hasFen || hasJiao) {
                //number is like 0 -> 1 四舍五入到分为基准
                if (number < 1) {
                    if (hasJiao) {
                        stars = "零点" + stars;
                    }
                    else if (!hasJiao) {
                        stars = "零点零" + stars;
                    }
                }
                // Trace: 0.5 gives 伍角, then 零点伍角, then 零点伍份; 0.05 gives 零点零伍份; 12.3 gives 壹拾贰点叁份.
                // A text with 分 but no 角 above 1, such as 12.05 as 壹拾贰元零伍分, becomes 壹拾贰点零伍份.
                stars = stars.replace("元", "点").replaceAll("分|角", "") + "份";
            }
            else {
                // Whole amounts only swap the unit, so 12 gives 壹拾贰份整.
                stars = stars.replace("元", "份");
            }
        }
        return stars;
    }


    // 金额转中文大写,null或负数时返回提示
    private static String toChineseCurrencyBig(BigDecimal fig) {
        if (fig == null || NumberUtils2.compareBigDecimals(fig,zero) < 0) {
            return "参数非法!";
        }
        if (NumberUtils2.compareBigDecimals(fig,zero)==0) {
            return "零元整";
        }
        // longValue truncates instead of rounding, so 1.239 becomes 123 cents, unlike the rounding
        // in toChineseCurrency.
        long numberL = fig.multiply(new BigDecimal(100)).longValue();
        if (numberL == 0) {
            return "零元整";
        }
        String digits = "" + numberL;
        String chineseStr = "";
        int unitNum = 15 - digits.length();
        boolean isZeroLast = false;
        for (int i = 0; i < digits.length(); i++) {
            int digit = digits.charAt(i) - '0';
            if (digit == 0) {
                if (unitChars.charAt(unitNum) == '亿' || unitChars.charAt(unitNum) == '万' || unitChars
                        .charAt(unitNum) == '元') {
                    chineseStr = chineseStr + unitChars.charAt(unitNum);
                    isZeroLast = false;
                }
                else {
                    isZeroLast = true;
                }
            }
            else {
                if (isZeroLast) {
                    chineseStr = chineseStr + '零';
                    isZeroLast = false;
                }
                chineseStr = chineseStr + digitChars.charAt(digit) + unitChars.charAt(unitNum);
            }
            unitNum++;
        }
        if (chineseStr.endsWith("元")) {
            chineseStr += '整';
        }
        return chineseStr.replaceAll("亿万", "亿");
    }

    // 数量转中文大写,toPoint为true时以"份"为单位并用"点"表示小数
    public static String toChineseSharesBig(BigDecimal fig, boolean toPoint) {
        String stars = NumberUtils.toChineseCurrencyBig(fig);
        if (toPoint) {
            boolean hasFen = stars.contains("分");
            boolean hasJiao = stars.contains("角");
            if (hasFen || hasJiao) {
                //number is like 0 -> 1 四舍五入到分为基准
                if (fig.doubleValue() < 1) {
                    if (hasJiao) {
                        stars = "零点" + stars;
                    }
                    else if (!hasJiao) {
                        stars = "零点零" + stars;
                    }
                }
                stars = stars.replace("元", "点").replaceAll("分|角", "") + "份";
            }
            else {
                stars = stars.replace("元", "份");
            }
        }
        return stars;
    }

    /**
     * 百分比格式化:去掉%后解析,可乘100,按scale位四舍五入,可带%后缀
     */
    public static String formatPercentScaled(String percent, String def, boolean multiply100, int scale,
                                             boolean needSuffix) {
        if (!StringUtils2.isBlank(percent)) {
            try {
                // A literal '%' is stripped before parsing, so "12.5%" and "12.5" read the same;
                // the value then goes through float.
                float value = Float.parseFloat(percent.contains("%") ? percent.replaceAll("%", "") : percent);
                float scaled = multiply100 ? value * 100.0F : value;
                // Building the BigDecimal from the float keeps its exact binary value before the
                // half-up rounding, e.g. "0.1234" with multiply100, scale 2 and the suffix gives
                // "12.34%".
                String result = new BigDecimal(scaled).setScale(scale, BigDecimal.ROUND_HALF_UP).toString();
                def = needSuffix ? result + "%" : result;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return def;
    }

    // ---- the forms the callers use

    /** Text as a number; grouped text ("1,234.56") too. Blank or bad text gives zero. */
    public static BigDecimal parseBigDecimal(String value) {
        return parseDecimalOrDefault(value == null ? null : value.replace(",", "").trim(), "0");
    }

    public static BigDecimal toBigDecimal(String value) {
        return parseBigDecimal(value);
    }

    public static boolean isNumber(String value) {
        if (StringUtils2.isBlank(value)) return false;
        try {
            new BigDecimal(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static float parseFloat(String value, float defVal) {
        return parseFloatOrDefault(value, defVal);
    }

    public static float parseFloatOr(String value, float defVal) {
        return parseFloatOrDefault(value, defVal);
    }

    public static float toFloat(String value, float defVal) {
        return parseFloatOrDefault(value, defVal);
    }

    public static double parseDouble(String value, double defVal) {
        return parseDoubleOrDefault(value, defVal);
    }

    public static int parseInt(String value, int defVal) {
        return parseIntOrDefault(value, defVal);
    }

    public static int toInt(String value, int defVal) {
        return parseIntOrDefault(value, defVal);
    }

    public static long parseLong(String value, long defVal) {
        try {
            return StringUtils2.isBlank(value) ? defVal : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defVal;
        }
    }

    /** Grouped text such as "1,234.56"; blank or bad text gives defVal. */
    public static double parseGroupedDouble(String value, double defVal) {
        if (StringUtils2.isBlank(value)) return defVal;
        try {
            return new BigDecimal(value.replace(",", "").trim()).doubleValue();
        } catch (NumberFormatException e) {
            return defVal;
        }
    }

    public static float parseGroupedFloat(String value, float defVal) {
        return (float) parseGroupedDouble(value, defVal);
    }

    public static long parseGroupedLong(String value, long defVal) {
        double d = parseGroupedDouble(value, Double.NaN);
        return Double.isNaN(d) ? defVal : (long) d;
    }

    // float arithmetic through decimals, so 0.1f + 0.2f gives 0.3f
    public static float add2(float a, float b) {
        return new BigDecimal(Float.toString(a)).add(new BigDecimal(Float.toString(b))).floatValue();
    }

    public static float subtract2(float a, float b) {
        return new BigDecimal(Float.toString(a)).subtract(new BigDecimal(Float.toString(b))).floatValue();
    }

    public static float multiply2(float a, float b) {
        return new BigDecimal(Float.toString(a)).multiply(new BigDecimal(Float.toString(b))).floatValue();
    }

    /** a / b to 10 decimals; a zero divisor gives 0. */
    public static float divide2(float a, float b) {
        return divide4(a, b, 10);
    }

    /** a / b rounded half up to scale decimals; a zero divisor gives 0. */
    public static float divide4(float a, float b, int scale) {
        if (b == 0) return 0;
        return new BigDecimal(Float.toString(a)).divide(new BigDecimal(Float.toString(b)), scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static double divide3(long a, int b, int scale) {
        if (b == 0) return 0;
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /** Rounded half up to scale decimals. */
    public static float round(float value, int scale) {
        return new BigDecimal(Float.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /** Rounded half up to scale decimals, without trailing zeros: 12.50 → "12.5". */
    public static String toTrimmedString(float value, int scale) {
        BigDecimal d = new BigDecimal(Float.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return d.compareTo(BigDecimal.ZERO) == 0 ? "0" : d.toPlainString();
    }

    public static String formatFloat(float value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }

    public static String formatDecimal(float value, String pattern) {
        return formatFloat(value, pattern);
    }

    /** Number text in the pattern (null: grouped, two decimals); blank or bad text gives def. */
    public static String formatNumber(String value, String pattern, String def) {
        if (StringUtils2.isBlank(value)) return def;
        try {
            return new DecimalFormat(pattern == null ? twoDecimalFormat : pattern).format(new BigDecimal(value.replace(",", "").trim()));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The numbers from, from+1, ... in random order, count of them. */
    public static int[] randomDistinct(int count, int from) {
        int[] out = new int[Math.max(count, 0)];
        Random r = new Random();
        for (int i = 0; i < out.length; i++) {
            int j = r.nextInt(i + 1);
            out[i] = out[j];
            out[j] = from + i;
        }
        return out;
    }

    /** A count text as a whole number, rounded half up; blank or bad text gives defVal. */
    public static int round(String value, int defVal) {
        if (StringUtils2.isBlank(value)) return defVal;
        try {
            return new BigDecimal(value.replace(",", "").trim()).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        } catch (NumberFormatException e) {
            return defVal;
        }
    }

    /** The number text plus b; blank or bad text counts as 0. */
    public static float add2(String a, float b) {
        return add2(parseGroupedFloat(a, 0f), b);
    }

    public static int[] randomDistinct(String count, int from) {
        return randomDistinct(parseIntOrDefault(count, 0), from);
    }
}
