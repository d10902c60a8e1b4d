/*
 * Closure that lets an aspect proceed into HolderHomeTzfxb.applyTabs; state holds only the holder
 * and the JoinPoint, and run returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeTzfxbTabsCall extends AroundClosure {

    public HolderHomeTzfxbTabsCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeTzfxb.applyTabs((HolderHomeTzfxb) state[0], (JoinPoint) state[1]);
        return null;
    }
}
