/*
 * Drives the paged fund-manager ranking list: filter choices become request codes for
 * SimuRequests.getManagerRanking, and each reply goes back to the RankView. Three popup tabs
 * (strategy, years as a manager, sort dimension) and onResult (sell type and years) set those
 * codes, and each change ends in refresh, which reloads page 1. A plain list moves forward through
 * currentPage. In search mode the server places the searched manager code on a page, and prevPage
 * and nextPage then walk away from it. loadMode records which kind of load is pending so
 * onReqNetFinished can treat the reply to match.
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
import com.evlavo.fund.simu.entity.SmMgrRankItem;
import com.evlavo.fund.simu.entity.SmMgrRankResult;
import com.evlavo.fund.simu.rank.RankContract.RankListCallback;
import com.evlavo.fund.simu.rank.RankContract.RankView;
import com.evlavo.fund.simu.search.sub.adp.RankSearchData;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述:基金经理排行 列表
 *
 */

public class SmMgrRankListPresenter extends BasePresenterImpl<RankView> implements IReqNetFinished, RankListCallback {

    public static final int PAGE_SIZE = 20;
    private static final int FIRST_PAGE = 1;
    private ContentPopupWindow popupWindow;
    /**
     * Grid position highlighted when the strategy popup reopens.
     */
    private int strategyIndex = 0;//投资策略
    /**
     * Year-range grid position; set by a popup click, or by onResult when its code splits into two
     * parts.
     */
    private int yearIndex = 3;//任私募经理年限
    /**
     * Sort-dimension grid position, updated together with sortCode.
     */
    private int rewardIndex = 0;//排序维度
    private ObjectAnimator arrowAnimator;
    /**
     * Non-empty only between search and refresh; while set, loading and reply handling run in
     * search mode.
     */
    private String searchCode;
    private int[] conditionIndexes = new int[]{1, 2, 0, 0};
    private String sellTypeCode = "1";
    /**
     * Empty until a strategy is picked, and sent as it is with no fallback value.
     */
    private String categoryCode = "";
    private String sortCode = "zhpf";
    /**
     * Lower and upper year bounds sent with each request; both come from one code split on "-".
     */
    private String yearFrom = "3";
    private String yearTo = "5";
    private int currentPage = FIRST_PAGE;
    /**
     * Mode of the last loadPage call: 1 reload, 2 previous page, 4 next page; the reply handler
     * reads it.
     */
    private int loadMode = 0;
    /**
     * -1 means the search walk has not moved yet, so the first step starts from currentPage.
     */
    private int prevPage = -1;
    private int nextPage = -1;
    /**
     * Page count of the last successful reply; while it is still 0, search-mode next-page loads
     * are blocked.
     */
    private int totalPages;

    /**
     * Maps the condition-screen indexes to codes by ordinal; an index outside an enum's range
     * throws. A year code such as "3-5" splits into from "3" and to "5" and moves yearIndex. A
     * code that does not split into exactly two parts leaves the old range and index. Loading is
     * shown before the reload.
     */
    @Override
    public void onResult(Object data) {
        if (data != null) {
            conditionIndexes = (int[]) data;
            int sellType = conditionIndexes[0];
            int yearType = conditionIndexes[1];
            sellTypeCode = SmConstantEnum.SM_SELL_TYPE.values()[sellType].getCode();

            String yearCode = SmConstantEnum.SM_MANAGER_YEAR_TYPE.values()[yearType].getCode();
            String[] split = yearCode.split("-");
            if (split.length == 2) {
                yearFrom = split[0];
                yearTo = split[1];
                yearIndex = yearType;
            }

        }
        view.showLoading();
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
     * Example: a search hit on page 5 gives 4, then 3, for previous loads, and 6 onward up to
     * totalPages for next loads. A step below page 1 or past totalPages hides loading and sends
     * nothing. Only modes other than 2 and 4 send the search code; later steps send a page number
     * alone. Without a search, any mode but 4 restarts at page 1.
     */
    private void loadPage(int type) {
        loadMode = type;
        int page = currentPage;
        String strSearch = null;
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
        // The handle type 1 passed here is the only one onReqNetFinished acts on.
        SimuRequests.getManagerRanking(null, strSearch, categoryCode, sortCode, yearFrom, yearTo, sellTypeCode, page + "", PAGE_SIZE + "", 1, new NetCallback(this, view));

    }


    @Override
    public void onTabClick(View v, int type) {//显示条件popuwindow
        showConditionPopup(v, type);
    }

    @Override
    public void onError() {
        view.showIcons(conditionIndexes);
    }

    @Override
    public void onSortChanged(boolean selected, TextView view) {
        animateArrow(selected, view);
    }

    /**
     * Builds a new full-screen popup on each tab click: type 1 lists strategies, type 2 year
     * ranges and type 3 sort dimensions, with the stored index highlighted; other types leave the
     * grid empty. A click stores the choice, updates the tab label, closes the popup and reloads.
     */
    private void showConditionPopup(View source, final int type) {
        View v = LayoutInflater.from(view.getContext()).inflate(R.layout.frag_sm_manager_rank_condition_layout, null);
        ListView lvConditionFilter;
        TextView tvRankTitle;
        GridView gvConditionDetails;
        lvConditionFilter = v.findViewById(R.id.lv_sm_condition_filter);
        tvRankTitle = v.findViewById(R.id.tv_sm_mgr_rank_title);
        gvConditionDetails = v.findViewById(R.id.gv_sm_condition_details);
        // Kept in a field so both listeners and updateTriangle reach the current popup.
        popupWindow = new ContentPopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ViewUtils.setVisibilityIfChanged(lvConditionFilter, View.GONE);
        ViewUtils.setVisibilityIfChanged((View) gvConditionDetails, View.VISIBLE);
        ViewUtils.setVisibilityIfChanged(tvRankTitle, View.VISIBLE);
        List<RiskLevel2> conditions = new ArrayList<>();
        if (type == 1) {
            tvRankTitle.setText("投资策略");
            conditions.addAll(Arrays.asList(SmConstantEnum.SM_STRATEGY_TYPE.values()));
        } else if (type == 2) {
            tvRankTitle.setText("任私募经理年限");
            conditions.addAll(Arrays.asList(SmConstantEnum.SM_MANAGER_YEAR_TYPE.values()));
        } else if (type == 3) {
            tvRankTitle.setText("排序维度");
            conditions.addAll(Arrays.asList(SmConstantEnum.SM_REWARD_TYPE.values()));
        }
        RankTabAdapter adapter = new RankTabAdapter(view.getContext(), conditions);
        gvConditionDetails.setAdapter(adapter);
        if (type == 1) {
            adapter.setSelectedIndex(strategyIndex);
        } else if (type == 2) {
            adapter.setSelectedIndex(yearIndex);
        } else if (type == 3) {
            adapter.setSelectedIndex(rewardIndex);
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
                    // Position 0 is labelled as all strategies.
                    describe = position == 0 ? "全部策略" : describe;
                    SmMgrRankListPresenter.this.view.showMessage(1, describe);
                } else if (type == 2) {
                    yearIndex = position;
                    RiskLevel2 data = (RiskLevel2) parent.getItemAtPosition(position);

                    String code = data.getCode();
                    String[] split = code.split("-");
                    // A code not made of exactly two parts keeps the previous year range, though
                    // yearIndex and the label still change.
                    if (split.length == 2) {
                        yearFrom = split[0];
                        yearTo = split[1];
                    }
                    SmMgrRankListPresenter.this.view.showMessage(2, data.getDescribe());
                } else if (type == 3) {
                    rewardIndex = position;
                    RiskLevel2 data = (RiskLevel2) parent.getItemAtPosition(position);
                    sortCode = data.getCode();
                    SmMgrRankListPresenter.this.view.showMessage(3, data.getDescribe());
                }
                SmMgrRankListPresenter.this.view.setEnabledState(true);
                SmMgrRankListPresenter.this.view.showLoading();
                // refresh drops any search, so a new filter always returns to the plain list.
                refresh();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // An empty BitmapDrawable gives the popup a background that paints nothing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(this.view.getContext().getResources(), (Bitmap) null));
        // With no anchor the popup is not shown and the tab keeps its state.
        if (source != null) {
            popupWindow.showAtBottom((Activity) this.view.getContext(), source);
            updateTriangle(true, type);
        }
        // Resets the tab arrow on each dismissal; once updateTriangle has cleared the field, the
        // null check stops a second reset.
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
     * Red arrow while a popup is open, black after; closing also dismisses the popup and clears
     * the field, so the next click builds a new one.
     */
    private void updateTriangle(boolean selected, int type) {
        int id = selected ? R.drawable.triangle_red : R.drawable.triangle_black;
        if (!selected && popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        Drawable drawable = view.getContext().getResources().getDrawable(id);
        // Bounds match the drawable's own size so it does not draw at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setTabState(selected, type, drawable);
    }

    /**
     * Cancels a running animation so only one drives translationY, then animates from the current
     * offset: up 48dp when selected, or visible and back to 0 when not.
     */
    private void animateArrow(boolean selected, TextView view) {
        if (arrowAnimator != null && arrowAnimator.isRunning()) {
            arrowAnimator.cancel();
        }
        if (selected) {
            arrowAnimator = new ObjectAnimator();
            arrowAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), -DensityUtils.dip2px(48));
        } else {
            view.setVisibility(View.VISIBLE);
            arrowAnimator = new ObjectAnimator();
            arrowAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0);
        }
        arrowAnimator.start();

    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Replies that arrive after the view is detached are dropped.
        if (view == null) {
            return;
        }
        int handleType = result.mReqOpt.getHandleType();
        // Loading is hidden for every reply, including other handle types and failures.
        view.hideLoading();
        if (handleType == 1) {
            if (result.isSuccess() && result.mData != null) {
                SmMgrRankResult rankResult = (SmMgrRankResult) result.mData;
                totalPages = rankResult.getTotalPage();
                // isLast is true only for next-page loads; the total count is shown only for other
                // loads in plain mode.
                boolean isLast = loadMode == 4;
                if (!isLast && StringUtils.isEmpty(searchCode)) {
                    view.setPageIndex(rankResult.getTotal());
                }
                if (StringUtils.isEmpty(searchCode)) {
                    // Moves past the page just received, e.g. from 3 to 4 after page 3, which
                    // showRankData reads as the end when there are 3 pages.
                    currentPage++;
                    view.setSortAndPage(null, 1);
                    showRankData(rankResult, isLast, true, rankResult.getDataArray() != null ? rankResult.getDataArray().size() : 0);
                } else {
                    int count = rankResult.getDataArray() == null ? 0 : rankResult.getDataArray().size();
                    // The reply's page becomes the new edge for the next step in that direction;
                    // previous pages reach showRankData as (true, false), next pages as (true,
                    // true).
                    if (loadMode == 2) {
                        prevPage = rankResult.getCurrPage();
                        view.setSortAndPage(searchCode, rankResult.getCurrPage());
                        showRankData(rankResult, true, false, count);
                    } else if (loadMode == 4) {
                        nextPage = rankResult.getCurrPage();
                        showRankData(rankResult, true, true, count);
                    } else {
                        // After a search reload the server chose the page, so currentPage follows
                        // the reply. The first row whose getRydm equals the search code is
                        // reported by its position; no match reports nothing.
                        currentPage = rankResult.getCurrPage();
                        view.setSortAndPage(searchCode, rankResult.getCurrPage());
                        showRankData(rankResult, isLast, true, count);
                        for (int i = 0; i < count; i++) {
                            if (StringUtils.isEqual((Object) searchCode, (Object) ((SmMgrRankItem) rankResult.getDataArray().get(i)).getRydm())) {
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
        }
    }

    /**
     * Shows rows or the empty state by size, then flags the end when currentPage is past the total
     * or the search walk has reached the last page, e.g. total 4 with nextPage 4. In plain mode
     * nextPage is -1, so only the currentPage test applies.
     */
    private void showRankData(SmMgrRankResult rankResult, boolean isLast, boolean isLoadMore, int size) {
        if (size > 0) {
            view.showContent();
        } else {
            view.showNoMoreData();
            view.showEmpty();
        }
        if (currentPage > rankResult.getTotalPage() || nextPage >= rankResult.getTotalPage()) {
            view.showNoMoreData();
        }
        view.showList(rankResult.getDataArray(), isLast, isLoadMore);

    }

    /**
     * Clears search mode and reloads page 1 with the current filters; the -1 resets let a later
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
     * Sends the current filters, including the year range and sort code, to the search screen,
     * which is launched with request code 3.
     */
    public void openSearch() {
        RankSearchData rankSearchData = new RankSearchData(categoryCode, null, sellTypeCode, null, sortCode, yearFrom, yearTo, null, null, null, null);
        RouterHelper.launchFrag(view, "/sm/FragSmRankSearch", BundleBuilder.build("", "IT_FROM", 4, "IT_ENTITY", rankSearchData), 3);
    }

    /**
     * Enters search mode; the reload sends this code, and the reply is scanned for a row with it.
     */
    public void search(String code) {
        searchCode = code;
        prevPage = -1;
        nextPage = -1;
        view.setEnabledState(true);
        loadPage(1);
    }
}
