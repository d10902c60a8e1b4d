/*
 * AspectJ around closure that replays AdpCombinationDetail.bindNewsHolder_aroundBody from captured
 * state and returns null.
 */
package com.evlavo.fund.hold.combination;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CombinationDetailAdvice extends AroundClosure {
    public CombinationDetailAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Reads this.state from construction, not the run argument: target, holder, a slot passed
        // through Conversions.a, then the join point.
        AdpCombinationDetail.bindNewsHolder_aroundBody((AdpCombinationDetail)
                this.state[0], (FipperNewsHolder) this.state[1], Conversions.a(this.state[2]), (JoinPoint) this.state[3]);
        return null;
    }
}
