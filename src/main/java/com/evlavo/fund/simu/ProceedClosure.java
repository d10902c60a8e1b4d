/*
 * AspectJ around closure whose run ignores its arguments, passes captured state[0] and state[1] to
 * SmAudioPlayerMgr.speakChunk, and returns null.
 */
package com.evlavo.fund.simu;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProceedClosure extends AroundClosure {
	public ProceedClosure(Object[] state){
		super(state);
	}
	@Override
	public Object run(Object[] args) {
		SmAudioPlayerMgr.speakChunk((SmAudioPlayerMgr)state[0], (JoinPoint)state[1]);
		return null;
	}
}
