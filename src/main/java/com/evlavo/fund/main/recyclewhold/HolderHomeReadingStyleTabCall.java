/*
 * Around-closure for HolderHomeReadingStyleTab.applyHomeReading: run reads the holder, HomeReading
 * and JoinPoint from state slots 0 to 2 in that order, calls the body and returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import com.evlavo.fund.main.model.HomeReading;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeReadingStyleTabCall extends AroundClosure {

    public HolderHomeReadingStyleTabCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeReadingStyleTab.applyHomeReading((HolderHomeReadingStyleTab) state[0], (HomeReading) state[1], (JoinPoint) state[2]);
        return null;
    }
}
