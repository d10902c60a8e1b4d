/*
 * Closure around HolderHomeReadingStyleTab.createTabView: state holds holder, a
 * HomeReading.ReadingData and the JoinPoint, and run returns the call's result directly, not null,
 * so the advice can hand it back.
 */
package com.evlavo.fund.main.recyclewhold;

import com.evlavo.fund.main.model.HomeReading;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeReadingStyleTabResultCall extends AroundClosure {

    public HolderHomeReadingStyleTabResultCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return HolderHomeReadingStyleTab.createTabView((HolderHomeReadingStyleTab) state[0], (HomeReading.ReadingData) state[1], (JoinPoint) state[2]);
    }
}
