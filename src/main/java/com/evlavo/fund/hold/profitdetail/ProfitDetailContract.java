/*
 * Contract for a single non-paged load: the presenter exposes one load(), and the view receives
 * either items, an error or an empty state.
 */
package com.evlavo.fund.hold.profitdetail;

import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.net.error.WrapException;

import java.util.List;

public interface ProfitDetailContract {
    interface Presenter{
        void load();
    }
    interface View2{

        void showItems(List<HomeItem> items);

        void showError(WrapException e);

        void showEmpty();
    }
}
