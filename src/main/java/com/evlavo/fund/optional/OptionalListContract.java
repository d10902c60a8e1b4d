package com.evlavo.fund.optional;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.mvp.MvpView;

import java.util.List;

/**
 * Contract between the optional list screen and its presenter.
 */
public interface OptionalListContract {
    interface View2 extends MvpView {

        void showList(List<NetWorthBean> list);

        void onDataChanged();

        void showCheckedList(List<NetWorthBean> list);

        void onEditFinished();

    }

    interface Presenter {
        void loadData();

        void refreshData();

        void cancelRequest();

        /**
         * Called with the current checked rows so the presenter can update the state of the edit
         * actions.
         */
        void onCheckedChanged(List<NetWorthBean> checkedList);

        /**
         * Should return true only when selectList covers every row.
         */
        boolean isAllSelected(List<NetWorthBean> selectList);

        /**
         * Persists topList in the order it is given.
         */
        void saveTopList(List<NetWorthBean> topList);

        void topChecked(List<NetWorthBean> checkedList);

        void deleteChecked(List<NetWorthBean> checkedList);

        void addToGroup(List<NetWorthBean> checkedList);

        void removeFromGroup(List<NetWorthBean> checkedList);

        void saveChecked(List<NetWorthBean> checkedList);
    }
}
