/*
 * Around-advice closure for the banner holder's bind: run unpacks state as holder, List and
 * JoinPoint, in that order, calls HolderHomeBanner.doBindData and returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeBannerBindCall extends AroundClosure {

    public HolderHomeBannerBindCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeBanner.doBindData((HolderHomeBanner) state[0], (List) state[1], (JoinPoint) state[2]);
        return null;
    }
}
