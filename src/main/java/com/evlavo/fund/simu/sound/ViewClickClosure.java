/*
 * An AspectJ around-advice closure that runs FragSoundDetailsChild0's original method body when
 * the advice proceeds. The state array packs four values in a fixed order: the fragment, the View,
 * the Bundle and the JoinPoint. run casts them back in that order and passes them to the static
 * applyStepAllViews.
 */
package com.evlavo.fund.simu.sound;

import android.os.Bundle;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 环绕通知闭包，执行 FragSoundDetailsChild0 的原方法体
 *
 */
public class ViewClickClosure  extends AroundClosure {

	public ViewClickClosure(Object[] states) {
		super(states);
	}

	@Override
	public Object run(Object[] args) {
        // The args given to run are ignored; only the captured state is used. The call always
        // returns null.
        FragSoundDetailsChild0.applyStepAllViews((FragSoundDetailsChild0)state[0],(View)state[1],(Bundle)state[2],(JoinPoint)state[3]);
        return null;
	}
}
