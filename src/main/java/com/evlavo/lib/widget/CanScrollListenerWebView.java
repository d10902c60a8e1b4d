/*
 * A WebView that passes each change of its scroll position, new and old left and top, to the one
 * listener set through setOnScrollListener.
 */
package com.evlavo.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView that tells a listener when its content scrolls. */
public class CanScrollListenerWebView extends WebView {

    public interface ScrollListener {
        void onScroll(int left, int top, int oldLeft, int oldTop);
    }

    private ScrollListener mScrollListener;

    public CanScrollListenerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollListener listener) {
        // A later call replaces the earlier listener; null stops the forwarding.
        mScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The WebView's own scroll handling runs before the listener hears of the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollListener != null) {
            mScrollListener.onScroll(l, t, oldl, oldt);
        }
    }
}
