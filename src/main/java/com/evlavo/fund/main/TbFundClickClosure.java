/*
 * AspectJ around-closure whose run unpacks its state array (fragment, adapter, JoinPoint, in that
 * order) and passes them to FragTbFund.handleAdapterAction, returning null.
 */
package com.evlavo.fund.main;

import com.evlavo.fund.main.adp.AdpHomeRecycleViewFund;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TbFundClickClosure extends AroundClosure {
    public TbFundClickClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object run(Object[] object) {
        Object[] state = this.state;
        FragTbFund.handleAdapterAction((FragTbFund) state[0], (AdpHomeRecycleViewFund) state[1], (JoinPoint) state[2]);
        return null;
    }
}
