/*
 * AspectJ around-closure that, when run, calls FragSmArchiveChild.resetChartPageHeight with the
 * fragment, the unboxed int and the join point held in its state array, and always returns null.
 */
package com.evlavo.fund.simu.archive;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ArchiveChildClosure extends AroundClosure {
    public ArchiveChildClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots must hold the fragment, a boxed int and the JoinPoint in that order; a
        // different layout fails the casts or the unboxing at run time.
        FragSmArchiveChild.resetChartPageHeight((FragSmArchiveChild) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
