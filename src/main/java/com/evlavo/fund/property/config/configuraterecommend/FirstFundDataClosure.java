/*
 * Around closure for MethodAspect's advice. When the advice proceeds, run unpacks the state that
 * loadNjbEntries packed (fragment, history list, join point, in that order) and calls
 * populateNjbEntries.
 */
package com.evlavo.fund.property.config.configuraterecommend;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FirstFundDataClosure extends AroundClosure {
    public FirstFundDataClosure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] args) throws Throwable {
        // The advice's args are ignored, since the values come from the packed state.
        Object[] state = this.state;
        FragSuggestChartPort port = (FragSuggestChartPort) state[0];
        List list = (List) state[1];
        JoinPoint point = (JoinPoint) state[2];
        FragSuggestChartPort.populateNjbEntries(port, list, point);
        // The woven method is void, so there is nothing to return.
        return null;
    }

}
