/*
 * Marks one section of a scrolling page and carries the text for its tab. That text comes from the
 * tabText XML attribute or from setTabText. The view itself is a plain LinearLayout.
 */
package com.evlavo.fund.archive.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evlavo.fund.R;

public class NavigationAnchor extends LinearLayout {
	private String tabText;

	public NavigationAnchor(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
	}

	public NavigationAnchor(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		if (null != attrs) {
			loadAttributes(context, attrs);
		}
	}

	public NavigationAnchor(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (null != attrs) {
			loadAttributes(context, attrs);
		}
	}

	public NavigationAnchor(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		if (null != attrs) {
			loadAttributes(context, attrs);
		}
	}

	/**
	 * Called only when attrs is present; getString yields null if the attribute is absent, and the
	 * scroll manager turns a null title into an empty tab text.
	 */
	private void loadAttributes(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NavigationAnchor);
		tabText = array.getString(R.styleable.NavigationAnchor_tabText);
		// The TypedArray must be recycled once the value has been read.
		array.recycle();
	}

	public String getTabText() {
		return tabText;
	}

	public void setTabText(String tabText) {
		this.tabText = tabText;
	}
}
