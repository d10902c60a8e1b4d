/*
 * Closure that lets an aspect proceed into HolderHomeReadingStyleTab.sortReadingData; state holds
 * only the holder and the JoinPoint, and run returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeReadingStyleTabSortCall extends AroundClosure {

    public HolderHomeReadingStyleTabSortCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeReadingStyleTab.sortReadingData((HolderHomeReadingStyleTab) state[0], (JoinPoint) state[1]);
        return null;
    }
}
