/*
 * Closure that lets an aspect proceed into HolderHomeTzfxb.fillPagerViews; state holds only the
 * holder and the JoinPoint, and run returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeTzfxbPagerCall extends AroundClosure {

    public HolderHomeTzfxbPagerCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeTzfxb.fillPagerViews((HolderHomeTzfxb) state[0], (JoinPoint) state[1]);
        return null;
    }
}
