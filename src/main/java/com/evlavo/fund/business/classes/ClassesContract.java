/*
 * Groups two callback contracts for the classes screen. ClassesView carries navigation, tab
 * queries, refresh, loading and paging calls, and the modules in this package take one in their
 * constructors. ClassesHost lets a container signal hide and show and expose its Fragment.
 */
package com.evlavo.fund.business.classes;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.evlavo.fund.business.mode.PopularCourse;

import java.util.List;

interface ClassesContract {

    interface ClassesView {
        void openUrl(String url);

        void openBuyPage(boolean smProduct, String url);

        void openFeedback();

        void openAboutSchool();

        Pair<Boolean, String> getTabStatus(int idx);

        List<String> getTabNames();

        List<PopularCourse> getPopularCourses(int idx);

        String getTabTitle(int idx);

        void onRefresh();

        void setLoading(boolean loading);

        void onLoadMore();
    }

    interface ClassesHost {
        void onHide();

        void onShow();

        Fragment getFragment();
    }
}
