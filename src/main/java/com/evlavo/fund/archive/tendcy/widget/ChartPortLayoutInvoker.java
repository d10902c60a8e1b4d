/*
 * Lets an AspectJ around advice proceed into HbGmChartPortLayout.aroundBody. The constructor
 * stores a six-slot state array, and run reads the target, FragmentManager, two values passed
 * through Conversions.h, a FundDetail and the JoinPoint from it.
 */
package com.evlavo.fund.archive.tendcy.widget;

import androidx.fragment.app.FragmentManager;

import com.evlavo.fund.archive.mode.FundDetail;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ChartPortLayoutInvoker extends AroundClosure {

    public ChartPortLayoutInvoker(Object[] state) {
        super(state);
    }

    // Unpacks the woven call's arguments and runs the original method body
    @Override
    public Object run(Object[] args) {
        // The call arguments in args are ignored; everything comes from the state captured at
        // construction, in a fixed slot order that aroundBody's parameters must match.
        Object[] state = this.state;
        HbGmChartPortLayout.aroundBody((HbGmChartPortLayout)state[0], (FragmentManager)state[1], Conversions.h(state[2]), Conversions.h(state[3]), (FundDetail)state[4], (JoinPoint)state[5]);
        return null;
    }
}
