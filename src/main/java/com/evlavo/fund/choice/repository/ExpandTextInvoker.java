/*
 * AspectJ around closure for handTextUI. run unpacks the state array built in
 * ExpandTextHelper.handTextUI, unboxes count and width with Conversions.intValue, calls
 * expandText, and returns null.
 */
package com.evlavo.fund.choice.repository;

import android.widget.TextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ExpandTextInvoker extends AroundClosure {
    public ExpandTextInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ExpandTextHelper.expandText((ExpandTextHelper) state[0], (TextView) state[1], (String) state[2], Conversions.intValue(state[3]), Conversions.intValue(state[4]), (String) state[5], (Runnable) state[6], (JoinPoint) state[7]);
        return null;
    }
}
