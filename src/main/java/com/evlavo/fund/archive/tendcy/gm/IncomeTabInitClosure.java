/*
 * Closure that runs FragGMIncomeTab.doFetchData with its stored tab.
 */
package com.evlavo.fund.archive.tendcy.gm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面闭包，转调 FragGMIncomeTab.doFetchData
 */
public class IncomeTabInitClosure extends AroundClosure {
	public IncomeTabInitClosure(Object[] paramInfos) {
		super(paramInfos);
	}

	@Override
	public Object run(Object[] args) {
		// Reads state as tab then join point. The run args are ignored, and null stands for the
		// void result.
		Object[] state = this.state;
		FragGMIncomeTab.doFetchData((FragGMIncomeTab)state[0],(JoinPoint)state[1]);
		return null;
	}
}
