/*
 * Paged-list contract: the view shows empty, an error, a first page or an appended page with a
 * has-next flag, or load end; the presenter offers refresh and load-more.
 */
package com.evlavo.fund.hold.profitdetail;

import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.net.error.WrapException;

import java.util.List;

public interface BaseProfitContract {

    interface View2 {
        void showEmpty();

        void showError(WrapException error);

        void showList(List<HomeItem> list, boolean isHasNext);

        void appendList(List<HomeItem> list, boolean isHasNext);

        void showLoadEnd();
    }

    interface Presenter {
        void refresh();

        void loadMore();
    }
}
