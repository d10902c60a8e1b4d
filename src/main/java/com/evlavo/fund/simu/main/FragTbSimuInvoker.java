package com.evlavo.fund.simu.main;

import android.app.Activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Around-advice closure that runs FragTbSimu's original method body.
public class FragTbSimuInvoker extends AroundClosure {

    /**
     * args is stored as this.state; run reads its slots by index.
     */
    public FragTbSimuInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        // Slots must be in order: target fragment, Activity, a value Conversions.booleanValue unwraps to a
        // primitive, then the JoinPoint.
        FragTbSimu.applyStatusBarLightMode((FragTbSimu) state[0], (Activity) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }

}
