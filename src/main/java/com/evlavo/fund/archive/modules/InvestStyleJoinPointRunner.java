/*
 * An AspectJ around-closure whose run passes the ModuleInvestStyle, List and JoinPoint held in its
 * state array to ModuleInvestStyle.extractChartData and then returns null.
 */
package com.evlavo.fund.archive.modules;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InvestStyleJoinPointRunner extends AroundClosure {
    public InvestStyleJoinPointRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ModuleInvestStyle.extractChartData((ModuleInvestStyle) this.state[0], (List) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
