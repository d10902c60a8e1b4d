/*
 * AspectJ around-closure whose run forwards the captured state (a PushDispatch, a String and the
 * JoinPoint) to PushDispatch.applyRecommendGroup and returns null.
 */
package com.evlavo.fund.base.push;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PushAdviceInvoker extends AroundClosure {

    public PushAdviceInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {

        PushDispatch.applyRecommendGroup((PushDispatch) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
