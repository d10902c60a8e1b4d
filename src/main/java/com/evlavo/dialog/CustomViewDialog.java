package com.evlavo.dialog;

import android.content.Context;
import android.view.View;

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
		// Index 1 places the view right after the title; the view must not already have a parent.
		dialogLayout.addView(customView, 1);
	}
}
