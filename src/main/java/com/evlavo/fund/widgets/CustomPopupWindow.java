/*
 * Full-width, content-height popup window that inflates a layout or takes a ready view, applies an
 * optional animation style, and can refuse dismissal requests. When dismissOnAnyCaller is false,
 * dismiss reads the call stack and closes the window only if its direct caller is a method named
 * dispatchKeyEvent. dismissNow skips that check and goes straight to PopupWindow.dismiss.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-width popup window; when {@link #dismissOnAnyCaller} is false it only dismisses
 * on key events (e.g. back key).
 */
public class CustomPopupWindow extends PopupWindow {


    private View contentView;

    /**
     * Public and mutable, so callers can toggle it at any time; it is read afresh on every dismiss
     * call.
     */
    public boolean dismissOnAnyCaller =true;

    public CustomPopupWindow(Context context, int contentLayout, int style) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentView = inflater.inflate(contentLayout, null);
        initWindow();
        // A style of 0 keeps the window's default animation.
        if (0 != style) {
            this.setAnimationStyle(style);
        }
    }

    public CustomPopupWindow(Context context, View contentView, int style) {
        this.contentView = contentView;
        initWindow();
        if (0 != style) {
            this.setAnimationStyle(style);
        }
    }

    private void initWindow() {
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setOutsideTouchable(true);
        this.setTouchable(true);
    }

    public View getLayoutView() {
        return contentView;
    }

    @Override
    public void dismiss() {
        if (this.dismissOnAnyCaller) {
            dismissNow();
        } else {
            // only dismiss when called from dispatchKeyEvent
            StackTraceElement[] trace = new Exception().getStackTrace();
            // Index 0 of the trace is dismiss itself, so index 1 is its direct caller; only the
            // method name is compared, not the class, and any other caller is silently ignored.
            if (trace.length >= 2 && "dispatchKeyEvent".equals(trace[1].getMethodName())) {
                dismissNow();
            }
        }

    }

    /**
     * Any exception from PopupWindow.dismiss is printed and swallowed, so callers never see a
     * failure here.
     */
    public void dismissNow() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
