package com.evlavo.fund.monthkeyrecommend;

import com.evlavo.fund.base.BasePresenter;
import com.evlavo.fund.entity.RecommendFunddyEntity;
import com.evlavo.lib.aty.AbsFrag;

/** The month's key recommendations page and its presenter. */
public interface MonthKeyRecommendContract {

    interface IView<P extends IPresenter> {
        /** The page itself (its host, arguments and life). */
        AbsFrag initJoinPoints();

        void showRecommendData(RecommendFunddyEntity entity);

        /** The range tabs and the chart pages, once the list has come. */
        void setupViewPager();

        void setCurrentPage(int page);

        void updateNetWorthAt(int position, int xunan);

        void setPresenter(IPresenter presenter);
    }

    interface IPresenter extends BasePresenter {
        void requestData(int type);
    }
}
