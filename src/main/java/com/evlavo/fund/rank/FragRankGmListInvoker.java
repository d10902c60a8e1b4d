/*
 * Around-advice closure that passes its stored fragment and join point to the static
 * FragRankGmList.saveSortField and returns null.
 */
package com.evlavo.fund.rank;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FragRankGmListInvoker extends AroundClosure {

    public FragRankGmListInvoker(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        FragRankGmList.saveSortField((FragRankGmList) state[0],(JoinPoint)state[1]);
        return null;
    }
}
