/*
 * AspectJ around-closure: run ignores its arguments, passes saved state slots 0–2 (module, data,
 * join point) to AbsModule.dispatchDataReady, and returns null.
 */
package com.evlavo.fund.business.classes;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AbsModuleCall extends AroundClosure {
    public AbsModuleCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AbsModule.dispatchDataReady((AbsModule) state[0], state[1], (JoinPoint) state[2]);
        return null;
    }
}
