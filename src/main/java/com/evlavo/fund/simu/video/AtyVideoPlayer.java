/*
 * Full-screen host activity for video playback: it hides the action bar and title layout, keeps
 * the screen on and colours the status bar black.
 */
package com.evlavo.fund.simu.video;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.utils.StatusBarUtils;

public class AtyVideoPlayer extends AtyEmpty {

    @Override
    protected void setupActionBar() {
        final ActionBar actionBar = getSupportActionBar();
        // The title layout is hidden only when an action bar exists.
        if (actionBar != null) {
            actionBar.hide();
            mTitleLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The keep-screen-on flag goes onto the window before super.onCreate runs the base class's
        // setup.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.black), false);
    }
}
