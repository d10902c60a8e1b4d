/*
 * Click listener that passes at most one click per 500 ms window to onDebouncedClick. The lock is
 * per listener instance and is released by a delayed Handler post on the clicking thread's looper.
 */
package com.evlavo.lib.utils;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

/**
 * 防止短时间内重复点击的点击监听
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    private static final int DEBOUNCE_MS = 500 ;
    private boolean clickLocked = false ;

    @Override
    public void onClick(final View v) {
        if (clickLocked) {
            // A CheckBox has already toggled itself before onClick runs, so flipping it back makes
            // the ignored click leave no change.
            if (v instanceof CheckBox) {
                CheckBox ckb = (CheckBox) v;
                ckb.setChecked(!ckb.isChecked());
            }
            return ;
        }
        clickLocked = true ;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clickLocked = false ;
            }
        }, DEBOUNCE_MS);// 设置点击间隔时间

        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);
}
