/*
 * Carries a FragOptionalGroupNew, a ZjzhModel.Zjzh and a JoinPoint as AspectJ closure state; run
 * ignores its own argument, passes all three to launchMyGroupDetailsBody and returns null.
 */
package com.evlavo.fund.optional;

import com.evlavo.fund.optional.entity.ZjzhModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OptionalGroupNewAdvice1 extends AroundClosure {
    public OptionalGroupNewAdvice1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FragOptionalGroupNew.launchMyGroupDetailsBody((FragOptionalGroupNew) state[0], (ZjzhModel.Zjzh) state[1], (JoinPoint) state[2]);
        return null;
    }
}
