/*
 * Around-closure for HolderHomeStrategy.bindDataBody: run casts state slots 0 to 2 to the holder,
 * a HomeClzh1.ClzhData item and the JoinPoint, calls the body and returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import com.evlavo.fund.main.model.HomeClzh1;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeStrategyDataCall extends AroundClosure {

    public HolderHomeStrategyDataCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeStrategy.bindDataBody((HolderHomeStrategy) state[0], (HomeClzh1.ClzhData) state[1], (JoinPoint) state[2]);
        return null;
    }
}
