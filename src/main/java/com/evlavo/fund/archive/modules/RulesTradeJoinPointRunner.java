/*
 * An AspectJ around-closure whose run passes the ModuleRulesTrade, String and JoinPoint in its
 * state array to ModuleRulesTrade.invokeRuleBody and returns that call's result.
 */
package com.evlavo.fund.archive.modules;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RulesTradeJoinPointRunner extends AroundClosure {
    public RulesTradeJoinPointRunner(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return ModuleRulesTrade.invokeRuleBody((ModuleRulesTrade) this.state[0], (String) this.state[1], (JoinPoint) this.state[2]);
    }
}
