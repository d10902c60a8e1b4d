/*
 * Loads a theme's header info and its fund list through FundApi and hands each successful result
 * to VMThemeFundDetail's LiveData. It also tells the view that each request has finished. Failed
 * responses carrying an error go to HandleErrorMgr. After ON_DESTROY both references are null, and
 * late callbacks return without touching the view or the view model.
 */
package com.evlavo.fund.board;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.net.util.HandleErrorMgr;

class ThemeDetailPresenterImpl implements LifecycleObserver,
        BoardCallbacks.SortCallback {
    private VMThemeFundDetail viewModel;
    private BoardCallbacks.RefreshCallback view;

    public ThemeDetailPresenterImpl(VMThemeFundDetail viewModel, BoardCallbacks.RefreshCallback view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void loadHeaderInfo(String themeCode) {
        FundApi.getThemeHeader(themeCode, hr -> {
            if (view == null) {
                return;
            }
            // The view is told before the result is checked, so the fragment hears of completion
            // even when the request fails.
            view.onHeaderInfoLoaded();
            if (hr != null && hr.isSuccess() &&
                    hr.mData instanceof ThemeHeaderInfo) {
                if (viewModel == null) {
                    return;
                }
                // postValue lets this run off the main thread; observers receive the value on the
                // main thread.
                viewModel.headerInfo.postValue((ThemeHeaderInfo) hr.mData);
            } else if (hr != null && hr.mErr != null) {
                HandleErrorMgr.handTradeErr(hr.mErr, true);
            }
        });
    }

    @Override
    public void loadFundList(String themeCode) {
        FundApi.getThemeFunds(themeCode, hr -> {
            if (view == null) {
                return;
            }
            // Also called before checking success; the fragment stops its refresh spinner here.
            view.onFundListLoaded();
            if (hr != null && hr.isSuccess() &&
                    hr.mData instanceof ThemeFundList) {
                ThemeFundList data = (ThemeFundList) hr.mData;
                if (viewModel == null) {
                    return;
                }
                // A missing fundArray is posted as null, and the fragment turns it into an empty
                // list.
                viewModel.fundList.postValue(data.fundArray);
            } else if (hr != null && hr.mErr != null) {
                HandleErrorMgr.handTradeErr(hr.mErr, true);
            }
        });
    }

    /**
     * Drops both references so that callbacks arriving later do nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        view = null;
        viewModel = null;
    }
}
