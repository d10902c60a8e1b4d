/*
 * AspectJ around-closure holding a FragValueLandNew, its ChartParams and a JoinPoint; run passes
 * all three to FragValueLandNew.setChartTouchInfoBody.
 */
package com.evlavo.fund.archive.tendcy.valued;

import com.evlavo.fund.chart.common.ChartParams;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FragValueLandChartInvoker extends AroundClosure {
	public FragValueLandChartInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// State must hold target, params and join point in that order; the run arguments are
		// ignored and null is returned.
		FragValueLandNew.setChartTouchInfoBody((FragValueLandNew) state[0], (ChartParams) state[1], (JoinPoint) state[2]);
		return null;
	}
}
