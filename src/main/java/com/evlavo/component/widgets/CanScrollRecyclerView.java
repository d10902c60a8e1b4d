package com.evlavo.component.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView whose own scrolling a child can switch off (while a chart in it is touched). */
public class CanScrollRecyclerView extends RecyclerView {

    private boolean canHScroll = true;

    public CanScrollRecyclerView(Context context) {
        this(context, null);
    }

    public CanScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanHScroll(boolean can) {
        canHScroll = can;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return canHScroll && super.onInterceptTouchEvent(e);
    }
}
