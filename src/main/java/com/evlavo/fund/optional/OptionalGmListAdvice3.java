/*
 * Carries a FragOptionalGmList, a second value and a JoinPoint as AspectJ closure state; run
 * ignores its own argument, passes the second slot through Conversions.a, then calls
 * doHandleDelete and returns null.
 */
package com.evlavo.fund.optional;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OptionalGmListAdvice3 extends AroundClosure {
    public OptionalGmListAdvice3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FragOptionalGmList.doHandleDelete((FragOptionalGmList) state[0], Conversions.a(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
