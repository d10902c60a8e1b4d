package com.evlavo.component.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * A section head text of a list; its head mode sets how it stands out (default: plain, checked: bold).
 */
public class CheckHeadText extends androidx.appcompat.widget.AppCompatTextView {

    public static final int MODE_DEFAULT = 0;
    public static final int MODE_CHECKED = 1;

    private int headMode = MODE_DEFAULT;

    public CheckHeadText(Context context) {
        this(context, null);
    }

    public CheckHeadText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadMode(int mode) {
        headMode = mode;
        setTypeface(null, mode == MODE_CHECKED ? Typeface.BOLD : Typeface.NORMAL);
        setSelected(mode == MODE_CHECKED);
    }

    public int getHeadMode() {
        return headMode;
    }
}
