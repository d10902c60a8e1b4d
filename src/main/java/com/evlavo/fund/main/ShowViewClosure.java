/*
 * AspectJ around-closure whose run unpacks its state array (manager, HomeDgrk, JoinPoint) and
 * passes them to InvestmentManager.showView, returning null.
 */
package com.evlavo.fund.main;

import com.evlavo.fund.main.model.HomeDgrk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowViewClosure extends AroundClosure {
    public ShowViewClosure(Object[] object) {
        super(object);
    }

    @Override
    public Object run(Object[] object) {
        Object[] state = this.state;
        InvestmentManager.showView((InvestmentManager) state[0], (HomeDgrk) state[1], (JoinPoint) state[2]);
        return null;
    }
}
