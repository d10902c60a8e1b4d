/*
 * Closure built by FragGMJzTab.setTitleNameByType that runs clearRenderValues.
 */
package com.evlavo.fund.archive.tendcy.gm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * FragGMJzTab.setTitleNameByType 的切面闭包
 */
public class JzTabResetClosure extends AroundClosure {
	public JzTabResetClosure(Object[] paramInfos) {
		super(paramInfos);
	}

	@Override
	public Object run(Object[] args) {
		// Expects {tab, joinPoint}, as packed by setTitleNameByType. The run args are ignored.
		Object[] state = this.state;
		FragGMJzTab.clearRenderValues((FragGMJzTab)state[0],(JoinPoint)state[1]);
		return null;
	}
}
