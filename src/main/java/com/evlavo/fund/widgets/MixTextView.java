package com.evlavo.fund.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for text mixed with pictures (image spans), as the recommendation rows show their reason
 * behind a message icon: {@link #setMText(CharSequence)} shows the spanned text as given.
 */
public class MixTextView extends AppCompatTextView {

    public MixTextView(Context context) {
        super(context);
    }

    public MixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the mixed text, its spans (pictures, sizes) kept. */
    public void setMText(CharSequence text) {
        setText(text, BufferType.SPANNABLE);
    }
}
