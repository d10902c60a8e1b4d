/*
 * Shows a paged list of company rank items with two sort tabs, a filter area and a reset icon, and
 * acts as the view for SmCompanyRankListPresenter. initViews creates the presenter and adapter,
 * and initData starts the first request. The presenter then calls back through the RankView
 * methods to fill the list, set tab labels and colours, show hints and switch loading states.
 * Results from the filter and search screens arrive in onActivityResult and go to the presenter.
 * Scrolling calls the parent FragSmRankParentTab's animateLocation with 1 on downward scrolling
 * and 0 on upward scrolling.
 */
package com.evlavo.fund.simu.rank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmComRankItem;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

/**
 * 排行->公司真实排行列表
 *
 */

public class FragSmCompanyRankList extends FragNewHbList implements RankContract.RankView {

    /**
     * Request code for the filter screen opened by showIcons; its int-array result goes to the
     * presenter.
     */
    private static final int REQUEST_SELECT_OPT = 1;
    /**
     * A result with this request code carries a search keyword under IT_ID.
     */
    public static final int REQUEST_SEARCH_COMPANY = 3;

    @BindView(R.id.tv_sm_mager_rank_strateger)
    TextView mTvSmMangerStrateger;
    @BindView(R.id.tv_sm_mager_rank_score)
    TextView mTvSmMangerYears;
    @BindView(R.id.iv_recover)
    ImageView mIvReset;
    @BindView(R.id.tv_sm_company_rank_selects)
    TextView mSmCompanySelectTv;
    private SmCompanyRankListPresenter presenter;

    /**
     * Holds the last value passed to setRefreshing and is read through isDefault.
     */
    private boolean mIsDefault = true;
    /**
     * Starts true and is flipped by the scroll listener each time it calls animateLocation.
     */
    private boolean mTabVisible = true;
    /**
     * Set from setUserVisibleHint; setRefreshing changes the parent's location layout only while
     * this is true.
     */
    private boolean mUserVisible = false;
    /**
     * Survives view recreation, because initViews creates the adapter only when this is null.
     */
    private CompanyRankAdapter adapter;

    /**
     * Retry puts the refresh layout back into the same mode that the filter-area click and
     * setEnabledState use.
     */
    public void onRetry() {
        setRefreshMode(true, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_mgr_company_rank_layout;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        super.initViews(root, savedInstanceState);
        listView.setDivider(null);
        // The header is added before setAdapter, which older ListView versions require. It shifts
        // every adapter position by one, and onItemClick copes with that through
        // getItemAtPosition.
        View emptyView = getLayoutInflater().inflate(R.layout.include_sm_rank_list_top_empty_layout, null);
        listView.addHeaderView(emptyView);
        // Default label of the second tab until the presenter calls showMessage with index 2.
        mTvSmMangerYears.setText("1亿以上");
        presenter = new SmCompanyRankListPresenter();
        // Attached here and detached in onDestroyView, so presenter callbacks reach only a live
        // view.
        presenter.attachView(this);
        if (adapter == null) {
            adapter = new CompanyRankAdapter(getActivity(), null);
        }
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            int lastFirstVisible = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Trace: if the first visible row goes from 3 to 5 while mTabVisible is true,
                // animateLocation(1) is called and the flag becomes false. Going back from 5 to 4
                // then calls animateLocation(0) and sets the flag true. Each direction change
                // fires only once, because the flag must flip first.
                if (firstVisibleItem > lastFirstVisible) {
                    if (mTabVisible) {
                        if (getParentFragment() instanceof FragSmRankParentTab) {
                            ((FragSmRankParentTab) getParentFragment()).animateLocation(1);
                        }
                        mTabVisible = !mTabVisible;
                    }
                } else if (firstVisibleItem < lastFirstVisible && !mTabVisible) {
                    if (getParentFragment() instanceof FragSmRankParentTab) {
                        ((FragSmRankParentTab) getParentFragment()).animateLocation(0);
                    }
                    mTabVisible = !mTabVisible;
                }
                lastFirstVisible = firstVisibleItem;
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the presenter from calling back into a view whose bound fields are gone.
        if (presenter != null) presenter.attachView(null);
    }

    @Override
    public void loadData() {
        // The first page is asked for in initData, once initViews has made the presenter.
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Passing null starts the default first load through the same presenter call that later
        // receives the filter options.
        presenter.onResult(null);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The next page is requested after the base class's own load-more handling.
        presenter.isReady();
    }

    @Override
    public void showCount(int position) {
        // Places the row half a screen minus 200dp below the top. For example, a 1920px screen at
        // density 3 gives 960 - 600 = 360px.
        listView.setSelectionFromTop(position, SysUtils.getHeight(getActivity()) / 2 - DensityUtils.dp2px(200f));
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_OPT && resultCode == Activity.RESULT_OK) {
            // The chosen options come back under smRankOPt.
            int[] opts = data.getIntArrayExtra("smRankOPt");
            if (presenter != null) presenter.onResult(opts);
        } else if (requestCode == REQUEST_SEARCH_COMPANY
                && resultCode == Activity.RESULT_OK && data != null) {
            String input = data.getStringExtra("IT_ID");
            // A keyword search leaves the default state: setRefreshing(false) scrolls to the top,
            // shows the reset icon and hides the parent's location layout.
            presenter.setSearchKeyword(input);
            setRefreshing(false);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mUserVisible = isVisibleToUser;
    }

    @Override
    public void setRefreshing(boolean refresh) {
        // The argument marks the default state. True hides the reset icon and, when this page is
        // visible, shows the parent's location layout; false does the reverse. Every call scrolls
        // to the top.
        mIsDefault = refresh;
        listView.setSelection(0);
        if (getParentFragment() instanceof FragSmRankParentTab && mUserVisible) {
            ViewUtils.setVisibility(((FragSmRankParentTab) getParentFragment()).mLayLocatoin, refresh ? View.VISIBLE : View.GONE);
        }
        ViewUtils.setVisibility(mIvReset, refresh ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.lay_sm_mager_rank_strateger, R.id.lay_sm_mager_rank_score, R.id.lay_sm_mager_rank_selects, R.id.iv_recover})
    public void onClick(View v) {
        int i = v.getId();
        // The two tab areas pass sort indexes 1 and 2 to the presenter. The filter area resets the
        // refresh mode before calling presenter.onError, and the reset icon calls reload.
        if (i == R.id.lay_sm_mager_rank_strateger) {
            presenter.onTabClick(v, 1);
        } else if (i == R.id.lay_sm_mager_rank_score) {
            presenter.onTabClick(v, 2);
        } else if (i == R.id.lay_sm_mager_rank_selects) {
            setRefreshMode(true, true);
            presenter.onError();
        } else if (i == R.id.iv_recover) {
            presenter.reload();
        }
    }

    public void openSearch() {
        presenter.openSearch();
    }
    public boolean isDefault() {
        return mIsDefault;
    }
    public boolean isTabVisible() {
        return this.mTabVisible;
    }

    @Override
    public void showIcons(int[] opts) {
        // Opens the filter screen with type 2 and the current options; the result returns under
        // REQUEST_SELECT_OPT.
        RouterHelper.launchFrag(this, "/sm/FragSmRankSelectOpt",
                BundleBuilder.create("筛选", "IT_TYPE", 2, "IT_ID", opts), REQUEST_SELECT_OPT);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // A row that does not resolve to a SmComRankItem, such as the header, throws here; the
        // exception is caught and no screen opens. Otherwise the company details open with the
        // row's jgdm as IT_ID.
        try {

            RouterHelper.launchFrag(this, "/sm/FragSmCompanyDetails", BundleBuilder.create
                    ("公司详情", "IT_ID", ((SmComRankItem)parent.getItemAtPosition(position)).getJgdm()), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showHint(String text) {
        refreshHint.setText(text);
        // The presenter gets onSortChanged(false) now and onSortChanged(true) after 1500 ms. The
        // delayed call is skipped if the presenter is null or the fragment no longer has an
        // activity.
        presenter.onSortChanged(false, refreshHint);
        refreshHint.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (presenter != null && getActivity() != null)
                    presenter.onSortChanged(true, refreshHint);
            }
        }, 1500);
    }

    @Override
    public void showList(List list, boolean append, boolean isLastPage) {
        // append false replaces the rows; append true adds them and passes isLastPage to the
        // adapter.
        if (!append) {
            adapter.setItems(list, true);
        } else {
            adapter.addItems(list, isLastPage, true);
        }
    }

    @Override
    public void setSortAndPage(String sortKey, int page) {
        adapter.setCompanyAndPage(sortKey, page);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void showContent() {
        // hideLoading turns load-more off, so the presenter must call this after hideLoading for
        // paging to stay enabled.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setLoadMoreFinished(false);
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void setEnabledState(boolean enable) {
        // Ignores the flag and always resets the refresh mode, the same way onRetry does.
        setRefreshMode(true, true);
    }

    @Override
    public void showMessage(int index, String msg) {
        // Indexes other than 1 and 2 are ignored.
        if (index == 1) mTvSmMangerStrateger.setText(msg);
        else if (index == 2) mTvSmMangerYears.setText(msg);
    }

    @Override
    public void setPageIndex(int index) {
        // For example, 12 gives "已为您找到12家公司"; zero or less shows the no-data hint.
        if (index > 0)
            showHint("已为您找到" + index + "家公司");
        else showHint("没有符合条件的数据");
    }

    @Override
    public void setTabState(boolean select, int position, Drawable d) {
        // Selected tabs turn #f14a51 and unselected ones #333333; positions other than 1 and 2
        // change nothing.
        if (select) {
            if (position == 1) {
                mTvSmMangerStrateger.setTextColor(Color.parseColor("#f14a51"));
            } else if (position == 2) {
                mTvSmMangerYears.setTextColor(Color.parseColor("#f14a51"));
            }
        } else {
            if (position == 1) {
                mTvSmMangerStrateger.setTextColor(Color.parseColor("#333333"));
            } else if (position == 2) {
                mTvSmMangerYears.setTextColor(Color.parseColor("#333333"));
            }
        }
        if (position == 1) {
            // setCompoundDrawables uses the drawable's own bounds, so d must already have bounds
            // set before it can show; null removes the icon.
            mTvSmMangerStrateger.setCompoundDrawables(null, null, d, null);
        } else if (position == 2) {
            mTvSmMangerYears.setCompoundDrawables(null, null, d, null);
        }
    }

    @Override
    public void showNoMoreData() {

    }

    @Override
    public void showLoading() {
        getExceptionLayout(true);
    }

    @Override
    public void hideLoading() {
        getExceptionLayout(false);
        // Ends any refresh or load-more that is running and keeps load-more off until showContent
        // is called.
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.finishLoadMore(100);
    }

    @Override
    public void showData(Object data) {

    }
}
