/*
 * Builds four stacked text views in code: a hidden status tag, the comment body, the reply (hidden
 * when empty) and the toggle. setText runs on each bind: it resets the body to the collapsed
 * height and hides the toggle, then posts the overflow check to run after the body has been laid
 * out. Taps and setOnExpandClick write the flag stored under the current position and re-apply it
 * through applyState, which sets the line limit and the toggle label together.
 */
package com.evlavo.fund.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A comment's text in a list row: the review tag ("审核中", shown by the adapter), the comment, the
 * quoted reply ("//name: text") and a "全文"/"收起" toggle when the text runs past
 * {@link #COLLAPSED_LINES} lines. The expanded state lives in the adapter's map under the row's
 * position, so a recycled row shows its own state; the top-list form never expands.
 */
public class CommentExpandTextView extends LinearLayout implements View.OnClickListener {

    /**
     * Both the collapsed height and the line count past which the toggle appears.
     */
    private static final int COLLAPSED_LINES = 5;

    private final TextView tvCheckstatus;
    private final TextView tvContent;
    private final TextView tvReply;
    private final TextView tvExpand;

    /**
     * Owned by the adapter and shared by all rows. It is null in the top form, and every expand
     * path checks for that null.
     */
    private SparseBooleanArray expandStates;
    private int position;

    public CommentExpandTextView(Context context) {
        this(context, null);
    }

    public CommentExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvCheckstatus = new TextView(context);
        tvCheckstatus.setVisibility(GONE);
        tvContent = new TextView(context);
        tvContent.setTextColor(Color.parseColor("#333333"));
        tvReply = new TextView(context);
        tvReply.setTextColor(Color.parseColor("#999999"));
        tvExpand = new TextView(context);
        tvExpand.setTextColor(Color.parseColor("#4A78C2"));
        tvExpand.setVisibility(GONE);
        tvExpand.setOnClickListener(this);
        addView(tvCheckstatus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(tvContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(tvReply, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(tvExpand, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTvCheckstatus() {
        return tvCheckstatus;
    }

    public void setText(String content, String replyContent, SparseBooleanArray expandStates, int position, boolean showTop) {
        // Dropping the map for the top form makes the posted check and both click paths return
        // early, so that row stays at five lines with no toggle.
        this.expandStates = showTop ? null : expandStates;
        this.position = position;
        tvContent.setText(content);
        tvReply.setText(replyContent);
        tvReply.setVisibility(TextUtils.isEmpty(replyContent) ? GONE : VISIBLE);
        // A recycled view may arrive expanded from another row. Resetting the limit and the toggle
        // here keeps that state from showing until the posted check has run.
        tvContent.setMaxLines(COLLAPSED_LINES);
        tvExpand.setVisibility(GONE);
        // Runs after layout, so the line count and getLayout reflect the new text rather than the
        // previous bind.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                // There are two tests: more than five lines in the layout, or an ellipsis on its
                // last line, which catches a layout already cut to five lines.
                boolean overflow = tvContent.getLineCount() > COLLAPSED_LINES
                        || (tvContent.getLayout() != null && tvContent.getLayout().getEllipsisCount(tvContent.getLineCount() - 1) > 0);
                // The fields are read when the runnable runs. If the view was rebound before then,
                // the latest bind's map and position are the ones used.
                if (CommentExpandTextView.this.expandStates == null) {
                    return;
                }
                boolean expanded = CommentExpandTextView.this.expandStates.get(CommentExpandTextView.this.position, false);
                // A stored expanded flag keeps the toggle even without overflow, so that row can
                // still be collapsed.
                if (overflow || expanded) {
                    tvExpand.setVisibility(VISIBLE);
                    applyState(expanded);
                }
            }
        });
    }

    /**
     * Expands the text as a tap on "全文" would (the comment the list was opened at).
     */
    public void setOnExpandClick() {
        if (expandStates == null) {
            return;
        }
        expandStates.put(position, true);
        tvExpand.setVisibility(VISIBLE);
        applyState(true);
    }

    @Override
    public void onClick(View v) {
        if (expandStates == null) {
            return;
        }
        // A missing entry counts as collapsed. The first tap therefore reads false and stores
        // true.
        boolean expanded = !expandStates.get(position, false);
        expandStates.put(position, expanded);
        applyState(expanded);
    }

    private void applyState(boolean expanded) {
        tvContent.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        tvExpand.setText(expanded ? "收起" : "全文");
    }
}
