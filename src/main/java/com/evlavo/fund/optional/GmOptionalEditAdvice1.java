/*
 * Carries a FragGmOptionalEdit, a List and a JoinPoint as AspectJ closure state; run ignores its
 * own argument, passes those three slots to applyDataChanged and returns null.
 */
package com.evlavo.fund.optional;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.util.List;

public class GmOptionalEditAdvice1 extends AroundClosure {
    public GmOptionalEditAdvice1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FragGmOptionalEdit.applyDataChanged((FragGmOptionalEdit) state[0], (List) state[1], (JoinPoint) state[2]);
        return null;
    }
}
