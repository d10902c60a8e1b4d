/*
 * Lets AspectJ advice resume ModuleHomeNavigation.chooseNavItem by calling run, passing the
 * module, a boxed int index and the join point from state.
 */
package com.evlavo.fund.main.module;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;

public class InvokeHomeNavigationBWithIndex extends AroundClosure {

    /**
     * Instantiates a new Invoker.
     *
     * @param state the state
     */
    public InvokeHomeNavigationBWithIndex(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] actualArgs) {
        // state[1] is unboxed with Conversions.intValue, and actualArgs is never read.
        ModuleHomeNavigation.chooseNavItem(((ModuleHomeNavigation)state[0]), Conversions.intValue(state[1]), ((JoinPoint)state[2]));
        return null;
    }

}
