/*
 * An AspectJ around closure. run() casts state[0] to FragFundDetails and state[1] to JoinPoint,
 * passes both to FragFundDetails.launchLandPage, and returns null.
 */
package com.evlavo.fund.archive;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FragFundDetailsCallB extends AroundClosure {
    public FragFundDetailsCallB(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        FragFundDetails fd = (FragFundDetails) this.state[0];
        JoinPoint joinPoint = (JoinPoint) this.state[1];
        FragFundDetails.launchLandPage(fd, joinPoint);
        return null;
    }
}
