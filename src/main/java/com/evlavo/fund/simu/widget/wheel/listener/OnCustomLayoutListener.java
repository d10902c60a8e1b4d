package com.evlavo.fund.simu.widget.wheel.listener;

import android.view.View;

/**
 * Sets up the views of a picker's custom layout once it is inflated.
 */
public interface OnCustomLayoutListener {
    void customLayout(View v);
}
