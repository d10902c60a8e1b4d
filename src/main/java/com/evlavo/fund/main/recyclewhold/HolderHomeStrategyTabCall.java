/*
 * Around-closure for HolderHomeStrategyTab.bindDataBody: run casts state slots 0 to 2 to the
 * holder, the whole HomeClzh1 model and the JoinPoint, then returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import com.evlavo.fund.main.model.HomeClzh1;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeStrategyTabCall extends AroundClosure {

    public HolderHomeStrategyTabCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeStrategyTab.bindDataBody((HolderHomeStrategyTab) state[0], (HomeClzh1) state[1], (JoinPoint) state[2]);
        return null;
    }
}
