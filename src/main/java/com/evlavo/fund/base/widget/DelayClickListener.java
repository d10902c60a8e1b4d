/*
 * Wraps another click listener and forwards a click only when at least the interval has passed
 * since the last forwarded click; faster clicks are dropped and logged.
 */
package com.evlavo.fund.base.widget;

import android.view.View;

import com.evlavo.lib.utils.AppLog;

/**
 * <pre>
 *     desc  :控制View在时间间隔内多次点击的监听器
 * </pre>
 */
public class DelayClickListener implements View.OnClickListener {


    private final long intervalMillis;
    private long lastClickTime;
    View.OnClickListener listener;

    public DelayClickListener(long interval, View.OnClickListener listener) {
        this.intervalMillis = interval;
        this.listener = listener;
    }

    public DelayClickListener(View.OnClickListener listener) {
        this(1500, listener);
    }


    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // The window counts from the last forwarded click, because a dropped click does not update
        // lastClickTime; with the default 1500 ms and clicks at 10000, 11000 and 11600 ms, only
        // 10000 and 11600 are forwarded.
        if (currentTimeMillis - lastClickTime >= intervalMillis) {
            listener.onClick(v);
            lastClickTime = currentTimeMillis;
        } else {
            AppLog.logTagged("DelayClick", "click too frequently");
        }
    }
}
