/*
 * Pairs the filter screen's view interface, which takes its presenter and shows loading or data,
 * with the presenter interface, which loads groups, holds the adapter and applies presets.
 */
package com.evlavo.fund.simu.rank.selectopt;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 塞选项页
 */

public class SelectOptContract {

    public interface View2<Presenter> {
        void attachPresenter(Presenter presenter);

        void showData(Object data);

        void showLoading(boolean show);
    }

    public interface Presenter {
        void loadData();

        void attachAdapter(RecyclerView.Adapter adapter);

        void handleResult(Object data);

        void setSelection(Object data);

        void applyPreset(int optType);
    }

}
