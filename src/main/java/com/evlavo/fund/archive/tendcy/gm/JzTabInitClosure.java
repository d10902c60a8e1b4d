/*
 * Closure built by FragGMJzTab.onLazyLoad that runs attachParentFragment.
 */
package com.evlavo.fund.archive.tendcy.gm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * FragGMJzTab.fetchData 的切面闭包
 */
public class JzTabInitClosure extends AroundClosure {
	public JzTabInitClosure(Object[] paramInfos) {
		super(paramInfos);
	}

	@Override
	public Object run(Object[] args) {
		// Expects {tab, joinPoint}, as packed by onLazyLoad. The run args are ignored.
		Object[] state = this.state;
		FragGMJzTab.attachParentFragment((FragGMJzTab)state[0],(JoinPoint)state[1]);
		return null;
	}
}
