/*
 * Fills the theme header: the name, a hot label shown only when isHot is "1", the description, and
 * ten return rows. Each row gets a fixed label and the matching field from ThemeHeaderInfo. Each
 * value is coloured by its sign, with empty values shown as a neutral "--".
 */
package com.evlavo.fund.board;

import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;

import java.math.BigDecimal;

class ThemeHeaderBinder {


    public static void bind(View rootView, ThemeHeaderInfo info) {
        ((TextView) rootView.findViewById(R.id.tv_name_theme))
                .setText(info.sectorname);
        ((TextView) rootView.findViewById(R.id.tv_label_hot_theme))
                .setVisibility(StringUtils.isEqual("1", info.isHot)
                        ? View.VISIBLE : View.GONE);
        ((TextView) rootView.findViewById(R.id.tv_text_expand))
                .setText(info.sectorms);

        bindIncreaseRow(rootView.findViewById(R.id.lay_day), "日涨幅：", info.hbdr);
        bindIncreaseRow(rootView.findViewById(R.id.lay_week), "近1周：", info.hb1z);
        bindIncreaseRow(rootView.findViewById(R.id.lay_month), "近1月：", info.hb1y);
        bindIncreaseRow(rootView.findViewById(R.id.lay_month_3), "近3月：", info.hb3y);
        bindIncreaseRow(rootView.findViewById(R.id.lay_month_6), "近6月：", info.hb6y);
        bindIncreaseRow(rootView.findViewById(R.id.lay_year), "近1年：", info.hb1n);
        bindIncreaseRow(rootView.findViewById(R.id.lay_year2), "近2年：", info.hb2n);
        bindIncreaseRow(rootView.findViewById(R.id.lay_year_3), "近3年：", info.hb3n);
        bindIncreaseRow(rootView.findViewById(R.id.lay_year5), "近5年：", info.hb5n);
        bindIncreaseRow(rootView.findViewById(R.id.lay_this_year), "今年以来：", info.hbjn);
    }

    /**
     * The row layout must contain tv_label and tv_value.
     */
    private static void bindIncreaseRow(View layout, String label, String value) {
        ((TextView) layout.findViewById(R.id.tv_label)).setText(label);
        TextView valueView = layout.findViewById(R.id.tv_value);
        // Missing values become "--", which also skips number parsing below.
        if (StringUtils.isEmpty(value)) {
            value = "--";
        }
        if (StringUtils.isEqual("--", value)) {
        }
        SpanBuilder builder = new SpanBuilder(value);
        // Neutral is the starting colour, so a value that parses to zero, such as "0.00", stays
        // neutral.
        int color = com.evlavo.fund.base.R.color.fd_unbiased;
        if (StringUtils.isEqual("--", value)) {
            color = com.evlavo.fund.base.R.color.fd_unbiased;
        } else if (NumberUtils.parseBigDecimal(value).compareTo(BigDecimal.ZERO) > 0) {
            color = com.evlavo.fund.base.R.color.fd_rise;
        } else if (NumberUtils.parseBigDecimal(value).compareTo(BigDecimal.ZERO) < 0) {
            color = com.evlavo.fund.base.R.color.fd_fall;
        }
        color = valueView.getContext().getResources().getColor(color);
        // Colours the whole text, from index 0 to its length.
        builder.setForegroundColor(0, value.length(), color, false);
        builder.apply(valueView);
    }
}
