/*
 * Shows a pull-to-refresh list of investment organizations whose data, filter tabs and loading
 * state all come from an OrgListContract presenter. initView wires the refresh layout's pull and
 * load-more gestures to presenter.loadData, and initData builds the presenter, calls init and
 * starts the first load. The presenter then calls back into the view methods to set the list
 * adapter, end the refresh or load-more animation, build filter tabs, flash a found-count tip and
 * toggle the loading and empty states. Tab clicks and the sort menu item go back to the presenter,
 * and activity results are forwarded to it.
 */
package com.evlavo.fund.simu.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.widget.LoadingEmptyView;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SimuStockCondition;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshLayout;
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.evlavo.lib.adapter.BaseRecyclerAdapter;
import com.evlavo.lib.utils.DensityUtils;

import java.util.List;

/**
 * Acts only as the view side: it keeps no list data of its own, only UI state such as the selected
 * tab and the sort menu item.
 */
public class FragStockOrgList extends AbsHbFrag implements OrgListContract.OrgListView<OrgListContract.OrgListPresenter> {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_filtrate)
    LinearLayout mLlFiltrate;
    @BindView(R.id.lv_organization)
    ListView mLvOrganization;
    @BindView(R.id.tv_load_tips)
    TextView mTvLoadTips;
    @BindView(R.id.view_loading_empty)
    LoadingEmptyView mLoadingView;
    @BindView(R.id.sc_nature_filtrate)
    HorizontalScrollView mLayNatureFiltrate;

    private OrgListContract.OrgListPresenter presenter;
    private Animation tipsOutAnim;
    private MenuItem menuSort;
    /**
     * Index of the highlighted filter tab. Each rebuild in showFilters resets it to 0, and a click
     * on the tab that already has this index does nothing.
     */
    private int selectedFilterIndex;
    /**
     * Hides the found-count tip with the out animation. It returns early once the activity is gone
     * or finishing, so a delayed post that fires after the screen closes does not touch the views.
     * The animation is loaded on first use and reused after that.
     */
    private Runnable hideTipsRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (tipsOutAnim == null) {
                tipsOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_tips_out);

            }
            mTvLoadTips.startAnimation(tipsOutAnim);
            mTvLoadTips.setVisibility(View.GONE);
        }
    };

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_stock_org_list;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        bindRefreshListener();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter receives this view, is initialised, then loads the first page; false is
        // the same flag the pull-to-refresh gesture passes.
        presenter = new FragStockOrgPresenter(this);
        presenter.init();
        presenter.loadData(false);
    }


    private void bindRefreshListener() {
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新
                presenter.loadData(false);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more passes true, so the presenter can tell paging apart from a full
                // reload.
                presenter.loadData(true);
            }

        });
    }


    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setAdapter(BaseRecyclerAdapter adapter) {
        mLvOrganization.setAdapter(adapter);
    }

    @Override
    public void finishRefreshOrLoad(boolean isRefresh) {
        // true stops the pull-to-refresh header and false stops the load-more footer; the layout
        // keeps animating until the matching call arrives.
        if (isRefresh) {
            //结束刷新
            mRefreshLayout.finishRefresh();
        } else {
            //结束加载跟多
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showFilters(List<SimuStockCondition> filters) {
        // A null or empty filter list returns before anything is removed, so tabs from an earlier
        // call stay on screen.
        if (filters == null || filters.size() == 0) {
            return;
        }
        if (mLlFiltrate.getChildCount() > 0) {
            mLlFiltrate.removeAllViews();
        }
        selectedFilterIndex = 0;
        for (int i = 0; i < filters.size(); i++) {
            // Each tab is inflated without a parent and gets its own layout params: wrap content,
            // a 10 dp right margin and a 60 dp minimum width.
            final TextView tab = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.lay_sm_filtrate_item, null);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.rightMargin = DensityUtils.dip2px(10.0F);
            tab.setLayoutParams(lp);
            tab.setMinWidth(DensityUtils.dip2px(60.0F));
            tab.setText(filters.get(i).getConditionName());
            // The first tab is styled as selected to match the initial selectedFilterIndex of 0.
            // selectedFilterIndex is reset to 0 on a rebuild, so the styling and the index agree.
            if (i == 0) {
                tab.setBackgroundResource(R.drawable.rank_tab_item_selected_strock);
                tab.setTextColor(getResources().getColor(R.color.fd_rise));
            }
            // Copies the loop index into a final local so each click listener keeps its own tab
            // position.
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click on an unselected tab resets every child to the default background
                    // and text colour, highlights this tab, tells the presenter which condition
                    // was chosen, then stores the index. For example, with tab 0 selected, tapping
                    // tab 2 restyles all the tabs and calls selectCondition(2).
                    if (selectedFilterIndex != position) {
                        for (int j = 0; j < mLlFiltrate.getChildCount(); j++) {
                            mLlFiltrate.getChildAt(j).setBackgroundResource(R.drawable.rank_tab_item_def);
                            ((TextView) mLlFiltrate.getChildAt(j)).setTextColor(getResources().getColor(R.color.fd_text_1));
                        }
                        tab.setBackgroundResource(R.drawable.rank_tab_item_selected_strock);
                        tab.setTextColor(getResources().getColor(R.color.fd_rise));
                        presenter.selectCondition(position);
                        selectedFilterIndex = position;
                    }

                }
            });
            mLlFiltrate.addView(tab);
        }
        // The filter bar and the sort menu item are made visible only when the bar is still hidden
        // and at least one tab exists. Later rebuilds find the bar already visible and skip this
        // step.
        if (mLayNatureFiltrate.getVisibility() != View.VISIBLE && mLlFiltrate.getChildCount() > 0) {
            mLayNatureFiltrate.setVisibility(View.VISIBLE);
            menuSort.setVisible(true);
        }
    }

    @Override
    public void showFoundCount(int count) {
        // Removes any pending hide first, so only the newest count sets the 1.5 second timer; an
        // earlier post cannot hide a tip that was just shown.
        mTvLoadTips.removeCallbacks(hideTipsRunnable);
        // A count of zero or less hides the tip at once. A count of 12 shows the sentence with 12
        // in it for 1500 ms.
        if (count <= 0) {
            mTvLoadTips.setVisibility(View.GONE);
        } else {
            mTvLoadTips.setVisibility(View.VISIBLE);
            mTvLoadTips.setText("已帮您找到" + count + "个投资机构");
            mTvLoadTips.postDelayed(hideTipsRunnable, 1500);
        }

    }

    @Override
    public void showLoading(boolean isLoading) {
        mLoadingView.showLoading(isLoading);
        if (isLoading) {
            // Scrolls the list back to the top whenever a load starts.
            mLvOrganization.setSelection(0);
        }
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        mLoadingView.showEmpty(isEmpty);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_right_drawer, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search);
        // Search is always hidden here, and sort stays hidden until showFilters finds tabs to
        // show.
        menuItem.setVisible(false);
        menuSort = menu.findItem(R.id.menu_sort);
        menuSort.setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_sort) {
            // Sort clicks go to the presenter with argument 1. Returning false for every item
            // leaves it unconsumed, so other handlers still receive it.
            presenter.onSortClick(1);
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from screens opened by the presenter come back through this fragment and are
        // handed on to it.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

}
