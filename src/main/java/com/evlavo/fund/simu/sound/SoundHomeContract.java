/*
 * The audio home screen's side: SoundHomePresenter drives loading, the empty view and the list
 * adapter through it.
 */
package com.evlavo.fund.simu.sound;

import android.content.Context;

import com.evlavo.fund.base.BaseCallback;

/** The audio home page and its presenter. */
public interface SoundHomeContract {

    interface View {
        Context getViewContext();

        void onStateChanged(BaseCallback state);

        /**
         * Receives an adapter that is already filled with the home's programmes.
         */
        void bindAdapter(AdpSmSoundRcyview homeRecyAdapter);

        void showLoading();

        void hideLoading();

        void showEmptyView();
    }
}
