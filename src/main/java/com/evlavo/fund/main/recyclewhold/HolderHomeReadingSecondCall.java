/*
 * Closure around HolderHomeReading.checkAllCeoReaded: run boxes the boolean result with
 * Conversions.booleanObject instead of returning null, so the advice has a value to return; state
 * holds holder, HomeReading and JoinPoint.
 */
package com.evlavo.fund.main.recyclewhold;

import com.evlavo.fund.main.model.HomeReading;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HolderHomeReadingSecondCall extends AroundClosure {

    public HolderHomeReadingSecondCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(HolderHomeReading.checkAllCeoReaded((HolderHomeReading) state[0], (HomeReading) state[1], (JoinPoint) state[2]));
    }
}
