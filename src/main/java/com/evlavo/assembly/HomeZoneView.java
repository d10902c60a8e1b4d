/*
 * Section header row showing a title on the left and a "more" link on the right; the click
 * listener goes only on the "more" view.
 */
package com.evlavo.assembly;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evlavo.android.palmfund.R;

/********
 * des: 主页面的自定义view ,展示前面的标题，后面的更多；
 * 
 */
public class HomeZoneView extends RelativeLayout {

	TextView titleView,moreView;
	public HomeZoneView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * setTextView needs the views found in onFinishInflate, which runs only when this view is
	 * inflated from XML.
	 */
	public HomeZoneView(Context context) {
		super(context);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		titleView = (TextView) findViewById(R.id.fz_tv);
		moreView = (TextView) findViewById(R.id.fz_tv_gd);
	}

	public void setTextView(String title,OnClickListener listener){
		titleView.setText(title);
		moreView.setOnClickListener(listener);
	}
	

}
