/*
 * Closure wrapping HolderHomeFunction$2.applyConvert. State carries five slots in order: the
 * HolderHomeFunction$2 instance, a ViewHolder, a HomeFunction.FuncIcon, a boxed int that
 * Conversions.intValue unboxes, and the JoinPoint. run returns null.
 */
package com.evlavo.fund.main.recyclewhold;

import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.main.model.HomeFunction;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class HolderHomeFunctionItemCall extends AroundClosure {

    public HolderHomeFunctionItemCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HolderHomeFunction$2.applyConvert((HolderHomeFunction$2) state[0], (ViewHolder) state[1], (HomeFunction.FuncIcon) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
