/*
 * An AspectJ around closure that replays a view-holder creation call through
 * AdpHomeRecycleViewFund.createViewHolder, using the state captured at construction.
 */
package com.evlavo.fund.main.adp;

import android.view.ViewGroup;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class AdpHomeRecycleViewFundCreateAspect extends AroundClosure {
    public AdpHomeRecycleViewFundCreateAspect(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        Object[] state;
        // The created holder is returned, so the advised call yields it. Index 2 holds the boxed
        // position, which Conversions.intValue unboxes.
        return AdpHomeRecycleViewFund.createViewHolder((AdpHomeRecycleViewFund) (state = (Object[])this.state)[0], (ViewGroup)state[1], Conversions.intValue((Object)state[2]), (JoinPoint)state[3]);
    }
}
