/*
 * AspectJ around-closure that forwards to FragIntelligentRebalancing.sendBalanceDetailRequest,
 * taking the fragment and the join point from its state array, and returns null.
 */
package com.evlavo.fund.group.recommend;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IntelligentRebalancingInvoker extends AroundClosure {
    public IntelligentRebalancingInvoker(Object[] tempState) {
        super(tempState);
    }

    @Override
    public Object run(Object[] args) {
        FragIntelligentRebalancing.sendBalanceDetailRequest((FragIntelligentRebalancing) state[0], (JoinPoint) (state[1]));
        return null;
    }
}
