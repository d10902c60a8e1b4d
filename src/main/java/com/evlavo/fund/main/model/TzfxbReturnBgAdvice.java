/*
 * Carries a HomeTzfxb.TzfxbData call into AspectJ around advice, with state[0] as the target and
 * state[1] as its JoinPoint. The result of returnBg_aroundBody8 is returned with no boxing.
 */
package com.evlavo.fund.main.model;

import org.aspectj.lang.JoinPoint;

public class TzfxbReturnBgAdvice extends org.aspectj.runtime.internal.AroundClosure {
    public TzfxbReturnBgAdvice(Object[] arguments) {
        super(arguments);
    }

    // Runs the original method body when the advice proceeds
    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        return HomeTzfxb.TzfxbData.returnBg_aroundBody8((HomeTzfxb.TzfxbData) state[0], (JoinPoint) state[1]);
    }
}
