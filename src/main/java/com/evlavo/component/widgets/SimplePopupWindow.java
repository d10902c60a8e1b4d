package com.evlavo.component.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/** A popup of one layout, sized to its content; the layout itself is the action view. */
public class SimplePopupWindow extends PopupWindow {

    private final View actionView;

    public SimplePopupWindow(Context context, int layoutId) {
        super(context);
        actionView = LayoutInflater.from(context).inflate(layoutId, null);
        actionView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(actionView);
        setWidth(actionView.getMeasuredWidth());
        setHeight(actionView.getMeasuredHeight());
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public View getActionView() {
        return actionView;
    }
}
