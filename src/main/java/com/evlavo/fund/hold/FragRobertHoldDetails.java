/*
 * Shows a detail list in a RecyclerView as the view half of RobertDetailsPresenter. initViews sets
 * the layout manager and constructs the presenter, which hands itself back through setPresenter.
 * initArgs forwards the arguments only when that presenter is already set; otherwise they are
 * dropped. The presenter pushes items through showItems and toggles the progress bar. Item taps
 * route by their tag type to H5 pages, and the submit button opens a separate app or its market
 * page.
 */
package com.evlavo.fund.hold;

import android.os.Bundle;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.lib.utils.MarketUtils;
import com.evlavo.lib.utils.SysUtils;

import evlavo.android.palmfund.R;

public class FragRobertHoldDetails extends AbsHbFrag implements RobertDetailsContract.DetailsView<RobertDetailsPresenter> {

    private RobertDetailsPresenter mPresenter;
    private AdpRobertDetailsRcyView mAdapter;
    @BindView(R.id.recyle_robert)
    RecyclerView mRecyRobert;
    @BindView(R.id.pb_robert)
    ProgressBar mPb;

    private static final String PIGGY_PACKAGE = "evlavo.android.piggy";
    /**
     * Reads the item type and data from view tags set by the adapter. Type 5 opens the trade
     * record page with the presenter's parameter. Type 1 opens one of two popup tips for index 1
     * or 2. Other types and indexes do nothing.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Each clicked view must carry an Integer type tag, or this unboxing cast throws.
            int type = (int) view.getTag(AbsHbRecyAdapter.TAG_TYPE);
            Object value = view.getTag(AbsHbRecyAdapter.TAG_DATA);
            if(type == 5){
                H5Navigator.startPage(getActivity(), "TI_ZH_TRADE_RECORD", null, null, "4", mPresenter.getTradeRecordParam());
            }else if(type == 1){
                int index = (int) value;
                if(index == 1){
                    H5Navigator.startPage(getActivity(), "POPUP_TIP", null, null, "3");
                }else if(index == 2){
                    H5Navigator.startPage(getActivity(), "POPUP_TIP", null, null, "4");
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.frag_robert_hold_details;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mRecyRobert.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 构造时由 presenter 回调 setPresenter 绑定
        new RobertDetailsPresenter(this);
    }

    @Override
    protected void initArgs(Bundle bundle) {
        if (bundle != null) {
            if (mPresenter != null) {
                mPresenter.parseArgs(bundle);
            }
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if(v.getId() == com.evlavo.fund.chart.R.id.tv_submit){
            // If the package is installed it is launched; otherwise the market page for that
            // package is opened.
            if(SysUtils.checkAPK(PIGGY_PACKAGE,getActivity())){
                SysUtils.openApp(PIGGY_PACKAGE,getActivity());
            }else {
                MarketUtils.openMarket(getActivity(), PIGGY_PACKAGE);
            }
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void setPresenter(RobertDetailsPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Lets the presenter skip view updates once the fragment has no activity.
        return getActivity() != null;
    }

    @Override
    public void showItems(SparseArrayCompat<HomeItem> list) {
        // Each call builds a new adapter, so the previous contents are replaced, not merged.
        mAdapter = new AdpRobertDetailsRcyView(getActivity(), list, mClickListener);
        mRecyRobert.setAdapter(mAdapter);
    }

    @Override
    public void showProgress(boolean show) {
        if(show){
            mPb.setVisibility(View.VISIBLE);
        }else {
            mPb.setVisibility(View.GONE);
        }
    }

    @Override
    public AdpRobertDetailsRcyView getAdapter() {
        return mAdapter;
    }
}
