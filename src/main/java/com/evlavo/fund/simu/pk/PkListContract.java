/*
 * Defines the list screen's contracts: the view shows or appends NetWorthBean results and the
 * selected count, and the presenter restores from a saved Bundle and is handed the PkListAdapter.
 */
package com.evlavo.fund.simu.pk;

import android.os.Bundle;

import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.mvp.MvpView;

import java.util.ArrayList;

public class PkListContract {

    public interface PkListView extends MvpView {

        void setSelectedCount(int selectedCount);

        void showList(ArrayList<NetWorthBean> results);

        void appendList(ArrayList<NetWorthBean> results);

        boolean isListEmpty();

    }

    public interface PkListPresenter {

        void restoreState(Bundle savedInstanceState);

        /**
         * @param adapter The reference of adapter.
         */
        void bindAdapter(PkListAdapter adapter);
    }
}
