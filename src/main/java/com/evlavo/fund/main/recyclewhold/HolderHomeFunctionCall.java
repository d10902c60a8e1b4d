/*
 * Around-closure for HolderHomeFunction.applyBindData: run takes the holder, HomeFund and
 * JoinPoint from state in that order, invokes the static body and hands null back to the advice.
 */
package com.evlavo.fund.main.recyclewhold;

import com.evlavo.fund.main.model.HomeFund;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HolderHomeFunctionCall extends AroundClosure {

    public HolderHomeFunctionCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeFunction.applyBindData((HolderHomeFunction) state[0], (HomeFund) state[1], (JoinPoint) state[2]);
        return null;
    }
}
