/*
 * Routes every tab selection callback of this TabLayout through one internal dispatcher, which
 * records the position of the last selected tab and forwards events to listeners registered
 * through addSelectionListener. selectSilently turns the dispatcher off, selects a tab in code and
 * turns it back on, so the tab changes without those listeners hearing about it. Listeners
 * attached straight to the TabLayout still fire during that window and can call isSilent to tell
 * such a selection apart.
 */
package com.evlavo.fund.archive.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.base.utils.CollectionUtils;

import java.util.LinkedList;
import java.util.List;

public class CustomTabLayout extends TabLayout {
	/**
	 * Shared by every constructor; its selectedPosition is the int default 0 until a tab is
	 * selected or resetSelectedPosition sets -1.
	 */
	private SelectionDispatcher dispatcher = new SelectionDispatcher();

	public CustomTabLayout(Context context) {
		super(context);
		addOnTabSelectedListener(dispatcher);
	}

	public CustomTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		addOnTabSelectedListener(dispatcher);
	}

	public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		addOnTabSelectedListener(dispatcher);
	}

	public void addSelectionListener(BaseOnTabSelectedListener listener) {
		dispatcher.listeners.add(listener);
	}

	public void removeSelectionListener(BaseOnTabSelectedListener listener) {
		if (null == dispatcher) {
			return;
		}
		dispatcher.listeners.remove(listener);
	}

	public void detachDispatcher() {
		if (dispatcher.listeners.isEmpty()) {
			return;
		}
		removeOnTabSelectedListener(dispatcher);
	}

	public void selectSilently(int position) {
		if (position < 0 || position >= getTabCount()) {
			return;
		}
		// Skipping a repeat keeps frequent callers, such as a scroll handler, from re-selecting
		// and logging the same tab again.
		if (position == dispatcher.selectedPosition) {
			return;
		}
		Log.i("FundDetailTab", String.format("select silently, position: %d", position));
		// Tab.select notifies listeners synchronously, so the dispatcher is off for exactly that
		// call.
		dispatcher.enabled = false;
		// Set before select so the position is already recorded even if getTabAt returns null.
		dispatcher.selectedPosition = position;
		Tab tab = getTabAt(position);
		if (null != tab) {
			tab.select();
		}
		dispatcher.enabled = true;
	}

	public void resetSelectedPosition() {
		if (null != dispatcher) {
			// Setting -1 means the next silent selection of any valid tab, tab 0 included, is not
			// skipped as a repeat.
			dispatcher.selectedPosition = -1;
		}
	}

	public boolean isSilent() {
		return null != dispatcher && !dispatcher.enabled;
	}

	public int getSelectedPosition() {
		return dispatcher.selectedPosition;
	}

	private static final class SelectionDispatcher implements OnTabSelectedListener {
		private int selectedPosition;
		private boolean enabled = true;
		private List<BaseOnTabSelectedListener> listeners = new LinkedList<>();

		@Override
		public void onTabSelected(Tab tab) {
			// Recorded before the enabled check, so silent selections still update the position.
			selectedPosition = tab.getPosition();
			if (CollectionUtils.isEmpty(listeners) || !enabled) {
				return;
			}
			for (BaseOnTabSelectedListener listener : listeners) {
				listener.onTabSelected(tab);
			}
		}

		@Override
		public void onTabUnselected(Tab tab) {
			if (CollectionUtils.isEmpty(listeners) || !enabled) {
				return;
			}
			for (BaseOnTabSelectedListener listener : listeners) {
				listener.onTabUnselected(tab);
			}
		}

		@Override
		public void onTabReselected(Tab tab) {
			if (CollectionUtils.isEmpty(listeners) || !enabled) {
				return;
			}
			for (BaseOnTabSelectedListener listener : listeners) {
				listener.onTabReselected(tab);
			}
		}
	}
}
