package com.evlavo.fund.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The stock pages' cover over their list: a spinner while a page loads, then a "no data" or
 * "load failed" text, or nothing (the view hides itself) once the content is there. It starts
 * showing the spinner, as the pages lay it over the list before their first request returns.
 */
public class LoadingEmptyView extends FrameLayout {

    private final ProgressBar progress;
    private final TextView emptyText;
    private final TextView errorText;

    public LoadingEmptyView(Context context) {
        this(context, null);
    }

    public LoadingEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyText = newText(context, "暂无数据");
        errorText = newText(context, "加载失败，请稍后再试");
        showOnly(progress);
    }

    private TextView newText(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(0xff999999);
        tv.setTextSize(14);
        tv.setVisibility(GONE);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return tv;
    }

    /** Shows the spinner alone, or takes it away (the view hides when nothing else shows). */
    public void showLoading(boolean show) {
        toggle(progress, show);
    }

    /** Shows the "no data" text alone, or takes it away. */
    public void showEmpty(boolean show) {
        toggle(emptyText, show);
    }

    /** Shows the "load failed" text alone, or takes it away. */
    public void showError(boolean show) {
        toggle(errorText, show);
    }

    private void toggle(View part, boolean show) {
        if (show) {
            showOnly(part);
        } else {
            part.setVisibility(GONE);
            if (progress.getVisibility() != VISIBLE && emptyText.getVisibility() != VISIBLE
                    && errorText.getVisibility() != VISIBLE) {
                setVisibility(GONE);
            }
        }
    }

    private void showOnly(View part) {
        progress.setVisibility(part == progress ? VISIBLE : GONE);
        emptyText.setVisibility(part == emptyText ? VISIBLE : GONE);
        errorText.setVisibility(part == errorText ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }
}
