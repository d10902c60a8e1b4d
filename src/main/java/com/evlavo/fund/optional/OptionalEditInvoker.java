/*
 * An AspectJ around-closure whose run ignores its arguments and calls
 * FragGmOptionalEdit.refreshListAndEmptyState with the fragment and join point held in state slots
 * 0 and 1, then returns null.
 */
package com.evlavo.fund.optional;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OptionalEditInvoker extends AroundClosure {


    public OptionalEditInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        FragGmOptionalEdit.refreshListAndEmptyState((FragGmOptionalEdit) state[0],(JoinPoint) state[1]);
        return null;
    }
}
