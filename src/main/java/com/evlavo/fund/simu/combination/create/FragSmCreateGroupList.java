/*
 * Loads one tab of the group-building page from one of three sources: paged history requests, the
 * locally stored watch list, or paged recommended-fund requests. Each result is turned into
 * `CombinationFundItem` rows in `mItems`. `applyPage` then appends or replaces those rows and
 * decides whether more can load. A first refresh replaces the rows and a load-more appends to
 * them. Tabs 0 and 1 post once whether they hold funds.
 */
package com.evlavo.fund.simu.combination.create;

import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.frag.FragNewHbList;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmGroupHistoryBody;
import com.evlavo.fund.simu.entity.SmRecommendFundBody;
import com.evlavo.fund.simu.optional.OptionalFavoriteStore;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One tab of the group-building page (IT_TYPE): 0 the funds of the user's earlier groups, 1 the
 * user's private-fund watch list, 2 the recommended funds. Rows are the search list's rows
 * (CombinationCreateAdapter), so checking a fund and setting its weight go to SelectedFundCache.
 * Tabs 0 and 1 post on BUS_KEY_SM_GROUP_TAB whether they have funds, which picks the page's first tab.
 */
public class FragSmCreateGroupList extends FragNewHbList implements IReqNetFinished {
    /**
     * Rows asked per request, used as the history page length and the recommendation page size.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Read from `IT_TYPE`. It picks the data source in `loadPage` and whether load-more is ever
     * enabled.
     */
    private int mListType;
    /**
     * One-based. It is raised before each load-more request and lowered again if that request
     * fails.
     */
    private int mPageIndex = 1;
    /**
     * The total the source reports; for the watch list it is that list's size. `applyPage`
     * compares it with the rows held.
     */
    private int mTotalCount;
    /**
     * Once set, no later load posts the tab state again.
     */
    private boolean mTabPosted;
    private final List<CombinationFundItem> mItems = new ArrayList<>();
    private CombinationCreateAdapter mAdapter;
    private final CompositeDisposable mDisposable = new CompositeDisposable();

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mListType = getArgs().getInt("IT_TYPE", 0);
        super.initViews(view, savedInstanceState);
        listView.setDivider(null);
        mAdapter = new CombinationCreateAdapter(getActivity(), mItems);
        // Checking a fund opens the `SmCreateGroupQijianDlg` dialog with that fund under
        // `IT_ENTITY`.
        mAdapter.setOnFundCheckedListener(fundItem -> SmCreateGroupQijianDlg.Factory.newInstance(
                com.evlavo.fund.base.args.BundleBuilder.createArgs("", "IT_ENTITY", fundItem)).show(getChildFragmentManager(), null));
        listView.setAdapter(mAdapter);
        // Any change to the selected funds redraws the rows. The observer is tied to the view's
        // lifecycle, so it stops with the view.
        SelectedFundCache.INSTANCE.getLiveData().observe(getViewLifecycleOwner(), funds -> mAdapter.notifyDataSetChanged());
        loadPage(true);
    }

    @Override
    public void loadData() {
        // Refresh is always on, and the watch-list tab (1) passes false for the second setting,
        // since it reads its whole list in one go.
        setRefreshMode(true, mListType != 1);
    }

    @Override
    public void onRefresh() {
        loadPage(true);
    }

    @Override
    public void onLoadMore() {
        loadPage(false);
    }

    private void loadPage(boolean first) {
        // For example, a load-more after page 2 asks page 3. If that fails, `onReqNetFinished`
        // puts the index back to 2, so the next load-more asks page 3 again.
        mPageIndex = first ? 1 : mPageIndex + 1;
        if (mListType == 0) {
            // the history list pages by offset: the number of funds already shown
            String lastNum = first ? "0" : String.valueOf(mItems.size());
            SimuRequests.getGroupHistory(UserCache.getCurrentUser().getHboneNo(), lastNum, String.valueOf(PAGE_SIZE), 0, this);
        } else if (mListType == 1) {
            // The watch list is read from local storage off the main thread and delivered back on
            // it. A null result becomes an empty list, so the tab then posts that it has no funds.
            mDisposable.add(Single.fromCallable(() -> {
                ArrayList<NetWorthBean> beans = OptionalFavoriteStore.getInstance().querySmFavoriteBeans();
                return beans == null ? new ArrayList<NetWorthBean>() : beans;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(beans -> {
                        List<CombinationFundItem> list = new ArrayList<>();
                        for (NetWorthBean bean : beans) {
                            list.add(new CombinationFundItem(bean.getJjdm(), bean.getJjmc(), bean.getJjfl()));
                        }
                        mTotalCount = list.size();
                        postTabState(1);
                        applyPage(list);
                    }, e -> {
                        // When the read fails, the tab still posts its state, and null is applied
                        // so the rows already shown stay.
                        postTabState(1);
                        applyPage(null);
                    }));
        } else {
            // Recommended funds are asked by page number, not by offset.
            SimuRequests.getRecommendFundList("4", String.valueOf(mPageIndex), String.valueOf(PAGE_SIZE), 2, this);
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        List<CombinationFundItem> list = null;
        // Which body arrived decides how rows are built. Either list missing gives an empty page
        // rather than a failure.
        if (result.isSuccess() && result.mData != null) {
            list = new ArrayList<>();
            if (result.mData instanceof SmGroupHistoryBody) {
                SmGroupHistoryBody body = (SmGroupHistoryBody) result.mData;
                // A total that is missing or cannot be parsed becomes 0, so no further load-more
                // is enabled.
                mTotalCount = NumberUtils.parseIntOrDefault(body.getTotalCount(), 0);
                if (body.getDataList() != null) {
                    for (SmGroupHistoryBody.Item item : body.getDataList()) {
                        list.add(new CombinationFundItem(item.getJjdm(), item.getJjjc(), item.getTzcl()));
                    }
                }
            } else if (result.mData instanceof SmRecommendFundBody) {
                SmRecommendFundBody body = (SmRecommendFundBody) result.mData;
                mTotalCount = NumberUtils.parseIntOrDefault(body.getTotalCount(), 0);
                if (body.getFundList() != null) {
                    for (SmRecommendFundBody.Item item : body.getFundList()) {
                        list.add(new CombinationFundItem(item.getJjdm(), item.getJjjc(), item.getJjfl()));
                    }
                }
            }
        } else if (mPageIndex > 1) {
            mPageIndex--;
        }
        if (mListType == 0) {
            // History posts its state even on failure, using whatever total it holds; that is 0 if
            // it never loaded.
            postTabState(0);
        }
        applyPage(list);
    }

    private void applyPage(List<CombinationFundItem> list) {
        // Stops the refresh indicator whether or not the page brought rows.
        refreshLayout.finishRefresh();
        if (list != null) {
            // Only page 1 clears, so a refresh replaces the rows while a load-more appends to
            // them.
            if (mPageIndex == 1) {
                mItems.clear();
            }
            mItems.addAll(list);
        }
        // For example, with a total of 45, two pages hold 40, which is below 45, so more can load.
        // A third page of 5 makes 45 and stops. An empty or failed page also stops further
        // loading.
        boolean more = mListType != 1 && list != null && !list.isEmpty() && mItems.size() < mTotalCount;
        refreshLayout.finishLoadMore(100);
        refreshLayout.setEnableLoadMore(more);
        mAdapter.setItems(mItems, true);
    }

    /** Posts once whether this tab (0 or 1) has funds. */
    private void postTabState(int tab) {
        // Only the first load of this fragment posts. Later refreshes do not change the page's
        // choice of first tab.
        if (mTabPosted) {
            return;
        }
        mTabPosted = true;
        // The map holds one entry, this tab mapped to whether its total is above 0, for the page
        // to combine with the other tab's post.
        ConcurrentHashMap<Integer, Boolean> state = new ConcurrentHashMap<>();
        state.put(tab, mTotalCount > 0);
        EventBus.get().with("BUS_KEY_SM_GROUP_TAB", ConcurrentHashMap.class).postValue(state);
    }

    @Override
    public void onDestroy() {
        // Drops a watch-list read still pending, so that its result does not reach a destroyed
        // fragment.
        mDisposable.clear();
        super.onDestroy();
    }
}
