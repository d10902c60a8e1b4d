/*
 * AspectJ around-closure that FragValuePortNew.initFromFragment builds; run passes the captured
 * fragment pair and JoinPoint to FragValuePortNew.initVmFundArchive.
 */
package com.evlavo.fund.archive.tendcy.valued;

import androidx.fragment.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FragValuePortInvoker extends AroundClosure {
	public FragValuePortInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// State order must match the array built in initFromFragment: this fragment, the fragment
		// argument, then the join point.
		FragValuePortNew.initVmFundArchive((FragValuePortNew) state[0], (Fragment) state[1], (JoinPoint) state[2]);
		return null;
	}
}
