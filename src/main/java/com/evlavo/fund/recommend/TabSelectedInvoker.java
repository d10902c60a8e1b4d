/*
 * Runs the tab listener's selected-style body as an AspectJ around closure: run ignores its own
 * argument, takes the listener, tab and join point from state in that order, and returns null.
 */
package com.evlavo.fund.recommend;

import com.google.android.material.tabs.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TabSelectedInvoker extends AroundClosure {

    public TabSelectedInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objArr) {
        FragRecommendFundTwoLevelViewPager.TabListener.applySelectedStyle_aroundBody0((FragRecommendFundTwoLevelViewPager.TabListener) state[0], (TabLayout.Tab) state[1], (JoinPoint) state[2]);
        return null;
    }
}
