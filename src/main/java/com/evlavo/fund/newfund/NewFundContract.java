/*
 * Pairs the new-fund list screen with its presenter. The presenter loads banners, categories and
 * reservations and drives the login, trade, detail and favorite flows. It then calls the view's
 * refresh methods once the data is in the view model.
 */
package com.evlavo.fund.newfund;

import androidx.lifecycle.LiveData;

interface NewFundContract {
    interface NewFundView {
        void refreshBanners();
        void refreshCategories();
        void refreshFunds();
        void selectTab(int position);
        /**
         * PresenterNewFund uses this index to pick a tracking format and expects 0 to 2; other
         * values yield no tracking id.
         */
        int getSelectedTabIndex();
    }

    interface NewFundPresenter<T> {

        void loadBanners();

        void loadCategories();
        /**
         * 订阅基金
         *
         * @param fundCode 基金编码
         */
        LiveData<Boolean> checkSubscribed(String fundCode);

        /**
         * 检查用户是否登录，未登录则打开登录界面
         *
         * @return user logged if true, otherwise false.
         */
        boolean checkLogin();

        void openBuy(String fundCode);

        /**
         * 开始基金买入状态设置
         */
        boolean startBuy(T data);

        /**
         * 开始基金赎回状态设置
         */
        boolean startRedeem(T data);

        void openDetail(String fundCode, String fundShortName);

        void onDetailReturn();

        /**
         * 注册选项状态变更事件
         */
        void registerCollectObserver();

        /**
         * 取消注册选项状态变更事件
         */
        void unregisterCollectObserver();

        /**
         * tab 选中类型
         *
         * @return 选中的tab的类型: 0, 1 或 2
         */
        int getTabType();
    }
}
