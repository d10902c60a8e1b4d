/*
 * Declares the contract for the stock home screen: the presenter builds and binds the list
 * adapter, handles item clicks and exposes a URL, and the view hosts the adapter and reports
 * whether it is still active.
 */
package com.evlavo.fund.simu.stock;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.base.mvp.MvpView;

public class SmStockHomeContract {

    public interface Presenter {
        void initView(Bundle savedInstanceState, View.OnClickListener listener);

        void isReady();

        void onItemClick(View view);

        String getPpgsUrl();
    }

    public interface SmStockHomeView extends MvpView {

        void setAdapter(AdpSmStockHomeRcyView adapter);
        boolean isActive();
        Context getContext();
    }
}
