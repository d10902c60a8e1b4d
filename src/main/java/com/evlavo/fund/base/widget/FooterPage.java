/*
 * Builds a vertical page in which the content layout scrolls inside a VerticalScrollView and the
 * footer layout sits below it. getView returns the root for the caller to attach, and
 * setOnScrollListener forwards to the inner scroll view.
 */
package com.evlavo.fund.base.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evlavo.component.widgets.VerticalScrollView;

/**
 * A page of a content layout, scrolling in the room above a footer layout (the detail pages' bottom
 * bar of buttons).
 */
public class FooterPage {

    private final LinearLayout page;
    private final VerticalScrollView scrollView;

    public FooterPage(Context context, int contentLayoutId, int footerLayoutId) {
        page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        scrollView = new VerticalScrollView(context);
        scrollView.addView(inflater.inflate(contentLayoutId, scrollView, false));
        // Height 0 with weight 1 gives the scroll view whatever height the footer leaves. This
        // keeps the footer at the bottom however long the content is.
        page.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // The footer is inflated against the page so its layout params fit a LinearLayout. It is
        // added last, below the scroll view.
        page.addView(inflater.inflate(footerLayoutId, page, false));
    }

    public void setOnScrollListener(VerticalScrollView.ScrollListener listener) {
        scrollView.setOnScrollChangedListener(listener);
    }

    public View getView() {
        return page;
    }
}
