/*
 * Around-advice closure that unpacks five stored values in fixed order (presenter, scroll view,
 * boxed boolean, type string, join point) and passes them to the static
 * RankGmPresenter.buildTimeDimensionTabs, returning null.
 */
package com.evlavo.fund.rank;

import android.widget.HorizontalScrollView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RankGmPresenterInvoker extends AroundClosure {

    public RankGmPresenterInvoker(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        RankGmPresenter.buildTimeDimensionTabs((RankGmPresenter) state[0], (HorizontalScrollView) state[1], Conversions.booleanValue(state[2]), (String) state[3], (JoinPoint) state[4]);
        return null;
    }
}
