/*
 * Supplies the project-specific pieces of a shared keyword search screen: how to send a query, how
 * to pull results out of the reply, how to draw and store history, and what a tap opens. Queries
 * go through SimuRequests.searchDataSimple with this fragment as the callback, and parseResult
 * takes only the project progress list from the SmSearchResultData reply. Tapping a result or a
 * history row opens the "/sm/FragStockProjectDetail" route with the project code as IT_ID and
 * records a history entry of type "XM" under the key from getHistoryKey. Every recommendation hook
 * is empty here, so the recommend adapter only ever draws history rows.
 */
package com.evlavo.fund.simu.stock;

import android.view.View;

import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmSearchResultData;
import com.evlavo.fund.simu.entity.SmStockProjectProgress;
import com.evlavo.fund.simu.search.sub.FragSmSubModuleSearchBase;
import com.evlavo.fund.simu.search.sub.adp.AdpSmSubSearchRecomend;
import com.evlavo.fund.simu.search.sub.adp.KeywordSearchAdapter;
import com.evlavo.fund.simu.search.sub.adp.SearchItem;
import com.evlavo.fund.user.UserCache;

import java.util.List;

/**
 * 项目搜索
 */
public class FragStockProjectSearch extends FragSmSubModuleSearchBase {

    /**
     * The cast expects the SmStockProjectProgress objects that parseResult returns;
     * openProjectDetail ignores a null item.
     */
    @Override
    protected void onResultClick(Object obj) {//项目结果点击事件处理
        openProjectDetail((SmStockProjectProgress) obj);
    }

    @Override
    protected KeywordSearchAdapter createResultAdapter(List data) {
        return new StockProjectAdapter(getActivity(), data);
    }

    @Override
    protected AdpSmSubSearchRecomend createRecomendAdapter(View.OnClickListener listener) {
        // The adapter starts with null data and gets a history layout but no recommend layout.
        return new AdpSmSubSearchRecomend(getActivity(), null, listener) {
            @Override
            public int getHistoryLayoutId() {
                return R.layout.layout_head_search_history_item_1;
            }

            @Override
            public void bindHistoryItem(ViewHolder holder, final SearchItem item, int position) {
                // A null holder or item leaves the row unbound and with no click listener.
                if (holder != null && item != null) {
                    holder.setText(R.id.tv_history_name, FormatUtils.formatOrDefault(item.getTitle(), 0, "--"));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This repeats openProjectDetail's navigation, but it takes the code
                            // and title from the stored SearchItem. Adding the entry again keeps
                            // history in step with what was last opened.
                            RouterHelper.launchFrag(FragStockProjectSearch.this.getActivity(), "/sm/FragStockProjectDetail", BundleBuilder.build("项目详情页",
                                    "IT_ID", item.getCode()), 0);
                            FragStockProjectSearch.this.addHistory(new SearchItem("XM", item.getCode(), item.getTitle(), null, null));
                        }
                    });
                }
            }

            // Layout id 0 and the empty bindRecomendItem match loadRecommend and parseRecommend,
            // which also supply no recommend content.
            @Override
            public int getRecomendLayoutId() {
                return 0;
            }

            @Override
            public void bindRecomendItem(ViewHolder holder, SearchItem item, int position) {
            }
        };
    }

    @Override
    protected void showHistory(HomeItem homeItem) {
        // Labels the history header ("history records") and sets its title link value to "1".
        homeItem.setTitleDes("历史记录");
        homeItem.setTitleLink("1");
    }

    @Override
    protected void loadRecommend(int handType) {

    }

    @Override
    protected void requestSearch(String query, int handleType) {
        // An anonymous user sends an empty id. Paging comes from the inherited pageIndex with a
        // fixed page size of 20, so pageIndex 2 sends "2" and "20". handleType is passed through
        // so the reply can be matched to this request.
        SimuRequests.searchDataSimple(
                UserCache.getCurrentUser() == null ? "" : UserCache.getCurrentUser().getHboneNo(),
                query,
                "1700",
                "1",
                pageIndex + "",
                20 + "",
                handleType, this);

    }

    @Override
    protected List<SmStockProjectProgress> parseResult(Object obj) {
        // Assumes the reply object is SmSearchResultData and keeps only its project list.
        return (((SmSearchResultData) obj).getSmgqrmxmContent());
    }

    @Override
    protected List<SearchItem> parseRecommend(Object obj) {
        return null;
    }

    @Override
    protected String getHistoryKey() {
        return "SF_SM_STOCK_PROJECT";
    }

    @Override
    protected void showRecommend(HomeItem homeItem) {
        //ignored

    }

    @Override
    protected boolean canShowNoData() {
        return true;
    }

    /**
     * A history entry stores the code and project name, so a later tap on that history row reopens
     * the same project.
     */
    protected void openProjectDetail(SmStockProjectProgress item) {
        if (item==null){
            return;
        }
        RouterHelper.launchFrag(getActivity(), "/sm/FragStockProjectDetail", BundleBuilder.build("项目详情页",
                "IT_ID", item.getCode()), 0);
        addHistory(new SearchItem("XM", item.getCode(), item.getProjectName(), null, null));
    }

}
