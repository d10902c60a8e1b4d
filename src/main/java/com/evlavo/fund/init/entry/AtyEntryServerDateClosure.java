/*
 * AspectJ around-closure whose run ignores args, calls AtyEntry.checkServerDate with the AtyEntry
 * in state[0] and the JoinPoint in state[1], and returns null.
 */
package com.evlavo.fund.init.entry;

public class AtyEntryServerDateClosure extends org.aspectj.runtime.internal.AroundClosure {

	public AtyEntryServerDateClosure(Object[] state) {
		super(state);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		com.evlavo.fund.init.entry.AtyEntry.checkServerDate((com.evlavo.fund.init.entry.AtyEntry) state[0],
				(org.aspectj.lang.JoinPoint) state[1]);
		return null;
	}

}
