/*
 * Loads a paged company ranking filtered by strategy, area, year, count, scale and sell-type
 * codes, and drives a ranking list view. reload and setSearchKeyword reset the page cursors and
 * call loadPage, which sends the request with NetCallback(this, view). The response comes back to
 * onReqNetFinished, which updates the cursors and passes the rows to showResult. Filter popups and
 * the onResult callback change the shared filter codes and then call reload. With a search
 * keyword, prevPage and nextPage track the furthest pages loaded above and below the keyword's
 * page. Without one, only currentPage advances.
 */
package com.evlavo.fund.simu.rank;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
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
import com.evlavo.fund.simu.entity.SmComRankItem;
import com.evlavo.fund.simu.entity.SmComRankResult;
import com.evlavo.fund.simu.entity.SmConstantEnum;
import com.evlavo.fund.simu.search.sub.adp.RankSearchData;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Receives view events through RankListCallback and request completion through IReqNetFinished.
 */
public class SmCompanyRankListPresenter extends BasePresenterImpl<RankContract.RankView>
    implements IReqNetFinished, RankContract.RankListCallback {

    private static final int FILTER_TYPE_STRATEGY = 1;
    /**
     * Sent as a string in every request, together with the page number.
     */
    public static final int PAGE_SIZE = 20;

    private ContentPopupWindow popupWindow;
    private ObjectAnimator animator;

    /**
     * Grid positions last chosen in the strategy and scale popups, restored as the highlighted
     * item when a popup reopens.
     */
    private int strategyIndex = 0;
    private int scaleIndex = 4;
    /**
     * Holds sell-type, area, year and count indexes in the order onResult reads them; onError
     * redraws the tab icons from it.
     */
    private int[] filterIndexes = {1, 0, 4, 0};
    private String strategyCode = "";
    private String areaCode = "";
    private String yearStart = "3";
    private String yearEnd = "";
    private String numberStart = "";
    private String numberEnd = "";
    private String scaleCode = "4";
    private String sellTypeCode = "1";

    /**
     * Without a keyword, the page the next load-more requests, advanced after each result; with
     * one, the page where the keyword was found.
     */
    private int currentPage = 1;
    /**
     * A value of -1 means "not yet moved"; the first previous or next load seeds it from
     * currentPage.
     */
    private int prevPage = -1;
    private int nextPage = -1;
    private int totalPages;
    /**
     * Remembered so onReqNetFinished knows which kind of load the response answers.
     */
    private int requestType;

    private String searchKeyword;

    @Override
    public void isReady() {
        // With a keyword this loads the page above; without one it restarts at page 1.
        loadPage(2);
    }

    @Override
    public void onRefresh() {
        // Loads the following page, in either mode.
        loadPage(4);
    }

    @Override
    public void onResult(Object result) {
        if (result != null) {
            // Expects an int[] of at least four entries; an index outside an enum's values throws.
            filterIndexes = ((int[]) result);
            int typeIndex = filterIndexes[0];
            int areaIndex = filterIndexes[1];
            int yearIndex = filterIndexes[2];
            int numberIndex = filterIndexes[3];

            sellTypeCode = SmConstantEnum.SM_SELL_TYPE.values()[typeIndex].getCode();
            // The year code is split on "-" and applied only when it gives exactly two parts; a
            // part spelled "null" becomes an empty (open) bound. For example, "X-null" sets
            // yearStart to X and yearEnd to "".
            String[] yearParts = SmConstantEnum.SM_YEAR_TYPE.values()[yearIndex].getCode().split("-");
            if (yearParts.length == 2) {
                yearStart = StringUtils.isEqual((Object) "null", (Object) yearParts[0]) ? "" : yearParts[0];
                yearEnd = StringUtils.isEqual((Object) "null", (Object) yearParts[1]) ? "" : yearParts[1];
            }

            String[] numberParts = SmConstantEnum.SM_NUMBER_TYPE.values()[numberIndex].getCode().split("-");
            if (numberParts.length == 2) {
                numberStart = StringUtils.isEqual((Object) "null", (Object) numberParts[0]) ? "" : numberParts[0];
                numberEnd = StringUtils.isEqual((Object) "null", (Object) numberParts[1]) ? "" : numberParts[1];
            }

            areaCode = SmConstantEnum.SM_AREA_TYPE.values()[areaIndex].getCode();
        }
        view.showLoading();
        // reload drops any search keyword, so the new filters apply to the whole ranking from page
        // 1.
        reload();
    }

    // type 2 loads the previous page, 4 the next page, anything else starts from the first page
    private void loadPage(int type) {
        requestType = type;
        int pageNum = currentPage;
        String keyword = null;

        if (!StringUtils.isEmpty(searchKeyword)) {
            if (type == 2) {
                // Example: the keyword was on page 5, so the first previous load requests 4. The
                // response sets prevPage to 4, and the next one requests 3. Nothing below page 1
                // is requested.
                if (prevPage == -1) {
                    prevPage = currentPage;
                }
                pageNum = prevPage - 1;
                if (pageNum < 1) {
                    view.hideLoading();
                    return;
                }
            } else if (type == 4) {
                if (nextPage == -1) {
                    nextPage = currentPage;
                }
                // totalPages comes from the last response. With 6 pages and nextPage 6, the target
                // 7 exceeds it, so no request is sent and the end is shown.
                pageNum = nextPage + 1;
                if (pageNum > totalPages) {
                    view.hideLoading();
                    view.showNoMoreData();
                    return;
                }
            } else {
                // Only this branch sends the keyword; previous and next loads go without it and
                // rely on the page number alone.
                currentPage = 1;
                keyword = searchKeyword;
                pageNum = 1;
            }
        } else {
            // In plain mode, type 4 requests currentPage, which the last response already
            // advanced; every other type resets to page 1.
            if (type == 4) {
                keyword = null;
            } else {
                keyword = null;
                currentPage = pageNum = 1;
            }
        }

        // Runs asynchronously; the result arrives in onReqNetFinished, which acts only when the
        // handle type is 1.
        SimuRequests.getCompanyRanking(null, keyword, strategyCode, areaCode, yearStart, yearEnd, numberStart, numberEnd, scaleCode, sellTypeCode, pageNum + "", PAGE_SIZE + "", 1, new NetCallback(this, view));
    }

    @Override
    public void onTabClick(View anchorView, int filterType) {
        showConditionPopup(anchorView, filterType);
    }

    @Override
    public void onError() {
        view.showIcons(filterIndexes);
    }

    @Override
    public void onSortChanged(boolean visibility, TextView filterView) {
        animateFilterView(visibility, filterView);
    }

    private void showConditionPopup(View anchorView, final int filterType) {
        // A fresh layout and popup are built on each tab click, replacing the earlier popupWindow
        // reference.
        View contentView = LayoutInflater.from(view.getContext()).inflate(R.layout.frag_sm_manager_rank_condition_layout, null);
        ListView lvFilter = contentView.findViewById(R.id.lv_sm_condition_filter);
        TextView tvTitle = contentView.findViewById(R.id.tv_sm_mgr_rank_title);
        GridView gvDetails = contentView.findViewById(R.id.gv_sm_condition_details);

        popupWindow = new ContentPopupWindow(contentView, -1, -1, true);
        ViewUtils.setVisibilityIfChanged(lvFilter, View.GONE);
        ViewUtils.setVisibilityIfChanged(gvDetails, View.VISIBLE);
        ViewUtils.setVisibilityIfChanged(tvTitle, View.VISIBLE);

        // A filter type other than 1 or 2 leaves the grid empty and the title unset.
        List items = new ArrayList<>();
        if (filterType == FILTER_TYPE_STRATEGY) {
            tvTitle.setText("投资策略");
            items.addAll(Arrays.asList(SmConstantEnum.SM_STRATEGY_TYPE.values()));
        } else if (filterType == 2) {
            tvTitle.setText("管理规模");
            items.addAll(Arrays.asList(SmConstantEnum.SM_SCALE_TYPE.values()));
        }

        RankTabAdapter adapter = new RankTabAdapter(view.getContext(), items);
        gvDetails.setAdapter(adapter);

        if (filterType == FILTER_TYPE_STRATEGY) {
            adapter.setSelectedIndex(strategyIndex);
        } else if (filterType == 2) {
            adapter.setSelectedIndex(scaleIndex);
        }

        gvDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing triggers the dismiss listener, which resets the tab icon and nulls
                // popupWindow.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

                String displayText = null;
                if (filterType == FILTER_TYPE_STRATEGY) {
                    strategyIndex = position;
                    RiskLevel2 item = (RiskLevel2) parent.getItemAtPosition(position);
                    strategyCode = item.getCode();
                    displayText = item.getDescribe();
                    // The first strategy entry shows a fixed label instead of its own description.
                    if (position == 0) {
                        displayText = "全部策略";
                    }
                    ((RankContract.RankView) SmCompanyRankListPresenter.this.view).showMessage(FILTER_TYPE_STRATEGY, displayText);
                } else if (filterType == 2) {
                    scaleIndex = position;
                    RiskLevel2 item = (RiskLevel2) parent.getItemAtPosition(position);
                    scaleCode = item.getCode();
                    displayText = item.getDescribe();
                    ((RankContract.RankView) SmCompanyRankListPresenter.this.view).showMessage(2, displayText);
                }

                ((RankContract.RankView) SmCompanyRankListPresenter.this.view).setEnabledState(true);
                ((RankContract.RankView) SmCompanyRankListPresenter.this.view).showLoading();
                // Restarts from page 1 with the newly chosen code and no keyword.
                reload();
            }
        });

        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // An empty bitmap drawable gives the window a non-null background, which outside-touch
        // dismissal depends on.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(view.getContext().getResources(), (Bitmap) null));

        // With no anchor, the popup is built but never shown and the tab icon stays unchanged.
        if (anchorView != null) {
            popupWindow.showAtBottom((Activity) view.getContext(), anchorView);
            updateTriangleIcon(true, filterType);
        }

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow != null) {
                    updateTriangleIcon(false, filterType);
                }
            }
        });
    }

    private void updateTriangleIcon(boolean expanded, int filterType) {
        int iconRes = expanded ? R.drawable.triangle_red : R.drawable.triangle_black;
        // Collapsing also dismisses and drops the popup, so a later click always builds a new one.
        if (popupWindow != null && !expanded) {
            popupWindow.dismiss();
            popupWindow = null;
        }

        Drawable drawable = ContextCompat.getDrawable(view.getContext(), iconRes);
        // Bounds must be set before the drawable is handed to the tab, or it draws with zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setTabState(expanded, filterType, drawable);
    }

    private void animateFilterView(boolean visibility, TextView filterView) {
        // A running animation is cancelled first. The new one starts from the current
        // translationY, so a reversal midway continues from where the bar is.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }

        // true slides the bar up by 48 dp; false makes it visible and slides it back to 0.
        if (visibility) {
            animator = new ObjectAnimator();
            float startY = filterView.getTranslationY();
            animator = ObjectAnimator.ofFloat(filterView, "translationY", startY, -DensityUtils.dp2px(48.0f));
        } else {
            filterView.setVisibility(View.VISIBLE);
            animator = new ObjectAnimator();
            float startY = filterView.getTranslationY();
            animator = ObjectAnimator.ofFloat(filterView, "translationY", startY, 0.0f);
        }
        animator.start();
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // A response that arrives after the view has detached is dropped.
        if (view != null) {
            int handleType = result.mReqOpt.getHandleType();
            view.hideLoading();
            if (handleType == 1) {
                if (result.isSuccess() && result.mData != null) {
                    SmComRankResult data = (SmComRankResult) result.mData;
                    totalPages = data.getTotalPage();
                    // True only for next-page loads, and passed on as showList's second argument.
                    boolean hasNewData = requestType == 4;
                    // The total count is shown only on plain loads that start fresh.
                    if (!hasNewData && StringUtils.isEmpty(searchKeyword)) {
                        view.setPageIndex(data.getTotal());
                    }

                    if (!StringUtils.isEmpty(searchKeyword)) {
                        int dataSize = data.getDataArray() == null ? 0 : data.getDataArray().size();
                        switch (requestType) {
                            case 2:
                                // The returned page becomes the new upper edge, so the next
                                // previous load asks for the page above it.
                                prevPage = data.getCurrPage();
                                view.setSortAndPage(searchKeyword, data.getCurrPage());
                                showResult(data, true, false, dataSize);
                                break;
                            case 4:
                                nextPage = data.getCurrPage();
                                showResult(data, true, true, dataSize);
                                break;
                            default:
                                // The server's page replaces currentPage, and nextPage and
                                // prevPage later seed from it.
                                currentPage = data.getCurrPage();
                                view.setSortAndPage(searchKeyword, data.getCurrPage());
                                showResult(data, false, true, dataSize);
                                // Locates the row whose getJgdm equals the keyword so the view can
                                // point to it; a null data array gives a dataSize of 0.
                                for (int i = 0; i < dataSize; i++) {
                                    if (StringUtils.isEqual((Object) searchKeyword, (Object) ((SmComRankItem) data.getDataArray().get(i)).getJgdm())) {
                                        view.showCount(i);
                                        break;
                                    }
                                }
                                break;
                        }
                    } else {
                        // Example: after page 1 loads, currentPage becomes 2, so onRefresh
                        // requests page 2.
                        currentPage++;
                        view.setSortAndPage(null, 1);
                        int size = data.getDataArray() == null ? 0 : data.getDataArray().size();
                        showResult(data, hasNewData, true, size);
                    }
                } else {
                    // A failed request or an empty body shows the empty state.
                    view.showNoMoreData();
                    view.showEmpty();
                }
            }
        }
    }

    private void showResult(SmComRankResult data, boolean hasData, boolean shouldScroll, int dataSize) {
        if (dataSize > 0) {
            view.showContent();
        } else {
            view.showNoMoreData();
            view.showEmpty();
        }

        // In plain mode currentPage is already advanced: with 3 pages, loading page 3 leaves it at
        // 4 > 3. In search mode, nextPage reaching the last page also ends paging.
        if (currentPage > data.getTotalPage() || nextPage >= data.getTotalPage()) {
            view.showNoMoreData();
        }

        view.showList(data.getDataArray(), hasData, shouldScroll);
    }

    public void reload() {
        // All cursors reset before loadPage(1) takes the plain branch and requests page 1.
        searchKeyword = null;
        view.setRefreshing(true);
        prevPage = -1;
        nextPage = -1;
        currentPage = 1;
        view.setEnabledState(true);
        loadPage(1);
    }

    public void openSearch() {
        // Packs the current filter codes so the search screen searches within the same filters.
        RankSearchData data = new RankSearchData(strategyCode, null, sellTypeCode, null, null, yearStart, yearEnd, areaCode, numberStart, numberEnd, scaleCode);
        RouterHelper.launchFrag(view, "/sm/FragSmRankSearch",
                BundleBuilder.build("", "IT_FROM", Integer.valueOf(5), "IT_ENTITY", data), 3);
    }

    public void setSearchKeyword(String keyword) {
        searchKeyword = keyword;
        // currentPage is left as is here; loadPage(1) resets it to 1 in its keyword branch.
        prevPage = -1;
        nextPage = -1;
        view.setEnabledState(true);
        loadPage(1);
    }
}
