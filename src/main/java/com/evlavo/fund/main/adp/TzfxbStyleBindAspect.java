/*
 * An AspectJ around closure that replays TzfxbStyleRecyclerAdapter.bindStyle1 from the state array
 * captured at construction.
 */
package com.evlavo.fund.main.adp;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.main.model.HomeTzfxb;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class TzfxbStyleBindAspect extends AroundClosure {
    public TzfxbStyleBindAspect(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        Object[] state;
        // The state order is adapter, RecyclerView.ViewHolder, HomeTzfxb.TzfxbData, boxed position
        // and join point. The array argument is ignored, and null is returned.
        TzfxbStyleRecyclerAdapter.bindStyle1((TzfxbStyleRecyclerAdapter) (state = (Object[])this.state)[0], (RecyclerView.ViewHolder)state[1], (HomeTzfxb.TzfxbData)state[2], Conversions.intValue((Object)state[3]), (JoinPoint)state[4]);
        return null;
    }
}
