/*
 * AspectJ around closure: run ignores its arguments, calls MonthView.initValidData with the view
 * in state[0] and the join point in state[1], and returns null.
 */
package com.evlavo.fund.simu.archive.calendar.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MonthViewInvokerA extends AroundClosure {
    public MonthViewInvokerA(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object ret = null;
        MonthView.initValidData((MonthView) state[0], (JoinPoint) state[1]);
        return ret;
    }
}
