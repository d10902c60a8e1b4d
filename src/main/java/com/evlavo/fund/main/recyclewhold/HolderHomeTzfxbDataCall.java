/*
 * Around-closure for HolderHomeTzfxb.applyBindData: run reads the holder, the HomeTzfxb model and
 * the JoinPoint from state slots 0 to 2, calls the body and returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import com.evlavo.fund.main.model.HomeTzfxb;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeTzfxbDataCall extends AroundClosure {

    public HolderHomeTzfxbDataCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeTzfxb.applyBindData((HolderHomeTzfxb) state[0], (HomeTzfxb) state[1], (JoinPoint) state[2]);
        return null;
    }
}
