/*
 * Video screen: the shared empty-activity base with the action bar hidden and the screen kept on.
 */
package com.evlavo.aty;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.WindowManager;

import com.evlavo.fund.base.aty.AtyEmpty;

/**
 * 视频页
 *
 */
public class AtyVideoPlayer extends AtyEmpty {
	
	@Override
	protected void hideActionBar() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.hide();
			mBarView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the window already keeps the screen on when the base setup
		// runs.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
	}

}
