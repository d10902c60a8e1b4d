/*
 * Pairs the configuration tab's view, which exposes page state, title, progress and liveness, with
 * a presenter that loads its data from a Context.
 */
package com.evlavo.fund.property.config;

import android.content.Context;

import com.evlavo.fund.base.mvp.MvpView;

public class ConfigContract {

    public interface ConfigView extends MvpView {
        void setPageState(int type);
        void setTitle(String type);
        void setProgressVisibility(int visibility);
        boolean isActive();
    }

    public interface ConfigPresenter {
        void requestData(Context context);
    }
}
