/*
 * An AspectJ around closure that replays a view instantiation call on ReadingViewPagerAdapter from
 * its stored state.
 */
package com.evlavo.fund.main.adp;

import android.view.ViewGroup;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class ReadingViewPagerCreateAspect extends AroundClosure {
    public ReadingViewPagerCreateAspect(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        Object[] state;
        // The state order is adapter, container, boxed position and join point. The instantiated
        // view is returned so the advised call can yield it.
        return ReadingViewPagerAdapter.instantiateView((ReadingViewPagerAdapter) (state = (Object[])this.state)[0], (ViewGroup)state[1], Conversions.intValue((Object)state[2]), (JoinPoint)state[3]);
    }
}
