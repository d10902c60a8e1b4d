/*
 * Presenter and view contract for the business page: the presenter takes readiness, feedback, help
 * and reload calls, while the view toggles a message dot and exposes its tab layout and scrollable
 * pager.
 */
package com.evlavo.fund.business;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.component.widgets.CanScrollViewPager;
import com.evlavo.fund.base.mvp.MvpView;

interface BusinessContract {
    interface Presenter {
        void isReady();

        void onFeedback();

        void onHelp();

        void onReload();
    }

    interface View2 extends MvpView {

        void setMessageDot(boolean show);
        CanScrollViewPager getViewPager();

        TabLayout getTabLayout();

    }
}
