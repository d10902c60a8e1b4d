/*
 * AspectJ around-closure whose run unpacks its state array (manager, HomeDgrk, JoinPoint, in that
 * order) and passes them to InvestmentManager.onDetailClick, returning null.
 */
package com.evlavo.fund.main;

import com.evlavo.fund.main.model.HomeDgrk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailClickClosure extends AroundClosure {
    public DetailClickClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object run(Object[] object) {
        Object[] state = this.state;
        InvestmentManager.onDetailClick((InvestmentManager) state[0], (HomeDgrk) state[1], (JoinPoint) state[2]);
        return null;
    }
}
