/*
 * AspectJ around closure: run ignores its arguments and calls MonthView.handFlagViewUI with the
 * view in state[0], two ints unboxed from state[1] and state[2] through Conversions.intValue, the
 * CalendarDay in state[3] and the join point in state[4], then returns null.
 */
package com.evlavo.fund.simu.archive.calendar.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import com.evlavo.fund.simu.archive.calendar.entity.CalendarDay;

public class MonthViewInvokerB extends AroundClosure {
    public MonthViewInvokerB(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object ret = null;
        MonthView.handFlagViewUI((MonthView) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (CalendarDay) state[3], (JoinPoint) state[4]);
        return ret;
    }
}
