/*
 * AspectJ around-closure that forwards to FragRecommendGroupDetail.fetchAssetIfLogged, taking the
 * fragment and the join point from its state array, and returns null.
 */
package com.evlavo.fund.group.recommend;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendGroupDetailInvokerA extends AroundClosure {
    public RecommendGroupDetailInvokerA(Object[] tempState) {
        super(tempState);
    }

    @Override
    public Object run(Object[] args) {
        FragRecommendGroupDetail.fetchAssetIfLogged((FragRecommendGroupDetail) state[0], (JoinPoint) (state[1]));
        return null;
    }
}
