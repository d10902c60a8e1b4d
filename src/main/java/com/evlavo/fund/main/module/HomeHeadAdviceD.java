/*
 * Holds a deferred ModuleHomeHead.renderShowZdBanner_aroundBody10 call for AspectJ around advice
 * to run.
 */
package com.evlavo.fund.main.module;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeHeadAdviceD extends AroundClosure {
    public HomeHeadAdviceD(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State slot 0 must be the module and slot 1 the join point.
        ModuleHomeHead.renderShowZdBanner_aroundBody10((ModuleHomeHead) state[0], (JoinPoint) state[1]);
        return null;
    }
}
