/*
 * Holds a deferred ModuleHomeHead.showPopup_aroundBody4 call for AspectJ around advice to run.
 */
package com.evlavo.fund.main.module;

import com.evlavo.fund.user.entity.NewMsgResponseBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeHeadAdviceMsg extends AroundClosure {
    public HomeHeadAdviceMsg(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order must be module, message bean, then join point, or the casts fail.
        ModuleHomeHead.showPopup_aroundBody4((ModuleHomeHead) state[0], (NewMsgResponseBean) state[1], (JoinPoint) state[2]);
        return null;
    }
}
