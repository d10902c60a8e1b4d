/*
 * Runs the tab listener's unselected-style body as an AspectJ around closure: run ignores objArr,
 * takes the listener, tab and join point from the state array given to the constructor, in that
 * order, and returns null.
 */
package com.evlavo.fund.recommend;

import com.google.android.material.tabs.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TabUnselectedInvoker extends AroundClosure {

    public TabUnselectedInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objArr) {
        FragRecommendFundTwoLevelViewPager.TabListener.applyUnselectedStyle_aroundBody2((FragRecommendFundTwoLevelViewPager.TabListener) state[0], (TabLayout.Tab) state[1], (JoinPoint) state[2]);
        return null;
    }
}
