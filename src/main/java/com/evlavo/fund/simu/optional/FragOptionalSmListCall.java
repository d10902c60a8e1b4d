/*
 * AspectJ around-advice closure that unpacks a FragOptionalSmList instance, an int position and
 * the join point from its state array and passes them to FragOptionalSmList.positionAroundBody,
 * always returning null.
 */
package com.evlavo.fund.simu.optional;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FragOptionalSmListCall extends AroundClosure {

    public FragOptionalSmListCall(Object[] instances) {
        super(instances);
    }

    // Invokes the woven method body with the arguments held in the closure state.
    @Override
    public Object run(Object[] instances) {
        Object[] state = this.state;
        FragOptionalSmList instance = (FragOptionalSmList) state[0];
        // The state array holds the position as a boxed Object, so Conversions.intValue unboxes it
        // back to an int.
        int pos = Conversions.intValue(state[1]);
        JoinPoint joinPoint = (JoinPoint) state[2];
        FragOptionalSmList.positionAroundBody(instance, pos, joinPoint);
        return null;
    }

}
