/*
 * Keeps a tab strip and a scrolling page in step in both directions. On each global layout it
 * rescans the page for visible NavigationAnchor sections and rebuilds the tabs when their count
 * changes. It then silently selects the tab whose anchor lies under the tab strip. A tab tap
 * scrolls the page so that anchor sits just below the strip, while a page scroll slides the anchor
 * bar in or out around the first anchor, selects the matching tab silently and sends analytics
 * events. The ON_DESTROY handler detaches listeners and cancels animations, and it runs only if
 * this instance is added as an observer to a Lifecycle.
 */
package com.evlavo.fund.archive.navigation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NavigationScrollManager implements LifecycleObserver {
	private CustomTabLayout tabLayout;
	private View anchorBar;
	private NestedScrollView scrollView;
	private List<ScrollListener> scrollListeners = new ArrayList<>();
	private List<NavigationAnchor> anchors = new ArrayList<>();
	/**
	 * Position of the last reported analytics event, shared by click and scroll reporting, so a
	 * tapped tab is not reported again as a scroll.
	 */
	private int lastSelectedPosition = -1;
	/**
	 * Keyed by exact tab text, so a renamed tab no longer matches its entry.
	 */
	private Map<String, String> clickEventIds = new HashMap<>();
	private Map<String, String> scrollEventIds = new HashMap<>();
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
	private TabLayout.BaseOnTabSelectedListener tabListener;
	/**
	 * False only while a tab tap drives scrollTo; scroll callbacks then skip tab sync and
	 * reporting and tell external listeners directScroll is true.
	 */
	private volatile boolean syncEnabled;
	private volatile ViewPropertyAnimator showAnimator;
	private volatile ViewPropertyAnimator hideAnimator;
	/**
	 * Re-measured on every layout; used as the slide distance and as the offset in the show/hide
	 * threshold.
	 */
	private int barHeight;

	public NavigationScrollManager(NestedScrollView scrollView, CustomTabLayout tabLayout, View anchorBar) {
		this.scrollView = scrollView;
		this.tabLayout = tabLayout;
		this.anchorBar = anchorBar;
		// Starts INVISIBLE, which differs from both states the show and hide methods check, so the
		// first scroll animates the bar either way.
		anchorBar.setVisibility(View.INVISIBLE);
		clickEventIds.put("\u4e1a\u7ee9", "76810");
		clickEventIds.put("\u98ce\u9669\u6307\u6807", "76820");
		clickEventIds.put("\u4ea4\u6613\u89c4\u5219", "76830");
		clickEventIds.put("\u57fa\u91d1\u6863\u6848", "76840");
		clickEventIds.put("\u516c\u544a", "76850");
		scrollEventIds.put("\u4e1a\u7ee9", "76410");
		scrollEventIds.put("\u98ce\u9669\u6307\u6807", "76420");
		scrollEventIds.put("\u4ea4\u6613\u89c4\u5219", "76430");
		scrollEventIds.put("\u57fa\u91d1\u6863\u6848", "76440");
		scrollEventIds.put("\u516c\u544a", "76450");
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver
				.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				barHeight = anchorBar.getMeasuredHeight();
				// Holds the previous anchor count; tabs are rebuilt only when the count changes,
				// so retitled or reordered anchors with the same count keep the old tabs.
				int count = anchors.size();
				anchors.clear();
				anchors.addAll(collectAnchors());
				if (anchors.size() != count) {
					refreshTabs();
				}
				// On the layout that first finds anchors, syncing waits for a later layout or
				// scroll.
				if (count == 0) {
					return;
				}
				int index = findActiveAnchorIndex();
				if (index == tabLayout.getSelectedPosition()) {
					return;
				}
				// A -1 index is out of range and does nothing in selectSilently.
				tabLayout.selectSilently(index);
			}
		});
		// Attached straight to the TabLayout in refreshTabs rather than through the dispatcher, so
		// it also fires on silent selections, hence the isSilent check.
		tabListener = new TabSelectedAdapter() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				if (tabLayout.isSilent()) {
					return;
				}
				int position = tab.getPosition();
				if (position < 0 || position >= anchors.size()) {
					return;
				}
				// Example: anchor top 1200 and tab strip height 120 give scrollY 1080, leaving the
				// anchor one strip height below the viewport top.
				int scrollY = anchors.get(position).getTop() - tabLayout.getHeight();
				// keep the scroll listener from re-syncing tabs while jumping to the anchor
				syncEnabled = false;
				scrollView.scrollTo(0, scrollY);
				reportTabClick(tab);
				syncEnabled = true;
			}
		};
		syncEnabled = true;
		// Scroll handling starts at once, but tab taps do nothing until the first refreshTabs
		// attaches tabListener.
		scrollView.setOnScrollChangeListener(scrollListener);
	}

	private void reportTabClick(TabLayout.Tab tab) {
		int nextPosition = tab.getPosition();
		lastSelectedPosition = nextPosition;
		String title = tab.getText() == null ? "" : tab.getText().toString();
		if (StringUtils.isEmpty(title)) {
			return;
		}
		String eventId = clickEventIds.get(title);
		AnalyticsHelper.trackEventVarargs(tabLayout.getContext(), eventId);
		AppLog.logTagged("Analysis", "click, id: " + eventId);
	}

	private boolean isSyncEnabled() {
		return syncEnabled;
	}

	private final NestedScrollView.OnScrollChangeListener scrollListener = new NestedScrollView
			.OnScrollChangeListener() {
		@Override
		public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
			// Runs before the sync check so external listeners hear every scroll.
			dispatchScroll(v, scrollX, scrollY, oldScrollX, oldScrollY, !isSyncEnabled());
			if (!isSyncEnabled()) {
				return;
			}
			if (hasNoAnchors()) {
				return;
			}
			// Example: first anchor top 800 and barHeight 100 give a threshold at scroll 700; at
			// 699 the bar hides and at 700 it shows.
			scrollY += barHeight;
			if (!isBelowFirstAnchor(scrollY)) {
				tabLayout.resetSelectedPosition();
				hideAnchorBar();
				return;
			}
			showAnchorBar();
			int index = findActiveAnchorIndex();
			if (index == -1) {
				tabLayout.resetSelectedPosition();
				return;
			}
			tabLayout.selectSilently(index);
			reportTabScroll(index);
			// The last section may be too short to reach the tab strip, so reaching the bottom
			// also reports the last tab.
			if (isAtBottom()) {
				reportTabScroll(tabLayout.getTabCount() - 1);
			}
		}
	};

	private void reportTabScroll(int position) {
		// lastSelectedPosition only changes after a report is actually sent.
		if (position == lastSelectedPosition) {
			return;
		}
		TabLayout.Tab tab = tabLayout.getTabAt(position);
		if (null == tab) {
			return;
		}
		String title = tab.getText() == null ? "" : tab.getText().toString();
		if (StringUtils.isEmpty(title)) {
			return;
		}
		String eventId = scrollEventIds.get(title);
		AnalyticsHelper.trackEventVarargs(tabLayout.getContext(), eventId);
		lastSelectedPosition = position;
		AppLog.logTagged("Analysis", "scroll, id: " + eventId);
	}

	private void dispatchScroll(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY,
	                            boolean directScroll) {
		// The scroll values are captured, and listeners run on a later pass of the UI thread's
		// message loop.
		scrollView.post(() -> {
			for (ScrollListener listener : scrollListeners) {
				listener.onScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY, directScroll);
			}
		});
	}

	private boolean hasNoAnchors() {
		return null == anchors || anchors.size() <= 0;
	}

	private boolean isBelowFirstAnchor(int scrollY) {
		if (hasNoAnchors()) {
			return false;
		}
		NavigationAnchor first = anchors.get(0);
		return scrollY >= first.getTop();
	}

	private synchronized void hideAnchorBar() {
		// While a hide animation runs the bar is still VISIBLE, so a show request in that time is
		// ignored until a scroll after it ends.
		if (anchorBar.getVisibility() == View.GONE) {
			return;
		}
		if (null != hideAnimator) {
			return;
		}
		// Slides the bar up by its own height and marks it GONE at the end; a cancel restores
		// VISIBLE.
		hideAnimator = anchorBar
				.animate()
				.translationY(-barHeight)
				.setDuration(200)
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						anchorBar.setVisibility(View.GONE);
						hideAnimator = null;
					}

					@Override
					public void onAnimationCancel(Animator animation) {
						anchorBar.setVisibility(View.VISIBLE);
						hideAnimator = null;
					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				});
		hideAnimator.start();
	}

	private synchronized void showAnchorBar() {
		if (anchorBar.getVisibility() == View.VISIBLE) {
			return;
		}
		if (null != showAnimator) {
			return;
		}
		// Visibility switches to VISIBLE when the slide starts, and a cancel sets GONE.
		showAnimator = anchorBar
				.animate()
				.translationY(0)
				.setDuration(200)
				.setListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {
						anchorBar.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						showAnimator = null;
					}

					@Override
					public void onAnimationCancel(Animator animation) {
						anchorBar.setVisibility(View.GONE);
						showAnimator = null;
					}

					@Override
					public void onAnimationRepeat(Animator animation) {
					}
				});
		showAnimator.start();
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	void onRelease() {
		// This also removes CustomTabLayout's own dispatcher, not only tabListener.
		tabLayout.clearOnTabSelectedListeners();
		scrollListeners.clear();
		scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) null);
		scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
		if (null != showAnimator) {
			showAnimator.cancel();
		}
		if (null != hideAnimator) {
			hideAnimator.cancel();
		}
	}

	private static int getScreenTop(View view) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		return location[1];
	}

	/**
	 * Whether the bottom edge of {@code a} lies within the vertical span of {@code b} on screen.
	 */
	private static boolean isOverlapping(View a, View b) {
		// Example: a top 0 and height 120 give aBottom 120; b top 100 and height 500 span 100 to
		// 600, so the result is true.
		int aTop = getScreenTop(a);
		int aBottom = aTop + a.getMeasuredHeight();
		int bTop = getScreenTop(b);
		int bBottom = bTop + b.getMeasuredHeight();
		return bTop <= aBottom && bBottom >= aBottom;
	}

	/**
	 * Only direct children of the scroll view's first child are scanned, in layout order, so tab i
	 * matches anchors.get(i); nested or non-VISIBLE anchors are skipped.
	 */
	private List<NavigationAnchor> collectAnchors() {
		List<NavigationAnchor> result = new LinkedList<>();
		View child = scrollView.getChildAt(0);
		if (!(child instanceof ViewGroup)) {
			return result;
		}
		ViewGroup container = (ViewGroup) child;
		if (container.getChildCount() <= 0) {
			return result;
		}
		for (int i = 0; i < container.getChildCount(); i++) {
			child = container.getChildAt(i);
			if (child instanceof NavigationAnchor) {
				if (child.getVisibility() == View.VISIBLE) {
					result.add((NavigationAnchor) child);
				}
			}
		}
		return result;
	}

	private boolean isAtBottom() {
		View child = scrollView.getChildAt(0);
		if (!(child instanceof ViewGroup)) {
			return false;
		}
		ViewGroup container = (ViewGroup) child;
		if (container.getChildCount() <= 0) {
			return false;
		}
		child = container.getChildAt(container.getChildCount() - 1);
		// The bottom is in container coordinates, compared with the lower edge of the visible
		// scroll range.
		return child.getBottom() <= scrollView.getScrollY() + scrollView.getHeight();
	}

	/**
	 * Returns the first anchor, in order, whose span on screen covers the tab strip's bottom edge,
	 * or -1 if none does.
	 */
	private int findActiveAnchorIndex() {
		View child = scrollView.getChildAt(0);
		if (!(child instanceof ViewGroup)) {
			return -1;
		}
		ViewGroup container = (ViewGroup) child;
		if (container.getChildCount() <= 0) {
			return -1;
		}
		for (int i = 0; i < anchors.size(); i++) {
			child = anchors.get(i);
			if (!isOverlapping(tabLayout, child)) {
				continue;
			}
			return i;
		}
		return -1;
	}

	public void addScrollListener(ScrollListener listener) {
		// Duplicates are ignored, so each listener is called once per scroll.
		if (scrollListeners.contains(listener)) {
			return;
		}
		scrollListeners.add(listener);
	}

	public void removeScrollListener(NestedScrollView.OnScrollChangeListener listener) {
		if (scrollListeners == null || scrollListeners.isEmpty()) {
			return;
		}
		scrollListeners.remove(listener);
	}

	private void refreshTabs() {
		// Tabs are added with setSelected false, so rebuilding fires no selection callbacks.
		tabLayout.detachDispatcher();
		if (tabLayout.getTabCount() > 0) {
			tabLayout.removeAllTabs();
		}
		View child = scrollView.getChildAt(0);
		if (!(child instanceof ViewGroup)) {
			return;
		}
		ViewGroup container = (ViewGroup) child;
		if (container.getChildCount() <= 0) {
			return;
		}
		String title;
		int index;
		for (NavigationAnchor anchor : anchors) {
			title = anchor.getTabText();
			index = tabLayout.getTabCount();
			// Appends at the current count, keeping tabs in anchor order.
			tabLayout.addTab(tabLayout.newTab().setText(null == title ? "" : title), index, false);
		}
		tabLayout.addOnTabSelectedListener(tabListener);
	}

	public interface ScrollListener {
		/**
		 * directScroll is true when the scroll came from a tab tap rather than from the user.
		 */
		void onScrolled(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY, boolean
				directScroll);
	}

	private abstract static class TabSelectedAdapter implements TabLayout.OnTabSelectedListener {
		@Override
		public void onTabUnselected(TabLayout.Tab tab) {

		}

		@Override
		public void onTabReselected(TabLayout.Tab tab) {

		}
	}
}
