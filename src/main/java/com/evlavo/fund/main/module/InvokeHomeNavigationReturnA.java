package com.evlavo.fund.main.module;

import androidx.collection.SparseArrayCompat;

import org.aspectj.a.a.AroundClosure;
import org.aspectj.a.a.Conversions;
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
        // The int result is boxed through Conversions because run must return an Object; state[2]
        // is unboxed back to an int.
        return Conversions.a(ModuleHomeNavigation.countPositionItems(((ModuleHomeNavigation)state[0]), ((SparseArrayCompat)state[1]), Conversions.a(state[2]), ((JoinPoint)state[3])));
    }

}
