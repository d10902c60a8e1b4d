/*
 * Carries a FragOptionalGroupNew, a raw ReqResult and a JoinPoint as AspectJ closure state; run
 * ignores its own argument, passes all three to onRobotHoldLoadedBody and returns null.
 */
package com.evlavo.fund.optional;

import com.evlavo.fund.net.entity.http.ReqResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OptionalGroupNewAdvice3 extends AroundClosure {
    public OptionalGroupNewAdvice3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FragOptionalGroupNew.onRobotHoldLoadedBody((FragOptionalGroupNew) state[0], (ReqResult) state[1], (JoinPoint) state[2]);
        return null;
    }
}
