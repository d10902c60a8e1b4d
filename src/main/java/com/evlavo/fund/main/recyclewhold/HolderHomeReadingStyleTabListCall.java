/*
 * Closure for HolderHomeReadingStyleTab.attachViewPager: state holds the holder, an untyped List
 * and the JoinPoint; run passes the raw List through unchecked and returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeReadingStyleTabListCall extends AroundClosure {

    public HolderHomeReadingStyleTabListCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeReadingStyleTab.attachViewPager((HolderHomeReadingStyleTab) state[0], (List) state[1], (JoinPoint) state[2]);
        return null;
    }
}
