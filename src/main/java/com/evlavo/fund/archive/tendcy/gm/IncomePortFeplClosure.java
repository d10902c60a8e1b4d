/*
 * Closure that forwards stored state to FragGMIncomeChartPortNew.applyFeplData.
 */
package com.evlavo.fund.archive.tendcy.gm;

import com.evlavo.fund.archive.mode.FundChartFepl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包，转调 FragGMIncomeChartPortNew.applyFeplData
 */
public class IncomePortFeplClosure extends AroundClosure {
	public IncomePortFeplClosure(Object[] paramInfos) {
		super(paramInfos);
	}

	@Override
	public Object run(Object[] args) {
		// Reads state as fragment, FundChartFepl, join point. The run args are ignored, and null
		// stands for the void result.
		Object[] state = this.state;
		FragGMIncomeChartPortNew.applyFeplData((FragGMIncomeChartPortNew)state[0],(FundChartFepl)state[1],(JoinPoint)state[2]);
		return null;
	}
}
