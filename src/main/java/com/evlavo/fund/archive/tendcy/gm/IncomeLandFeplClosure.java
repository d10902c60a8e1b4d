/*
 * Closure that forwards its stored state to FragGMIncomeChartLandNew.applyFeplData.
 */
package com.evlavo.fund.archive.tendcy.gm;

import com.evlavo.fund.archive.mode.FundChartFepl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包，转调 FragGMIncomeChartLandNew.applyFeplData
 */
public class IncomeLandFeplClosure extends AroundClosure {
	public IncomeLandFeplClosure(Object[] paramInfos) {
		super(paramInfos);
	}

	@Override
	public Object run(Object[] args) {
		// Reads state as fragment, FundChartFepl, join point. The run args are unused, and null
		// stands for the void result.
		Object[] state = this.state;
		FragGMIncomeChartLandNew.applyFeplData((FragGMIncomeChartLandNew)state[0],(FundChartFepl)state[1],(JoinPoint)state[2]);
		return null;
	}
}
