package com.evlavo.lib.utils;

import android.view.View;

/**
 * A click listener to extend.
 */
public abstract class ClickListener implements View.OnClickListener {
}
