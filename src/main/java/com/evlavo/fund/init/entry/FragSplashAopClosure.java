/*
 * AspectJ around-closure given to AnnotationAspect by FragSplash.loadAd; its run calls
 * resolveValidAd with the fragment in state[0] and the join point in state[1], then returns null.
 */
package com.evlavo.fund.init.entry;

public class FragSplashAopClosure extends org.aspectj.runtime.internal.AroundClosure {

	public FragSplashAopClosure(Object[] state) {
		super(state);
	}

	@Override
	public java.lang.Object run(java.lang.Object[] args) {
		Object[] state = this.state;
		com.evlavo.fund.init.entry.FragSplash.resolveValidAd((com.evlavo.fund.init.entry.FragSplash) state[0],
				(org.aspectj.lang.JoinPoint) state[1]);
		return null;
	}

}
