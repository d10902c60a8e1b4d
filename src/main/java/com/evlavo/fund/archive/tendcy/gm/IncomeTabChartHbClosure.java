/*
 * Closure that forwards stored state to FragGMIncomeTab.applyTitleNames.
 */
package com.evlavo.fund.archive.tendcy.gm;

import com.evlavo.fund.archive.mode.FundChartHb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包，转调 FragGMIncomeTab.applyTitleNames
 */
public class IncomeTabChartHbClosure extends AroundClosure {
	public IncomeTabChartHbClosure(Object[] paramInfos) {
		super(paramInfos);
	}

	@Override
	public Object run(Object[] args) {
		// Reads state as tab, FundChartHb, join point. The run args are unused, and null is
		// returned for the void target.
		Object[] state = this.state;
		FragGMIncomeTab.applyTitleNames((FragGMIncomeTab)state[0],(FundChartHb)state[1],(JoinPoint)state[2]);
		return null;
	}
}
