/*
 * Shows a paged, sortable list of ranked products inside a FragSmRankParentTab tab, while
 * SmFundRankListPresenter holds the loading, sorting and filter logic and reaches this fragment
 * through RankContract.RankView. initViews builds the adapter and presenter, then asks for the
 * first result with onResult(null). The presenter answers through showList, showMessage,
 * setTabState, setPageIndex and the loading callbacks. Tab clicks go to the presenter, which can
 * call showIcons to open the filter page; that page's answer comes back in onActivityResult under
 * REQ_SELECT_OPT and is passed on to onResult. Scroll direction and setRefreshing also drive the
 * parent tab's header and location layout, and the parent reads them back through isHeaderShown
 * and isFilterReset.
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
import com.evlavo.fund.simu.ProductRouter;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmConstantEnum;
import com.evlavo.fund.simu.entity.SmFundRankItem;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.List;

public class FragSmFundRankList extends FragNewHbList implements RankContract.RankView {

    /**
     * 选择标签后返回的请求码
     */
    public static final int REQ_SELECT_ID = 3;
    @BindView(R.id.tv_sm_rank_strateger)
    TextView mTvSmRankStrateger;
    @BindView(R.id.tv_sm_rank_area)
    TextView mTvSmRankArea;
    @BindView(R.id.tv_sm_rank_hot_tags)
    TextView mTvSmRankHotTags;
    @BindView(R.id.iv_recover)
    ImageView mIvReset;
    private SmFundRankListPresenter mPresenter;
    private FundRankAdapter mAdapter;
    //记录点击
    private int mClickPosition;
    //筛选后与默认比较
    private boolean mFilterReset = true;
    /**
     * True while the parent's header is shown. The scroll listener flips it only when the scroll
     * direction changes, so animateLocation runs once for each change.
     */
    private boolean mHeaderShown = true;
    /**
     * Copied from setUserVisibleHint. setRefreshing changes the parent's shared location layout
     * only while this tab is the one the user sees.
     */
    private boolean mUserVisible = false;
    /**
     * Request code for the filter page opened in showIcons. It differs from the 1 used for the
     * detail page and from REQ_SELECT_ID's 3, so onActivityResult can tell the answers apart.
     */
    private static final int REQ_SELECT_OPT = 2;

    @Override protected int getLayoutId() {
        return R.layout.frag_sm_fund_rank_list_layout;
    }


    /**
     * Order matters here. The header is added before setAdapter, which older ListView versions
     * require. attachView runs before onResult(null) so the presenter can call back into this view
     * while the first page loads.
     */
    @Override protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        listView.setDivider(null);
        // An empty header row sits above the items, so every list position is shifted by
        // getHeaderViewsCount; onItemClick subtracts it.
        listView.addHeaderView(getLayoutInflater().inflate(R.layout.include_sm_rank_list_top_empty_layout, null));
        mPresenter = new SmFundRankListPresenter();
        mPresenter.attachView(this);
        // The adapter field outlives a re-created view for as long as the fragment lives, so the
        // adapter's rows and starting rank type are set up only once.
        if (null == mAdapter) {
            mAdapter = new FundRankAdapter(getActivity(), null);
            // The fifth constant of RANK_LIST_AREAR gives the starting rank type and label.
            // showData replaces them when the presenter sends another constant.
            SmConstantEnum.RANK_LIST_AREAR areaType = SmConstantEnum.RANK_LIST_AREAR.values()[4];
            mAdapter.setRankTypeAndLabel(areaType.getCode(), areaType.getDescribe());
        }
        listView.setAdapter(mAdapter);


        if (null != mPresenter) {
            mPresenter.onResult(null);
        }

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Index of the first visible row at the previous callback. Comparing the new index
            // with it gives the scroll direction.
            int lastFirstVisibleItem = 0;

            @Override
            public void onScroll(AbsListView view1, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // If the first visible index grows, say from 2 to 3, the header is hidden once
                // through animateLocation(1). If it shrinks, say from 3 to 2, the header comes
                // back through animateLocation(0). Equal indexes change nothing.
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

    public void onReload() {
        setRefreshMode(true, true);
    }

    /**
     * The strategy and area layouts pass tab numbers 1 and 2 to the presenter. These are the same
     * numbers that setTabState and showMessage use to pick a text view. The reset icon calls
     * refresh.
     */
    @OnClick({R.id.lay_sm_rank_strateger, R.id.lay_sm_rank_area, R.id.lay_sm_rank_hot_tags, R.id.iv_recover})
    public void onClick(View view) {
        int viewId = view.getId();
        if (R.id.lay_sm_rank_strateger == viewId) {
            mPresenter.onTabClick(view, 1);
        } else if (R.id.lay_sm_rank_area == viewId) {
            mPresenter.onTabClick(view, 2);
        } else if (R.id.lay_sm_rank_hot_tags == viewId) {
            setRefreshMode(true, true);
            mPresenter.onError();
        } else if (R.id.iv_recover == viewId) {
            mPresenter.refresh();
        }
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
    public void loadData() {
        // The first page is asked for in initViews, through the presenter.
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mPresenter.isReady();
    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh();
    }

    @Override
    public void showData(Object data) {
        // Only a RANK_LIST_AREAR value is used. Any other object, or null, is ignored.
        if (data instanceof SmConstantEnum.RANK_LIST_AREAR) {
            SmConstantEnum.RANK_LIST_AREAR areaType = (SmConstantEnum.RANK_LIST_AREAR) data;
            mAdapter.setRankTypeAndLabel(areaType.getCode(), areaType.getDescribe());
        }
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
        mAdapter.setFundCodeAndPage(code, pageIndex);
    }

    @Override public void showCount(int position) {
        // Scrolls so the row's top sits at half the screen height minus dip2px(200) below the list
        // top. For example, with a height of 1920 and dip2px returning 600, the offset is 360 px.
        listView.setSelectionFromTop(position, SysUtils.getHeight(getActivity()) / 2 - DensityUtils.dip2px(200.0F));
    }

    @Override
    public void showMessage(int msgID, String message) {
        // Message id 1 labels the strategy tab and 2 the area tab. Any other id labels the hot
        // tags tab.
        if (msgID == 1) {
            mTvSmRankStrateger.setText(message);
        } else if (msgID == 2) {
            mTvSmRankArea.setText(message);
        } else {
            mTvSmRankHotTags.setText(message);
        }
        setRefreshMode(true, true);
    }

    @Override
    public void setPageIndex(int count) {
        // The count is put into the tip text, so 12 gives a hint naming 12 products. Zero or a
        // negative count gives the no-match hint instead.
        if (count > 0) {
            showTip("已为您找到" + count + "支产品");
        } else {
            showTip("没有符合条件的数据");
        }
    }

    private void showTip(String tip) {
        refreshHint.setText(tip);
        // onSortChanged is called with false at once and with true 1500 ms later, each time on the
        // same hint view.
        mPresenter.onSortChanged(false, refreshHint);
        refreshHint.postDelayed(new Runnable() {
            @Override
            public void run() {
                // getActivity is null once the fragment has left its activity, so the delayed call
                // is skipped if the page closed during the wait.
                if (null != mPresenter && null != getActivity()) {
                    mPresenter.onSortChanged(true, refreshHint);
                }
            }
        }, 1500);
    }

    @Override
    public void setTabState(boolean isSelect, int tabIndex, Drawable drawable) {
        // Tab 1 is strategy, 2 is area, and any other index is hot tags. The selected tab gets the
        // #f14a51 text colour and an unselected tab gets #333333.
        if (isSelect) {
            if (tabIndex == 1) {
                mTvSmRankStrateger.setTextColor(Color.parseColor("#f14a51"));
            } else if (tabIndex == 2) {
                mTvSmRankArea.setTextColor(Color.parseColor("#f14a51"));
            } else {
                mTvSmRankHotTags.setTextColor(Color.parseColor("#f14a51"));
            }
        } else {
            if (tabIndex == 1) {
                mTvSmRankStrateger.setTextColor(Color.parseColor("#333333"));
            } else if (tabIndex == 2) {
                mTvSmRankArea.setTextColor(Color.parseColor("#333333"));
            } else {
                mTvSmRankHotTags.setTextColor(Color.parseColor("#333333"));
            }
        }
        // The right-hand drawable is set whatever isSelect is. setCompoundDrawables draws with the
        // drawable's own bounds, so the caller must have set them. A null drawable clears the
        // icon.
        if (tabIndex == 1) {
            mTvSmRankStrateger.setCompoundDrawables(null, null, drawable, null);
        } else if (tabIndex == 2) {
            mTvSmRankArea.setCompoundDrawables(null, null, drawable, null);
        } else {
            mTvSmRankHotTags.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Header rows come before adapter rows, so with one header a tap on position 3 is adapter
        // index 2. onActivityResult updates the row at this index.
        mClickPosition = position - listView.getHeaderViewsCount();
        Object obj = parent.getItemAtPosition(position);
        if (obj instanceof SmFundRankItem) {
            SmFundRankItem item = (SmFundRankItem) obj;
            // The final argument 1 is the same number that onActivityResult checks to pick up the
            // detail page's answer.
            ProductRouter.openProductDetail(this, ProductRouter.ProductType.PROD_SM, item.getFundCode(), item.getFundName(), 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail page's IT_ENTITY flag, which defaults to true when absent, is written to the
        // tapped row as 1 or 0, and then the list redraws. The size check skips the update if the
        // rows have shrunk below the saved index.
        if (requestCode == 1 && null != data) {
            boolean isXuan = data.getBooleanExtra("IT_ENTITY", true);
            List<SmFundRankItem> list = mAdapter.getItems();
            if (null != list && list.size() > mClickPosition) {
                list.get(mClickPosition).setXunan(isXuan ? 1 : 0);
                mAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == REQ_SELECT_OPT && resultCode == Activity.RESULT_OK) {
            // An intent with no data still reaches the presenter, as null configs, which is the
            // same call initViews makes for the first load.
            int[] configs = null;
            if (null != data) {
                configs = data.getIntArrayExtra("smRankOPt");
            }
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
        // the reset icon; false does the reverse. In both cases the list jumps back to its first
        // row.
        mFilterReset = isRefreshing;
        // The parent's location layout is shared by its tabs, so only the tab the user sees may
        // change it.
        if ((getParentFragment() instanceof FragSmRankParentTab) && mUserVisible) {
            ViewUtils.setVisibilityIfChanged(((FragSmRankParentTab) getParentFragment()).mLayLocatoin, isRefreshing ? View.VISIBLE : View.GONE);
        }
        ViewUtils.setVisibilityIfChanged(mIvReset, !isRefreshing ? View.VISIBLE : View.GONE);
        listView.setSelection(0);
    }

    @Override
    public void showIcons(int[] configs) {
        // Opens the filter page with type 3 and the presenter's current configs. Its answer comes
        // back under REQ_SELECT_OPT.
        Bundle args = BundleBuilder.build("筛选", "IT_TYPE", 3, "IT_ID", configs);
        RouterHelper.launchFrag(this, "/sm/FragSmRankSelectOpt", args, REQ_SELECT_OPT);
    }

    @Override public Context getViewContext() {
        return  getActivity();
    }

    @Override public void showLoading() {
        getExceptionLayout(true);
    }

    @Override public void hideLoading() {
        getExceptionLayout(false);
        // Load more is switched off here and stays off until showContent turns it back on and
        // clears the finished flag.
        refreshLayout.finishRefresh();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.finishLoadMore(100);
    }

    @Override public void showContent() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setLoadMoreFinished(false);
    }

    @Override public void showNoMoreData() {

    }

    @Override public void showEmpty() {

    }

    @Override public void setEnabledState(boolean enable) {
        setRefreshMode(true, true);
    }
}
