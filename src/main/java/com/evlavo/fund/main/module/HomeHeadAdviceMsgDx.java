/*
 * Holds a deferred ModuleHomeHead.renderView_aroundBody2 call for AspectJ around advice to run,
 * with two boxed flags among its arguments.
 */
package com.evlavo.fund.main.module;

import com.evlavo.fund.user.entity.NewMsgResponseBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HomeHeadAdviceMsgDx extends AroundClosure {
    public HomeHeadAdviceMsgDx(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Conversions.booleanValue unboxes slots 1 and 2; slot 3 is the message bean and slot 4
        // the join point.
        ModuleHomeHead.renderView_aroundBody2((ModuleHomeHead) state[0], Conversions.booleanValue(state[1]), Conversions.booleanValue(state[2]), (NewMsgResponseBean) state[3], (JoinPoint) state[4]);
        return null;
    }
}
