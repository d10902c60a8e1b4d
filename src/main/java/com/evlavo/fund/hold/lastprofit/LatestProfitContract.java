/*
 * Pairs the latest-profit screen with its presenter: the presenter pages LatestProfitPage results
 * and adds tap and type-filter actions, while the view exposes its view model and Fragment and
 * controls loading and load-more.
 */
package com.evlavo.fund.hold.lastprofit;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.evlavo.fund.newfund.PageContract;

public interface LatestProfitContract {
    
    abstract class Presenter extends PageContract.Presenter<LatestProfitPage> {

        public Presenter(LifecycleOwner owner, PageContract.PageView pageView) {
            super(owner, pageView);
        }

        abstract void openItem(LatestProfitItem item);
        
        /**
         * The implementation sets the filter key and label, then reloads from page one.
         */
        abstract void selectProductType(String type, String name);
        
        abstract void openGroup(LatestProfitItem item);
    }
    
    interface LatestProfitView extends PageContract.PageView {
        
        void setProductType(String product);
        
        void setLoadMoreEnabled(boolean enable);
        
        VMLatestProfit getViewModel();
        
        Fragment asFragment();

        void showPageLoading();

        void hidePageLoading();
    }
}
