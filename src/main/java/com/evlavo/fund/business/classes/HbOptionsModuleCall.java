/*
 * AspectJ around-closure: run casts saved state slots 0–2 to HbOptionsModule, DataList and
 * JoinPoint and hands them to dispatchDataReady, so the slots must keep that order.
 */
package com.evlavo.fund.business.classes;

import com.evlavo.fund.business.mode.DataList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HbOptionsModuleCall extends AroundClosure {
    public HbOptionsModuleCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        HbOptionsModule.dispatchDataReady((HbOptionsModule) state[0], (DataList) state[1], (JoinPoint) state[2]);
        return null;
    }
}
