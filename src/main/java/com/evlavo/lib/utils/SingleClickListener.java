package com.evlavo.lib.utils;

import android.view.View;

/**
 * A click listener that lets one click through and drops the repeats that follow within the debounce time.
 */
public abstract class SingleClickListener extends DebouncedClickListener {

    @Override
    public void onDebouncedClick(View v) {
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
