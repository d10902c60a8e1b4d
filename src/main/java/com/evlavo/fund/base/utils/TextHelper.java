package com.evlavo.fund.base.utils;

import android.view.View;
import android.widget.TextView;

import com.evlavo.lib.utils.StringUtils;

/**
 * Text for the screens: a value, or a placeholder when there is none. kind picks the placeholder:
 * 1 is "--", any other kind leaves the text empty.
 */
public class TextHelper {

    private TextHelper() {
    }

    private static String placeholder(int kind) {
        return kind == 1 ? FormatUtils.NONE : "";
    }

    /** The value, or the kind's placeholder when it is empty. */
    public static String defaultText(String value, int kind) {
        return FormatUtils.formatText(value, kind, placeholder(kind));
    }

    public static String formatText(String value, int kind) {
        return defaultText(value, kind);
    }

    /** Shows the value, or the kind's placeholder when it is empty; a null view is left alone. */
    public static void setTextOrDefault(TextView tv, String value, int kind) {
        if (tv != null) {
            tv.setText(defaultText(value, kind));
        }
    }

    public static void setText(TextView tv, String value, int kind) {
        setTextOrDefault(tv, value, kind);
    }

    /** Shows the value and container, or hides the container when the value is empty. */
    public static void setTextOrHide(View container, TextView tv, String value, int kind) {
        if (StringUtils.isEmpty(value)) {
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            return;
        }
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        if (tv != null) {
            tv.setText(value);
        }
    }

    /** The number rounded up (2.1 gives 3); 0 when it is not a number. */
    public static int ceilToInt(String value) {
        try {
            return (int) Math.ceil(Double.parseDouble(value.trim()));
        } catch (Exception e) {
            return 0;
        }
    }

    /** The number rounded down (2.9 gives 2); 0 when it is not a number. */
    public static int floorToInt(String value) {
        try {
            return (int) Math.floor(Double.parseDouble(value.trim()));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * An article's read count: "N阅读", "N.N万阅读" from 10000 up; blank when the count is missing.
     */
    public static void setReadCount(TextView tv, String count) {
        if (tv == null) {
            return;
        }
        if (count == null || count.trim().isEmpty()) {
            tv.setText("");
            return;
        }
        double n;
        try {
            n = Double.parseDouble(count.trim());
        } catch (NumberFormatException e) {
            tv.setText("");
            return;
        }
        tv.setText(n >= 10000 ? String.format(java.util.Locale.CHINA, "%.1f万阅读", n / 10000) : (long) n + "阅读");
    }

    /**
     * Shows text with each web address in it coloured linkColor (underlined when underline is set). A tap
     * on an address hands the view to listener with the address as its tag; without a listener the
     * addresses are only coloured.
     */
    public static void setLinkedText(final TextView tv, String text, int linkColor, final View.OnClickListener listener,
                                     final boolean underline) {
        if (tv == null) {
            return;
        }
        android.text.SpannableString sp = new android.text.SpannableString(text == null ? "" : text);
        java.util.regex.Matcher m = android.util.Patterns.WEB_URL.matcher(sp);
        boolean linked = false;
        while (m.find()) {
            final String url = m.group();
            final int color = linkColor;
            sp.setSpan(new android.text.style.ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        widget.setTag(url);
                        listener.onClick(widget);
                    }
                }

                @Override
                public void updateDrawState(android.text.TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(underline);
                }
            }, m.start(), m.end(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            linked = true;
        }
        tv.setText(sp);
        if (linked && listener != null) {
            tv.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        }
    }

    /**
     * Reformats a date string: with thisYearPattern when it falls in the current year, else with
     * otherYearPattern. An unparsable value is returned as given.
     */
    public static String formatRelativeDate(String value, String fromPattern, String thisYearPattern, String otherYearPattern) {
        if (StringUtils.isEmpty(value)) {
            return value;
        }
        try {
            java.util.Date date = new java.text.SimpleDateFormat(fromPattern, java.util.Locale.getDefault()).parse(value);
            java.util.Calendar when = java.util.Calendar.getInstance();
            when.setTime(date);
            boolean thisYear = when.get(java.util.Calendar.YEAR) == java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
            return new java.text.SimpleDateFormat(thisYear ? thisYearPattern : otherYearPattern, java.util.Locale.getDefault()).format(date);
        } catch (java.text.ParseException e) {
            return value;
        }
    }

    /**
     * The level word under an ability score (0-100, rank among same-strategy funds): 优秀 from 80,
     * 良好 from 60, 一般 from 40, 较弱 below; income names the return ability, otherwise the risk
     * ability.
     */
    public static String getAbilityLevel(int score, boolean income) {
        String level = score >= 80 ? "优秀" : score >= 60 ? "良好" : score >= 40 ? "一般" : "较弱";
        return (income ? "创收益" : "抗风险") + level;
    }

    /**
     * A post's time as {@link #formatRelativeDate} gives it (this year's pattern or the other
     * years'), shown on tv when one is given.
     */
    public static String formatChatTime(TextView tv, String value, String fromPattern, String thisYearPattern, String otherYearPattern) {
        String text = formatRelativeDate(value, fromPattern, thisYearPattern, otherYearPattern);
        if (tv != null) {
            tv.setText(text);
        }
        return text;
    }
}
