/*
 * Investor list screen that serves as the view side of InvestorListContract. initData creates
 * InvestorListPresenterImpl with this fragment, calls init and then makes the first load. The
 * presenter then drives the screen through setListAdapter, onRefreshComplete, showFoundTips,
 * showLoadingView, showEmptyView and showSortMenu. Pull-down and load-more on the
 * SmartRefreshLayout call loadInvestors with false and true, while sort taps and activity results
 * are forwarded to the presenter. The found-count tip hides itself after a delay through the
 * shared hideTipsRunnable.
 */
package com.evlavo.fund.simu.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.widget.LoadingEmptyView;
import com.evlavo.fund.simu.R;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.lib.adapter.AbsListAdapter;

/**
 *
 * 投资人列表
 *
 */
public class FragStockInvestorList extends AbsHbFrag implements InvestorListContract.InvestorListView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.lv_investor)
    ListView mLvInvestor;
    @BindView(R.id.tv_load_tips)
    TextView mTvLoadTips;
    @BindView(R.id.view_loading_empty)
    LoadingEmptyView mLoadingView;

    /**
     * Created in initData; the refresh listener, menu handler and onActivityResult all call
     * through it.
     */
    private InvestorListContract.InvestorListPresenter presenter;
    /**
     * Set only in onCreateOptionsMenu, so showSortMenu relies on the menu having been created
     * first.
     */
    private MenuItem sortMenuItem;

    @Override
    @Nullable
    public Activity getHostActivity() {
        // Can be null while the fragment is not attached to an activity.
        return super.getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_stock_investor_list;
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        setupRefreshLayout();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new InvestorListPresenterImpl(this);
        // init runs before the first loadInvestors call.
        presenter.init();

        // 初始化时刷新列表
        presenter.loadInvestors(false);
    }

    private void setupRefreshLayout() {
        // Pull-down passes false, the same as the first load in initData; load-more passes true.
        mRefreshLayout.setOnRefreshLoadmoreListener(new com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(com.evlavo.hbrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.loadInvestors(false);
            }

            @Override
            public void onLoadmore(com.evlavo.hbrefresh.layout.api.RefreshLayout refreshLayout) {
                presenter.loadInvestors(true);
            }
        });
    }

    @Override
    public void setListAdapter(AbsListAdapter adapter) {
        mLvInvestor.setAdapter(adapter);
    }

    @Override
    public void onRefreshComplete(boolean hasMore) {
        // The flag picks which indicator stops: true ends the load-more footer and false ends the
        // pull-down refresh.
        if (hasMore) {
            mRefreshLayout.finishLoadMore();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showFoundTips(int counter) {
        // Cancels any pending hide first, so a new count restarts the timer instead of an older
        // hide removing the new text early.
        mTvLoadTips.removeCallbacks(hideTipsRunnable);
        // A count of zero or less hides the tip at once; showFoundTips(20), for example, shows
        // "已帮您找到20个投资人" and hides it 1500 ms later.
        if (counter <= 0) {
            mTvLoadTips.setVisibility(View.GONE);
        } else {
            mTvLoadTips.setVisibility(View.VISIBLE);
            mTvLoadTips.setText("已帮您找到" + counter +"个投资人");
            mTvLoadTips.postDelayed(
                    hideTipsRunnable, 1500);
        }
    }

    @Override
    public void showSortMenu() {
        sortMenuItem.setVisible(true);
    }

    /**
     * Loaded on the first hide and reused after that.
     */
    private Animation tipsOutAnim;
    private Runnable hideTipsRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the hide animation once the activity is gone or finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                if (tipsOutAnim == null) {
                    tipsOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_tips_out);
                }
                mTvLoadTips.startAnimation(tipsOutAnim);
                mTvLoadTips.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void showLoadingView(boolean show) {
        mLoadingView.showLoading(show);

        // 显示加载时滚动到列表顶部
        if (show) {
            // Scrolls back to the first row each time loading is shown.
            mLvInvestor.setSelection(0);
        }
    }

    @Override
    public void showEmptyView(boolean show) {
        mLoadingView.showEmpty(show);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_right_drawer, menu);
        // Search stays hidden on this screen, and sort stays hidden until the presenter calls
        // showSortMenu.
        menu.findItem(R.id.menu_search).setVisible(false);
        sortMenuItem = menu.findItem(R.id.menu_sort);
        sortMenuItem.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.menu_sort) {
            // Forwards sort taps with the argument 1; false is returned for every item, including
            // the sort item.
            presenter.onSortClick(1);
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results reach the presenter only after the superclass has handled them.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Fragment getFragment() {
        // Lets the presenter use this fragment where it needs a Fragment.
        return this;
    }
}
