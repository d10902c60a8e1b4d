/*
 * An AspectJ around closure. run() casts state[0] to FragFundDetails and state[1] to JoinPoint,
 * then returns whatever FragFundDetails.findJzChartLayout returns.
 */
package com.evlavo.fund.archive;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FragFundDetailsCallD extends AroundClosure {
    public FragFundDetailsCallD(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        FragFundDetails fd = (FragFundDetails) this.state[0];
        JoinPoint joinPoint = (JoinPoint) this.state[1];
        return FragFundDetails.findJzChartLayout(fd, joinPoint);
    }
}
