/*
 * A ListView that scrolls itself on a timer through the app's GlobalServiceManager. When the view
 * is attached and the size given by setListSize is above three, it registers a task that fires
 * every 5000 ms. Each callback with token 1 selects the next row and then smooth-scrolls by a
 * further 40 dp over 1500 ms. Detaching removes the task again. setListSize must be called before
 * the view is attached, because onAttachedToWindow reads the size only at that moment.
 */
package com.evlavo.fund.simu.security;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.core.GlobalServiceManager;
import com.evlavo.fund.core.callback.ScrollCallback;
import com.evlavo.lib.utils.DensityUtils;

public class WFocusListView extends ListView implements ScrollCallback {
    private static final int MIN_SCROLL_SIZE = 3;
    private GlobalServiceManager.ScrollTask mScrollTask;

    private int mListSize;
    /**
     * Starts at 1 so the first tick selects row 0. It then grows by one per tick with no upper
     * bound, so ticks select rows 0, 1, 2 and so on.
     */
    private int mScrollPosition = 1;

    public WFocusListView(Context context) {
        this(context, null);
    }

    public WFocusListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WFocusListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setListSize(int listSize) {
        mListSize = listSize;
    }

    @Override
    public void onAutoScroll(int accountId, int token, boolean DN_changed, int notificDelay) {
        // token 1 is the one registered in toggleAutoScroll
        if (token == 1 && mListSize > MIN_SCROLL_SIZE) {
            setSelection(mScrollPosition - 1);
            mScrollPosition++;
            // The dp value is converted to pixels, so the extra offset after each selection is the
            // same physical distance on any screen density.
            smoothScrollBy(DensityUtils.dip2px(40.0F),1500);
        }
    }

    public void toggleAutoScroll(int period) {
        GlobalServiceManager globalM = FundApp.getApp().getGlobalServiceMger();
        if (period > 0) {
            mScrollTask = new GlobalServiceManager.ScrollTask();
            // Callback id 1 is the token that onAutoScroll checks. A task registered under another
            // id would never scroll.
            mScrollTask.setCallback(1, this);
            mScrollTask.setInterval(period, 0, false);
            globalM.addTask(mScrollTask);
        } else if (null != mScrollTask) {
            globalM.removeTask(mScrollTask);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mListSize > MIN_SCROLL_SIZE) {
            toggleAutoScroll(5000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (null != mScrollTask) {
            // The task is removed before the superclass detaches, so no scroll callback is left in
            // the global manager for a view that is off screen.
            toggleAutoScroll(0);
        }
        super.onDetachedFromWindow();
    }
}
