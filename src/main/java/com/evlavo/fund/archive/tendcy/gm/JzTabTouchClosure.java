/*
 * Closure built by FragGMJzTab.setCharInf that runs updateChartData.
 */
package com.evlavo.fund.archive.tendcy.gm;

import com.evlavo.fund.chart.common.ChartParams;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * FragGMJzTab.setCharInf 的切面闭包
 */
public class JzTabTouchClosure extends AroundClosure {
	public JzTabTouchClosure(Object[] paramInfos) {
		super(paramInfos);
	}

	@Override
	public Object run(Object[] args) {
		// Expects {tab, ChartParams, joinPoint}. state[1] may be null, which updateChartData
		// treats as a reset.
		Object[] state = this.state;
		FragGMJzTab.updateChartData((FragGMJzTab)state[0],(ChartParams)state[1],(JoinPoint)state[2]);
		return null;
	}
}
