/*
 * AspectJ around closure: run ignores its arguments and calls MonthView.handSameArea with the view
 * in state[0], ints unboxed from state[1] and state[2], the t value in state[3] and the join point
 * in state[4], returning null.
 */
package com.evlavo.fund.simu.archive.calendar.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.c.a.t;

public class MonthViewInvokerC extends AroundClosure {
    public MonthViewInvokerC(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object ret = null;
        MonthView.handSameArea((MonthView) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (t) state[3], (JoinPoint) state[4]);
        return ret;
    }
}
