/*
 * Closure that lets an aspect proceed into HolderHomeReadingStyleTab.refreshAfterDelay; state
 * holds only the holder and the JoinPoint, and run returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeReadingStyleTabRefreshCall extends AroundClosure {

    public HolderHomeReadingStyleTabRefreshCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeReadingStyleTab.refreshAfterDelay((HolderHomeReadingStyleTab) state[0], (JoinPoint) state[1]);
        return null;
    }
}
