/*
 * Carries a HomeFund call into AspectJ around advice. state[0] is the HomeFund target and state[1]
 * is its JoinPoint. The boolean from isSingleAbTest_aroundBody0 is boxed because run returns
 * Object.
 */
package com.evlavo.fund.main.model;

import org.aspectj.lang.JoinPoint;

public class HomeFundSingleAbTestAdvice extends org.aspectj.runtime.internal.AroundClosure {
    public HomeFundSingleAbTestAdvice(Object[] arguments) {
        super(arguments);
    }

    // Runs the original method body when the advice proceeds
    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        return org.aspectj.runtime.internal.Conversions.booleanObject(HomeFund.isSingleAbTest_aroundBody0((HomeFund) state[0],
                (JoinPoint) state[1]));
    }
}
