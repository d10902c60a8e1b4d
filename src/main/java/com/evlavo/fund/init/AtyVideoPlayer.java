/*
 * Hosts video playback on top of AtyEmpty, keeping the screen awake for the whole activity and
 * hiding the support action bar together with the inherited title bar.
 */
package com.evlavo.fund.init;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.WindowManager;

import com.evlavo.fund.base.aty.AtyEmpty;

public class AtyVideoPlayer extends AtyEmpty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
    }

	@Override
	protected void hideActionBar() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
			// The title bar is hidden only when an action bar exists; without one, both keep their
			// visibility.
			titleBar.setVisibility(View.GONE);
		}
	}
}
