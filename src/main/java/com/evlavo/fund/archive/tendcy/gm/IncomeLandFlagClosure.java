/*
 * Closure that forwards its stored state to FragGMIncomeChartLandNew.applyTouchOne.
 */
package com.evlavo.fund.archive.tendcy.gm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * 切面闭包，转调 FragGMIncomeChartLandNew.applyTouchOne
 */
public class IncomeLandFlagClosure extends AroundClosure {
	public IncomeLandFlagClosure(Object[] paramInfos) {
		super(paramInfos);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// state[1] holds a boxed int, and Conversions.intValue unwraps it for the int parameter.
		// The run args are ignored, and null is returned.
		FragGMIncomeChartLandNew.applyTouchOne((FragGMIncomeChartLandNew)state[0],Conversions.intValue(state[1]),(JoinPoint)state[2]);
		return null;
	}
}
