/*
 * Closure that lets an aspect proceed into HolderHomeBottom.doBindData: state holds the holder,
 * then the JoinPoint, and run returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeBottomCall extends AroundClosure {

    public HolderHomeBottomCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeBottom.doBindData((HolderHomeBottom) state[0], (JoinPoint) state[1]);
        return null;
    }
}
