/*
 * AspectJ around-closure whose run ignores args, calls AtyEntry.showUserPrivateDialog with the
 * AtyEntry in state[0] and the JoinPoint in state[1], and returns null.
 */
package com.evlavo.fund.init.entry;

public class AtyEntryPrivateDialogClosure extends org.aspectj.runtime.internal.AroundClosure {

	public AtyEntryPrivateDialogClosure(Object[] state) {
		super(state);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		com.evlavo.fund.init.entry.AtyEntry.showUserPrivateDialog((com.evlavo.fund.init.entry.AtyEntry) state[0],
				(org.aspectj.lang.JoinPoint) state[1]);
		return null;
	}

}
