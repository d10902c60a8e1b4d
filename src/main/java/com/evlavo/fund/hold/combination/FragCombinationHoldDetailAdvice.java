/*
 * AspectJ around closure that replays FragCombinationHoldDetail.showRecommend_aroundBody from
 * captured state and returns null.
 */
package com.evlavo.fund.hold.combination;

import com.evlavo.fund.hold.model.FundCmsRecommendModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FragCombinationHoldDetailAdvice extends AroundClosure {
    public FragCombinationHoldDetailAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Ignores the run argument; the constructor's array must hold the fragment, the recommend
        // model and the join point in that order.
        FragCombinationHoldDetail.showRecommend_aroundBody((FragCombinationHoldDetail)
                this.state[0], (FundCmsRecommendModel) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
