/*
 * Lets AspectJ advice resume a call to ModuleHomeNavigationClosure4.monitorHome by calling run.
 * The closure supplies a module, a RecyclerView, two ints and the join point, all taken from its
 * state array.
 */
package com.evlavo.fund.main.module;

import androidx.recyclerview.widget.RecyclerView;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;

public class InvokeHomeNavigation4 extends AroundClosure {

    /**
     * Instantiates a new Invoker.
     *
     * @param state the state
     */
    public InvokeHomeNavigation4(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] actualArgs) {
        // Only the captured state is used, never actualArgs. The result is always null.
        ModuleHomeNavigationClosure4.monitorHome(((ModuleHomeNavigationClosure4)state[0]), ((RecyclerView)state[1]), Conversions.intValue(state[2]), Conversions.intValue(state[3]), ((JoinPoint)state[4]));
        return null;
    }

}
