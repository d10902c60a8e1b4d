/*
 * An AspectJ around closure that replays StrategyStyleRecyclerAdapter.bindYlHolder, using the same
 * state layout as StrategyStyleBindAspect.
 */
package com.evlavo.fund.main.adp;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.main.model.HomeClzh1;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class StrategyStyleClickAspect extends AroundClosure {
    public StrategyStyleClickAspect(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        Object[] state;
        // The slots are adapter, holder, ClzhSubData item, boxed position and join point.
        // Conversions.intValue unboxes slot 3, and null is returned because the target returns
        // nothing.
        StrategyStyleRecyclerAdapter.bindYlHolder((StrategyStyleRecyclerAdapter) (state = (Object[])this.state)[0], (RecyclerView.ViewHolder)state[1], (HomeClzh1.ClzhSubData)state[2], Conversions.intValue((Object)state[3]), (JoinPoint)state[4]);
        return null;
    }
}
