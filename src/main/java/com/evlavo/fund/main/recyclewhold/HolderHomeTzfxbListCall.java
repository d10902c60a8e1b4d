/*
 * Closure for HolderHomeTzfxb.applyViewPager: state holds the holder, an untyped List and the
 * JoinPoint; run passes them on unchecked and returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeTzfxbListCall extends AroundClosure {

    public HolderHomeTzfxbListCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeTzfxb.applyViewPager((HolderHomeTzfxb) state[0], (List) state[1], (JoinPoint) state[2]);
        return null;
    }
}
