/*
 * A row showing an optional title and an optional content text, with each line hidden when its
 * string is empty.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlavo.fund.R;

public class CommonItemView extends LinearLayout {
    private TextView titleView;
    private TextView contentView;

    public CommonItemView(Context context) {
        super(context);
    }

    public CommonItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The views come from inflated children, so binding waits for onFinishInflate; setTexts has no
     * views to use before that.
     */
    private void bindViews() {
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
    }

    public void setTexts(String title, String content) {
        // Null or empty text sets GONE, so the hidden line takes no space in the row.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(GONE);
        } else {
            contentView.setVisibility(VISIBLE);
            contentView.setText(content);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
}
