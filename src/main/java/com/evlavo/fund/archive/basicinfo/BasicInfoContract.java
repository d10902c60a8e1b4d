/*
 * Splits the basic-info screen into a presenter that fetches data and a view that shows loading,
 * errors or tabs; the view also hands out the VmBasicInfo that the presenter fills.
 */
package com.evlavo.fund.archive.basicinfo;

import androidx.fragment.app.Fragment;

import java.util.List;

public interface BasicInfoContract {

    interface BasicInfoPresenter {
        /**
         * 加载数据
         */
        void loadData();
    }

    interface BasicInfoView {

        void showLoading2();

        void hideLoading2();

        void showNetworkError();

        void showDataError();

        void showPages(List<String> titleList, List<Class<? extends Fragment>> fragList);

        VmBasicInfo getViewModel();
    }
}
