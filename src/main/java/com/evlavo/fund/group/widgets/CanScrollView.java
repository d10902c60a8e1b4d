/*
 * Turns off this scroll view's interception of touch events while canHScroll is false, so child
 * views receive the touches. It also swallows exceptions thrown by the parent's interception and
 * treats them as "don't intercept".
 */
package com.evlavo.fund.group.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CanScrollView extends ScrollView {

	private boolean canHScroll = true;

	public CanScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public boolean getCanHScroll() {
		return canHScroll;
	}

	public void setCanHScroll(boolean canHScroll) {
		this.canHScroll = canHScroll;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {  
		// Returning false lets children get the gesture instead of the scroll view.
		if(getCanHScroll()) {
		    try {
		       return super.onInterceptTouchEvent(ev);
		    } catch (Exception e) {
		       return false;
		    }
		} else {
			return false;
		}
	}  	
	
}
