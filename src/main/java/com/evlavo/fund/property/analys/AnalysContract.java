/*
 * Groups a view that is told when data has loaded with a separate one-method finish callback.
 */
package com.evlavo.fund.property.analys;

import com.evlavo.fund.base.mvp.MvpView;

public class AnalysContract {

    public interface AnalysView extends MvpView{

        void onDataLoaded();
    }

    public interface Callback2 {
        void onFinish();
    }
}
