/*
 * An AspectJ around closure. run() casts state[0] to FragFundDetailsLand and state[1] to
 * JoinPoint, then returns whatever FragFundDetailsLand.findJzCharLayout returns.
 */
package com.evlavo.fund.archive;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FragFundDetailsLandCallB extends AroundClosure {
    public FragFundDetailsLandCallB(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        FragFundDetailsLand fd = (FragFundDetailsLand) this.state[0];
        JoinPoint joinPoint = (JoinPoint) this.state[1];
        return FragFundDetailsLand.findJzCharLayout(fd, joinPoint);
    }
}
