/*
 * Defines the contract between the fund archive screen and its presenter. It holds sixteen page
 * index constants, an empty view interface and the Presenter interface. The presenter exposes
 * loaders for each data area, setters for the fund's identity and page state, and getters for the
 * loaded entities. Module is the base for screen parts that keep a Presenter reference and bind to
 * a root view. When registered as lifecycle observers, both the presenter and each module react to
 * ON_DESTROY. A module runs its onRelease hook and then drops the presenter.
 */
package com.evlavo.fund.archive;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evlavo.fund.archive.mode.FeederFund;
import com.evlavo.fund.archive.mode.FundDetail;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.chart.ChartConfig;
import com.evlavo.fund.entity.FundHold;
import com.evlavo.fund.entity.FundRate;

public interface FundArchiveContract {

    /**
     * Sixteen consecutive page values, 0 through 15, with each constant equal to its suffix.
     */
    int PAGE_0 = 0;
    int PAGE_1 = 1;
    int PAGE_2 = 2;
    int PAGE_3 = 3;
    int PAGE_4 = 4;
    int PAGE_5 = 5;
    int PAGE_6 = 6;
    int PAGE_7 = 7;
    int PAGE_8 = 8;
    int PAGE_9 = 9;
    int PAGE_10 = 10;
    int PAGE_11 = 11;
    int PAGE_12 = 12;
    int PAGE_13 = 13;
    int PAGE_14 = 14;
    int PAGE_15 = 15;


    /**
     * Adds nothing to MvpView. It serves as the view type for this screen.
     */
    interface ArchiveView extends MvpView {

    }

    interface Presenter extends LifecycleObserver {
        /**
         * Runs automatically on ON_DESTROY once the presenter is added as an observer of a
         * Lifecycle.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void clear();

        /**
         * Interface fields are implicitly public static final, so these are shared constants
         * rather than per-presenter state.
         */
        int TYPE_FUND = 1;
        int TYPE_8 = 8;
        int TYPE_9 = 9;

        void loadBasicInfo();

        void loadHold();

        void loadRate();

        void loadNetWorth();

        void loadDetail();

        void loadChart();

        void loadFeeder();

        void loadStyle();

        void loadNotice();

        void loadRisk();

        void loadCompany();

        void loadManager();

        void refreshAll();

        VmFundArchive getArchive();

        <T extends Module> T getModule(int type);

        void loadMore();

        void setLoading(boolean loading);

        boolean isLoadingDone();

        void setNetWorth(NetWorthBean netWorth);

        void setTextByType(int rateTypeBtn, String code);

        void setPageType(int pageType);

        void setShareClass(String shareClass);

        void setFundCode(String fundCode);

        void setFundName(String fundName);

        String getFundCode();

        String getFundName();

        void setPageIndex(int pageIndex);

        boolean isReady();

        boolean isLogged();

        boolean isFavorite();

        boolean isEmpty();

        boolean isRedeemable();

        FundHold getFundHold();

        FundRate getFundRate();


        FundDetail getFundDetail();

        FeederFund getFeederFund();

        ChartConfig getChart();
    }

    /**
     * Subclasses receive the presenter in the constructor and attach to their layout in bindView.
     */
    abstract class Module implements LifecycleObserver {

        protected Presenter presenter;

        public Module(Presenter presenter) {
            this.presenter = presenter;
        }

        public abstract void bindView(View root);

        /**
         * Declared final so no subclass can skip clearing the presenter. onRelease runs first,
         * while the presenter is still set, so cleanup code can still reach it.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public final void onDestroy() {
            onRelease();
            this.presenter = null;
        }

        /**
         * An empty default, so subclasses override it only when they hold something to release.
         */
        protected void onRelease() {

        }
    }

}
