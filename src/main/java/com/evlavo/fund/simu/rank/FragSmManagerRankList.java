/*
 * Shows a paged ranking of managers inside a FragSmRankParentTab tab, while SmMgrRankListPresenter
 * holds the sorting and filter logic and reaches this fragment through RankContract.RankView.
 * initViews sets up the list, adapter and presenter, and initData asks for the first result with
 * onResult(null). The presenter then calls back into showList, showMessage, setTabState,
 * setPageIndex and the loading methods. The filter path runs through the presenter to showIcons,
 * and that page's answer returns under REQ_SELECT_OPT to onResult. Scroll direction and
 * setRefreshing drive the parent's header and location layout, which the parent reads back through
 * isHeaderShown and isFilterReset.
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
import com.evlavo.fund.simu.entity.SmMgrRankItem;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class FragSmManagerRankList extends FragNewHbList implements RankContract.RankView {

    @BindView(R.id.tv_sm_mager_rank_strateger)
    TextView mTvSmMangerStrateger;
    @BindView(R.id.tv_sm_mager_rank_score)
    TextView mTvSmMangerScore;
    @BindView(R.id.iv_recover)
    ImageView mIvReset;

    @BindView(R.id.tv_sm_company_rank_selects)
    TextView mSmManagerSelectTv;

    private SmMgrRankListPresenter mPresenter;
    public static final int REQ_SELECT_ID = 3;
    /**
     * Request code for the filter page opened in showIcons. It differs from the 0 used for the
     * manager detail page and from REQ_SELECT_ID's 3.
     */
    private static final int REQ_SELECT_OPT = 1;

    //筛选结果与启动结果比较
    private boolean mFilterReset = true;
    /**
     * True while the parent's header is shown. The scroll listener flips it only when the
     * direction changes, so animateLocation runs once for each change.
     */
    private boolean mHeaderShown = true;
    /**
     * Set in setUserVisibleHint. setRefreshing changes the parent's shared location layout only
     * while this tab is visible to the user.
     */
    private boolean mUserVisible = false;
    private ManagerRankAdapter mAdapter;

    public void onReload() {
        setRefreshMode(true, true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_sm_mgr_company_rank_layout;
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        listView.setDivider(null);
        // The header is added before setAdapter, which older ListView versions require. It also
        // shifts every list position by one header row.
        listView.addHeaderView(getLayoutInflater().inflate(R.layout.include_sm_rank_list_top_empty_layout, null));
        // Gives the score tab its first label. showMessage with id 3 replaces it later.
        mTvSmMangerScore.setText("星河评分");
        mPresenter = new SmMgrRankListPresenter();
        mPresenter.attachView(this);
        // The adapter field outlives a re-created view while the fragment lives, so it is built
        // only once.
        if (null == mAdapter) {
            mAdapter = new ManagerRankAdapter(getActivity(), null);
        }
        listView.setAdapter(mAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            int lastFirstVisibleItem = 0;

            @Override
            public void onScroll(AbsListView view1, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // A growing first visible index, say 4 to 5, hides the header once through
                // animateLocation(1). A shrinking one shows it again through animateLocation(0).
                // Equal indexes change nothing.
                if (firstVisibleItem > lastFirstVisibleItem) {
                    if (mHeaderShown) {
                        if (getParentFragment() instanceof FragSmRankParentTab) {
                            ((FragSmRankParentTab) getParentFragment()).animateLocation(1);
                        }
                        mHeaderShown = !mHeaderShown;
                    }
                } else if (firstVisibleItem < lastFirstVisibleItem) {
                    if (!mHeaderShown) {
                        if (getParentFragment() instanceof FragSmRankParentTab) {
                            ((FragSmRankParentTab) getParentFragment()).animateLocation(0);
                        }
                        mHeaderShown = !mHeaderShown;
                    }
                }
                lastFirstVisibleItem = firstVisibleItem;
            }

            @Override
            public void onScrollStateChanged(AbsListView view1, int scrollState) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter is created in initViews; without it this first request is skipped.
        if (null != mPresenter) {
            mPresenter.onResult(null);
        }
    }

    @Override
    public void loadData() {
        // The first page is asked for in initViews, through the presenter.
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mPresenter.isReady();
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showCount(int position) {
        listView.setSelectionFromTop(position, SysUtils.getHeight(getActivity()) / 2 - DensityUtils.dip2px(200.0F));
    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
    }

    /**
     * The strategy layout maps to tab 1 and the score layout to tab 3; this list has no tab 2. The
     * select layout goes to onError after setRefreshMode, and the reset icon calls refresh.
     */
    @OnClick({R.id.lay_sm_mager_rank_strateger, R.id.lay_sm_mager_rank_score, R.id.lay_sm_mager_rank_selects, R.id.iv_recover})
    public void onClick(View view) {
        int i = view.getId();
        if (R.id.lay_sm_mager_rank_strateger == i) {
            mPresenter.onTabClick(view, 1);
        } else if (R.id.lay_sm_mager_rank_score == i) {
            mPresenter.onTabClick(view, 3);
        } else if (R.id.lay_sm_mager_rank_selects == i) {
            setRefreshMode(true, true);
            mPresenter.onError();
        } else if (R.id.iv_recover == i) {
            mPresenter.refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_SELECT_OPT && resultCode == Activity.RESULT_OK) {
            int[] configs = data.getIntArrayExtra("smRankOPt");
            if (null != mPresenter) {
                mPresenter.onResult(configs);

            }
        } else if (requestCode == REQ_SELECT_ID && resultCode == Activity.RESULT_OK && null != data) {
            // A chosen id starts a search, and setRefreshing(false) then shows the reset icon.
            String id = data.getStringExtra("IT_ID");
            mPresenter.search(id);
            setRefreshing(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mUserVisible = isVisibleToUser;
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // The flag is kept for isFilterReset. True shows the parent's location layout and hides
        // the reset icon; false does the reverse. The list then returns to its first row.
        mFilterReset = isRefreshing;
        // The parent's layout is shared by its tabs, so only the visible tab may change it.
        if ((getParentFragment() instanceof FragSmRankParentTab) && mUserVisible) {
            ViewUtils.setVisibilityIfChanged(((FragSmRankParentTab) getParentFragment()).mLayLocatoin, isRefreshing ? View.VISIBLE : View.GONE);
        }
        ViewUtils.setVisibilityIfChanged(mIvReset, !isRefreshing ? View.VISIBLE : View.GONE);
        listView.setSelection(0);
    }

    public void refreshData() {
        mPresenter.openSearch();
    }

    public boolean isFilterReset() {
        return mFilterReset;
    }

    public boolean isHeaderShown() {
        return mHeaderShown;
    }

    @Override
    public void showIcons(int[] configs) {
        // Opens the filter page with type 1 and the presenter's configs. The answer arrives in
        // onActivityResult under REQ_SELECT_OPT.
        Bundle args = BundleBuilder.build("筛选", "IT_TYPE", 1, "IT_ID", configs);
        RouterHelper.launchFrag(this, "/sm/FragSmRankSelectOpt", args, REQ_SELECT_OPT);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Object obj = parent.getItemAtPosition(position);
        if (obj instanceof SmMgrRankItem) {
            SmMgrRankItem mgr = (SmMgrRankItem) obj;
            // Opens the manager detail page with the row's getRydm value as IT_ID. Request code 0
            // has no branch in onActivityResult here.
            Bundle bundle = BundleBuilder.build("基金经理", "IT_ID", mgr.getRydm());
            RouterHelper.launchFrag(this, "/sm/FragSmManagerDetails", bundle, 0);
        }
    }

    private void showTip(String tip) {
        refreshHint.setText(tip);
        // onSortChanged gets false now and true 1500 ms later. The delayed call is skipped once
        // getActivity returns null after the fragment has left its activity.
        mPresenter.onSortChanged(false, refreshHint);
        refreshHint.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mPresenter && null != getActivity()) {
                    mPresenter.onSortChanged(true, refreshHint);
                }
            }
        }, 1500);
    }

    @Override
    public void showList(List list, boolean isFirstPage, boolean hasMorePage) {
        if (!isFirstPage) {
            mAdapter.setItems(list, true);
        } else {
            mAdapter.addItems(list, true, hasMorePage);
        }
    }

    @Override
    public void setSortAndPage(String code, int pageIndex) {
        mAdapter.setMgrCodeAndPage(code, pageIndex);
    }

    @Override
    public void setEnabledState(boolean enable) {
        setRefreshMode(true, true);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void showMessage(int msgID, String message) {
        // Only ids 1 and 3 are used, and any other id changes nothing. The score text is also
        // handed to the adapter through setScoreLabel.
        if (msgID == 1) {
            mTvSmMangerStrateger.setText(message);
        } else if (msgID == 3) {
            mTvSmMangerScore.setText(message);
            mAdapter.setScoreLabel(message);
        }
    }

    @Override
    public void setPageIndex(int count) {
        // The count is placed in the tip text, so 7 gives a hint naming 7 managers. Zero or less
        // gives the no-match hint.
        if (count > 0) {
            showTip("已为您找到" + count + "位经理");
        } else {
            showTip("没有符合条件的数据");
        }
    }

    @Override
    public void setTabState(boolean isSelect, int tabIndex, Drawable drawable) {
        // Only tabs 1 and 3 exist here; any other index changes nothing. The selected tab gets
        // #f13a51 and an unselected tab #333333. The drawable is set whatever isSelect is, using
        // its own bounds.
        if (isSelect) {
            if (tabIndex == 1) {
                mTvSmMangerStrateger.setTextColor(Color.parseColor("#f13a51"));
            } else if (tabIndex == 3) {
                mTvSmMangerScore.setTextColor(Color.parseColor("#f13a51"));
            }
        } else {
            if (tabIndex == 1) {
                mTvSmMangerStrateger.setTextColor(Color.parseColor("#333333"));
            } else if (tabIndex == 3) {
                mTvSmMangerScore.setTextColor(Color.parseColor("#333333"));
            }
        }
        if (tabIndex == 1) {
            mTvSmMangerStrateger.setCompoundDrawables(null, null, drawable, null);
        } else if (tabIndex == 3) {
            mTvSmMangerScore.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public void showLoading() {
        getExceptionLayout(true);
    }

    @Override
    public void hideLoading() {
        // Load more stays off from here until showContent turns it back on and clears the finished
        // flag.
        getExceptionLayout(false);
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.finishLoadMore(100);
    }

    @Override
    public void showContent() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setLoadMoreFinished(false);
    }

    @Override
    public void showNoMoreData() {

    }

    @Override
    public void showEmpty() {

    }
}
