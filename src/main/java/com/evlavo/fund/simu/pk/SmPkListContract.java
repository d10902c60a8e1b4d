package com.evlavo.fund.simu.pk;

import android.view.View;

import com.evlavo.fund.base.BasePresenter;
import com.evlavo.fund.base.entity.NetWorthBean;

import java.util.List;

/**
 * The fund PK list page and its presenter: the page shows the funds picked for comparison, the
 * presenter keeps them and decides which page opens next.
 */
public class SmPkListContract {

    public interface PkView {

        void setPresenter(BasePresenter presenter);

        boolean isViewActive();

        void setPkAdapter(AdpSmPkListRcyView adapter);

        /** page 0: the search page to add funds to; page 1: the result page of the funds given. */
        void openPkPage(int page, List<NetWorthBean> list);

        void onItemLongClick(View view, int position);

        /** Whether the list holds funds (the PK button and the add row show) or none (the step hint shows). */
        void getExceptionLayout(boolean hasData);

        /** Whether enough funds are picked to compare. */
        void setPkEnabled(boolean enabled);

        void onPageStart();

        void onPageStop();

        void onPageEnd();
    }
}
