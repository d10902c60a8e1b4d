/*
 * Ties a NestedScrollView to a Navigator. After every layout pass the anchors are collected again,
 * and the navigator is told when the list changes. On every scroll the index of the anchor that
 * has reached the navigator's offset is passed on, then onPositionUpdated runs for subclasses.
 * scrollToAnchor goes the other way. All positions are screen coordinates.
 */
package com.evlavo.fund.widgets;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.evlavo.fund.archive.navigation.NavigationAnchor;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll container navigation: collects the visible {@link NavigationAnchor} children of the scroll
 * view's content, keeps the navigator's position on the anchor under its scroll offset and scrolls
 * an anchor up to that offset on request.
 */
public class NavigationScroll {

    protected final NestedScrollView scrollView;
    protected final List<NavigationAnchor> anchors = new ArrayList<>();
    private Navigator navigator;

    public NavigationScroll(NestedScrollView scrollView) {
        this.scrollView = scrollView;
        // The listener stays registered, so anchors shown or hidden later are picked up on the
        // next layout.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(this::collectAnchors);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> updatePosition());
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    /**
     * Top of the view on screen.
     */
    public static int getViewTop(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    protected void scrollToAnchor(int position) {
        if (navigator == null || position < 0 || position >= anchors.size()) {
            return;
        }
        // Example: an anchor top at screen y 900 and an offset of 200 give scrollBy 700, lifting
        // the anchor to y 200; a negative dy scrolls back down.
        int dy = getViewTop(anchors.get(position)) - navigator.getScrollOffset();
        scrollView.scrollBy(0, dy);
    }

    protected void onPositionUpdated() {
    }

    private void collectAnchors() {
        List<NavigationAnchor> found = new ArrayList<>();
        // Only direct children of the scroll view's single content child are searched, so anchors
        // nested deeper are not found.
        View content = scrollView.getChildAt(0);
        if (content instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) content;
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (child instanceof NavigationAnchor && child.getVisibility() == View.VISIBLE) {
                    found.add((NavigationAnchor) child);
                }
            }
        }
        // List equality compares the anchors in order, so an unchanged set does not fire
        // onAnchorsChanged on each layout pass.
        if (found.equals(anchors)) {
            return;
        }
        anchors.clear();
        anchors.addAll(found);
        if (navigator != null) {
            navigator.onAnchorsChanged();
        }
    }

    private void updatePosition() {
        if (navigator == null || anchors.isEmpty()) {
            return;
        }
        int offset = navigator.getScrollOffset();
        // The last anchor whose top is at or above the offset wins, and index stays 0 when none
        // has reached it. Example: tops 100, 400 and 900 with offset 450 give 1.
        int index = 0;
        for (int i = 0; i < anchors.size(); i++) {
            if (getViewTop(anchors.get(i)) <= offset) {
                index = i;
            }
        }
        // The navigator is set only on a real change, but subclasses hear of every scroll.
        if (index != navigator.getCurrentPosition()) {
            navigator.setCurrentPosition(index);
        }
        onPositionUpdated();
    }

    public interface Navigator {
        int getCurrentPosition();

        void setCurrentPosition(int position);

        int getScrollOffset();

        void onAnchorsChanged();
    }
}
