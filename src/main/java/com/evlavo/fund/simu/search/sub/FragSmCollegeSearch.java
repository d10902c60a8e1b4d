/*
 * Supplies the college-specific parts of a sub-module search screen whose flow lives in
 * FragSmSubModuleSearchBase: the requests for search results and recommended courses, how their
 * replies are parsed, and the adapters that draw them. Search queries use class type "1600" and
 * read the college section of the reply. Recommendations are fetched for the item id taken from
 * the screen's arguments. Clicking a result or history entry opens its URL in a web view and
 * records it in history, while clicking a recommendation opens the course subject page.
 */
package com.evlavo.fund.simu.search.sub;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SearchResultItem;
import com.evlavo.fund.simu.entity.SmCollegeRecommendBody;
import com.evlavo.fund.simu.entity.SmSearchResultData;
import com.evlavo.fund.simu.search.sub.adp.AdpSmSubSearchRecomend;
import com.evlavo.fund.simu.search.sub.adp.CollegeSearchAdapter;
import com.evlavo.fund.simu.search.sub.adp.KeywordSearchAdapter;
import com.evlavo.fund.simu.search.sub.adp.SearchItem;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：私募学园 搜索
 */

public class FragSmCollegeSearch extends FragSmSubModuleSearchBase{

    private String itemId;

    @Override
    protected void onResultClick(Object item) {
        onSearchItemClick((SearchResultItem) item);
    }

    @Override
    protected void initData(Bundle args) {
        if (null != args) {
            // Read before super.initData, so itemId is already set if the base's initialization
            // leads to loadRecommend.
            itemId = args.getString("IT_ID");
        }
        super.initData(args);
    }

    @Override
    protected KeywordSearchAdapter createResultAdapter(List datas) {
        return new CollegeSearchAdapter(getActivity(), datas);
    }

    @Override
    protected AdpSmSubSearchRecomend createRecomendAdapter(View.OnClickListener clearHistoryListener) {
        return new AdpSmSubSearchRecomend(getActivity(), null, clearHistoryListener) {
            @Override
            public int getHistoryLayoutId() {
                return  R.layout.layout_head_search_history_item_1;
            }

            @Override
            public void bindHistoryItem(ViewHolder holder, final SearchItem item, int position) {
                if (holder != null && item != null) {
                    holder.setText(R.id.tv_history_name, FormatUtils.formatText(item.getTitle(), 0, "--"));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openWebPage(item.getUrl(),"");
                            // Re-adding the clicked entry with type "SXY" keeps its code, title,
                            // URL and sub name in history.
                            addHistory(new SearchItem("SXY", item.getCode(),item.getTitle(), item.getUrl(), item.getSubName()));
                        }
                    });
                }
            }

            @Override
            public int getRecomendLayoutId() {
                return R.layout.layout_sm_college_head_search_hot_item;
            }

            @Override
            public void bindRecomendItem(ViewHolder holder, final SearchItem item, int position) {
                if (holder != null && item != null) {
                    holder.setText(R.id.tv_hot_name, item.getTitle());
                    // For recommendations the URL slot holds the subject tag (see parseRecommend),
                    // so it is shown as a label and hidden when empty.
                    holder.setVisible(R.id.tv_tag_college, !TextUtils.isEmpty(item.getUrl()));
                    holder.setText(R.id.tv_tag_college, item.getUrl());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The sub name carries the subject code and the code carries the tab
                            // code; they are passed as IT_ID and IT_TYPE.
                            RouterHelper.launchFrag(FragSmCollegeSearch.this.getActivity(), "/sm/FragSmCollegeSubjectDetails", BundleBuilder.build("课程情", "IT_ID", item.getSubName(), "IT_TYPE", item.getCode()), 0);
                        }
                    });
                }
            }
        };
    }

    @Override
    protected void showHistory(HomeItem item) {
        item.setTitleDes("历史记录");
        item.setTitleLink("1");
    }

    @Override
    protected void showRecommend(HomeItem item) {
        item.setTitleDes("推荐课程");
    }

    @Override
    protected void requestSearch(String key, int pageType) {
        // Fetches page pageIndex of class type "1600", 20 items per page, and this fragment
        // receives the reply.
        SimuRequests.searchDataSimple(UserCache.getCurrentUser() == null ? "" : UserCache.getCurrentUser().getHboneNo(), key,"1600","1", String.valueOf(pageIndex),String.valueOf(20),pageType,this);
    }

    @Override
    protected void loadRecommend(int pageType) {
        SimuRequests.getCollegeRecommend(itemId, pageType, this);
    }

    @Override
    protected List<SearchResultItem> parseResult(Object data) {
        return ((SmSearchResultData) data).getSmsxyContent();
    }

    @Override
    protected List<SearchItem> parseRecommend(Object data) {

        List<SmCollegeRecommendBody.RecommendItem> subjectList = ((SmCollegeRecommendBody) data).getSubjectList();
        List recommendTopics = new ArrayList();
        for (SmCollegeRecommendBody.RecommendItem recommendItem : subjectList) {
            // SearchItem slots hold the tab code as code, the title, the subject tag in the URL
            // slot and the subject code as sub name. The recommendation adapter reads them back
            // from those same slots.
            recommendTopics.add(new SearchItem("SXY",recommendItem.getTabCode(), recommendItem.getTitle(),recommendItem.getSubjectTag(),recommendItem.getSubjectCode()));
        }
        return recommendTopics;
    }

    /**
     * 打开搜索结果对应的网页并记入历史记录
     * @param searchResultItem
     */
    protected void onSearchItemClick(SearchResultItem searchResultItem) {
        // Items without a tsType are ignored. Only tsType "1200" gets history type "SXY"; others
        // are stored with an empty type and a null sub name.
        if (searchResultItem != null && !StringUtils.isEmpty(searchResultItem.getTsType())) {
            String code = "";
            if (StringUtils.isEqual((Object) searchResultItem.getTsType(), (Object) "1200")) {//新闻详情
                code = "SXY";
            }

            openWebPage(searchResultItem.getUrl(),"");

            addHistory(new SearchItem(code, searchResultItem.getTscode(),searchResultItem.getTsshortName(), searchResultItem.getUrl(), null));
        }
    }

    private void openWebPage(String url, String title) {
        // Opens url in the shared web view route with the given title.
        RouterHelper.launchFrag(this, "/web/FragWebView", BundleBuilder.build(title, "IT_URL", url),0);
    }

    @Override
    protected boolean canShowNoData() {
        return true;
    }

    @Override
    protected String getHistoryKey() {
        return "SF_SM_COLLEGE_SEARCH";
    }
}
