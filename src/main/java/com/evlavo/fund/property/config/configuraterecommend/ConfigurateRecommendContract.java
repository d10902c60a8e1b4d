/*
 * Declares the view side of an MVP screen: the presenter passes it coupon, allocation and
 * held-fund data, switches a loading state and asks it for the hosting fragment. ContractMarker
 * declares no members.
 */
package com.evlavo.fund.property.config.configuraterecommend;

import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.entity.BeanCoupon;
import com.evlavo.fund.entity.CompallocationEntity;
import com.evlavo.fund.entity.TradeHoldFund;
import com.evlavo.lib.aty.AbsFrag;

import java.util.List;

public class ConfigurateRecommendContract {
    public interface ContractMarker {
    }

    public interface ConfigurateRecommendView extends MvpView {

        /**
         * The coupon and allocation calls also receive the presenter's RecommendMode along with
         * the data.
         */
        void showCoupon(BeanCoupon beanCoupon, ConfigurateRecommendPresenter.RecommendMode financial);

        void showAllocation(CompallocationEntity allocationEntity, ConfigurateRecommendPresenter.RecommendMode mMode);

        void showHoldFunds(List<TradeHoldFund> listFund);

        void setLoading(boolean loaded);

        AbsFrag getFragment();

        void showAllocationDetail(CompallocationEntity allocationEntity, ConfigurateRecommendPresenter.RecommendMode mMode);
    }
}
