/*
 * Closure for HolderHomeReadingStyleTab.TabListener.applySelectedStyle: state slot 0 is the
 * listener rather than the holder, slot 1 the selected TabLayout.Tab and slot 2 the JoinPoint; run
 * returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import com.google.android.material.tabs.TabLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeReadingStyleTabSelectedCall extends AroundClosure {

    public HolderHomeReadingStyleTabSelectedCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeReadingStyleTab.TabListener.applySelectedStyle((HolderHomeReadingStyleTab.TabListener) state[0], (TabLayout.Tab) state[1], (JoinPoint) state[2]);
        return null;
    }
}
