/*
 * An AspectJ around closure whose state array must hold, in this order, a FragInvestStyle, a raw
 * List and a JoinPoint. run() passes all three to FragInvestStyle.setJjfgUIData and returns null.
 */
package com.evlavo.fund.archive;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.util.List;

public class FragInvestStyleCall extends AroundClosure {
    public FragInvestStyleCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        FragInvestStyle fis = (FragInvestStyle) this.state[0];
        List response = (List) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];

        FragInvestStyle.setJjfgUIData(fis, response, joinPoint);
        return null;
    }
}
