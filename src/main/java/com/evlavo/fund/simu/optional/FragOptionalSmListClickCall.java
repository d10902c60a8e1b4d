/*
 * AspectJ around-advice closure that unpacks a FragOptionalSmList instance, a View, an int
 * position and the join point from its state array and passes them to
 * FragOptionalSmList.clickAroundBody, always returning null.
 */
package com.evlavo.fund.simu.optional;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FragOptionalSmListClickCall extends AroundClosure {

    public FragOptionalSmListClickCall(Object[] instances) {
        super(instances);
    }

    // Invokes the woven method body with the arguments held in the closure state.
    @Override
    public Object run(Object[] instances) {
        Object[] state = this.state;
        FragOptionalSmList instance = (FragOptionalSmList) state[0];
        View arg = (View) state[1];
        // The indices are fixed as instance, view, position, join point, and must match the order
        // in which the state array is filled.
        int pos = Conversions.intValue(state[2]);
        JoinPoint joinPoint = (JoinPoint) state[3];
        FragOptionalSmList.clickAroundBody(instance, arg, pos, joinPoint);
        return null;
    }


}
