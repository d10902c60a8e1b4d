/*
 * Closure that forwards stored state to FragGMIncomeChartLandNew.applyTouchTwo.
 */
package com.evlavo.fund.archive.tendcy.gm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * 切面闭包，转调 FragGMIncomeChartLandNew.applyTouchTwo
 */
public class IncomeLandPrimitiveClosure extends AroundClosure {
	public IncomeLandPrimitiveClosure(Object[] paramInfos) {
		super(paramInfos);
	}

	@Override
	public Object run(Object[] args) {
		// state[1] and state[2] are boxed ints that Conversions.intValue unwraps. The join point
		// sits at state[3]. The run args are ignored, and null is returned.
		Object[] state = this.state;
		FragGMIncomeChartLandNew.applyTouchTwo((FragGMIncomeChartLandNew)state[0],Conversions.intValue(state[1]),Conversions.intValue(state[2]),(JoinPoint)state[3]);
		return null;
	}
}
