/*
 * Lets AspectJ advice resume ModuleHomeNavigation.countPositionItems by calling run, passing a
 * module, a SparseArrayCompat and an int from state. The int result is returned to the advice.
 */
package com.evlavo.fund.main.module;

import androidx.collection.SparseArrayCompat;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;

public class InvokeHomeNavigationReturnA extends AroundClosure {

    /**
     * Instantiates a new Invoker.
     *
     * @param state the state
     */
    public InvokeHomeNavigationReturnA(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] actualArgs) {
        // The int result is boxed with Conversions.intObject because run must return an Object.
        // state[2] is unboxed to an int on the way in.
        return Conversions.intObject(ModuleHomeNavigation.countPositionItems(((ModuleHomeNavigation)state[0]), ((SparseArrayCompat)state[1]), Conversions.intValue(state[2]), ((JoinPoint)state[3])));
    }

}
