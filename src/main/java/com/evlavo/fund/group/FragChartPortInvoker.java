package com.evlavo.fund.group;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

/**
 * Around-advice closure that forwards its five state slots to FragChartPort.mergeDateList.
 */
public class FragChartPortInvoker extends AroundClosure{

    public FragChartPortInvoker(Object[] state){
        super(state);
    }

    @Override
    public Object run(Object[] stateInfo){
        // Slot order is fixed: fragment, three lists, then the join point.
        FragChartPort.mergeDateList((FragChartPort)state[0], (List)state[1], (List)state[2], (List)state[3], (JoinPoint)state[4]);
        return null;
    }
}
