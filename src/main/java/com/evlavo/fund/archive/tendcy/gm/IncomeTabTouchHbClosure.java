/*
 * Closure that forwards stored state to FragGMIncomeTab.applyCharInfo.
 */
package com.evlavo.fund.archive.tendcy.gm;

import com.evlavo.fund.archive.mode.FundChartHb;
import com.evlavo.fund.chart.common.ChartLandTouchInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包，转调 FragGMIncomeTab.applyCharInfo
 */
public class IncomeTabTouchHbClosure extends AroundClosure {
	public IncomeTabTouchHbClosure(Object[] paramInfos) {
		super(paramInfos);
	}

	@Override
	public Object run(Object[] args) {
		// Reads state as tab, ChartLandTouchInfo, FundChartHb, join point. The run args are
		// unused, and null is returned.
		Object[] state = this.state;
		FragGMIncomeTab.applyCharInfo((FragGMIncomeTab)state[0],(ChartLandTouchInfo)state[1],(FundChartHb)state[2],(JoinPoint)state[3]);
		return null;
	}
}
