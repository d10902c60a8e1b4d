/*
 * Around-advice closure whose run ignores its arguments, passes the layout, list and JoinPoint
 * stored in its state array to HomeMarketIndexLayout.applyStockInfo, and returns null.
 */
package com.evlavo.fund.main.widgets;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MarketIndexLayoutClosure extends AroundClosure {
    public MarketIndexLayoutClosure(Object[] constructorArgs) {
        super(constructorArgs);
    }
    @Override
    public Object run(Object[] args) {
        HomeMarketIndexLayout.applyStockInfo((HomeMarketIndexLayout) state[0], (List) state[1], (JoinPoint)state[2]);
        return null;
    }
}
