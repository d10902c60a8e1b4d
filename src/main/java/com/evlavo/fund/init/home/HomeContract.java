package com.evlavo.fund.init.home;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.lifecycle.LiveData;

import com.evlavo.fund.base.dialog.DialogQueue;
import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.common.entity.AdvertInfo;
import com.evlavo.fund.init.home.hold.BaseModule;
import com.evlavo.fund.init.home.hold.ModuleTypePriority;
import com.evlavo.fund.simu.entity.SmProdReportBody;
import com.evlavo.lib.aty.AbsFrag;

import java.util.List;

/**
 * Contract between the home screen view and its presenter; callers rely on these methods rather
 * than the concrete fragment.
 */
public class HomeContract {
    /**
     * Surface the home fragment exposes for refreshing modules, tabs, loading state, popups and
     * lifecycle events.
     */
    public interface HomeView {
        public void refreshModules();
        public String getTabName();
        public boolean isDataReady();
        /**
         * Report data is observed through LiveData so updates reach the view only while its
         * lifecycle is active.
         */
        public LiveData<SmProdReportBody> getReportLiveData();
        public LiveData<SmProdReportBody> getSecondReportLiveData();
        public boolean isScrolling();
        public void scrollToTop();
        public List<ModuleTypePriority> getModules();
        public boolean isRefreshing();
        public void stopRefresh();
        public void startRefresh();
        public boolean isTopBarShown();
        public void onReady();
        public void showAdvert(AdvertInfo advertInfo);
        public boolean isLoggedIn();
        public void setLoadingVisible(boolean visible);
        public void showLoading();
        public void hideLoading();
        public boolean isTabVisible(int position);

        public void showMessage(String message);

        /**
         * Two-argument form shows a titled message; the one-argument form shows the message alone.
         */
        public void showMessage(String titie, String message);
        /**
         * Boxed Boolean, so callers must allow for a null result and not unbox it blindly.
         */
        public Boolean getLoginFlag();
        public Runnable createTask(String name);
        public void finishLoad();
        public void setRefreshEnabled(boolean enabled);
        public void setScrollEnabled(boolean enabled);
        void refreshBanner();
        void refreshProductList();
        void refreshPopupState();
        void showPopupIfNeeded();
        void dismissPopup();
        void onAppResume();
        void onAppPause();
        void onNetworkChanged();
        void handleActivityResult(int requestCode, int resultCode, Intent data);
        void loadCache();
        void clearCache();
        void initMarket();
        void initTabs();
        void initViews();
        void bindListeners();
        void onTabSelected();
        void onTabUnselected();
        void onRefresh();
        void resumeTabs();
        void pauseTabs();
        void showEmptyState();
        void hideEmptyState();
        void onLoginChanged();
        void onLogout();
    }

    /**
     * Despite the name this extends MvpView and is implemented by the screen; modules are held in
     * a SparseArray keyed by int.
     */
    public interface HomePresenter extends MvpView {

        SparseArray<BaseModule> getModuleArray();

        void initModules();

        void setSubmitEnabled(boolean b);

        void loadData();

        void refreshData();

        /**
         * Receives the dialog queue's dispatch so the exception layout can take its turn with
         * other queued dialogs.
         */
        void showExceptionLayout(DialogQueue.Dispatch dispatch);

        public void showToast(String msg);

        public void openUrl(String url, String title);

        public void trackEvent(String event, String label, String value);

        public void onLoginStateChanged(boolean isLogin, String userId);

        void setTopBarVisible(boolean b);

        void setBottomVisible(boolean b);

        void restoreState();

        void releaseResources();

        /**
         * Activity and fragment getters give modules a host for navigation and dialogs; callers
         * should expect the Activity may be gone after detach.
         */
        Activity getHostActivity();

        AbsFrag getFragment();
    }
    
}
