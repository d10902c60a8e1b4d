/*
 * Wraps a call to CommonInfoManager.clearCache as an AspectJ around closure, with state[0] holding
 * the join point passed to that call.
 */
package com.evlavo.fund.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearCacheClosure extends AroundClosure {
    public ClearCacheClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        CommonInfoManager.clearCache((JoinPoint) this.state[0]);
        return null;
    }
}
