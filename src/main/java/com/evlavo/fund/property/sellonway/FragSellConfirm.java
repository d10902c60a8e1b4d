/*
 * Shows the list of in-transit redemptions in a list view taken from FragNewHbList, with
 * SellConfirmPresenter supplying the data. loadData attaches the adapter and starts the presenter,
 * and showList fills the adapter and switches between an empty-state layout and the list.
 */
package com.evlavo.fund.property.sellonway;

import android.os.Bundle;
import android.view.View;

import com.evlavo.datalib.entity.OnWayTradeFund;
import com.evlavo.fund.base.frag.FragNewHbList;
import evlavo.android.palmfund.R;

import java.util.List;

/**
 * 赎回在途
 * 
 */
public class FragSellConfirm extends FragNewHbList implements SellConfirmContract.View2<SellConfirmPresenter> {

    private SellConfirmPresenter presenter;
   
  private SellConfirmAdapter adapter;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter registers itself through setPresenter; loadData (run from super.onViewCreated)
        // relies on this having run first.
        new SellConfirmPresenter(this);
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * A retry reruns the same presenter.start() that loadData uses.
     */
    public void onRetry() {
        presenter.start();
    }


    @Override
    protected void loadData(Bundle savedInstanceState) {
        super.loadData(savedInstanceState);
        // The adapter is created once, with no items, and reused on later loadData calls. It is
        // reattached each time.
        if (adapter == null) {
            this.adapter = new SellConfirmAdapter(getActivity(), null);
        }
        listView.setAdapter(adapter);
        presenter.start();

    }


    @Override
    public void setPresenter(SellConfirmPresenter presenter) {
        this.presenter = presenter;
    }




    @Override
    public void showList(List<OnWayTradeFund> onways) {
        adapter.setItems(onways, true);
        // The count is checked after setItems, so a null or empty list from the presenter shows
        // the empty layout.
        if(0 == adapter.getCount()){
            showEmptyLayout(true, true, false, false, false);
            showEmptyInfo(0, getString(R.string.empty_no_data_style2), null);
        } else {
            showEmptyLayout(false, false, false, false, false);
        }

    }

    @Override
    public void setQuerying(boolean query) {
        // Forwards the querying flag to the base class's getExceptionLayout.
        getExceptionLayout(query);
    }

    @Override
    public boolean isViewActive() {
        // Reports the view as active only while the fragment is attached to an activity.
        return getActivity() != null;
    }


}
