/*
 * Pairs the presenter and view interfaces for the hold detail screen: the presenter takes
 * lifecycle, activity result, tab, buy, share, refresh and product selection events, and the view
 * receives data, footer, extra, history, recommendations, lists, messages and errors.
 */
package com.evlavo.fund.hold.combination;

import android.app.Activity;
import android.content.Intent;

import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.mvp.MvpView;
import com.evlavo.fund.hold.model.FundCmsRecommendModel;

import java.util.List;

public class HoldDetailContract {

    /**
     * Package-private, like the view interface, so only classes in this package can implement or
     * call them.
     */
    interface HoldDetailPresenter {
        void loadData();

        void onStart();

        void onResume();

        void onPause();

        void onDestroy();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onTabChanged(String tabName);
        void onBuy();
        void onShare();
        void onRefresh();
        void onProductSelected(String productCode);
    }

    interface HoldDetailView extends MvpView{
        void showData(Object data);
        void showFooter(Object footer);
        void showExtra(Object extra);
        void showHistory(WrapperHoldHistory wrapperHistory);
        void showRecommend(FundCmsRecommendModel recommendModels);
        <T> void showList(List<T> list);
        void showMessage(String msg);
        void showError(String errorMsg);

        Activity getHostActivity();
        AbsHbFrag getHostFragment();
    }
}
