/*
 * Closure around HolderHomeReading.hasCeo that, unlike the void closures, returns the call's
 * boolean boxed by Conversions.booleanObject, giving the around advice a real result to pass back;
 * state holds holder, HomeReading and JoinPoint.
 */
package com.evlavo.fund.main.recyclewhold;

import com.evlavo.fund.main.model.HomeReading;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HolderHomeReadingFirstCall extends AroundClosure {

    public HolderHomeReadingFirstCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(HolderHomeReading.hasCeo((HolderHomeReading) state[0], (HomeReading) state[1], (JoinPoint) state[2]));
    }
}
