package com.evlavo.fund.simu.archive.mask;

import android.view.View;

/**
 * Told once a guide mask's layout is shown: its root view and the ids of the views the caller
 * wires (MaskHelper.setOnMaskViewListener).
 */
public interface OnMaskViewListener {
    void onViewCreated(View parent, int[] action);
}
