/*
 * Shows search results in a list with a no-data panel, plus a row of hot-search tags whose
 * contents depend on whether the user counts as a first-time buyer. loadData attaches the subclass
 * adapter, then starts the hot-tag request and the first-trade check together. Each callback
 * stores its result in hotTags or firstTradeState and calls refreshTagState, which renders only
 * once both are non-null, so the two responses may arrive in either order. Subclasses supply the
 * adapter, load-more paging and item handling. Search outcomes arrive through onSearchResult,
 * which switches between the list and the no-data panel and may ask another provider how many
 * matches exist elsewhere.
 */
package com.evlavo.fund.search.common;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.common.search.FragCommonSearchList;
import com.evlavo.fund.common.search.SearchListAdapter;
import com.evlavo.fund.common.search.SearchResultListener;
import com.evlavo.fund.main.model.IsTradeUserModel;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.search.hotserch.HotSearchResult;
import com.evlavo.fund.search.hotserch.MixinTag;
import com.evlavo.fund.search.hotserch.MixinTagAdapter;
import com.evlavo.fund.widgets.tag.TagLayout;
import com.evlavo.hbrefresh.layout.SmartRefreshLayout;
import com.evlavo.hbrefresh.layout.api.RefreshLayout;
import com.evlavo.hbrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IMainProvider;
import com.evlavo.router.provider.ISmProvider;
import com.evlavo.router.provider.IUserProvider;

import java.util.LinkedList;
import java.util.List;

/**
 * Desc 搜索结果列表及热门搜索标签的基类。继承自{@link FragCommonSearchList}
 */

public abstract class FragGmBaseSearchList extends FragCommonSearchList implements View.OnClickListener,
        AdapterView.OnItemClickListener
    , SearchResultListener {

    @BindView(R.id.lv_search)
    protected ListView mListView;
    @BindView(R.id.nodata_lay)
    protected LinearLayout mNodataLay;
    @BindView(R.id.no_rt_tips)
    protected TextView mNortTips;

    @BindView(R.id.nodata_other_click)
    protected LinearLayout mNodataOtherClick;
    @BindView(R.id.other_tips_title)
    protected TextView mOtherTipsTitle;
    @BindView(R.id.other_tips_content)
    protected TextView mOtherTipsConent;

    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout mRefreshLayout;

    /**
     * Raw ListView position of the last clicked item, header views included, not the adapter
     * index.
     */
    protected int selectedPosition;

    //热门搜索标签布局
    @BindView(R.id.tag_layout_search)
    TagLayout tagHotSearch;
    @BindView(R.id.tv_label_tag_search)
    TextView tvLabelTagSearch;
    @BindView(R.id.tag_hot_search)
    View layTagHotSearch;

    //缓存是否是第一次买基给到状态，为了显示隐藏标签
    Boolean firstTradeState = null;
    //缓存标签数据用于切换状态时数据刷新
    List<MixinTag> hotTags;
    /**
     * Lets onResume skip the first resume; later resumes recheck trade state only while
     * isFirstTrade holds true from an earlier check.
     */
    private boolean isFirstResume = true;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_new_search_list;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        mNodataOtherClick.setOnClickListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list hides the soft keyboard and clears focus from whichever view
                // holds it; returning false leaves the touch to the ListView, so scrolling and
                // item clicks still work.
                if (null!=getActivity()&& null!=getActivity().getCurrentFocus()) {
                    ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
                    //清除焦点
                    getActivity().getCurrentFocus().clearFocus();
                }
                return false;
            }
        });
        // The list supports load-more paging only; pull-to-refresh is switched off.
        initRefreshLayout();
        tvLabelTagSearch.setText("大家都在看");
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears the flag; later ones refresh tag visibility, which lets a
        // first-time buyer who has since traded see the filtered tags.
        if (isFirstResume) {
            isFirstResume = false;
        } else if (isFirstTrade) {
            checkUserTrade();
        }
    }

    private void initRefreshLayout() {
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        // Load-more is delegated to the subclass through onRefreshData; onRefresh stays empty
        // because refresh is disabled.
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                onRefreshData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) { }
        });
    }

    protected abstract void onRefreshData();

    protected boolean shouldShowHistory() {
        return false;
    }

    @Override
    protected void loadData(Bundle arguments) {
        // An adapter that already exists is reused, so repeated loads keep the same instance; the
        // list is re-attached to it every time.
        if (adapter == null) {
            adapter = createAdapter();
        }

        mListView.setAdapter(adapter);
        // Both calls are asynchronous, and neither depends on the other finishing first, because
        // refreshTagState waits until both results are present.
        requestHotSearch();
        checkUserTrade();
    }

    protected abstract SearchListAdapter createAdapter();

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions below the header count are header rows. Subtracting the header count maps a
        // list position to an adapter index: with one header, position 3 maps to item 2 and
        // position 0 is ignored.
        if (position - mListView.getHeaderViewsCount() < 0) {
            //点击的是头部视图，不做处理
            return;
        }
        selectedPosition = position;
        Object itemEntity = adapter.getItem(position - mListView.getHeaderViewsCount());
        onItemSelected(itemEntity);
        // Reports the current keyword as clicked, after the subclass has handled the item.
        openSearch();

    }

    protected abstract void onItemSelected(Object itemEntity);

    private void openSearch() {
        SearchHistoryHelper.reportSearchClick(getActivity(), searchKeyword);

    }

    @Override
    public void onSearchResult(boolean keepKeyword, int countSmSearch) {
        // The result can arrive after the fragment has lost its activity; the view updates and
        // getString calls below need it attached.
        if (getActivity() == null) {
            return;
        }
        mRefreshLayout.finishRefresh();
        // Re-enables load-more and closes the footer after a 100 ms delay, so the next page can be
        // requested.
        mRefreshLayout.setNoMoreData(false);
        mRefreshLayout.finishLoadMore(100);
        // A positive count shows the list and clears keepResults. Zero shows the no-data panel
        // with the keyword highlighted in the message, then asks ISmProvider how many matches
        // exist in the other product; a null reply counts as 0, which hides that panel.
        if (countSmSearch > 0) {
            keepResults = false;
            mListView.setVisibility(View.VISIBLE);
            mNodataLay.setVisibility(View.GONE);
        } else {
            mListView.setVisibility(View.GONE);
            mNodataLay.setVisibility(View.VISIBLE);
            String format1 = getString(R.string.search_no_result_gm);
            highlightKeyword(searchKeyword, String.format(format1, searchKeyword)).applyTo(mNortTips);

            ISmProvider provider = RouterManager.getInstance().getProvider(ISmProvider.class);
            provider.querySearchCount(searchKeyword, integer -> {
                int counts = (integer == null) ? 0 : integer;
                showResultUI(getString(R.string.search_else_product_sm), counts);
            });
        }
    }

    protected void showResultFromBundle(String hint, Bundle arguments) {
        // Reads the count from the "IT_ENTITY" argument; a missing key gives 0, which hides the
        // panel.
        showResultUI(hint, arguments.getInt("IT_ENTITY", 0));
    }

    protected void showResultUI(String hint, int countSmSearch) {
        AppLog.logDebug("setResultUI invoked, hint: " + hint + ", countSmSearch: " + countSmSearch);
        // With a count, e.g. 5, the panel shows "共5只", a title built from hint and the highlighted
        // keyword, and sets keepResults; otherwise the panel is hidden and keepResults is cleared.
        if (countSmSearch > 0) {
            keepResults = true;
            ViewUtils.setVisibilityIfChanged(mNodataOtherClick, View.VISIBLE);
            mOtherTipsConent.setText(String.format("共%1$d只", countSmSearch));
            highlightKeyword(searchKeyword, String.format(hint, searchKeyword)).applyTo(mOtherTipsTitle);
        } else {
            keepResults = false;
            ViewUtils.setVisibilityIfChanged(mNodataOtherClick, View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the other-results panel is handled; it opens the main page when an IMainProvider is
        // found.
        switch (v.getId()) {
            case R.id.nodata_other_click:
                IMainProvider homeProvider = ARouter.getInstance().navigation(
                        IMainProvider.class);
                if (homeProvider != null) {
                    homeProvider.launchMainPage(this);
                }
                break;
            default:
        }

    }


    //获取热门搜索
    private void requestHotSearch() {
        // A failed request, a non-HotSearchResult payload or an empty product list all become an
        // empty LinkedList. hotTags is therefore non-null after every response, so refreshTagState
        // can proceed, and an empty list clears the tag row.
        HttpCaller.getInstance().requestNormal("FUND_GET_V640_CMSRECOMMED", HotSearchResult.class,
                false, null, 0,
                (result) -> {
                    HotSearchResult mData;
                    if (result != null && result.isSuccess() && (result.mData instanceof HotSearchResult)) {
                        mData = ((HotSearchResult) result.mData);
                        if (mData.product == null || mData.product.isEmpty()) {
                            hotTags = new LinkedList<>();
                        } else {
                            hotTags = mData.product;
                        }
                    } else {
                        hotTags = new LinkedList<>();
                    }
                    refreshTagState();
                },
                "key", "zsjjssydjdzk658");
    }

    //加载热门搜索
    private void onGroupsLoaded(List<MixinTag> tags) {
        // The bound view is null once the bindings are cleared, so a late response does nothing.
        if (tagHotSearch == null) {
            return;
        }
        // A new adapter is built on every call, replacing whatever tags were shown before.
        MixinTagAdapter adapter = new MixinTagAdapter(tags);
        tagHotSearch.setTagAdapter(adapter);
        tagHotSearch.refresh();
        if (layTagHotSearch.getVisibility() != View.VISIBLE) {
            layTagHotSearch.setVisibility(View.VISIBLE);
        }
    }

    //清除热门搜索
    private void clearHotTags() {
        // Tags are removed only while the layout is attached to a window; a detached layout is
        // left as it is.
        if (tagHotSearch != null && tagHotSearch.getWindowToken() != null) {
            tagHotSearch.removeAllViews();
            layTagHotSearch.setVisibility(View.GONE);
        }
    }

    protected static final int DEFAULT_TYPE = 1;

    /**
     * Last non-null firstTradeState, kept as a primitive so onResume can read it before any check
     * completes; it starts false.
     */
    private boolean isFirstTrade;

    //检查当前用户是否是第一次买入，并且确定标签显示状态
    private void checkUserTrade() {
        // A logged-out user, or a user with an empty id, is treated as a first-time buyer, so
        // every hot tag is shown without a network call.
        boolean b = RouterManager.getInstance().getProvider(IUserProvider.class).isLoggedIn();
        if (!b) {
            firstTradeState = true;
            refreshTagState();
            return;
        }
        String user = RouterManager.getInstance().getProvider(IUserProvider.class).getUserId();
        if (StringUtils.isEmpty(user)) {
            firstTradeState = true;
            refreshTagState();
            return;
        }
        // An isCurrent of "0" means first-time buyer and any other value means not. An error
        // counts as not first-time, which shows only the filtered tags. A response with null data
        // returns without changing the state, so tags stay hidden if no state was set before.
        FundTradeApi.fetchCurrentFirstTrade(user)
                   .compose(bindLifecycle())
                   .subscribe(new SilentCompleteObserver() {
                       @Override
                       public void onNext(Object o) {
                           handleResult((ReqResult<ReqNetOpt>) o);
                       }
                       public void handleResult(ReqResult<ReqNetOpt> result) {
                           if (result.mData == null) {
                               return;
                           }
                           IsTradeUserModel mData = (IsTradeUserModel) result.mData;
                           firstTradeState = StringUtils.isEqual("0", mData.isCurrent);
                           refreshTagState();
                       }
                       @Override
                       public void onError(Throwable t) {
                           firstTradeState = false;
                           refreshTagState();
                       }
                   });
    }

    //确定标签显示状态
    private void refreshTagState() {
        // Keeps isFirstTrade in step for onResume even while the hot tags have not arrived.
        if (firstTradeState != null) {
            isFirstTrade = firstTradeState;
        }

        // Rendering waits until both the trade state and the tag list are known; whichever
        // callback arrives second does the work.
        if (firstTradeState != null && hotTags != null) {
            AppLog.logTagged("FirstTrade", "isFirstTrade: " + firstTradeState);
            if (hotTags.isEmpty()) {
                clearHotTags();
                return;
            }
            // Users who are not first-time buyers see only tags whose recommendReason is "0":
            // reasons "0", "1", "0" leave two tags, and none matching clears the row. First-time
            // buyers see every tag.
            if (!firstTradeState) {
                //只显示recommendReason为"0"的标签
                List<MixinTag> result = filterRecommendedTags(hotTags);
                if (result == null || result.isEmpty()) {
                    clearHotTags();
                } else {
                    onGroupsLoaded(result);
                }
            } else {
                //显示所有标签
                onGroupsLoaded(hotTags);
            }
        }
    }

    /**
     * Always returns a new list, possibly empty; tags itself must be non-null.
     */
    private List<MixinTag> filterRecommendedTags(List<MixinTag> tags) {
        List<MixinTag> result = new LinkedList<>();
        if (!tags.isEmpty()) {
            for (final MixinTag tag : tags) {
                if (StringUtils.isEqual("0", tag.recommendReason)) {
                    result.add(tag);
                }
            }
        }
        AppLog.logTagged("TagsForAll", "result: " + result);
        return result;
    }

}
