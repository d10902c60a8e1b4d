/*
 * Carries a HomeDgrk call into AspectJ around advice. state[0] is the HomeDgrk target and state[1]
 * is its JoinPoint. The boolean from isNewStyle_aroundBody0 is boxed because run returns Object.
 */
package com.evlavo.fund.main.model;

import org.aspectj.lang.JoinPoint;

public class HomeDgrkIsNewStyleAdvice extends org.aspectj.runtime.internal.AroundClosure {
    public HomeDgrkIsNewStyleAdvice(Object[] arguments) {
        super(arguments);
    }

    // Runs the original method body when the advice proceeds
    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        return org.aspectj.runtime.internal.Conversions.booleanObject(HomeDgrk.isNewStyle_aroundBody0((HomeDgrk) state[0],
                (JoinPoint) state[1]));
    }
}
