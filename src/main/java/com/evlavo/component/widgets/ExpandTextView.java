/*
 * Switches between folded text, cut at a set number of lines with an ellipsis, and the full text
 * on each tap of the view. Setting new text through its setters always starts folded.
 */
package com.evlavo.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text shown folded to a few lines; a tap unfolds it or folds it again.
 */
public class ExpandTextView extends AppCompatTextView implements View.OnClickListener {

    /**
     * Lines shown while folded; 3 unless a caller passes another count.
     */
    private int foldedLines = 3;
    private boolean expanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        // Folds from the start, so text given in the layout is cut as well.
        applyLines();
    }

    public void setExpandText(CharSequence text) {
        expanded = false;
        setText(text);
        applyLines();
    }

    public void setExpandText(CharSequence text, int maxLines) {
        foldedLines = maxLines;
        setExpandText(text);
    }

    public void setContent(CharSequence text) {
        setExpandText(text);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        applyLines();
    }

    private void applyLines() {
        // Integer.MAX_VALUE lifts the line limit, and the ellipsis is dropped when unfolded so the
        // full text shows.
        setMaxLines(expanded ? Integer.MAX_VALUE : foldedLines);
        setEllipsize(expanded ? null : android.text.TextUtils.TruncateAt.END);
    }
}
