/*
 * A PopupWindow that drops down below an anchor. From API 24 on, its height is stretched to fill
 * the visible frame under the anchor, with the status bar height added.
 */
package com.evlavo.component.widgets;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.evlavo.lib.utils.SysUtils;

public class StatusBarPopupWindow extends PopupWindow {
    public StatusBarPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /**
     * 把显示窗口满屏显示,高度加上状态栏高度
     */
    public void showDropDownFullHeight(Activity activity, View anchor){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            Rect visibleRect2 = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleRect2);
            // The space from the anchor's visible bottom (screen coordinates) to the bottom of the
            // visible frame; the status bar height is then added on top.
            int height = visibleRect2.height() - rect.bottom;
            setHeight(height + SysUtils.getStatusBarHeight(activity));
        }
        showAsDropDown(anchor, 0, 0);
    }
}
