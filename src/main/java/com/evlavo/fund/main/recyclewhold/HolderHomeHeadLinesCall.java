/*
 * Closure that runs HolderHomeHeadLines.initMarketIndex for an around advice; state holds only the
 * holder and the JoinPoint, and run returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeHeadLinesCall extends AroundClosure {

    public HolderHomeHeadLinesCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeHeadLines.initMarketIndex((HolderHomeHeadLines) state[0], (JoinPoint) state[1]);
        return null;
    }
}
