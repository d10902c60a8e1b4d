/*
 * An AspectJ around closure: run calls GroupPlanPresenter.checkRiskForBuy with state[0] as the
 * presenter, state[1] passed through Conversions.h, and state[2] as the JoinPoint.
 */
package com.evlavo.fund.plan;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GroupPlanClosure extends AroundClosure{
    
	public GroupPlanClosure(Object[] state){super(state);}
    
    @Override
    public Object run(Object[] ajc$args){
    Object[] ajc$state=state;
    return Conversions.a(GroupPlanPresenter.checkRiskForBuy((GroupPlanPresenter)ajc$state[0],Conversions.h(ajc$state[1]),(JoinPoint)ajc$state[2]));
    }
    
    }
