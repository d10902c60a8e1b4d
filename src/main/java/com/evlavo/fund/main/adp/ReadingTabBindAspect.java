/*
 * An AspectJ around closure that replays a fill call on ReadingTabCommonAdapter, using the state
 * array given to its constructor.
 */
package com.evlavo.fund.main.adp;

import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.main.model.HomeReading;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class ReadingTabBindAspect extends AroundClosure {
    public ReadingTabBindAspect(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        Object[] state;
        // This uses the same five-slot layout as ReadingCommonBindAspect but targets the tab
        // adapter. The position at index 3 is unboxed, and null is returned.
        ReadingTabCommonAdapter.fillHolder((ReadingTabCommonAdapter) (state = (Object[])this.state)[0], (ViewHolder)state[1], (HomeReading.ReadingSubData)state[2], Conversions.intValue((Object)state[3]), (JoinPoint)state[4]);
        return null;
    }
}
