/*
 * Declares an MVP pair over NetWorthBean lists. View2 is an MvpView that receives the full list
 * and the checked list, and it is told when data changes or editing ends. Presenter loads funds
 * and manages the selection, and it sorts, removes, moves to top or updates a checked list.
 */
package com.evlavo.fund.optional;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.mvp.MvpView;

import java.util.List;

public interface OptionalListContract {
    interface View2 extends MvpView {

        void showList(List<NetWorthBean> list);

        void onDataChanged();

        void showCheckedList(List<NetWorthBean> list);

        void onEditFinished();

    }

    interface Presenter {
        void loadFunds();

        void selectAll();

        void clearSelection();

        void showFunds(List<NetWorthBean> checkedList);

        boolean isAllSelected(List<NetWorthBean> selectList);

        void showEmpty(List<NetWorthBean> topList);

        void sortFunds(List<NetWorthBean> checkedList);

        void removeFunds(List<NetWorthBean> checkedList);

        void moveFundsToTop(List<NetWorthBean> checkedList);

        void updateFunds(List<NetWorthBean> checkedList);

        void setSelected(List<NetWorthBean> checkedList);
    }
}
