package com.evlavo.lib.utils;

import android.view.View;

/**
 * A click listener that drops the repeats of a click within the debounce time.
 */
public abstract class BaseClickListener extends DebouncedClickListener {

    @Override
    public void onDebouncedClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
