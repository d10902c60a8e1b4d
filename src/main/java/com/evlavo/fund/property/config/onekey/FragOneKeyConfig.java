/*
 * Hosts the one-key configuration page, showing a list of investment items whose loading, clicks
 * and asset-allocation data are handled by OneKeyConfigPresenter. The presenter registers itself
 * through setPresenter before the base class loads data, and loadData starts it. The presenter
 * then calls back into showState, showInvestmentList and refreshList. A root-view layout listener
 * watches for the soft keyboard and turns the list's stack-from-end mode off or on, and
 * onDestroyView removes that listener.
 */
package com.evlavo.fund.property.config.onekey;

import android.graphics.Rect;
import android.os.Bundle;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.common.proto.AssetAllocationListProto;
import com.evlavo.fund.group.recommend.FragTabHbRecommend;

import evlavo.android.palmfund.R;

/**
 * 一键配置
 *
 */
public class FragOneKeyConfig extends AbsHbFrag implements PresenterContract.View2<OneKeyConfigPresenter> {

    /**
     * Null until the OneKeyConfigPresenter constructor hands itself over through setPresenter.
     */
    OneKeyConfigPresenter presenter;


    /**
     * Starts true. It becomes false one second after the keyboard is first seen, and only from
     * then on does hiding the keyboard restore stack-from-end.
     */
    private boolean mScrollToEnd = true;

    private AdpInvestmentRecyView mAdapter;

    @BindView(R.id.rcyview_investment)
    RecyclerView mRcyViewInvestment;

    private LinearLayoutManager mLayoutManager;

    /**
     * Kept so that onDestroyView can remove the same listener instance from the root view's tree
     * observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_investment_program_new;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // the presenter exists before the page loads its data (in super.onViewCreated)
        new OneKeyConfigPresenter(this);
        super.onViewCreated(v, savedInstanceState);
        // Runs on every global layout of the window, so the keyboard check repeats on every
        // relayout, not only when the keyboard opens or closes.
        v.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isKeyboardShown(mRcyViewInvestment.getRootView())) {
                    // After a 1000 ms delay, it stops anchoring the list to its bottom while the
                    // keyboard is visible. The runnable also checks mLayoutManager, which is null
                    // until the list has been shown.
                    GlobalApp.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mScrollToEnd = false;
                            if (null != mLayoutManager)  mLayoutManager.setStackFromEnd(false);
                        }
                    },1000);

                } else {
                    // Skipped until the delayed runnable has cleared mScrollToEnd, so the first
                    // layouts keep the stacking that showInvestmentList set.
                    if (!mScrollToEnd && mLayoutManager != null) {
                        mLayoutManager.setStackFromEnd(true);
                    }
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        View view = getView();
        if (view != null && mGlobalLayoutListener != null) {
            view.getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
        mGlobalLayoutListener = null;
        super.onDestroyView();
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        if (presenter != null)
            presenter.start();
    }

    /**
     * 判断软键盘是否弹出（可见区域底部与根布局底部相差超过100dp）
     */
    private boolean isKeyboardShown(View rootView) {

        // The threshold is in dp and is scaled by density. For example, at density 3 it is 300 px,
        // so a root bottom of 2340 with a visible bottom of 1500 gives 840 > 300, which counts as
        // shown.
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }



    /**
     * Requires the presenter to be set already, because the data is passed straight to it.
     */
    public void showAssetAllocation(AssetAllocationListProto.AssetAllocationListProtoInfo data) {
        presenter.onAssetAllocationLoaded(data);
    }


    @Override
    public void setPresenter(OneKeyConfigPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showInvestmentList(SparseArrayCompat<HomeItem> list) {
        // Each call builds a new layout manager and adapter, so the list and its stacking mode are
        // reset for the new data.
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setStackFromEnd(true);
        mRcyViewInvestment.setLayoutManager(mLayoutManager);
        mAdapter = new AdpInvestmentRecyView(getActivity(), list, itemClickListener);
        mRcyViewInvestment.setAdapter(mAdapter);
        mRcyViewInvestment.scrollToPosition(0);
    }



    @Override
    public void gotoRecommend() {
        ActivityLauncher.launch(FragOneKeyConfig.this, AtyEmpty.class, FragTabHbRecommend.class.getName(), ActivityLauncher.buildArgs("", new Object[0]), 0);
    }

    /**
     * Forwards the clicked view itself to the presenter, which identifies the item from it.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (presenter != null)
                presenter.onItemClick(v);
        }
    };


    @Override
    public void showState(boolean loading, boolean failed) {
        // Loading takes precedence over failure, and the content page shows only when neither flag
        // is set.
        if (loading) {
            showLoading();
        } else if (failed) {
            showRetry();
        } else {
            showContentPage();
        }
    }

    @Override
    public void refreshList() {
        // Requires showInvestmentList to have run first, because mAdapter is created there.
        mAdapter.notifyDataSetChanged();

    }

}
