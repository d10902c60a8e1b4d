/*
 * Closure that forwards stored state to FragGMJzChartPortNew.doSetJzDisplay.
 */
package com.evlavo.fund.archive.tendcy.gm;

import com.evlavo.fund.archive.mode.FundChartJz;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包，转调 FragGMJzChartPortNew.doSetJzDisplay
 */
public class JzPortUpdateClosure extends AroundClosure {
	public JzPortUpdateClosure(Object[] paramInfos) {
		super(paramInfos);
	}

	@Override
	public Object run(Object[] args) {
		// Reads state as fragment, FundChartJz, join point. The run args are ignored, and null
		// stands for the void result.
		Object[] state = this.state;
		FragGMJzChartPortNew.doSetJzDisplay((FragGMJzChartPortNew)state[0],(FundChartJz)state[1],(JoinPoint)state[2]);
		return null;
	}
}
