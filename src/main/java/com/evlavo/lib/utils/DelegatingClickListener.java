/*
 * Adapts an ordinary OnClickListener to the debounce base class, forwarding only the clicks that
 * get through; the wrapped listener must be non-null.
 */
package com.evlavo.lib.utils;

import android.view.View;

/**
 * @description 将基本的Listener 防抖动
 */
public class DelegatingClickListener extends DebouncedClickListener {


    private View.OnClickListener listener;

    public DelegatingClickListener(View.OnClickListener l) {
        listener = l;
    }

    @Override
    public void onDebouncedClick(View v) {
        listener.onClick(v);
    }
}
