package com.evlavo.fund.common.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.common.R;

/**
 * One title/value row of a fund's basic information (lay_fund_info_row), bound to an included row
 * view. An empty title keeps the one the row already shows.
 */
public class FundInfoRow {

    private View root;
    public TextView tvTitle;
    public TextView tvValue;

    public void bindView(View view) {
        root = view;
        tvTitle = view.findViewById(R.id.tv_info_title);
        tvValue = view.findViewById(R.id.tv_info_value);
    }

    public void setData(String title, String value) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        setValue(value);
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }

    public void setVisibility(int visibility) {
        root.setVisibility(visibility);
    }
}
