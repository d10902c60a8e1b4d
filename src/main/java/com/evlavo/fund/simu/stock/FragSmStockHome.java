package com.evlavo.fund.simu.stock;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.adapter.AbsHbRecyAdapter;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.push.PushHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.utils.StringUtils;

/**
 * The private equity home (/sm/FragSmStockHome): the sections that {@link SmStockHomePresenter}
 * loads, in one list. Section clicks go to the presenter; the help footer (type 7) opens the
 * presenter's ppgs link.
 */
public class FragSmStockHome extends AbsHbFrag implements SmStockHomeContract.SmStockHomeView, View.OnClickListener {

    private RecyclerView mRecyclerView;
    private SmStockHomePresenter mPresenter;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_sm_stock_home;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mRecyclerView = view.findViewById(R.id.rcv_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // the presenter needs the list view: it sets its adapter and shows the loading state at once
        mPresenter = new SmStockHomePresenter();
        mPresenter.attachView(this);
        mPresenter.initView(getArgs(), this);
    }

    @Override
    public void setAdapter(AdpSmStockHomeRcyView adapter) {
        if (mRecyclerView.getAdapter() != adapter) {
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean isActive() {
        return isAdded() && getView() != null;
    }

    @Override
    public void onClick(View v) {
        Object type = v.getTag(AbsHbRecyAdapter.TAG_TYPE);
        if (type instanceof Integer && (int) type == 7) {
            String url = mPresenter.getPpgsUrl();
            if (!StringUtils.isEmpty(url)) {
                PushHelper.show(getContext(), url, null, true);
            }
            return;
        }
        mPresenter.onItemClick(v);
    }
}
