/*
 * Closure that forwards to HolderHomeDaogou.doBindData, reading holder, HomeDgrk data and
 * JoinPoint from state slots 0, 1 and 2; a slot of the wrong type makes run throw
 * ClassCastException.
 */
package com.evlavo.fund.main.recyclewhold;

import com.evlavo.fund.main.model.HomeDgrk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeDaogouCall extends AroundClosure {

    public HolderHomeDaogouCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeDaogou.doBindData((HolderHomeDaogou) state[0], (HomeDgrk) state[1], (JoinPoint) state[2]);
        return null;
    }
}
