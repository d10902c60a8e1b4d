/*
 * Closure around HolderHomeTzfxb.buildTabView: state holds holder, a HomeTzfxb.TzfxbData item and
 * the JoinPoint, and run returns the built result directly instead of null.
 */
package com.evlavo.fund.main.recyclewhold;

import com.evlavo.fund.main.model.HomeTzfxb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeTzfxbDataResultCall extends AroundClosure {

    public HolderHomeTzfxbDataResultCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return HolderHomeTzfxb.buildTabView((HolderHomeTzfxb) state[0], (HomeTzfxb.TzfxbData) state[1], (JoinPoint) state[2]);
    }
}
