package com.evlavo.fund.chart.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure whose state holds the chart fragment at index 0 and the join point at index 1; run()
 * calls formatLabels with them.
 */
public class FormatLabelsClosure extends AroundClosure {

    public FormatLabelsClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChartRenderBase.formatLabels((ChartRenderBase) state[0], (JoinPoint) state[1]);
        return null;
    }
}
