/*
 * Around-closure for HolderHomeReading.bindData: state holds holder, HomeReading and JoinPoint in
 * slots 0 to 2, and run returns null once the static body completes.
 */
package com.evlavo.fund.main.recyclewhold;

import com.evlavo.fund.main.model.HomeReading;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeReadingBindCall extends AroundClosure {

    public HolderHomeReadingBindCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeReading.bindData((HolderHomeReading) state[0], (HomeReading) state[1], (JoinPoint) state[2]);
        return null;
    }
}
