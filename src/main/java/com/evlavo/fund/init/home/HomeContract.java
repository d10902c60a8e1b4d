/*
 * Holds the two interfaces that make up the home screen's contract and contains no code or state
 * of its own. HomeView covers data accessors: the report LiveData streams, the module order, and
 * tab, refresh and login state. It also declares the many open and jump navigation actions.
 * HomePresenter covers module management, toasts, dialogs, medals and visibility switches, and
 * gives access to the host Activity and fragment. The order in which these calls happen is left
 * entirely to the implementers.
 */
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

public class HomeContract {
    /**
     * Surface the presenter offers the home fragment and its modules: navigation, data requests,
     * login and refresh state.
     */
    public interface HomeView {
        public String getTabName();
        /**
         * Two report streams carry the same SmProdReportBody type, so each can be observed
         * separately by different parts of the page.
         */
        public LiveData<SmProdReportBody> getReportLiveData();
        public LiveData<SmProdReportBody> getSecondReportLiveData();
        public boolean isRefreshPending();
        public List<ModuleTypePriority> getModules();
        public boolean isRefreshing();
        public void stopRefresh();
        public void startRefresh();
        public boolean isTopBarShown();
        public void isReady();
        public void showShareAd(AdvertInfo advertInfo);
        public void setLoadingVisible(boolean visible);
        public void openAttendList();
        public void openAboutUs();
        /**
         * Takes a tab position rather than a name, so callers index tabs the same way the
         * implementation orders them.
         */
        public boolean isTabVisible(int position);

        public void openWebPage(String url);

        /**
         * Returns a boxed Boolean rather than a boolean, so a caller that unboxes it directly gets
         * a NullPointerException if an implementation returns null.
         */
        public Boolean isLogined();
        /**
         * Hands back an action for the given case number instead of running it, so the caller
         * decides when, or whether, to run it.
         */
        public Runnable getAlertAction(String caseNum);
        public void openMineService();
        public void requestAssetsData(boolean isShowPro);
        public void setScrollEnabled(boolean enabled);
        void reloadLoginState();
        void refreshProperty();
        void refreshGreeting();
        void showMedalTip();
        void resetUserData();
        /**
         * Has the same signature as Activity.onActivityResult, so results can be forwarded here
         * unchanged.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void openAccountOrLogin();
        void openProductReport();
        void openSimuOrder();
        void openRemoteAccount();
        boolean hasTradeAccount();
        void openAccountManager();
        void openSettings();
        void openMessages();
        void openHelp();
        void openFundNav();
        void openTradeRecord();
        void openAssetReport();
        void openAssetAnalysis();
        void openPiggy();
        void openSaveMoney();
        void openDrawMoney();
        void openFundHoldList();
        void openMySimuFund();
        void openTradeRecordList();
        void openMember();
        boolean hasSimuAssets();
        void jumpH5(String h5Key, String h5Param);
        void openStrategyList();
        /** Flips whether amounts are shown or masked, and redraws them. */
        void togglePropertyShow();
    }

    /**
     * Holds the modules, shows toasts, medal and dialog content, switches the top bar and message
     * dot, and exposes the host Activity and fragment that modules need for navigation.
     */
    public interface HomePresenter extends MvpView {

        /**
         * Modules are keyed by int in a SparseArray, so lookups avoid boxing the key; what each
         * key means is up to the implementation.
         */
        SparseArray<BaseModule> getModuleArray();

        void initModules();

        void setLoginState(boolean b);

        void refreshModules();

        void refreshData();

        /**
         * Receives the dialog queue's dispatch so each dialog takes its turn with other queued
         * dialogs.
         */
        void enqueueDialog(DialogQueue.Dispatch dispatch);

        public void showToast(String msg);

        public void openUrl(String url, String title);

        public void showMedalDialog(String medalName, String actionText, String detailUrl);

        public void showBankFinanceEntrance(boolean show, String url);

        void setTopBarVisible(boolean b);

        void setMessageDotVisible(boolean b);

        void restoreState();

        void refreshUserInfo();

        Activity getActivity();

        AbsFrag getFragment();
    }
    
}
