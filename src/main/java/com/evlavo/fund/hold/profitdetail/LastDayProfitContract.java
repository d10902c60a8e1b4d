/*
 * Latest-day profit list contract: the presenter exposes load, and the view shows HomeItem rows,
 * an error or an empty state.
 */
package com.evlavo.fund.hold.profitdetail;

import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.net.error.WrapException;

import java.util.List;

public class LastDayProfitContract {

    public interface Presenter {
        void load();
    }

    public interface View2 {
        void showList(List<HomeItem> items);

        void showError(WrapException e);

        void showEmpty();
    }
}
