/*
 * Lets AspectJ advice resume a call to ModuleHomeNavigationClosure3.monitor by calling run. The
 * five arguments are captured in the state array when the closure is built.
 */
package com.evlavo.fund.main.module;

import androidx.recyclerview.widget.RecyclerView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;

public class InvokeHomeNavigation3 extends AroundClosure {

    /**
     * Instantiates a new Invoker.
     *
     * @param state the state
     */
    public InvokeHomeNavigation3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] actualArgs) {
        // The actualArgs parameter is ignored. The slot order in state must match these casts, and
        // slots 2 and 3 are unboxed to ints.
        ModuleHomeNavigationClosure3.monitor(((ModuleHomeNavigationClosure3)state[0]), ((RecyclerView)state[1]), Conversions.intValue(state[2]), Conversions.intValue(state[3]), ((JoinPoint)state[4]));
        return null;
    }

}
