/*
 * Defines the presenter and view contract for the list screen. The presenter loads data and
 * handles clicks and activity results; the view shows the adapter, supplies the Activity and shows
 * subscription status.
 */
package com.evlavo.fund.simu.fixed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.base.mvp.MvpView;

public class IncomeListContract {
    interface Presenter {
        void init(Bundle bundle,View.OnClickListener listener);



        void onItemClick(View view);


        void onActivityResult(int requestCode, int resultCode, Intent data);

        void openSubscribeManager();

        void loadData();


    }


    interface View2 extends MvpView {

        void showAdapter(AdpFixedIncomeList adapter, boolean smartRefresh);


        Activity getActivity5();

        void setSubscribeStatus(boolean isSubscribed);
    }
}
