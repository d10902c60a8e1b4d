/*
 * Pairs the trade-notice view with its presenter. The presenter is a LifecycleObserver, so the
 * view can add it to its own lifecycle.
 */
package com.evlavo.fund.archive.traderate;

import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;

public interface TradeNoticeContract {
    interface TradeNoticeView {
        VMTradeNotice getViewModel();

        void closePage();

        void showLoading3();

        void hideLoading3();
    }

    interface Presenter extends LifecycleObserver {
        void detach();

        void loadData(Bundle args);
    }

}
