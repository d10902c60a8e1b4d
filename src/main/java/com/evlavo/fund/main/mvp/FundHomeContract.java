/*
 * Ties the fund home screen together through shared constants and three roles. FundHomeController
 * is what modules call for data, navigation, messages, dialogs, loading state and other modules.
 * Module is a lifecycle-aware base that each feature extends and binds to a view. FundHomeView is
 * the MVP view that owns the RecyclerView and its adapter.
 */
package com.evlavo.fund.main.mvp;

import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.main.FragTbFund;
import com.evlavo.fund.main.adp.AdpHomeRecycleViewFund;
import com.evlavo.fund.main.model.HomeDgrk;
import com.evlavo.fund.main.model.HomeFund;

public interface FundHomeContract {

    int REQUEST_CODE = 0x0011;

    String ALREADY_TRADE_KEY = "SF_KEY_ALREADY_TRADE";

    /**
     * 普通模式
     */
    int MODE_NORMAL = 0;
    /**
     * 编辑模式
     */
    int MODE_EDIT = 1;
    /**
     * 排序模式
     */
    int MODE_SORT = 2;
    /***
     * 筛选模式
     */
    int MODE_FILTER = 3;
    /**
     * 搜索模式
     */
    int MODE_SEARCH = 4;

    interface FundHomeController {

        String getTitle();

        String getCode();

        SparseArrayCompat<HomeItem> getHomeItems();

        HomeFund getHomeFund();

        void onPause2();

        void onStart();

        void onStop();

        void clear();

        void onReady();

        boolean isEmpty();

        boolean isLoading();

        boolean isLoggedIn();

        boolean isTradeEnabled();

        /**
         * 加载
         */
        void loadData();

        void openPage(String page);

        void showMessage(String msg);

        void selectTab(int tab);

        void showLoading();

        void hideLoading();

        <T extends FundHomeContract.Module> T getModule(int moduleId);

        void showDialog(String msg, String linkUrl);

        void refresh();

        void notifyDataChanged();

        HomeDgrk getDgrkInfo();

        FragTbFund getFundTab();
    }

    /**
     * A module gets ON_DESTROY only if it is added as an observer to a Lifecycle.
     */
    abstract class Module implements LifecycleObserver {

        /**
         * This is null after onDestroy, so any callback that can run later must check it first.
         */
        public FundHomeController view;

        public Module(FundHomeController view) {
            this.view = view;
        }

        public abstract void bindView(View target);

        /**
         * This does nothing by default. Subclasses override it to free resources, since onDestroy
         * is final.
         */
        protected void release() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public final void onDestroy() {
            // release runs before view is cleared, so overrides can still reach the controller.
            release();
            view = null;

        }
    }


    interface FundHomeView extends MvpView {

        /**
         * setAdapter installs the whole adapter, while setAdapterItem handles one position.
         */
        void setAdapter(AdpHomeRecycleViewFund adapter);

        void setAdapterItem(AdpHomeRecycleViewFund adapter, int position);

        RecyclerView getRecyclerView();

        /**
         * 设置刷新状态
         */
        void onRefreshComplete();

        void onLoadComplete();

    }
}
