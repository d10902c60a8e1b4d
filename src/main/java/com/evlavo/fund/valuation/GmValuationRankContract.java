/*
 * Pairs a view that takes a sort field and order with a presenter. The presenter chooses those per
 * position and turns a ValuationEntity into a list of NetWorthBean.
 */
package com.evlavo.fund.valuation;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.entity.ValuationEntity;

import java.util.List;

public interface GmValuationRankContract {
    interface View2 extends MvpView {
        void setSort(String field, String order);
    }

    interface Presenter {
        void loadSort(int position);

        List<NetWorthBean> convertToNetWorth(ValuationEntity data);
    }
}
