/*
 * Lets AspectJ advice resume ModuleHomeNavigation.scrollToNavPosition by calling run, passing the
 * module, a boxed int position and the join point from state.
 */
package com.evlavo.fund.main.module;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;

public class InvokeHomeNavigationAWithIndex extends AroundClosure {

    /**
     * Instantiates a new Invoker.
     *
     * @param state the state
     */
    public InvokeHomeNavigationAWithIndex(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] actualArgs) {
        // state[1] is unboxed with Conversions.intValue, and actualArgs is never read.
        ModuleHomeNavigation.scrollToNavPosition(((ModuleHomeNavigation)state[0]), Conversions.intValue(state[1]), ((JoinPoint)state[2]));
        return null;
    }

}
