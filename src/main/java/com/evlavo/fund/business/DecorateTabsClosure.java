package com.evlavo.fund.business;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure whose state holds the presenter at index 0 and the join point at index 1; run()
 * calls renderShowCustomTab with them.
 */
public class DecorateTabsClosure extends AroundClosure {

    public DecorateTabsClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BusinessPresenterImpl.renderShowCustomTab((BusinessPresenterImpl)state[0],(JoinPoint) state[1]);
        return null;
    }
}
