/*
 * Pairs a presenter that is told when its view is ready or should retry with a view that displays
 * fund types.
 */
package com.evlavo.fund.recommend;

import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.recommend.model.RecommendFundType;

interface RecommendFundContract{
    interface Presenter {
        void isReady();

        void retry();
    }

    interface View2 extends MvpView {

        void showFundTypes(RecommendFundType fundTypes);
    }
}
