/*
 * AspectJ around-closure holding a FragValueLandNew, a Fragment and a JoinPoint; run passes all
 * three to FragValueLandNew.parseTargetAdCharProviderBody.
 */
package com.evlavo.fund.archive.tendcy.valued;

import androidx.fragment.app.Fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FragValueLandInvoker extends AroundClosure {
	public FragValueLandInvoker(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// State must hold target, fragment and join point in that order; the run arguments are
		// ignored and null is returned.
		FragValueLandNew.parseTargetAdCharProviderBody((FragValueLandNew) state[0], (Fragment) state[1], (JoinPoint) state[2]);
		return null;
	}
}
