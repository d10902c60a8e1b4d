/*
 * Around-closure for HolderHomeStrategyTitle.bindDataBody: run casts state slots 0 to 2 to the
 * holder, the HomeClzh1 model and the JoinPoint, calls the body and returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import com.evlavo.fund.main.model.HomeClzh1;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeStrategyTitleCall extends AroundClosure {

    public HolderHomeStrategyTitleCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeStrategyTitle.bindDataBody((HolderHomeStrategyTitle) state[0], (HomeClzh1) state[1], (JoinPoint) state[2]);
        return null;
    }
}
