/*
 * Shows a text cut to three lines with an ellipsis and, under it, a toggle that switches between
 * the cut and the full text. setText folds the text again and, after the next layout, decides
 * whether the toggle is needed. A click on the toggle flips the expanded flag, and applyLines sets
 * the text's line limit, ellipsis and toggle label from it.
 */
package com.evlavo.fund.simu.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A text folded to a few lines with a toggle under it ("展开" while folded, "收起" while open);
 * the toggle shows only when the text is longer than the folded lines.
 */
public class SmExpandTextViewLayout extends LinearLayout {

    private static final int FOLDED_LINES = 3;
    private final TextView textView;
    private final TextView toggle;
    private boolean expanded;

    public SmExpandTextViewLayout(Context context) {
        this(context, null);
    }

    public SmExpandTextViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        textView.setTextSize(14);
        textView.setLineSpacing(0, 1.2f);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggle = new TextView(context);
        toggle.setGravity(Gravity.END);
        toggle.setTextSize(13);
        toggle.setTextColor(0xff4a7fd8);
        toggle.setVisibility(GONE);
        addView(toggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                applyLines();
            }
        });
    }

    public void setText(CharSequence text) {
        expanded = false;
        textView.setText(text);
        applyLines();
        // Posted because the text's layout, and so its ellipsis count, exists only after the view
        // has been laid out with the new text.
        textView.post(new Runnable() {
            @Override
            public void run() {
                // The toggle is needed only when the folded text was cut.
                boolean cut = textView.getLayout() != null
                    && textView.getLayout().getEllipsisCount(textView.getLineCount() - 1) > 0;
                // The toggle is also kept visible if the text was opened before this check ran.
                toggle.setVisibility(cut || expanded ? VISIBLE : GONE);
            }
        });
    }

    public void setTextcolor(int color) {
        textView.setTextColor(color);
    }

    private void applyLines() {
        // Open means no line limit and no ellipsis. Folded means three lines ending in an
        // ellipsis, which is what the cut check in setText reads.
        textView.setMaxLines(expanded ? Integer.MAX_VALUE : FOLDED_LINES);
        textView.setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
        toggle.setText(expanded ? "收起" : "展开");
    }
}
