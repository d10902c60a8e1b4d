/*
 * A PopupWindow built straight from a content view, its size and whether it takes focus, adding
 * nothing to the platform class.
 */
package com.evlavo.lib.widget;

import android.view.View;
import android.widget.PopupWindow;

/** A popup window showing contentView. */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
