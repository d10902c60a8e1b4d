/*
 * Closure that forwards to HolderHomeNotice.bindData with the holder, a HomeBanner2, an
 * AbsHbRecyAdapter, a boxed int in slot 3 that Conversions.intValue unboxes, and the JoinPoint
 * last; run returns null to the advice.
 */
package com.evlavo.fund.main.recyclewhold;

import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.contract.HomeBanner2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HolderHomeNoticeCall extends AroundClosure {

    public HolderHomeNoticeCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeNotice.bindData((HolderHomeNotice) state[0], (HomeBanner2) state[1], (AbsHbRecyAdapter) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
