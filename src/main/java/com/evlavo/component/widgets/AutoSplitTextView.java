/*
 * Rewraps the text by inserting its own line breaks, so each line holds as many characters as fit
 * the inner width. The caller's text is kept apart from the wrapped copy that is shown. Wrapping
 * reruns when new text arrives at a known width, and when the width changes.
 */
package com.evlavo.component.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that breaks its lines where the width ends, at any character (not only between
 * words), so mixed Chinese, digits and Latin fill each line.
 */
public class AutoSplitTextView extends AppCompatTextView {

    /**
     * The text as the caller gave it, without the inserted breaks; every wrap starts again from
     * it.
     */
    private CharSequence raw;
    /**
     * True while split sets its own result, so setText neither overwrites raw with the wrapped
     * copy nor wraps it again.
     */
    private boolean splitting;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!splitting) {
            raw = text == null ? "" : text;
        }
        super.setText(text, type);
        if (!splitting && getWidth() > 0) {
            split(getWidth());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // Wraps at the new width once the size change has been handled.
            post(() -> split(w));
        }
    }

    private void split(int width) {
        float avail = width - getPaddingLeft() - getPaddingRight();
        if (avail <= 0 || TextUtils.isEmpty(raw)) {
            return;
        }
        StringBuilder out = new StringBuilder();
        for (String line : raw.toString().split("\n", -1)) {
            int start = 0;
            while (start < line.length()) {
                // breakText counts how many characters from start fit in avail; at least one is
                // taken, so a glyph wider than the line still moves start on.
                int count = getPaint().breakText(line, start, line.length(), true, avail, null);
                count = Math.max(1, count);
                out.append(line, start, start + count);
                start += count;
                if (start < line.length()) {
                    out.append('\n');
                }
            }
            out.append('\n');
        }
        // Drops the newline added after the last source line; the -1 split keeps trailing empty
        // lines, so "ab\n" becomes "ab\n\n" and is cut back to "ab\n".
        out.setLength(out.length() - 1);
        splitting = true;
        setText(out);
        splitting = false;
    }
}
