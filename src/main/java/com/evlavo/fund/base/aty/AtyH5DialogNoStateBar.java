/*
 * Runs the parent H5 dialog activity with its window in full screen, so the status bar is hidden.
 */
package com.evlavo.fund.base.aty;

import android.os.Bundle;
import android.view.WindowManager;

/**
 * Same as AtyH5Dialog, without the status bar.
 */
public class AtyH5DialogNoStateBar extends AtyH5Dialog {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the window is already full screen when the parent builds
        // its content.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }
}
