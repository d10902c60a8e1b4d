/*
 * Closure that forwards stored state to FragGMJzChartPortNew.postDrawDot.
 */
package com.evlavo.fund.archive.tendcy.gm;

import com.github.mikephil.charting.data.LineData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包，转调 FragGMJzChartPortNew.postDrawDot
 */
public class JzPortLineDataClosure extends AroundClosure {
	public JzPortLineDataClosure(Object[] paramInfos) {
		super(paramInfos);
	}

	@Override
	public Object run(Object[] args) {
		// Reads state as fragment, LineData, join point. The run args are ignored, and null stands
		// for the void result.
		Object[] state = this.state;
		FragGMJzChartPortNew.postDrawDot((FragGMJzChartPortNew)state[0],(LineData)state[1],(JoinPoint)state[2]);
		return null;
	}
}
