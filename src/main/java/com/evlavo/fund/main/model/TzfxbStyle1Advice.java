/*
 * Carries a HomeTzfxb.TzfxbData call into AspectJ around advice. state[0] is the target and
 * state[1] is its JoinPoint. The boolean from isStyle1_aroundBody0 is boxed because run returns
 * Object.
 */
package com.evlavo.fund.main.model;

import org.aspectj.lang.JoinPoint;

public class TzfxbStyle1Advice extends org.aspectj.runtime.internal.AroundClosure {
    public TzfxbStyle1Advice(Object[] arguments) {
        super(arguments);
    }

    // Runs the original method body when the advice proceeds
    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        return org.aspectj.runtime.internal.Conversions.booleanObject(HomeTzfxb.TzfxbData.isStyle1_aroundBody0((HomeTzfxb.TzfxbData) state[0],
                (JoinPoint) state[1]));
    }
}
