/*
 * An AspectJ around closure that replays a bind call. The constructor stores the captured
 * arguments, and run unpacks them and passes them to AdpHomeRecycleViewFund.bindViewHolder.
 */
package com.evlavo.fund.main.adp;

import androidx.recyclerview.widget.RecyclerView;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class AdpHomeRecycleViewFundBindAspect extends AroundClosure {
    public AdpHomeRecycleViewFundBindAspect(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        Object[] state;
        // The state order must be adapter, view holder, boxed position, join point, or the casts
        // fail. The array argument is ignored.
        AdpHomeRecycleViewFund.bindViewHolder((AdpHomeRecycleViewFund) (state = (Object[])this.state)[0], (RecyclerView.ViewHolder)state[1], Conversions.intValue((Object)state[2]), (JoinPoint)state[3]);
        return null;
    }
}
