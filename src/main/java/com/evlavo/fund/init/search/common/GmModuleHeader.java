/*
 * Builds a list header holding a search-history tag block and a hot-search tag block, and keeps
 * both in step with the host FragTabSearch. attach inflates the views, registers this object as a
 * lifecycle observer, adds the header to the fragment's list and starts two independent loads: the
 * user's first-trade status and the hot-search tags. Each load writes its own field (isFirstTrade
 * or hotSearchTags) and then calls updateHotSearchDisplay, which renders nothing until both are
 * non-null, so the two results may arrive in either order. Tags are shown unfiltered when
 * isFirstTrade is true and filtered by recommendReason otherwise. refreshHistory rebuilds the
 * history block on its own.
 */
package com.evlavo.fund.init.search.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.common.entity.HistoryEntity;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.search.tag.HistoryTagAdapter;
import com.evlavo.fund.main.model.IsTradeUserModel;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.search.common.SearchHistoryHelper;
import com.evlavo.fund.search.hotserch.HotSearchResult;
import com.evlavo.fund.search.hotserch.MixinTag;
import com.evlavo.fund.search.hotserch.MixinTagAdapter;
import com.evlavo.fund.widgets.tag.TagLayout;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import java.util.LinkedList;
import java.util.List;

public class GmModuleHeader implements LifecycleObserver, SearchHeader {
    private static final String TAG = "GmSearchHeader";
    /**
     * 外层 ListView 的头部，包含 历史搜索、热门搜索 的模块容器
     */
    private LinearLayout headerLayout;

    /**
     * 历史搜索 的模块布局，包含搜索历史标题和基金标签列表
     */
    private View historyLayout;

    /**
     * 热门搜索 的模块布局，包含热门基金标题和基金标签列表
     */
    private View hotSearchLayout;

    /**
     * 热门搜索 标题的文本
     */
    private TextView hotSearchLabel;

    /**
     * 历史搜索 基金标签列表
     */
    private TagLayout historyTagLayout;

    /**
     * 热门搜索 基金标签列表
     */
    private TagLayout hotSearchTagLayout;

    /**
     * 所有热门标签，无筛选
     */
    private List<MixinTag> hotSearchTags;

    /**
     * 是否需要在恢复可见且不是第一个resume时重新请求首次交易状态
     */
    private boolean needReload;

    /**
     * 当前用户是否首次交易的缓存
     * 为 {@code null} 表示没有获取到确定的值
     */
    private Boolean isFirstTrade = null;

    /**
     * 首次resume，用于避免重复加载数据
     */
    private boolean firstResume = true;

    /**
     * Host set by attach. The click lambdas and the network subscription read it, and
     * refreshHistory needs the views found in attach, so attach has to run before any other
     * method.
     */
    private FragTabSearch fragment;

    @Override
    public void attach(FragTabSearch fragment) {
        this.fragment = fragment;
        this.fragment.getLifecycle().addObserver(this);
        // Inflated with a null parent, so no container applies layout params; the view is only
        // placed once it is added as a ListView header below.
        headerLayout = (LinearLayout) LayoutInflater.from(this.fragment.getActivity())
                .inflate(R.layout.layout_search_history_header_gm, null);
        historyLayout = headerLayout.findViewById(R.id.cl_module_history_search);
        historyTagLayout = historyLayout.findViewById(R.id.tag_layout_history);
        hotSearchLayout = headerLayout.findViewById(R.id.lay_search_hot);
        hotSearchLabel = hotSearchLayout.findViewById(R.id.tv_label_tag_search);
        hotSearchTagLayout = hotSearchLayout.findViewById(R.id.tag_layout_search);
        hotSearchLabel.setText("大家都在看");

        View clear = headerLayout.findViewById(R.id.iv_clear_history_search);
        // Clears the stored history through SearchHistoryHelper and hides the block, but leaves
        // the tag views in place; the next refreshHistory finds an empty list and removes them.
        clear.setOnClickListener(v -> {
            SearchHistoryHelper.clearHistory();
            ViewUtils.setVisibilityIfChanged(historyLayout, View.GONE);
        });

        this.fragment.lvSearchRecommend.addHeaderView(headerLayout);
        // The two loads start back to back. Example: when not logged in, requestFirstTradeStatus
        // sets isFirstTrade synchronously while hotSearchTags is still null, so nothing renders
        // until the hot-search callback fills the tags and calls updateHotSearchDisplay again.
        requestFirstTradeStatus();
        loadHotSearchTags();
    }

    /**
     * The first ON_RESUME is skipped because attach has just requested the status. On later
     * resumes the status is fetched again only when needReload is true, which
     * updateHotSearchDisplay copies from the last known isFirstTrade. A user who was not logged in
     * is therefore rechecked on every later resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onFragmentResume() {
        if (firstResume) {
            // 第一次resume，不需要重新加载
            firstResume = false;
        } else {
            if (needReload) {
                requestFirstTradeStatus();
            }
        }
    }

    @Override
    public void refreshHistory(boolean reload) {
        // A null history is treated as an empty list, so the size check below hides the block
        // instead of failing.
        List<HistoryEntity> list = SearchHistoryHelper.getSearchHistory(reload);
        if (list == null) {
            list = new LinkedList<>();
        }

        AppLog.logTagged(TAG, "list history search: " + list);

        if (list.isEmpty()) {
            // With no entries, the old tag views are removed rather than being given an adapter
            // over an empty list.
            historyTagLayout.removeAllViews();
        } else {
            // A new adapter is built on every refresh; clicking a tag passes its HistoryEntity to
            // the fragment's onHistoryItemClick.
            historyTagLayout.setTagAdapter(new HistoryTagAdapter(list, (i, entity) -> fragment.onHistoryItemClick(entity)));
            historyTagLayout.refresh();
        }

        int listSize = list.size();
        ViewUtils.setVisibilityIfChanged(historyLayout, listSize == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs once, from attach. A failed result, a payload that is not a HotSearchResult, or a null
     * or empty product list all store an empty list rather than null. This lets
     * updateHotSearchDisplay tell "loaded but empty" (hide the block) apart from "not loaded yet"
     * (null, wait).
     */
    private void loadHotSearchTags() {
        AppLog.logTagged(TAG, "loadHotSearchTags");
        HttpCaller.getInstance().requestNormal("FUND_GET_V640_CMSRECOMMED", HotSearchResult.class,
                false, null, 0, result -> {
                    if (result != null && result.isSuccess() && result.mData instanceof HotSearchResult) {
                        HotSearchResult hotSearchResult = (HotSearchResult) result.mData;
                        if (hotSearchResult.product == null || hotSearchResult.product.isEmpty()) {
                            hotSearchTags = new LinkedList<>();
                        } else {
                            hotSearchTags = hotSearchResult.product;
                        }
                    } else {
                        hotSearchTags = new LinkedList<>();
                    }
                    AppLog.logTagged(TAG, "loadHotSearchTags complete");
                    updateHotSearchDisplay();
                },
                "key", "zsjjssydjdzk658");
    }

    private void showHotSearchTags(List<MixinTag> tags) {
        // Guards against a call before attach has found the tag layout.
        if (hotSearchTagLayout == null) {
            AppLog.logTagged(TAG, "showHotSearchTags, tagLayoutSearch is null");
            return;
        }
        AppLog.logTagged(TAG, "showHotSearchTags");
        // Makes the block visible again, since an earlier empty result may have hidden it, then
        // builds a fresh adapter over the given list and redraws.
        hotSearchLayout.setVisibility(View.VISIBLE);
        hotSearchTagLayout.setTagAdapter(new MixinTagAdapter(tags));
        hotSearchTagLayout.refresh();
    }

    private void hideHotSearchTags() {
        if (hotSearchTagLayout == null) {
            return;
        }
        AppLog.logTagged(TAG, "onNoHotSearchTags");
        hotSearchLayout.setVisibility(View.GONE);
    }

    /**
     * Works out isFirstTrade. Without a login, or with an empty hbNoeNo, the value is set to true
     * at once and the display is updated synchronously at the end. Otherwise the request is sent,
     * the method returns early, and the observer updates the display when the answer arrives.
     */
    private void requestFirstTradeStatus() {
        if (!RouterManager.getInstance().getProvider(IUserProvider.class).isLogined()) {
            // 未登录
            isFirstTrade = true;
            AppLog.logTagged(TAG, "requestFirstTrade, not login");
        } else {
            String hbNoeNo = RouterManager.getInstance().getProvider(IUserProvider.class).getHboneNo();
            if (StringUtils.isEmpty(hbNoeNo)) {
                isFirstTrade = true;
                AppLog.logTagged(TAG, "requestFirstTrade, no hbnoeNo");

            } else {
                FundTradeApi.fetchCurrentFirstTrade(hbNoeNo)
                        .compose(fragment.bindDisposable())
                        .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                            @Override
                            public void onNext(ReqResult<ReqNetOpt> result) {
                                // A null payload leaves isFirstTrade and the display as they were.
                                if (result.mData == null) {
                                    return;
                                }
                                IsTradeUserModel content = (IsTradeUserModel) result.mData;
                                // Example: isCurrent "0" gives isFirstTrade true and the full tag
                                // list; any other string gives false and the filtered list.
                                isFirstTrade = StringUtils.isEqual("0", content.isCurrent);
                                updateHotSearchDisplay();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors count as not first trade, so the filtered list is shown
                                // and needReload becomes false.
                                isFirstTrade = false;
                                updateHotSearchDisplay();
                            }
                        });

                return;
            }
        }
        // Reached only by the two synchronous branches above.
        updateHotSearchDisplay();
    }

    /**
     * Both loads meet here. needReload copies the latest known isFirstTrade before the readiness
     * check, so it is updated even when the tags have not arrived yet.
     */
    private void updateHotSearchDisplay() {
        if (this.isFirstTrade != null) {
            needReload = this.isFirstTrade;
        }
        if (isFirstTrade == null || hotSearchTags == null) {
            // 必要数据没准备好
            return;
        }
        AppLog.logTagged(TAG, "onFirstTradeHotSearchReady, isFirstTrade: " + isFirstTrade);

        if (hotSearchTags.isEmpty()) {
            // tagList 是空的，不用继续了，不显示列表
            AppLog.logTagged(TAG, "onFirstTradeHotSearchReady, tagList is empty");
            hideHotSearchTags();
        } else {
            AppLog.logTagged(TAG, "onFirstTradeHotSearchReady, tagList size: " + hotSearchTags.size());
            // Example: tags with recommendReason "1", "0", "0" show two tags when isFirstTrade is
            // false and all three when it is true; if the filter keeps none, the block is hidden.
            if (!isFirstTrade) {
                // 如果不是首次交易
                AppLog.logTagged(TAG, "onFirstTradeHotSearchReady, isFirstTrade=false");
                List<MixinTag> list = filterTagsForAll(hotSearchTags);
                if (list == null || list.isEmpty()) {
                    hideHotSearchTags();
                } else {
                    showHotSearchTags(list);
                }
            } else {
                AppLog.logTagged(TAG, "onFirstTradeHotSearchReady, isFirstTrade=true");
                showHotSearchTags(hotSearchTags);
            }
        }
    }

    /**
     * Keeps, in their original order, the tags whose recommendReason equals "0", and returns a new
     * list that may be empty.
     */
    private List<MixinTag> filterTagsForAll(List<MixinTag> tagList) {
        List<MixinTag> result = new LinkedList<>();
        if (!tagList.isEmpty()) {
            for (MixinTag tag : tagList) {
                if (StringUtils.isEqual("0", tag.recommendReason)) {
                    result.add(tag);
                }
            }
        }
        AppLog.logTagged(TAG, "pickTagsForAll, result: " + result);
        return result;
    }
}
