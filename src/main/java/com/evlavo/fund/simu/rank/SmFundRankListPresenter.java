/*
 * Drives a paged fund ranking list: it turns the user's filter choices into request codes, calls
 * SimuRequests.searchFundRank and passes each reply back to the RankView. Filters come from two
 * places, both ending in refresh, which reloads from page 1. The condition popup sets strategy and
 * ranking period from a grid, and onResult sets sell, period and rating type from an index array.
 * Paging has two modes sharing currentPage: a plain list that moves forward, and a search mode
 * where the server puts the searched code on some page and prevPage and nextPage then walk outward
 * from it. Each load records loadMode so onReqNetFinished knows how to treat the reply.
 */
package com.evlavo.fund.simu.rank;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.component.widgets.ContentPopupWindow;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.enums.RiskLevel2;
import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.archive.adapter.RankTabAdapter;
import com.evlavo.fund.simu.entity.SmConstantEnum;
import com.evlavo.fund.simu.entity.SmFundRankData;
import com.evlavo.fund.simu.entity.SmFundRankItem;
import com.evlavo.fund.simu.rank.RankContract.RankListCallback;
import com.evlavo.fund.simu.rank.RankContract.RankView;
import com.evlavo.fund.simu.search.sub.adp.RankSearchData;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述:基金排行 列表
 *
 */

public class SmFundRankListPresenter extends BasePresenterImpl<RankView> implements IReqNetFinished, RankListCallback {

    public static final int PAGE_SIZE = 20;
    private static final int FIRST_PAGE = 1;
    private ContentPopupWindow popupWindow;
    /**
     * Grid position highlighted when the strategy popup reopens; set on each strategy click.
     */
    private int strategyIndex = 0;//投资策略
    /**
     * Grid position highlighted in the ranking-period popup; it starts at 4 and is updated
     * together with periodCode on each period click.
     */
    private int areaIndex = 4;//排行周期
    private ObjectAnimator arrowAnimator;
    private String categoryCode;
    private String periodCode = "hb1n";
    /**
     * In plain mode, the next page to request: it is incremented after each successful reply, so
     * once page 1 arrives it holds 2 and a next-page load asks for page 2. In search mode it holds
     * the page the server returned for the searched code.
     */
    private int currentPage = FIRST_PAGE;
    /**
     * Mode of the last loadPage call: 1 for a reload, 2 for the previous page, 4 for the next
     * page. The reply handler reads it because the reply carries no mode of its own.
     */
    private int loadMode = FIRST_PAGE;
    /**
     * Last index array received by onResult, kept so onError can hand it back to the view.
     */
    private int[] conditionIndexes = new int[]{1, 0, 0, 0};
    private String sellTypeCode = "1";
    private String periodTypeCode = "0";
    private String ratingTypeCode = "0";
    /**
     * Outermost pages already loaded around a search hit; -1 means none yet, so the first previous
     * or next step starts from currentPage.
     */
    private int prevPage = -1;
    private int nextPage = -1;
    /**
     * Page count from the latest successful reply; while it is still 0, a search-mode next-page
     * load is refused.
     */
    private int totalPages;
    /**
     * Non-empty only between search and the next refresh; while set, loadPage and onReqNetFinished
     * run in search mode.
     */
    private String searchCode;//搜索基金代码

    /**
     * Maps each index to an enum constant by ordinal, e.g. index 1 picks the second
     * SM_PROD_SELL_TYPE constant and its code; an index outside an enum's range throws. Null data
     * keeps the current codes but still reloads.
     */
    @Override
    public void onResult(Object data) {
        if (data != null) {
            conditionIndexes = (int[]) data;
            int sellType = conditionIndexes[0];
            int periodType = conditionIndexes[1];
            int ratingType = conditionIndexes[2];
            sellTypeCode = SmConstantEnum.SM_PROD_SELL_TYPE.values()[sellType].getCode();
            periodTypeCode = SmConstantEnum.SM_QJ_TYPE.values()[periodType].getCode();
            ratingTypeCode = SmConstantEnum.SM_PJ_TYPE.values()[ratingType].getCode();
        }
        refresh();
    }

    /**
     * In search mode this steps one page back; otherwise loadPage restarts at page 1.
     */
    @Override
    public void onRefresh() {
        loadPage(2);
    }

    /**
     * Loads the page after the last one received.
     */
    @Override
    public void isReady() {
        loadPage(4);
    }

    /**
     * 加载页数的数据
     */
    private void loadPage(int type) {
        // Search mode example: a hit on page 5 makes mode 2 ask for 4, then 3, and mode 4 ask for
        // 6 onward up to totalPages. A step below page 1 or past totalPages hides loading and
        // sends nothing. Only modes other than 2 and 4 send the search code and let the server
        // choose the page; later steps send a page number alone. Without a search, any mode but 4
        // restarts at page 1.
        loadMode = type;
        String strSearch = null;
        int page = currentPage;
        if (!StringUtils.isEmpty(searchCode)) {
            switch (loadMode) {
                case 2://上一页
                    if (prevPage == -1) {
                        prevPage = currentPage;
                    }
                    page = prevPage - 1;
                    if (page < FIRST_PAGE) {
                        view.hideLoading();
                        return;
                    }
                    break;
                case 4://下一页
                    if (nextPage == -1) {
                        nextPage = currentPage;
                    }
                    page = nextPage + 1;
                    if (page > totalPages) {
                        view.hideLoading();
                        view.showNoMoreData();
                        return;
                    }
                    break;
                default:
                    strSearch = searchCode;
                    currentPage = 1;
                    page = 1;
            }
        } else {
            if (type != 4) {
                page = FIRST_PAGE;
                currentPage = FIRST_PAGE;
            }
        }
        // An empty category is sent as "all"; once set here it stays until a strategy click
        // replaces it.
        if (StringUtils.isEmpty(categoryCode)) {
            categoryCode = "all";
        }
        // Handle type 1 is the only one onReqNetFinished acts on; the callback routes the reply
        // back to this presenter.
        SimuRequests.searchFundRank(null, strSearch, categoryCode, periodCode, sellTypeCode, periodTypeCode, ratingTypeCode, page + "", PAGE_SIZE + "", 1, new NetCallback(this, view));
    }

    @Override
    public void onTabClick(View v, int type) {
        showConditionPopup(v, type);
    }

    @Override
    public void onSortChanged(boolean selected, TextView view) {
        animateArrow(selected, view);
    }

    private void showConditionPopup(View source, final int type) {
        View view = LayoutInflater.from(this.view.getContext()).inflate(R.layout.frag_sm_manager_rank_condition_layout, null);
        ListView lvConditionFilter;
        TextView tvRankTitle;
        GridView gvConditionDetails;
        lvConditionFilter = view.findViewById(R.id.lv_sm_condition_filter);
        tvRankTitle = view.findViewById(R.id.tv_sm_mgr_rank_title);
        gvConditionDetails = view.findViewById(R.id.gv_sm_condition_details);
        // The popup is kept in a field so the click listener, the dismiss listener and
        // updateTriangle all reach the current one.
        popupWindow = new ContentPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The shared layout also holds a list; this screen uses only the grid and the title.
        ViewUtils.setVisibilityIfChanged(lvConditionFilter, View.GONE);
        ViewUtils.setVisibilityIfChanged((View) gvConditionDetails, View.VISIBLE);
        ViewUtils.setVisibilityIfChanged(tvRankTitle, View.VISIBLE);

        // Type 1 lists strategies and type 2 ranking periods; any other type leaves the grid
        // empty.
        List<RiskLevel2> conditions = new ArrayList<>();
        if (type == 1) {
            tvRankTitle.setText("投资策略");
            Collections.addAll(conditions, SmConstantEnum.SM_STRATEGY_TYPE.values());
        } else if (type == 2) {
            tvRankTitle.setText("排名周期");
            Collections.addAll(conditions, SmConstantEnum.RANK_LIST_AREAR.values());
        }
        RankTabAdapter adapter = new RankTabAdapter(this.view.getContext(), conditions);
        gvConditionDetails.setAdapter(adapter);
        if (type == 1) {
            adapter.setSelectedIndex(strategyIndex);
        } else if (type == 2) {
            adapter.setSelectedIndex(areaIndex);
        }
        gvConditionDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                if (type == 1) {
                    strategyIndex = position;
                    RiskLevel2 data = (RiskLevel2) parent.getItemAtPosition(position);
                    categoryCode = data.getCode();
                    String describe = data.getDescribe();
                    // Position 0 is labelled as all strategies instead of with its own
                    // description.
                    describe = position == 0 ? "全部策略" : describe;
                    SmFundRankListPresenter.this.view.showMessage(1, describe);
                } else if (type == 2) {
                    areaIndex = position;
                    RiskLevel2 data = (RiskLevel2) parent.getItemAtPosition(position);
                    // The code applies only when the item is a RANK_LIST_AREAR constant; otherwise
                    // the index is stored but periodCode and the label stay as they were.
                    if (data instanceof SmConstantEnum.RANK_LIST_AREAR) {
                        SmConstantEnum.RANK_LIST_AREAR rankAeraType = (SmConstantEnum.RANK_LIST_AREAR) data;
                        periodCode = rankAeraType.getCode();
                        SmFundRankListPresenter.this.view.showMessage(2, data.getDescribe());
                        SmFundRankListPresenter.this.view.showData(rankAeraType);
                    }
                }
                SmFundRankListPresenter.this.view.setEnabledState(true);
                // refresh clears any search, so choosing a filter always returns to the plain
                // list.
                refresh();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // An empty BitmapDrawable gives the popup a background object that paints nothing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(this.view.getContext().getResources(), (Bitmap) null));
        // Without an anchor the popup is built but not shown, and the tab is not highlighted.
        if (source != null) {
            popupWindow.showAtBottom((Activity) this.view.getContext(), source);
            updateTriangle(true, type);
        }
        // Each dismissal, by outside touch or by item click, resets the tab arrow; once
        // updateTriangle has dropped the popup, the null check skips a second reset.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != popupWindow) {
                    updateTriangle(false, type);
                }
            }
        });
    }

    /**
     * Red arrow while a popup is open, black once it closes; closing also dismisses and forgets
     * the popup, so the next tab click builds a new one.
     */
    private void updateTriangle(boolean selected, int type) {
        int id = selected ? R.drawable.triangle_red : R.drawable.triangle_black;
        if (!selected && popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), id);
        if (drawable != null) {
            // Bounds are set to the drawable's own size because a drawable with empty bounds draws
            // at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        view.setTabState(selected, type, drawable);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // A reply that arrives after the view is detached is dropped.
        if (view == null) {
            return;
        }
        int handleType = result.mReqOpt.getHandleType();
        if (handleType == 1) {
            if (result.isSuccess() && result.mData != null) {
                SmFundRankData rankResult = (SmFundRankData) result.mData;
                totalPages = rankResult.getTotalPage();
                // isLast is true only for next-page loads; the total count is shown only for other
                // loads in plain mode.
                boolean isLast = loadMode == 4;
                if (!isLast && StringUtils.isEmpty(searchCode)) {
                    view.setPageIndex(rankResult.getTotal());
                }
                if (StringUtils.isEmpty(searchCode)) {
                    // Moves past the page just received, e.g. after page 3 of 3 it becomes 4,
                    // which showRankData reads as the end.
                    currentPage++;
                    int number = 0;
                    if (rankResult.getDataArray() != null) {
                        number = rankResult.getDataArray().size();
                    }
                    view.setSortAndPage(null, 1);
                    showRankData(rankResult, isLast, true, number);
                } else {
                    int number = rankResult.getDataArray() == null ? 0 : rankResult.getDataArray().size();
                    // The reply's page number becomes the new edge, so the next step in that
                    // direction continues from it; previous pages reach showRankData as (true,
                    // false), next pages as (true, true).
                    if (loadMode == 2) {
                        prevPage = rankResult.getCurrPage();
                        view.setSortAndPage(searchCode, rankResult.getCurrPage());
                        showRankData(rankResult, true, false, number);
                    } else if (loadMode == 4) {
                        nextPage = rankResult.getCurrPage();
                        showRankData(rankResult, true, true, number);
                    } else {
                        // After a search reload the server chose the page, so currentPage follows
                        // the reply. The first row whose fund code equals the search code is
                        // reported by its position on that page; no match reports nothing.
                        currentPage = rankResult.getCurrPage();
                        view.setSortAndPage(searchCode, rankResult.getCurrPage());
                        showRankData(rankResult, isLast, true, number);
                        for (int i = 0; i < number; i++) {
                            if (StringUtils.isEqual((Object) searchCode, (Object) ((SmFundRankItem) rankResult.getDataArray().get(i)).getFundCode())) {
                                view.showCount(i);
                                break;
                            }
                        }
                    }
                }
            } else {
                // A failed or empty reply shows the no-more-data and empty states.
                view.showNoMoreData();
                view.showEmpty();
            }
            // Loading is hidden after every handle-type-1 reply, success or not.
            view.hideLoading();
        }
    }

    /**
     * Shows content or the empty state by row count, then flags the end when currentPage has
     * passed the total or the search walk has reached the last page, e.g. total 4 with nextPage 4.
     * In plain mode nextPage is -1, so only the currentPage test applies.
     */
    private void showRankData(SmFundRankData result, boolean isLoadMore, boolean isHasMore, int number) {
        if (number > 0) {
            view.showContent();
        } else {
            view.showNoMoreData();
            view.showEmpty();
        }
        if (currentPage > result.getTotalPage() || nextPage >= result.getTotalPage()) {
            view.showNoMoreData();
        }
        view.showList(result.getDataArray(), isLoadMore, isHasMore);
    }


    /**
     * Cancels a running animation so only one drives translationY, then animates from the current
     * offset, so a reversal midway stays smooth. Selected slides the view up 48dp; unselected
     * makes it visible and slides it back to 0.
     */
    private void animateArrow(boolean selected, TextView view) {
        if (arrowAnimator != null && arrowAnimator.isRunning()) {
            arrowAnimator.cancel();
        }
        if (selected) {
            arrowAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), -DensityUtils.dip2px(48));
        } else {
            view.setVisibility(View.VISIBLE);
            arrowAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0);
        }
        arrowAnimator.start();

    }

    @Override
    public void onError() {
        view.showIcons(conditionIndexes);
    }

    /**
     * Leaves search mode and reloads page 1 with the current filters; the -1 resets make a later
     * search walk start from its own hit.
     */
    public void refresh() {
        searchCode = null;
        view.setRefreshing(true);
        prevPage = -1;
        nextPage = -1;
        view.setEnabledState(true);
        loadPage(1);
    }

    /**
     * Passes the current filter codes to the search screen, which is launched with request code 3.
     */
    public void openSearch() {
        RankSearchData rankSearchData = new RankSearchData(categoryCode, periodCode, sellTypeCode, periodTypeCode, ratingTypeCode, null, null, null, null, null, null);
        RouterHelper.launchFrag(view, "/sm/FragSmRankSearch", BundleBuilder.build("", "IT_FROM", 3, "IT_ENTITY", rankSearchData), 3);
    }

    /**
     * Enters search mode; the reload sends this code, and the reply handler finds its row in the
     * returned page.
     */
    public void search(String code) {
        searchCode = code;
        prevPage = -1;
        nextPage = -1;
        view.setEnabledState(true);
        loadPage(1);
    }
}
