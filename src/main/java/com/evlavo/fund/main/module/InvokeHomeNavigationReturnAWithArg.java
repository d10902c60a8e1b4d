/*
 * Lets AspectJ advice resume ModuleHomeNavigation.countStrategyItems by calling run, passing the
 * module and SparseArrayCompat from state. The advice receives the int count.
 */
package com.evlavo.fund.main.module;

import androidx.collection.SparseArrayCompat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;

public class InvokeHomeNavigationReturnAWithArg extends AroundClosure {

    /**
     * Instantiates a new Invoker.
     *
     * @param state the state
     */
    public InvokeHomeNavigationReturnAWithArg(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] actualArgs) {
        // The result is boxed with Conversions.intObject because run returns Object. actualArgs is
        // ignored.
        return Conversions.intObject(ModuleHomeNavigation.countStrategyItems(((ModuleHomeNavigation)state[0]), ((SparseArrayCompat)state[1]), ((JoinPoint)state[2])));
    }

}
