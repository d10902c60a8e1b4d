/*
 * Tab view that looks up its title text and indicator children once inflation has finished, then
 * exposes them through getters.
 */
package com.evlavo.fund.board;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlavo.fund.R;

public class SubjectFundTabView extends ConstraintLayout {
    public SubjectFundTabView(Context context) {
        super(context);
    }

    public SubjectFundTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    TextView tvTitle;
    View tvIndicator;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the children exist. Before that, or when the view is built in code without
        // these children, both getters return null.
        bindViews();
    }

    protected void bindViews() {
        tvTitle = findViewById(R.id.tv_title);
        tvIndicator = findViewById(R.id.tv_indicator);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public View getTvIndicator() {
        return tvIndicator;
    }
}
