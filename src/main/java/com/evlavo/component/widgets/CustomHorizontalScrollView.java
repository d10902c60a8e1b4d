/*
 * Reports every scroll position change to one replaceable listener, after the base class has
 * handled the change.
 */
package com.evlavo.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** A HorizontalScrollView that tells one listener of each scroll change (for syncing rows). */
public class CustomHorizontalScrollView extends HorizontalScrollView {

    public interface OnScrollChangeListener {
        /**
         * l and t are the new horizontal and vertical offsets and oldl and oldt the previous ones;
         * the view is passed so that one listener can tell several views apart.
         */
        void onScrollChanged(CustomHorizontalScrollView scrollView, int l, int t, int oldl, int oldt);
    }

    /**
     * Only one listener at a time; setting another replaces it, and null stops the reports.
     */
    private OnScrollChangeListener listener;

    public CustomHorizontalScrollView(Context context) {
        this(context, null);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(OnScrollChangeListener listener) {
        this.listener = listener;
    }

    public OnScrollChangeListener getListener() {
        return listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
