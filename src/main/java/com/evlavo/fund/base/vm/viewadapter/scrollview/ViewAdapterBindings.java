package com.evlavo.fund.base.vm.viewadapter.scrollview;

import android.view.View;

import com.evlavo.fund.base.vm.callback.ConditionalCallback;

/**
 * Scroll bindings for the detail pages: each scroll change of the bound view is handed to the
 * callback as a ScrollItem holding the new scroll position.
 */
public class ViewAdapterBindings {

    public static class ScrollItem {
        public final int scrollX;
        public final int scrollY;

        public ScrollItem(int scrollX, int scrollY) {
            this.scrollX = scrollX;
            this.scrollY = scrollY;
        }
    }

    public static void bindScrollItems(View view, ConditionalCallback<ScrollItem> callback) {
        if (callback == null) {
            view.setOnScrollChangeListener(null);
            return;
        }
        view.setOnScrollChangeListener((v, x, y, oldX, oldY) -> callback.accept(new ScrollItem(x, y)));
    }
}
