/*
 * AspectJ around closure whose run ignores its arguments. It calls ChartRenderBase.formatLabels
 * with the render object in state slot 0 and the join point in slot 1, then returns null.
 */
package com.evlavo.fund.chart.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 环绕通知闭包，转调ChartRenderBase的方法体
 */
public class ChartRenderAdvice extends AroundClosure {

    public ChartRenderAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChartRenderBase.formatLabels((ChartRenderBase) state[0], (JoinPoint) state[1]);
        return null;
    }
}
