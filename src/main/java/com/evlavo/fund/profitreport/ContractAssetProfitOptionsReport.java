/*
 * Defines the contract that ties the profit and options report page together: a view, a presenter
 * and a set of feature modules. The view hands out the presenter, modules keyed by class, the
 * fragment, the view model, a loading view and a page controller. The presenter and modules are
 * lifecycle observers, so destroy runs on ON_DESTROY once they are added to a lifecycle. The
 * shared constants include the request code that the fragment checks when a result comes back.
 */
package com.evlavo.fund.profitreport;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evlavo.fund.hold.model.FundCmsRecommendModel;
import com.evlavo.fund.profitreport.bean.StudyBehavior;

import java.util.List;

public interface ContractAssetProfitOptionsReport {
    /**
     * FragAssetProfitAndOptionsReport passes a result to ModuleProfit only when it returns with
     * this code and RESULT_OK.
     */
    int REQUEST_CODE_PROFIT = 100;

    int TYPE_ONE = 11;
    int TYPE_TWO = 12;
    int TYPE_THREE = 13;
    int TYPE_FOUR = 14;

    interface LoadingView {
        void showLoading7();

        void hideLoading7();
    }

    interface View2 {
        ContractAssetProfitOptionsReport.Presenter getPresenter();

        <T extends ContractAssetProfitOptionsReport.Module> T getModule(Class<T> type);

        void initModules();

        Fragment getFragment();

        VMAssetProfitOptionsReport createViewModel();

        LoadingView getLoadingView();

        PageController getPageController();
    }

    interface Presenter extends LifecycleObserver{

        void attachView(ContractAssetProfitOptionsReport.View2 view);

        /**
         * Runs by itself when the lifecycle this presenter observes reaches ON_DESTROY; the
         * fragment adds its presenter to its own lifecycle.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void destroy();

        void onPageShown();

        boolean canRefresh();

        void refresh();

        boolean isFirstLoad();

        String getTitle();

        void setOptionsCode(String optionsCode);

        boolean isDataReady();
        void setDataLoading(boolean loading);

        void setSelectedTab(String tab, int position);

        void loadData();

        void setAssetType(String assetType);

        void refreshOnResume();

        void showOptionsPage();

        void showProfitPage();

        String getLastUpdateText();

        String getUpdateTime();

        String getStatusText();

        String getAssetTitle();

        String getCurrencyUnit();

        String getPeriodText();

        String formatAmount(String value);

        String formatDate(String value);

        String formatNumber(String value);

        String getOptionsTitle();

        String getPlanTypeText();

        String getSummaryText();

        String formatRate(String value);

        FundCmsRecommendModel.FundLayer findLayer(ContractAssetProfitOptionsReport.LayerFilter filter);

        FundCmsRecommendModel.FundLayer findLayerIn(List<FundCmsRecommendModel.FundLayer> layers, LayerFilter filter);

        void setItStatus(boolean hasIt);

        boolean hasStudied(StudyBehavior studyBehavior);

        /** The products the comparison can be set for, as "name=code" joined by "；". */
        String getProductCodeAndNames();
    }

    /**
     * Predicate that findLayer and findLayerIn apply to choose a layer.
     */
    interface LayerFilter {
        boolean matches(FundCmsRecommendModel.FundLayer layer);
    }

    /**
     * view stays null until setView is called and becomes null again after ON_DESTROY, so
     * subclasses must not use it outside that window.
     */
    abstract class Module implements LifecycleObserver {
        protected ContractAssetProfitOptionsReport.View2 view;

        protected void setView(ContractAssetProfitOptionsReport.View2 view) {
            this.view = view;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void destroy() {
            view = null;
        }
    }

    /**
     * The page's current selections; reset drops them so a reload starts again from the defaults.
     */
    interface PageController {
        void reset();
    }
}
