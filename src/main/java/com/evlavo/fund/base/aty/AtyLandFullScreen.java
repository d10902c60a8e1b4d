package com.evlavo.fund.base.aty;

import android.os.Bundle;
import android.view.WindowManager;

/**
 * The landscape shell without the status bar or the title bar.
 */
public class AtyLandFullScreen extends AtyLand {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean useActionBar() {
        return false;
    }
}
