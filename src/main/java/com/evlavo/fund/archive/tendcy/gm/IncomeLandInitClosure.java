/*
 * Closure that runs FragGMIncomeChartLandNew.applyResume with its stored fragment.
 */
package com.evlavo.fund.archive.tendcy.gm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包，转调 FragGMIncomeChartLandNew.applyResume
 */
public class IncomeLandInitClosure extends AroundClosure {
	public IncomeLandInitClosure(Object[] paramInfos) {
		super(paramInfos);
	}

	@Override
	public Object run(Object[] args) {
		// Reads state as fragment then join point. The run args are unused, and null stands for
		// the void result.
		Object[] state = this.state;
		FragGMIncomeChartLandNew.applyResume((FragGMIncomeChartLandNew)state[0],(JoinPoint)state[1]);
		return null;
	}
}
