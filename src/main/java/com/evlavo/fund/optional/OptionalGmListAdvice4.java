/*
 * Carries a FragOptionalGmList and a JoinPoint as AspectJ closure state; run ignores its own
 * argument, calls doShowPopupWindow with them and returns null.
 */
package com.evlavo.fund.optional;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OptionalGmListAdvice4 extends AroundClosure {
    public OptionalGmListAdvice4(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FragOptionalGmList.doShowPopupWindow((FragOptionalGmList) state[0], (JoinPoint) state[1]);
        return null;
    }
}
