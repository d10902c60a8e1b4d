/*
 * Closure that lets an aspect proceed into HolderHomeReadingStyleTab.applyTabStyles; state holds
 * only the holder and the JoinPoint, and run returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeReadingStyleTabStylesCall extends AroundClosure {

    public HolderHomeReadingStyleTabStylesCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeReadingStyleTab.applyTabStyles((HolderHomeReadingStyleTab) state[0], (JoinPoint) state[1]);
        return null;
    }
}
