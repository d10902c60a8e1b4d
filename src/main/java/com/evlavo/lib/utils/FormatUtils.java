/*
 * Turns numbers and text into display strings for an Android finance UI: grouped two-decimal
 * amounts, Chinese uppercase amount words, masked phone, card and ID text, percentages, and spans
 * sized or coloured by sign. Most formatters follow one path: parse sValue as a BigDecimal or
 * double, format it with DecimalFormat, and fall back to a caller-supplied default when the text
 * is blank or unparsable. When a TextView is passed, the text goes to setTextWithTrend or
 * setTextWithColor, which pick the colour from the sign of the parsed value. The Chinese-amount
 * converters walk the amount's digits in cents against CHINESE_UNITS, aligned to its right end. No
 * state is kept between calls, and the short methods at the end only forward to the ones above.
 */
package com.evlavo.lib.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.lang.Character.UnicodeBlock;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;

/**
 *
 * 格式化工具类
 *
 */
public class FormatUtils {

	// 用于 8,888,888.00
	public static final String DECIMAL_PATTERN = "###,##0.00";
	// 整数
	public static final String INT_PATTERN = "###,##0";
	// 数字格式：0-9 中文大写
	private static final String CHINESE_DIGITS = "零壹贰叁肆伍陆柒捌玖";
	// 金额单位，从万亿到分
	private static final String CHINESE_UNITS = "万千佰拾亿千佰拾万千佰拾元角分";
	// 金额支持的最大值（小数点前最大13位）
	private static final double MAX_AMOUNT = 9999999999999.99D;
	// 零值
	public static final BigDecimal ZERO_DECIMAL = new BigDecimal("0");

	/**
	 * 将数字金额转成中文大写金额
	 * 
	 * @param num
	 *            金额数字 如 8888.88
	 * @param showUnit
	 *            是否转为份额格式
	 * @return 格式化的结果 如 捌仟捌佰捌拾捌元捌角捌分/捌仟捌佰捌拾捌点捌捌份
	 */
	public static String toChineseAmount(BigDecimal num, boolean showUnit) {
		// Both the share (份) form and the plain form start from the 元/角/分 text; the branch below
		// only rewrites units, and the error text passes through unchanged because it holds none
		// of them.
		String resultTxt = toChineseAmountText(num);
		if (showUnit) {
			boolean haveFen = resultTxt.contains("分");
			boolean haveJiao = resultTxt.contains("角");
			if (haveFen || haveJiao) {
				// Below one yuan the text has no integer part, so a prefix supplies it: 0.5 gives
				// 伍角, then 零点伍角, then 零点伍份; 0.05 gives 伍分, which has no 角, so it becomes 零点零伍分 and
				// then 零点零伍份.
				if (num.doubleValue() < 1) {
					if (haveJiao) {
						resultTxt = "零点" + resultTxt;
					} else if (!haveJiao) {
						resultTxt = "零点零" + resultTxt;
					}
				}
				// 处理含有"分"或者"角"的情况，如 "壹拾元零伍分" 转为 "壹拾点零伍份"
				resultTxt = resultTxt.replace("元", "点");
				// Once 元 has become the decimal point, the fraction units are dropped and 份 is
				// appended, so 壹拾贰元零伍分 ends as 壹拾贰点零伍份.
				resultTxt = resultTxt.replaceAll("分|角", "") + "份";
			} else {
				// 处理最后"元"为结尾的情况，如 "壹拾贰元整"
				resultTxt = resultTxt.replace("元", "份");
			}
		}
		return resultTxt;
	}

	/**
	 * 将数字金额转成中文大写金额
	 * 
	 * @param num
	 *            金额数字 如 8888.88
	 * @return 格式化的结果 如 捌仟捌佰捌拾捌元捌角捌分
	 */
	private static String toChineseAmountText(BigDecimal num) {
		// The result depends on NumberUtils.compareBigDecimal against ZERO_DECIMAL: null input or
		// a result below zero gives the error text, and exactly zero gives 零元整.
		if (num == null || NumberUtils.compareBigDecimal(num, ZERO_DECIMAL) < 0) {
			return "参数非法!";
		}
		if (NumberUtils.compareBigDecimal(num, ZERO_DECIMAL) == 0) {
			return "零元整";
		}
		// 将金额乘以100并截去多余小数
		long number = num.multiply(new BigDecimal(100)).longValue();
		// The amount is multiplied by 100 and cut to whole cents, not rounded, so 8.889 becomes
		// 888 and 0.004 becomes 0 and returns here. The units index then starts at 15 minus the
		// digit count, so the last digit lines up with 分: for 8888.88 the string 888888 starts at
		// 千 and yields 捌千捌佰捌拾捌元捌角捌分. The cents string must stay within 15 digits for charAt to
		// stay in range.
		if (number == 0) {
			return "零元整";
		}
		// 金额乘以100必定是整数，无小数点
		String snumber = number + "";
		// 之前是否有待补的零
		boolean needZero = false;
		// 取得位移基数（主要针对小数）
		int units = CHINESE_UNITS.length() - snumber.length();
		// 返回结果
		String result = "";
		// 循环处理每个数字
		for (int i = 0; i < snumber.length(); i++) {
			// 取得当前数
			char num1 = snumber.charAt(i);
			// 判断是否是0
			if (num1 == '0') {
				// 遇到亿、万、元则输出该单位，否则记录待补零
				if ((CHINESE_UNITS.charAt(units) == '亿')
						|| (CHINESE_UNITS.charAt(units) == '万')
						|| (CHINESE_UNITS.charAt(units) == '元')) {
					// A zero at 亿, 万 or 元 still emits that group unit and drops any pending 零. For
					// 10.05 ("1005"): 1 gives 壹拾, the zero at 元 adds 元, the zero at 角 sets
					// needZero, and 5 adds 零伍分, giving 壹拾元零伍分.
					result = result + CHINESE_UNITS.charAt(units);
					needZero = false;
				} else {
					needZero = true;
				}
			} else {
				// 本次不为零并且之前有零，则补零
				if (needZero) {
					// A run of zeros of any length collapses into one 零, written only when a
					// nonzero digit follows, so trailing zeros add nothing.
					result = result + '零';
					needZero = false;
				}
				// 计算数字的索引(char与整型转换可以隐式进行)
				int digit = num1 - 48;
				// 追加数字
				result = result + CHINESE_DIGITS.charAt(digit);
				result = result + CHINESE_UNITS.charAt(units);
			}
			// 单位索引循环累加
			units++;
		}
		// The text ends in 元 only when both cent digits are zero, as in 12.00 → 壹拾贰元整.
		if (result.endsWith("元")) {
			result += "整";
		}
		// 去掉亿万连续出现的情况
		result = result.replaceAll("亿万", "亿");
		return result;
	}

	/**
	 * 手机号中间部分*处理
	 */
	public static String maskMiddle(String mobile) {
		// Keeps the first three and last four characters and stars everything between, so
		// 13812345678 becomes 138****5678; text of seven characters or fewer comes back unchanged,
		// and null or empty text gives "".
		int strLength = 0;
		// 验证数据合法性
		if (mobile == null) {
			strLength = 0;
		} else {
			strLength = mobile.length();
		}
		String showStr = "";
		if (strLength > 0) {
			StringBuilder buff = new StringBuilder(32);
			for (int i = 0; i < strLength; i++) {
				if (i < 3 || i >= strLength - 4) {
					buff.append(mobile.charAt(i));
				} else {
					buff.append('*');
				}
			}
			showStr = buff.toString();
		}
		return showStr;
	}

	/**
	 * 最后一位之前转****
	 */
	public static String maskExceptLast(String mobile) {
		int strLength = 0;
		// 验证数据合法性
		if (mobile == null) {
			strLength = 0;
		} else {
			strLength = mobile.length();
		}
		String showStr = "";
		if (strLength > 0) {
			StringBuilder buff = new StringBuilder(32);
			for (int i = 0; i < strLength; i++) {
				// Every character except the last becomes '*', so 张三 becomes *三; null or empty
				// text gives "".
				if (i == strLength - 1) {
					buff.append(mobile.charAt(i));
				} else {
					buff.append('*');
				}
			}
			showStr = buff.toString();
		}
		return showStr;
	}

	/***
	 * 保留前5位和后2位，中间替换为**
	 */
	public static String maskMiddleSegment(String str) {
		// The StringBuilder constructor throws NullPointerException on null, so str must not be
		// null.
		StringBuilder buff = new StringBuilder(str);
		int len = str.length();
		// For text longer than seven characters, everything from index 5 to two before the end
		// becomes exactly two stars, whatever its length: an 18-character value shrinks to 5 + **
		// + 2 = 9 characters.
		if (len > 7)
			buff.replace(5, len - 2, "**");
		return buff.toString();
	}

	/**
	 * 最后四位之前转****
	 */
	public static String maskAllButLastFour(String text) {
		// 验证数据合法性
		if (StringUtils.isEmpty(text) || "--".equals(text)) {
			return "--";
		}
		int strLength = 0;
		strLength = text.length();
		StringBuilder buff = new StringBuilder(32);
		// Three length bands: over four characters, one star per leading character plus the last
		// four ("6222021234" → "******1234"); one or two characters give an empty string; three or
		// four characters are padded with stars to 18 characters, so "123" gets 15 stars in front.
		if (strLength > 4) {
			for (int i = 0; i < strLength - 4; i++)
				buff.append('*');
			buff.append(text.substring(strLength - 4, strLength));
		} else if (strLength < 3) {

		} else {
			for (int i = 0; i < 18 - strLength; i++)
				buff.append('*');
			buff.append(text);
		}
		return buff.toString();
	}

	/**
	 * 银行卡号保留前四位和后四位，中间最多显示4个*
	 */
	public static String maskMiddleDigits(String cardNum) {
		int strLength = 0;
		// 验证数据合法性
		if (cardNum == null) {
			strLength = 0;
		} else {
			strLength = cardNum.length();
		}
		String showStr = "";
		if (strLength > 0) {
			StringBuilder buff = new StringBuilder(32);
			// Keeps the first four and last four characters and shows at most four stars in
			// between, however long the middle is, so a 19-digit card prints as 12 characters;
			// text of eight or fewer characters comes back unchanged.
			int starNum = 0;
			for (int i = 0; i < strLength; i++) {
				if (i < 4 || i >= strLength - 4) {
					buff.append(cardNum.charAt(i));
				} else {
					starNum++;
					if (starNum <= 4) {
						buff.append('*');
					}
				}
			}
			showStr = buff.toString();
		}
		return showStr;
	}

	/**
	 * 刷新带有涨跌颜色的TextView
	 */
	public static void setTextWithTrend(TextView tvZcIncome, String plString, double dPlString) {
		// Does nothing without a view or context. The text is always set, and the colour comes
		// from colour resources by sign: exactly zero takes the neutral colour, positive the rise
		// colour, and every other value, including negatives, the fall colour.
		if (tvZcIncome != null && tvZcIncome.getContext() != null) {
			tvZcIncome.setText(plString);
			if (dPlString == 0) {
				tvZcIncome.setTextColor(tvZcIncome.getContext().getResources().getColor(R.color.fd_unbiased_black));
			} else if (dPlString > 0) {
				tvZcIncome.setTextColor(tvZcIncome.getContext().getResources().getColor(R.color.fd_rise_red));
			} else {
				tvZcIncome.setTextColor(tvZcIncome.getContext().getResources().getColor(R.color.fd_fall_green));
			}
		}
	}

	/**
	 * 取卡号尾号
	 */
	public static String formatTailNumber(String value) {
		if (StringUtils.isEmpty(value) || "--".equals(value)) {
			return "--";
		}
		int strLength = value.length();
		StringBuilder buff = new StringBuilder(32);
		buff.append("尾号");
		// Values of four characters or fewer are appended whole, so "12" gives 尾号12, while
		// "6222021234" gives 尾号1234.
		if (strLength > 4) {
			buff.append(value.substring(strLength - 4, strLength));
		} else {
			buff.append(value);
		}
		return buff.toString();
	}

	/**
	 * 取卡号尾号
	 */
	public static String formatTailNumberWithSeparator(String value) {
		// Same result as formatTailNumber with " | " after 尾号; empty text or "--" gives the fixed
		// placeholder instead of plain "--".
		String defaultTailNumber = "尾号 | --";
		if (StringUtils.isEmpty(value) || "--".equals(value)) {
			return defaultTailNumber;
		}
		int strLength = value.length();
		StringBuilder buff = new StringBuilder(32);
		buff.append("尾号 | ");
		if (strLength > 4) {
			buff.append(value.substring(strLength - 4, strLength));
		} else {
			buff.append(value);
		}
		return buff.toString();
	}

	/**
	 * 格式化金额
	 */
	public static String formatAmount(String sValue, TextView tvZcIncome, String sZc) {
		String sTxt = null;
		double dZc = 0;
		if (!StringUtils.isEmpty(sValue)) {
			try {
				BigDecimal vBd = new BigDecimal(sValue);
				// Rounds half up to two decimals before grouping, so "1234567.885" prints as
				// 1,234,567.89.
				vBd = vBd.setScale(2, BigDecimal.ROUND_HALF_UP);
				DecimalFormat format = new DecimalFormat(DECIMAL_PATTERN);
				dZc = vBd.doubleValue();
				sTxt = format.format(vBd);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// On blank or bad input dZc stays 0, so the view shows sZc in the neutral colour. The
		// return value differs by caller: with a view, null comes back on failure and sZc is only
		// displayed; without a view, sZc is returned.
		if (tvZcIncome != null) {
			setTextWithTrend(tvZcIncome, sTxt == null ? sZc : sTxt, dZc);
		} else if (sZc != null && sTxt == null) {
			sTxt = sZc;
		}
		return sTxt;
	}

	/**
	 * 按指定格式格式化金额
	 */
	public static String formatWithPattern(String sValue, TextView tvZcIncome, String sZc, String pattern) {
		String sTxt = null;
		double dZc = 0;
		if (!StringUtils.isEmpty(sValue)) {
			try {
				BigDecimal vBd = new BigDecimal(sValue);
				// The value is fixed at two decimals before the caller's pattern is applied, so
				// "1.23456" with pattern "0.0000" prints 1.2300. An invalid pattern throws inside
				// the try and is handled like bad input.
				vBd = vBd.setScale(2, BigDecimal.ROUND_HALF_UP);
				dZc = vBd.doubleValue();
				DecimalFormat format = new DecimalFormat(pattern);
				sTxt = format.format(vBd);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (tvZcIncome != null) {
			setTextWithTrend(tvZcIncome, sTxt == null ? sZc : sTxt, dZc);
		} else if (sZc != null && sTxt == null) {
			sTxt = sZc;
		}
		return sTxt;
	}

	/**
	 * 格式化金额
	 */
	public static String formatSigned(String sValue, TextView tvZcIncome, String sZc, boolean showZheng) {
		String sTxt = null;
		double dZc = 0;
		if (!StringUtils.isEmpty(sValue)) {
			try {
				BigDecimal vBd = new BigDecimal(sValue);
				vBd = vBd.setScale(2, BigDecimal.ROUND_HALF_UP);
				DecimalFormat format = new DecimalFormat(DECIMAL_PATTERN);
				dZc = vBd.doubleValue();
				sTxt = format.format(vBd);
				// The plus sign is added only when the rounded value is above zero, so "0.004"
				// rounds to 0.00 and gets none; negatives keep the minus sign from DecimalFormat.
				if (showZheng && vBd.doubleValue() > 0) {
					sTxt = "+" + sTxt;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (tvZcIncome != null) {
			setTextWithTrend(tvZcIncome, sTxt == null ? sZc : sTxt, dZc);
		} else if (sZc != null && sTxt == null) {
			sTxt = sZc;
		}
		return sTxt;
	}

	/**
	 * 格式化金额
	 */
	public static String formatDoubleWithView(String sValue, String pattern, TextView tvZcIncome, String sZc) {
		String sTxt = null;
		double dZc = 0;
		try {
			// There is no blank check; null or empty text throws inside the try and falls back to
			// sZc. dZc is set before the pattern is built, so with an invalid pattern the view
			// still takes the sign colour of the number while showing sZc.
			dZc = Double.parseDouble(sValue);
			DecimalFormat format = new DecimalFormat(pattern);
			// Formatting a double with DecimalFormat rounds half even by default, unlike the
			// BigDecimal half-up paths: 0.125 with "0.00" gives 0.12.
			sTxt = format.format(dZc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (tvZcIncome != null) {
			setTextWithTrend(tvZcIncome, sTxt == null ? sZc : sTxt, dZc);
		} else if (sZc != null && sTxt == null) {
			sTxt = sZc;
		}
		return sTxt;
	}

	/**
	 * 生成订单号
	 */
	public static String generateOrderId(long orderId) {
		Random r = new Random();
		int r1 = r.nextInt(10);
		int r2 = r.nextInt(10);
		int r3 = r.nextInt(10);
		StringBuffer id = new StringBuffer();
		long t = orderId;
		if (t <= 0)
			t = System.currentTimeMillis();
		// The id is the given number, or the current epoch milliseconds when it is zero or
		// negative, followed by three random digits from 0 to 9: 1234 might become 1234507.
		id.append(t).append(r1).append(r2).append(r3);
		return id.toString();
	}

	/**
	 * 格式化大小
	 */
	public static CharSequence buildSizedSuffix(String text, int size, String dw) {
		Spannable foreSpan;
		// 设置内容
		if (!TextUtils.isEmpty(text)) {
			foreSpan = new SpannableString(text);
			if (!StringUtils.isEmpty(dw)) {
				// The size span (in dip, because of true) covers as many trailing characters as dw
				// has, without checking that text ends with dw; dw must be no longer than text, or
				// the start index is negative. For "100元" with dw "元" only the last character is
				// resized.
				foreSpan.setSpan(new AbsoluteSizeSpan(size, true), foreSpan.length() - dw.length(),
						foreSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} else {
			foreSpan = new SpannableString("--");
		}
		return foreSpan;
	}

	/**
	 * 选择最大值或最小值
	 */
	public static float selectValue(float floatFirst, float floatSec, boolean getMax, float default0) {
		float returnFloat = 0;
		float first = floatFirst;
		float sec = floatSec;
		// default0 marks a missing value: a missing side takes the other side's value, so (0, 5,
		// max, 0) compares 5 with 5 and returns 5.
		if (first == default0) {
			first = sec;
		}
		if (sec == default0) {
			sec = first;
		}
		// Only when both sides equal default0 is default0 returned; otherwise max or min applies,
		// so (3, 5, min, 0) gives 3.
		if (first == sec && first == default0) {
			returnFloat = default0;
		} else {
			if (getMax) {
				returnFloat = Math.max(first, sec);
			} else {
				returnFloat = Math.min(first, sec);
			}
		}
		return returnFloat;
	}

	/**
	 * 将数字金额转成中文大写金额 （小数点前最大13位）
	 * 
	 * @param num
	 *            金额数字 如 8888.88
	 * @param showUnit
	 *            是否转为份额格式
	 * @return 格式化的结果 如 捌仟捌佰捌拾捌元捌角捌分
	 */
	public static String toChineseAmount(double num, boolean showUnit) {
		String resultTxt = toChineseAmountText(num);
		if (showUnit) {
			boolean haveFen = resultTxt.contains("分");
			boolean haveJiao = resultTxt.contains("角");
			if (haveFen || haveJiao) {
				// Same rewrite as the BigDecimal overload, but the below-one test uses the raw
				// double, and the cents come from rounding rather than truncation.
				if (num < 1) {
					if (haveJiao) {
						resultTxt = "零点" + resultTxt;
					} else if (!haveJiao) {
						resultTxt = "零点零" + resultTxt;
					}
				}
				// 处理含有"分"或者"角"的情况，如 "壹拾元零伍分" 转为 "壹拾点零伍份"
				resultTxt = resultTxt.replace("元", "点");
				resultTxt = resultTxt.replaceAll("分|角", "") + "份";
			} else {
				// 处理最后"元"为结尾的情况，如 "壹拾贰元整"
				resultTxt = resultTxt.replace("元", "份");
			}
		}
		return resultTxt;
	}

	/**
	 * 将数字金额转成中文大写金额
	 * 
	 * @param num
	 *            金额数字 如 8888.88
	 * @return 格式化的结果 如 捌仟捌佰捌拾捌元捌角捌分
	 */
	public static String toChineseAmountText(double num) {
		// MAX_AMOUNT caps the amount so that, in cents, it has at most 15 digits, matching the 15
		// units in CHINESE_UNITS.
		if (num < 0 || num > MAX_AMOUNT) {
			return "参数非法!";
		} else {
			// 将金额乘以100并四舍五入
			long number = Math.round(num * 100);
			// 金额乘以100必定是整数，无小数点
			if (0 == number) {
				return "零元整";
			}
			// Here cents are rounded to nearest, so 1.996 becomes 200 cents and 贰元整; the digit
			// walk that follows is the same as in the BigDecimal version.
			String snumber = number + "";
			// 之前是否有待补的零
			boolean needZero = false;
			// 取得位移基数（主要针对小数）
			int units = CHINESE_UNITS.length() - snumber.length();
			// 返回结果
			String result = "";
			// 循环处理每个数字
			for (int i = 0; i < snumber.length(); i++) {
				// 取得当前数
				char num1 = snumber.charAt(i);
				// 判断是否是0
				if (num1 == '0') {
					// 遇到亿、万、元则输出该单位，否则记录待补零
					if (CHINESE_UNITS.charAt(units) == '亿' || CHINESE_UNITS.charAt(units) == '万'
							|| CHINESE_UNITS.charAt(units) == '元') {
						result = result + CHINESE_UNITS.charAt(units);
						needZero = false;
					} else {
						needZero = true;
					}
				} else {
					// 本次不为零并且之前有零，则补零
					if (needZero) {
						result = result + '零';
						needZero = false;
					}
					// 计算数字的索引(char与整型转换可以隐式进行)
					int digit = num1 - 48;
					// 追加数字
					result = result + CHINESE_DIGITS.charAt(digit);
					result = result + CHINESE_UNITS.charAt(units);
				}
				// 单位索引循环累加
				units++;
			}
			if (result.endsWith("元")) {
				result += "整";
			}
			// 去掉亿万连续出现的情况
			result = result.replaceAll("亿万", "亿");
			// 返回完成的结果
			return result;
		}
	}

	/**
	 * String转换为float，转换异常返回defaultValue
	 */
	public static float parseFloatOr(String value, float defaultValue) {
		try {
			// Parsing through BigDecimal accepts plain and exponent text but rejects surrounding
			// spaces, "NaN" and "Infinity", which Float.parseFloat would take; null throws and
			// also gives defaultValue.
			return new BigDecimal(value).floatValue();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

	/**
	 * String转换为int，转换异常返回defaultValue
	 */
	public static int parseIntOr(String value, int defaultValue) {
		try {
			// Decimal text such as "1.5" and values outside the int range both throw, so they give
			// defaultValue.
			return Integer.parseInt(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

	/**
	 * String转换为float，转换异常返回defaultValue
	 */
	public static float parseFloatSafe(String value, float defaultValue) {
		try {
			// Unlike parseFloatOr, Float.parseFloat trims whitespace and accepts "NaN" and
			// "Infinity"; null throws NullPointerException, which is caught.
			return Float.parseFloat(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

	/**
	 * 将int类型转换为float，转换异常返回defaultValue
	 */
	public static float toFloatOr(int value, float defaultValue) {
		try {
			// The decimal text of any int always parses, so the result is the nearest float; above
			// 2^24 precision is lost, as 16777217 gives 1.6777216E7.
			return Float.parseFloat("" + value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

	/**
	 * 刷新带有涨跌颜色的TextView
	 */
	private static void setTextWithColor(TextView tvZcIncome, String plString, double dPlString, boolean isNeedColor) {
		// There is no null check, so the view must be non-null, as the callers ensure. The colours
		// are fixed ARGB values rather than resources, and with isNeedColor false the view keeps
		// its current colour.
		tvZcIncome.setText(plString);
		if (isNeedColor) {
			if (dPlString == 0) {
				tvZcIncome.setTextColor(0xFF333333);
			} else if (dPlString > 0) {
				tvZcIncome.setTextColor(0xFFCC0000);
			} else {
				tvZcIncome.setTextColor(0xFF009900);
			}
		}
	}

	/**
	 * 拼接上单位元
	 */
	public static String formatYuanAmount(String sValue, String defaultFormat, boolean isShowDanwei) {
		String sTxt = null;
		if (!StringUtils.isEmpty(sValue)) {
			try {
				BigDecimal vBd = new BigDecimal(sValue);
				vBd = vBd.setScale(2, BigDecimal.ROUND_HALF_UP);
				DecimalFormat format = new DecimalFormat(DECIMAL_PATTERN);
				sTxt = format.format(vBd);
				if (isShowDanwei) {
					sTxt = sTxt + "元";
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Blank and unparsable input both give defaultFormat, unlike formatFenAmount, where blank
		// input gives null.
		return sTxt == null ? defaultFormat : sTxt;
	}

	/**
	 * 拼接上单位份，空值返回null，格式化失败返回defaultFormat
	 */
	public static String formatFenAmount(String sValue, String defaultFormat, boolean isShowDanwei) {
		String sTxt = null;
		if (!StringUtils.isEmpty(sValue)) {
			try {
				BigDecimal vBd = new BigDecimal(sValue);
				vBd = vBd.setScale(2, BigDecimal.ROUND_HALF_UP);
				DecimalFormat format = new DecimalFormat(DECIMAL_PATTERN);
				sTxt = format.format(vBd);
				if (isShowDanwei) {
					sTxt = sTxt + "份";
				}
			} catch (Exception e) {
				e.printStackTrace();
				sTxt = defaultFormat;
			}
		}
		return sTxt;
	}

	/**
	 * 拼接上百分号
	 */
	public static String formatPercent(String sValue, String defaultFormat, boolean bBig100, int iNum,
			boolean isShowDanwei) {
		float dValue = 0f;
		if (!StringUtils.isEmpty(sValue)) {
			try {
				// Every % is stripped before parsing, so "12.5%" and "12.5" read the same; with
				// bBig100 the value is scaled, so "0.5" and two decimals give 50.00.
				if (sValue.contains("%")) {
					sValue = sValue.replaceAll("%", "");
				}
				dValue = Float.parseFloat(sValue);
				if (bBig100) {
					dValue = dValue * 100;
				}

				// The float passes through its shortest decimal text, so binary error does not show
				// before rounding, e.g. 0.1 stays 0.1.
				String sTxt = new BigDecimal(Float.toString(dValue)).setScale(iNum, BigDecimal.ROUND_HALF_UP).toString();
				if (isShowDanwei) {
					sTxt = sTxt + "%";
				}
				// Only a full success replaces defaultFormat; any parse failure returns the
				// caller's default unchanged. For example, "12.5" with zero decimals rounds half
				// up to 13.
				defaultFormat = sTxt;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return defaultFormat;
	}

	/**
	 * 格式化金额，同时判断数字来设置颜色
	 */
	public static String formatDoubleWithColor(String sValue, String pattern, TextView tvZcIncome, String sZc,
			boolean isNeedColor) {
		String sTxt = null;
		double dZc = 0;
		try {
			dZc = 0;
			// Same flow as formatDoubleWithView, but the view is coloured only when isNeedColor is
			// set, and it uses fixed colours.
			dZc = Double.parseDouble(sValue);
			DecimalFormat format = new DecimalFormat(pattern);
			sTxt = format.format(dZc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (tvZcIncome != null) {
			setTextWithColor(tvZcIncome, sTxt == null ? sZc : sTxt, dZc, isNeedColor);
		} else if (sZc != null && sTxt == null) {
			sTxt = sZc;
		}
		return sTxt;
	}

	/**
	 * 获取两数之和
	 */
	public static String addAndFormat(String sValueFirst, String sValueSec, TextView tvZcIncome, String sZc,
			boolean showZheng) {
		// Despite the names, these flags are true when the text is present.
		boolean isFirstInvalide = !StringUtils.isEmpty(sValueFirst);
		boolean isSecInvalide = !StringUtils.isEmpty(sValueSec);
		String value = null;
		if (isFirstInvalide && isSecInvalide) {
			// Both values present: a non-numeric one leaves value null, so the default is used.
			try {
				BigDecimal bigdecimalFirst = new BigDecimal(sValueFirst);
				BigDecimal bigdecimalSec = new BigDecimal(sValueSec);
				BigDecimal value2 = bigdecimalFirst.add(bigdecimalSec);
				value = value2.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (!isFirstInvalide) {
			// With one side blank the other is used as is, and with both blank the value stays
			// null, so formatSigned falls back to sZc. "1.5" plus "2.25" gives 3.75, shown as
			// +3.75 when showZheng is set.
			value = isSecInvalide ? sValueSec : null;
		} else if (!isSecInvalide) {
			value = sValueFirst;
		}
		// The sum passes through formatSigned as text, so rounding, the plus sign and view
		// colouring all follow that method.
		return formatSigned(value, tvZcIncome, sZc, showZheng);
	}

	/**
	 * 添加千分间隔符
	 */
	public static String addThousandsSeparator(String sValue) {
		if (TextUtils.isEmpty(sValue)) {
			return "--";
		}
		StringBuilder sb = new StringBuilder(sValue);
		// The text is reversed, cut into groups of three and joined with commas, then reversed
		// back: 1234567 → 7654321 → 765,432,1 → 1,234,567. Every character counts toward the
		// groups, so the input is expected to be digits only.
		sb.reverse();
		int bs = 3;
		String reStr = "";
		for (int i = 0; i < sb.length(); i++) {
			int end = (i + 1) * bs;
			if (end > sb.length()) {
				reStr += sb.substring(i * bs, sb.length());
				break;
			}
			String ds = sb.substring(i * bs, end);
			reStr += ds + ",";
		}
		// When the length is a multiple of three the last group ends with a comma before the loop
		// breaks ("123456" builds "654,321,"), so that comma is removed here.
		if (reStr.endsWith(",")) {
			reStr = reStr.substring(0, reStr.length() - 1);
		}

		StringBuilder restb = new StringBuilder(reStr);
		restb.reverse();
		return restb.toString();
	}

	/**
	 * 格式化银行卡号为尾号
	 */
	public static String formatTailNumberStrict(String value) {
		if (TextUtils.isEmpty(value)) {
			return "--";
		}
		if ("--".equals(value)) {
			return "--";
		}

		int length = value.length();
		// The value must have at least four characters; shorter text makes substring throw
		// StringIndexOutOfBoundsException.
		return "尾号" + value.substring(length - 4, length);
	}

	/**
	 * 将string 转换成 long类型再转为以万为单位的字符串
	 */
	public static String toWanUnits(String sValue) {
		if (TextUtils.isEmpty(sValue)) {
			return "--" + "万";
		}
		try {
			// BigDecimal.longValue drops the fraction, so "0.9" becomes 0 and returns "--" without
			// 万, while bad text gives "--万".
			long lValue = new BigDecimal(sValue).longValue();
			if (lValue < 1) {
				return "--";
			}
			if (lValue < 10000) {
				return String.valueOf((int) lValue);
			}
			// Whole 万 only, by integer division: 123456 gives 12万, and values below 10000 are
			// returned as plain numbers with no unit.
			long wan = lValue / 10000;
			return String.valueOf(wan) + "万";
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "--" + "万";
	}

	/**
	 * 将string 转换成BigDecimal
	 * 
	 * @param sValue
	 * @param sZc
	 * @return
	 */
	public static BigDecimal parseBigDecimalOr(String sValue, String sZc) {
		BigDecimal vBd = null;
		try {
			vBd = new BigDecimal(sValue);
		} catch (Exception e) {
			e.getMessage();
		}
		// Falls back first to sZc and then to zero, so the result is never null.
		if (vBd == null) {
			try {
				vBd = new BigDecimal(sZc);
			} catch (Exception e) {
				e.getMessage();
				vBd = new BigDecimal("0");
			}
		}
		return vBd;
	}

	/**
	 * String转换为int，截取失败返回defaultValue
	 */
	public static int parseIntOrDefault(String value, int defaultValue) {
		try {
			if (StringUtils.isEmpty(value)) {
				return defaultValue;
			}
			return Integer.parseInt(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

	/**
	 * 单独字符串转换float,用于不解析的情况下调用
	 */
	public static float parseFloatOrDefault(String value, float defaultValue) {
		try {
			if (StringUtils.isEmpty(value)) {
				return defaultValue;
			}
			return Float.parseFloat(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

	/**
	 * 按千分位格式化数字，最多保留两位小数，失败返回默认值
	 * 
	 * @param value
	 * @param defaultValue
	 * @return result
	 */
	public static String formatNumberOrDefault(String value, float defaultValue) {
		try {
			if (StringUtils.isEmpty(value)) {
				// The default is returned as float text, so 0f gives "0.0".
				return defaultValue + "";
			}
			// The default-locale NumberFormat groups digits and keeps at most two decimals,
			// rounding half even, so "1234.567" gives 1,234.57 in a locale that groups with
			// commas.
			NumberFormat nf = NumberFormat.getInstance();
			nf.setMaximumFractionDigits(2);
			return nf.format(Double.parseDouble(value));
		} catch (Exception e) {
			e.printStackTrace();
			return defaultValue + "";
		}
	}

	/**
	 * 单独字符串转换double,用于不解析的情况下调用
	 */
	public static double parseDoubleOrDefault(String value, double defaultValue) {
		try {
			if (StringUtils.isEmpty(value)) {
				return defaultValue;
			}
			return Double.parseDouble(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

	/**
	 * Parses whole-number text as a long and widens it to float, so "1.5" gives defaultValue and
	 * longs above 2^24 lose precision.
	 */
	public static float parseLongAsFloat(String value, long defaultValue) {
		try {
			if (StringUtils.isEmpty(value)) {
				return defaultValue;
			}
			return Long.parseLong(value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

	/**
	 * Counts every character for which isCjkChar is true, which includes CJK punctuation,
	 * full-width forms and general punctuation, not only ideographs.
	 */
	public static int countChineseChars(String str) {
		int count = 0;
		if (!StringUtils.isEmpty(str)) {
			int count1 = 0;
			for (int i = 0; i < str.length(); i++) {
				if (isCjkChar(str.charAt(i)))
					count1++;
			}
			count = count1;
		}
		return count;
	}

	// 比较两个decimal类型的值
	// 若decimalO大于decimalT返回 1;
	// 等于返回 0;
	// 小于返回-1
	public static int compareDecimal(BigDecimal decimalO, BigDecimal decimalT) {
		// Null sorts below any value and two nulls are equal; otherwise the result is
		// BigDecimal.compareTo, so 1.0 and 1.00 compare as equal.
		if (decimalO == null || decimalT == null) {
			if (decimalO == null && decimalT == null)
				return 0;
			if (decimalO == null)
				return -1;
			return 1;
		}

		return decimalO.compareTo(decimalT);
	}

	/**
	 * 获取两个值中的合适值
	 * 
	 * @param decimalO
	 * @param decimalT
	 * @param isToBig
	 * @return
	 */
	public static BigDecimal pickDecimal(BigDecimal decimalO, BigDecimal decimalT, boolean isToBig) {
		if (decimalO == null || decimalT == null) {
			// When either side is null the other is returned, which may itself be null.
			return decimalO == null ? decimalT : decimalO;
		}
		if (isToBig)
			return compareDecimal(decimalO, decimalT) > 0 ? decimalO : decimalT;
		// With equal values the larger pick returns decimalT and the smaller pick returns
		// decimalO, so for 1.0 and 1.00 the chosen scale depends on the mode.
		return compareDecimal(decimalO, decimalT) > 0 ? decimalT : decimalO;
	}

	/**
	 * 解析千分位格式的数字
	 */
	public static double parseDecimalOr(String sValue, float defValue) {
		try {
			DecimalFormat decimalFormat = new DecimalFormat("###,##0.00");// 格式化设置
			if (!StringUtils.isEmpty(sValue)) {
				// DecimalFormat.parse reads the longest leading number and ignores what follows,
				// so "1,234.5abc" gives 1234.5; text with no leading number throws and gives
				// defValue.
				BigDecimal bd = new BigDecimal(decimalFormat.parse(sValue).toString());
				return bd.doubleValue();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defValue;
	}

	/**
	 * 解析千分位格式的整数
	 */
	public static int parseGroupedInt(String sValue, int defValue) {
		try {
			DecimalFormat decimalFormat = new DecimalFormat("###,##0");// 格式化设置
			if (!StringUtils.isEmpty(sValue)) {
				// The integer pattern still parses decimals, so "1,234.9" reads as 1234.9 and
				// intValue cuts it to 1234.
				BigDecimal bd = new BigDecimal(decimalFormat.parse(sValue).toString());
				return bd.intValue();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defValue;
	}

	/**
	 * 格式化整数
	 */
	public static String formatWholeOr(String sValue, String defValue) {
		String sTxt = null;
		if (!StringUtils.isEmpty(sValue)) {
			try {
				double vValue = Double.parseDouble(sValue);
				DecimalFormat format = new DecimalFormat("###,##0");
				// DecimalFormat rounds half even here, so 2.5 prints as 2 and 3.5 as 4.
				sTxt = format.format(vValue);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return sTxt == null ? defValue : sTxt;
	}

	/**
	 * 格式化保留两位小数,并设置颜色
	 */
	public static String formatSignedAmount(boolean showZheng, String sZc, TextView tvZcIncome, String sValue) {
		// Here sZc is the number to format and sValue is the fallback text, the reverse of the
		// other formatters; the colour comes from vBd, which stays zero if parsing fails.
		String sTxt = null;
		BigDecimal vBd = BigDecimal.ZERO;
		if (!StringUtils.isEmpty(sZc)) {
			try {
				vBd = new BigDecimal(sZc);
				vBd = vBd.setScale(2, BigDecimal.ROUND_HALF_UP);
				DecimalFormat format = new DecimalFormat(DECIMAL_PATTERN);
				sTxt = format.format(vBd);
				if (showZheng && vBd.doubleValue() > 0) {
					sTxt = "+" + sTxt;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (tvZcIncome != null) {
			setTextWithTrend(tvZcIncome, sTxt == null ? sValue : sTxt, vBd.doubleValue());
		} else if (sValue != null && sTxt == null) {
			sTxt = sValue;
		}
		return sTxt;
	}

	/**
	 * 格式化百分比，负数为#3a9f36，正数为#f14a51，零和空值为#4d4d4d
	 * 
	 * @param sValue
	 * @return result
	 */
	public static final CharSequence colorPercent(String sValue) {
		if (!TextUtils.isEmpty(sValue)) {
			// With no view and no fallback, formatDoubleWithView returns null on failure, which
			// falls through to the grey "--" below.
			String sTxt = formatDoubleWithView(sValue, "0.00", null, null);
			if (!TextUtils.isEmpty(sTxt)) {
				sTxt = sTxt + "%";
				boolean isMinus = sTxt.contains("-");
				Spannable foreSpan = new SpannableString(sTxt);
				// The sign is read from the formatted text: a value that formats to 0.00 takes the
				// neutral colour, one containing "-" the negative colour, and anything else the
				// positive colour.
				if(sTxt.startsWith("0.00")) {
					foreSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#4d4d4d")), 0, foreSpan.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}else {
					foreSpan.setSpan(new ForegroundColorSpan(Color.parseColor(isMinus ? "#3a9f36" : "#f14a51")), 0, foreSpan.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}				
				return foreSpan;
			}
		}
		String sDefault = "--";
		Spannable foreSpan = new SpannableString(sDefault);
		foreSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#4d4d4d")), 0, foreSpan.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return foreSpan;
	}

	/**
	 * 字符串相加
	 * 
	 * @param sValue
	 * @return result
	 */
	public static String sumStrings(String... sValue) {
		return sumStrings(false, sValue);
	}

	/**
	 * 字符串相加
	 * 
	 * @param isabs
	 * @param sValue
	 * @return result
	 */
	public static String sumStrings(boolean isabs, String... sValue) {
		if (sValue == null) {
			return "";
		}
		BigDecimal vBdTotal = BigDecimal.ZERO;
		BigDecimal vBdTemp;
		for (String inStr : sValue) {
			vBdTemp = BigDecimal.ZERO;
			try {
				// Blank or unparsable entries count as zero, so "1.5", "-2" and "abc" sum to -0.5,
				// or 3.5 when isabs is set; BigDecimal.toString may use exponent form for very
				// small sums.
				if (!StringUtils.isEmpty(inStr)) {
					vBdTemp = new BigDecimal(inStr);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (isabs) {
				vBdTemp = vBdTemp.abs();
			}
			vBdTotal = vBdTotal.add(vBdTemp);
		}
		return vBdTotal.toString();
	}

	/**
	 * BigDecimal相加
	 * 
	 * @param sValue
	 * @return result
	 */
	public static BigDecimal sumDecimals(BigDecimal... sValue) {
		return sumDecimals(false, sValue);
	}

	/**
	 * BigDecimal相加
	 * 
	 * @param isabs
	 * @param sValue
	 * @return result
	 */
	public static BigDecimal sumDecimals(boolean isabs, BigDecimal... sValue) {
		if (sValue == null) {
			return BigDecimal.ZERO;
		}
		BigDecimal vBdTotal = BigDecimal.ZERO;
		BigDecimal vBdTemp;
		for (BigDecimal inDe : sValue) {
			// Null entries are skipped; a null array gives zero.
			if (inDe != null) {
				vBdTemp = inDe;
				if (isabs) {
					vBdTemp = vBdTemp.abs();
				}
				vBdTotal = vBdTotal.add(vBdTemp);
			}
		}
		return vBdTotal;
	}

	/**
	 * 保留4位小数截取2位
	 */
	public static String truncateFourDecimals(String sValue, String defValue) {
		if (StringUtils.isEmpty(sValue)) {
			return defValue;
		}
		// This parse runs outside the try, so sValue must be numeric text; only formatting errors
		// fall back to defValue.
		BigDecimal vBd = new BigDecimal(sValue);
		DecimalFormat format = new DecimalFormat("###,##0.0000");
		String sTxt = null;
		try {
			sTxt = format.format(vBd.doubleValue());
			// The value is formatted to four decimals (rounded half even) and then cut to two, so
			// 1.23456 becomes 1.2346 and then 1.23, and 12345.6789 becomes 12,345.67.
			sTxt = sTxt.substring(0, sTxt.indexOf(".") + 3);// 截取,例如1.0500，截取1.05
		} catch (Exception e) {
			e.printStackTrace();
			sTxt = null;
		}
		return sTxt == null ? defValue : sTxt;
	}

	/**
	 * 判断字符是否 汉字
	 */
	public static boolean isCjkChar(char c) {
		UnicodeBlock ub = UnicodeBlock.of(c);
		// The test goes by Unicode block, so full-width letters, CJK punctuation and general
		// punctuation such as dashes and curly quotes also count.
		if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B
				|| ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
				|| ub == UnicodeBlock.GENERAL_PUNCTUATION) {
			return true;
		}
		return false;
	}

	/**
	 * 百分号格式处理
	 * 
	 * @param sValue
	 * @param dateTxtSize
	 * @return result
	 */
	public static final CharSequence buildPercentSpan(String sValue, int dateTxtSize) {
		if (!TextUtils.isEmpty(sValue)) {
			Spannable foreSpan;
			// Without a view or fallback, a failed parse returns null and gives "--"; otherwise
			// only the trailing % is resized, in dip.
			String sTxt = formatDoubleWithColor(sValue, "0.00", null, null, false);
			if (sTxt == null) {
				return new SpannableString("--");
			}
			sTxt = sTxt + "%";
			foreSpan = new SpannableString(sTxt);
			foreSpan.setSpan(new AbsoluteSizeSpan(dateTxtSize, true), foreSpan.length() - 1, foreSpan.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			return foreSpan;
		}
		String sDefault = "--";
		return new SpannableString(sDefault);
	}

	/**
	 * 百分号格式处理
	 * 
	 * @param sValue
	 * @return result
	 */
	public static final CharSequence buildColoredPercentSpan(String sValue) {
		if (!TextUtils.isEmpty(sValue)) {
			Spannable foreSpan;
			String sTxt = formatDoubleWithColor(sValue, "0.00", null, null, false);
			if (!TextUtils.isEmpty(sTxt)) {
				sTxt = sTxt + "%";
				boolean isMinus = sTxt.contains("-");
				foreSpan = new SpannableString(sTxt);
				// Unlike colorPercent, zero has no neutral case: 0.00% takes the positive colour,
				// and the % sign is fixed at 14 dip.
				foreSpan.setSpan(new ForegroundColorSpan(Color.parseColor(isMinus ? "#3a9f36" : "#cc0000")), 0,
						foreSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				foreSpan.setSpan(new AbsoluteSizeSpan(14, true), foreSpan.length() - 1, foreSpan.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				String sDefault = "--";
				foreSpan = new SpannableString(sDefault);
				foreSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#4d4d4d")), 0, foreSpan.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			return foreSpan;
		}
		String sDefault = "--";
		Spannable foreSpan = new SpannableString(sDefault);
		foreSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#4d4d4d")), 0, foreSpan.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return foreSpan;
	}

	/**
	 * 百分号格式处理
	 * 
	 * @param value
	 * @return result
	 */
	public static String formatPercentOrDash(String value) {
		try {
			NumberFormat nf;
			double num;
			nf = NumberFormat.getPercentInstance();
			// The percent instance multiplies by 100 and keeps two decimals, so "0.1234" gives
			// 12.34%; at most three integer digits are kept, so 12.3456 shows as 234.56%; null or
			// bad text gives "-".
			nf.setMaximumIntegerDigits(3);
			nf.setMinimumFractionDigits(2);
			nf.setMaximumFractionDigits(2);// 百分数保留两位小数
			num = Double.parseDouble(value);

			String str = nf.format(num);
			if (!StringUtils.isEmpty(str) && str.contains("%")) {
				return str;
			}

		} catch (Exception e) {

		}

		return "-";
	}

	// ---- the forms the callers use

	public static String buildOrderNo(long orderId) {
		// From here on, each method only forwards to one of the methods above under the name
		// callers use.
		return generateOrderId(orderId);
	}

	/** Amount text, grouped with two decimals; blank or bad text gives the default (the view, if any, coloured by sign). */
	public static String format(String sValue, TextView tv, String sZc) {
		return formatAmount(sValue, tv, sZc);
	}

	public static String formatNumber(String sValue, TextView tv, String sZc) {
		return formatAmount(sValue, tv, sZc);
	}

	public static String formatValue(String sValue, TextView tv, String sZc) {
		return formatAmount(sValue, tv, sZc);
	}

	public static String formatOrDefault(String sValue, TextView tv, String sZc) {
		return formatAmount(sValue, tv, sZc);
	}

	public static void setProfitText(String sValue, TextView tv, String sZc) {
		formatAmount(sValue, tv, sZc);
	}

	/** As format, with a "+" before a positive amount when showZheng. */
	public static String formatNumber(String sValue, TextView tv, String sZc, boolean showZheng) {
		return formatSigned(sValue, tv, sZc, showZheng);
	}

	public static String formatMoney(String sValue, TextView tv, String sZc, boolean showZheng) {
		return formatSigned(sValue, tv, sZc, showZheng);
	}

	public static String formatAmountEx(String sValue, TextView tv, String sZc, boolean showZheng) {
		return formatSigned(sValue, tv, sZc, showZheng);
	}

	public static String formatLimitAmount(String sValue) {
		return addThousandsSeparator(sValue);
	}

	/** 尾号1234 of a card number. */
	public static String formatBankAcct(String value) {
		return formatTailNumber(value);
	}

	public static String formatBankAccountShort(String value) {
		return formatTailNumber(value);
	}

	/** A card number with its middle masked. */
	public static String formatBankAccount(String cardNum) {
		return maskMiddleDigits(cardNum);
	}

	public static String formatMobile(String mobile) {
		return maskMiddle(mobile);
	}

	public static String mobileNo(String mobile) {
		return maskMiddle(mobile);
	}

	/** A name with all but its last character masked. */
	public static String formatName(String name) {
		return maskExceptLast(name);
	}

	public static String formatIdNo(String idNo) {
		return maskMiddleSegment(idNo);
	}

	public static String maskIdNo(String idNo) {
		return maskMiddleSegment(idNo);
	}

	public static String maskAccount(String account) {
		return maskMiddleSegment(account);
	}

	public static String maskVipAccount(String account) {
		return maskMiddleSegment(account);
	}

	public static float parseFloat(String value, float defaultValue) {
		return parseFloatOr(value, defaultValue);
	}

	public static int parseInt(String value, int defaultValue) {
		return parseIntOr(value, defaultValue);
	}

	public static CharSequence spanTextSize(String text, int size, String dw) {
		return buildSizedSuffix(text, size, dw);
	}

	public static String formatMoney(String sValue, TextView tv, String sZc) {
		return formatAmount(sValue, tv, sZc);
	}

	public static String formatAmount(String sValue, TextView tv, String sZc, boolean showZheng) {
		return formatSigned(sValue, tv, sZc, showZheng);
	}

	/** A plan number as it came, "--" when there is none. */
	public static String formatId(String id) {
		return StringUtils.isBlank(id) ? "--" : id.trim();
	}

	public static float toFloat(String value, float defaultValue) {
		return parseFloatOr(value, defaultValue);
	}

	/** The number in sValue with scale decimals (rounded half up); blank or bad text gives sDefault. */
	public static String formatNumber(String sValue, int scale, String sDefault) {
		// Blank text gives sDefault and surrounding spaces are trimmed; toPlainString avoids
		// exponent form, so "1E+3" with scale 2 gives 1000.00. Only NumberFormatException is
		// caught.
		if (sValue == null || sValue.trim().length() == 0) {
			return sDefault;
		}
		try {
			return new BigDecimal(sValue.trim()).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
		} catch (NumberFormatException e) {
			return sDefault;
		}
	}

    /** A mobile number with its middle four digits hidden ("138****1234"); shorter text as it is. */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // The fourth to seventh characters become stars and the rest of the tail is kept, so 11
        // characters give 138****1234, and a 12-character value keeps five trailing characters.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
