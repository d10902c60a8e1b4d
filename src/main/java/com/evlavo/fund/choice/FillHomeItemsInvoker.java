/*
 * Runs FragTbChoice.fillHomeItems as an AspectJ around closure. run takes the fragment, the
 * HomeChoice and the JoinPoint from the state array, in that order, and returns null.
 */
package com.evlavo.fund.choice;

import com.evlavo.fund.choice.model.HomeChoice;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FillHomeItemsInvoker extends AroundClosure {
    public FillHomeItemsInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FragTbChoice.fillHomeItems((FragTbChoice) state[0], (HomeChoice) state[1], (JoinPoint) state[2]);
        return null;
    }
}
