/*
 * Lets AspectJ advice resume ModuleHomeNavigation.attachHeadScrollListener by calling run, using
 * the module and join point held in state.
 */
package com.evlavo.fund.main.module;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class InvokeHomeNavigationA extends AroundClosure {

    /**
     * Instantiates a new Invoker.
     *
     * @param state the state
     */
    public InvokeHomeNavigationA(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] actualArgs) {
        // Slot 0 must hold the ModuleHomeNavigation and slot 1 the JoinPoint. The result is null.
        ModuleHomeNavigation.attachHeadScrollListener(((ModuleHomeNavigation)state[0]), ((JoinPoint)state[1]));
        return null;
    }

}
