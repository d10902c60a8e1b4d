package com.evlavo.fund.base.format;

import android.graphics.Color;
import android.widget.TextView;

import com.evlavo.fund.base.utils.TextHelper;
import com.evlavo.lib.utils.NumberUtils;

/**
 * A fund diagnosis's scores as the page shows them: a rating or an ability percentage as a whole number,
 * the colour of an ability dial by its score band (the left dial in reds, the right in blues), and a text
 * value or its placeholder.
 */
public class ScoreFormatter {

    public static int toScore(String value) {
        return Math.round(NumberUtils.parseFloat(value, 0F));
    }

    public static int getScoreColor(int score, boolean left) {
        if (score >= 70) {
            return Color.parseColor(left ? "#f14a51" : "#2e6fd6");
        } else if (score >= 40) {
            return Color.parseColor(left ? "#ff8f22" : "#5f9be8");
        }
        return Color.parseColor("#999999");
    }

    public static void setTextValue(TextView tv, String value, int kind) {
        TextHelper.setText(tv, value, kind);
    }
}
