/*
 * An AspectJ around closure that replays an item-view creation call by passing its stored state to
 * CommentViewPagerAdapter.createItemView.
 */
package com.evlavo.fund.main.adp;

import android.view.ViewGroup;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class CommentViewPagerCreateAspect extends AroundClosure {
    public CommentViewPagerCreateAspect(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] array) {
        Object[] state;
        // The indices are adapter, container, boxed position and join point. The created item is
        // returned unchanged to the advised call.
        return CommentViewPagerAdapter.createItemView((CommentViewPagerAdapter) (state = (Object[])this.state)[0], (ViewGroup)state[1], Conversions.intValue((Object)state[2]), (JoinPoint)state[3]);
    }
}
