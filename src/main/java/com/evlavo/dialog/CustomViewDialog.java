package com.evlavo.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Common dialog whose body is a caller-supplied view instead of the message text.
 */
public class CustomViewDialog extends CommonDialog{

	private View customView;
	
	public CustomViewDialog(Context context,View customView) {
		super(context);
		this.customView=customView;
	}

	@Override
	protected void initContentView() {
		// Index 1 places the view right after the title; the view is detached from any previous parent first.
		if (customView.getParent() instanceof ViewGroup) {
			((ViewGroup) customView.getParent()).removeView(customView);
		}
		dialogLayout.addView(customView, 1);
	}
}
