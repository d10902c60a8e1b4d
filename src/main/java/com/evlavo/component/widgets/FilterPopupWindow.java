/*
 * Shows itself below an anchor and, when its height is MATCH_PARENT, replaces that with the space
 * from the anchor's bottom to the window's bottom.
 */
package com.evlavo.component.widgets;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

/** A filter menu dropped below its anchor, filling the screen under it. */
public class FilterPopupWindow extends PopupWindow {

    public FilterPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public void show(Activity activity, View anchor) {
        // Nothing is shown for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Rect r = new Rect();
        anchor.getGlobalVisibleRect(r);
        int screen = activity.getWindow().getDecorView().getHeight();
        // -1 is MATCH_PARENT; e.g. a 2000 px window and an anchor bottom at 400 give a height of
        // 1600.
        if (getHeight() == -1 && screen > r.bottom) {
            setHeight(screen - r.bottom);
        }
        showAsDropDown(anchor);
    }
}
