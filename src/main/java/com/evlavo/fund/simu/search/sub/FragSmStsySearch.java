/*
 * Runs a search screen for video and audio content by giving the module search base its adapters,
 * request calls and parsers. Arguments can fix a single result category and a starting keyword.
 * Searches go through SimuRequests with this fragment as the callback, and parseResult turns the
 * response into one flat list. With no category, four category lists are merged in a fixed order:
 * each section's first item gets header text, and its last item gets a section tag when the server
 * reports more. A hot list and stored history feed the recommend adapter, and clicks open live,
 * web or sound detail pages and record history.
 */
package com.evlavo.fund.simu.search.sub;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.evlavo.fund.base.adapter.ViewHolder;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SearchResultItem;
import com.evlavo.fund.simu.entity.SmSearchResultData;
import com.evlavo.fund.simu.entity.SmStsyHotBody;
import com.evlavo.fund.simu.search.sub.adp.AdpSmSubSearchRecomend;
import com.evlavo.fund.simu.search.sub.adp.KeywordSearchAdapter;
import com.evlavo.fund.simu.search.sub.adp.SearchItem;
import com.evlavo.fund.simu.search.sub.adp.StrategySearchAdapter;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FragSmStsySearch extends FragSmSubModuleSearchBase<SearchResultItem> {

    /**
     * Tags written into tag2 of a section's last item. Their index order matches the merge order
     * in parseResult, so index 0 goes with the first merged list.
     */
    private static final String[] sectionTags =
        new String[]{"sp", "cp", "jl", "gs"};
    /**
     * Category read from the arguments. Null or empty selects merged mode in parseResult and the
     * base reset in resetSearch.
     */
    private String searchType;

    @Override
    protected void onResultClick(SearchResultItem obj) {
        openResult((SearchResultItem) obj);
    }

    @Override
    protected void initData(Bundle args) {
        super.initData(args);
        // Arguments are read after the base setup. A missing bundle leaves searchType null and
        // keyword unchanged.
        if (args != null) {
            searchType = args.getString("IT_TYPE");
            keyword = args.getString("IT_VALUE_1");
            if (!StringUtils.isEmpty(keyword)) {
                // When a keyword is present, the recommend list is hidden and the keyword is put
                // in the box with the caret at its end; for example, "abc" gives selection 3.
                mRcvSearchRecomend.setVisibility(View.GONE);
                etSearch.setText(keyword);
                etSearch.setSelection(keyword.length());
            }
        }
    }

    @Override
    protected KeywordSearchAdapter createResultAdapter(List<SearchResultItem> list) {
        // A strategy adapter is returned through the keyword adapter type.
        return new StrategySearchAdapter(getActivity(), list);
    }

    @Override
    protected AdpSmSubSearchRecomend createRecomendAdapter(final View.OnClickListener headClick) {
        // This anonymous subclass sets the layouts and binding for history rows and hot-list rows;
        // the base adapter gets null as its second argument.
        return new AdpSmSubSearchRecomend(getActivity(), null, headClick) {

            @Override
            public int getHistoryLayoutId() {
                return R.layout.layout_head_search_history_item_1;
            }

            @Override
            public void bindHistoryItem(ViewHolder holder, final SearchItem item, int pos) {
                if (holder == null || item == null) {
                    return;
                }
                // Blank titles fall back to "--" through FormatUtils.formatDefault.
                holder.setText(R.id.tv_history_name, FormatUtils.formatDefault(item.getTitle(), 0, "--"));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Routes by type: ZB opens the live page with url and code, SP the web
                        // view, and YP the sound page titled by subName. Other types open nothing
                        // but are still recorded.
                        String type = item.getType();
                        if (StringUtils.isEquals(type, "ZB")) {
                            Bundle bundle = BundleBuilder.build("", "IT_URL", item.getUrl(), "IT_ID", item.getCode());
                            RouterHelper.launchFrag(getActivity(), "/sm/FragSmLivingVideo", bundle);
                        }else if("SP".equals(type)){
                            RouterHelper.launchFragForResult(getActivity(), "/web/FragWebView",
                                    BundleBuilder.build("视频详情", "IT_URL", item.getUrl()), 0);
                        }else if("YP".equals(type)){
                            RouterHelper.launchFragForResult(getActivity(), "/sm/FragSoundDetails",
                                    BundleBuilder.build(item.getSubName(), "IT_ID", item.getCode()), 0);
                        }
                        // A new SearchItem copied from the clicked one is passed to addHistory
                        // after navigation.
                        addHistory(new SearchItem(item.getType(),item.getCode(),item.getTitle(),item.getUrl(),item.getSubName()));
                    }
                });
            }

            @Override
            public int getRecomendLayoutId() {
                return R.layout.layout_head_search_hot_item;
            }

            @Override
            public void bindRecomendItem(ViewHolder holder, final SearchItem item, int pos) {
                if (holder == null || item == null) {
                    return;
                }
                holder.setText(R.id.tv_hot_name, item.getTitle());
                holder.setVisible(R.id.tv_tag, true);
                // Rows at positions 0 to 2 get the rise color and the rest get the help color, so
                // the top three stand out.
                if (pos > 2) {
                    holder.setTextColor(R.id.tv_tag, getContext().getResources().getColor(R.color.fd_text_help));
                } else {
                    holder.setTextColor(R.id.tv_tag, getContext().getResources().getColor(R.color.fd_rise));
                }
                holder.setText(R.id.tv_tag, buildRankLabel(pos));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike history rows, hot rows only handle SP and YP and add nothing to
                        // history.
                        String type = item.getType();
                        if("SP".equals(type)){
                            RouterHelper.launchFragForResult(getActivity(), "/web/FragWebView",
                                    BundleBuilder.build("视频详情", "IT_URL", item.getUrl()), 0);
                        }else if("YP".equals(type)){
                            // Here the first argument is the activity, as in the sibling
                            // branches.
                            RouterHelper.launchFragForResult(getActivity(), "/sm/FragSoundDetails",
                                    BundleBuilder.build(item.getSubName(), "IT_ID", item.getCode()), 0);
                        }

                    }
                });
            }

            // Builds the rank badge: position 0 gives "1st", with "st" drawn at 12 dip by a span
            // from index 1 to the end, while position 5 gives a plain "6".
            private SpannableString buildRankLabel(int position) {
                if (position > 2) {
                    return new SpannableString(String.valueOf(position + 1));
                }
                String rank = String.valueOf(position + 1);
                if (position == 0) {
                    rank = "1st";
                } else if (position == 1) {
                    rank = "2nd";
                } else if (position == 2) {
                    rank = "3rd";
                }
                SpannableString ss = new SpannableString(rank);
                // The true flag makes 12 a dip size, and starting the span at index 1 keeps the
                // leading digit at the view's own text size.
                ss.setSpan(new AbsoluteSizeSpan(12, true), 1, rank.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                return ss;
            }
        };
    }

    @Override
    protected void onHistoryLoaded() {
        // Removes every YP entry from the loaded history list; an iterator is used so removing
        // during the walk does not throw ConcurrentModificationException.
        if(historyList == null){
            return;
        }
        Iterator<SearchItem> iterator = historyList.iterator();
        while (iterator.hasNext()) {
            SearchItem old = iterator.next();
            if ("YP".equals(old.getType())) {
                iterator.remove();
            }
        }
    }

    @Override
    protected void showHistory(HomeItem head) {
        // Sets the history header text and a title link value of "1" on the head item.
        head.setTitleDes("历史记录");
        head.setTitleLink("1");
    }

    @Override
    protected void showRecommend(HomeItem head) {
        head.setTitleDes("热搜榜");
    }

    @Override
    protected void requestSearch(String key, int noFliter) {
        // The user number is sent as an empty string when nobody is logged in. Pages are requested
        // 20 at a time using the current pageIndex, and the fixed "1100" and "1" arguments are
        // passed as they stand.
        SimuRequests.searchData(UserCache.getCurrentUser() == null ? "" : UserCache.getCurrentUser().getHboneNo(), key, "1100", "1", searchType, String.valueOf(pageIndex), String.valueOf(20), noFliter, this);
    }

    @Override
    protected void loadRecommend(int rCode) {
        // Requests the hot list; the response comes back to parseRecommend as SmStsyHotBody.
        SimuRequests.getHotVideoAudio(rCode,this);
    }

    @Override
    protected List<SearchResultItem> parseResult(Object data) {
        // The response must be SmSearchResultData; any other type fails this cast.
        SmSearchResultData spSearchResultData = (SmSearchResultData) data;
        // Header text for the first list embeds the current keyword through a string resource.
        String str = String.format(getResources().getString(R.string.video_relation_format), keyword);
        if (!StringUtils.isEmpty(searchType)) {
            // A known category returns just its own list, tagging its first item only on page 1,
            // and that list may be null. A non-empty value that matches no case falls through to
            // merged mode.
            switch (searchType) {
                case "sp":
                    if (spSearchResultData.getSmspContent() != null && spSearchResultData.getSmspContent().size() > 0
                            && pageIndex == 1) {
                        SearchResultItem item = spSearchResultData.getSmspContent().get(0);
                        item.setTag1(str);
                    }
                    return spSearchResultData.getSmspContent();
                case "cp":
                    if (spSearchResultData.getSmspcpContent() != null && spSearchResultData.getSmspcpContent().size() > 0
                            && pageIndex == 1) {
                        SearchResultItem item = spSearchResultData.getSmspcpContent().get(0);
                        item.setTag1("与基金产品相关的视频");
                    }
                    return spSearchResultData.getSmspcpContent();
                case "jl":
                    if (spSearchResultData.getSmspjlContent() != null && spSearchResultData.getSmspjlContent().size() > 0
                            && pageIndex == 1) {
                        SearchResultItem item = spSearchResultData.getSmspjlContent().get(0);
                        item.setTag1("与基金经理相关的视频");
                    }
                    return spSearchResultData.getSmspjlContent();
                case "gs":
                    if (spSearchResultData.getSmspgsContent() != null && spSearchResultData.getSmspgsContent().size() > 0
                            && pageIndex == 1) {
                        SearchResultItem item = spSearchResultData.getSmspgsContent().get(0);
                        item.setTag1("与基金公司相关的视频");
                    }
                    return spSearchResultData.getSmspgsContent();
            }
        }

        // In merged mode, sections are appended in sectionTags order and null or empty lists are
        // skipped. For example, with three items in the first list, its more flag set and page 1,
        // item 0 gets the keyword header and item 2 gets tag2 "sp".
        List<SearchResultItem> allList = new ArrayList<>();
        if (spSearchResultData.getSmspContent() != null && spSearchResultData.getSmspContent().size() > 0) {
            SearchResultItem item = spSearchResultData.getSmspContent().get(0);
            if (pageIndex == 1) {
                item.setTag1(str);
            }
            //有更多时，在最后一项上标记所属分类
            if (spSearchResultData.isSfgdsmspContent()) {
                // Unlike tag1, which is set on page 1 only, tag2 is set on every page whenever the
                // flag is true, so each later page marks its own last item.
                int lastPos = spSearchResultData.getSmspContent().size() - 1;
                spSearchResultData.getSmspContent().get(lastPos).setTag2(sectionTags[0]);
            }
            allList.addAll(spSearchResultData.getSmspContent());
        }
        if (spSearchResultData.getSmspcpContent() != null && spSearchResultData.getSmspcpContent().size() > 0) {
            SearchResultItem item = spSearchResultData.getSmspcpContent().get(0);
            if (pageIndex == 1) {
                item.setTag1("与基金产品相关的视频");
            }
            //有更多时，在最后一项上标记所属分类
            if (spSearchResultData.isSfgdsmspcpContent()) {
                int lastPos = spSearchResultData.getSmspcpContent().size() - 1;
                spSearchResultData.getSmspcpContent().get(lastPos).setTag2(sectionTags[1]);
            }
            allList.addAll(spSearchResultData.getSmspcpContent());
        }
        if (spSearchResultData.getSmspjlContent() != null && spSearchResultData.getSmspjlContent().size() > 0) {
            SearchResultItem item = spSearchResultData.getSmspjlContent().get(0);
            if (pageIndex == 1) {
                item.setTag1("与基金经理相关的视频");
            }
            //有更多时，在最后一项上标记所属分类
            if (spSearchResultData.isSfgdsmspjlContent()) {
                int lastPos = spSearchResultData.getSmspjlContent().size() - 1;
                spSearchResultData.getSmspjlContent().get(lastPos).setTag2(sectionTags[2]);
            }
            allList.addAll(spSearchResultData.getSmspjlContent());
        }
        if (spSearchResultData.getSmspgsContent() != null && spSearchResultData.getSmspgsContent().size() > 0) {
            SearchResultItem item = spSearchResultData.getSmspgsContent().get(0);
            if (pageIndex == 1) {
                item.setTag1("与基金公司相关的视频");
            }
            //有更多时，在最后一项上标记所属分类
            if (spSearchResultData.isSfgdsmspgsContent()) {
                int lastPos = spSearchResultData.getSmspgsContent().size() - 1;
                spSearchResultData.getSmspgsContent().get(lastPos).setTag2(sectionTags[3]);
            }
            allList.addAll(spSearchResultData.getSmspgsContent());
        }

        // The result is an empty list when all four sections are null or empty.
        return allList;
    }

    @Override
    protected List<SearchItem> parseRecommend(Object data) {
        SmStsyHotBody smStsyHotBody = (SmStsyHotBody) data;
        // Each hot entry becomes a SearchItem with a null subName, keeping the order of the server
        // list.
        List<SmStsyHotBody.Item> dataList = smStsyHotBody.getDataList();
        List<SearchItem> allList = new ArrayList<>();
        for (SmStsyHotBody.Item item : dataList) {
            allList.add(new SearchItem(item.getType(), item.getCode(), item.getTitle(), item.getUrl(), null));
        }
        return allList;
    }

    @Override
    protected void updateNoDataView() {
        // The no-data text is set with the keyword before the base method runs.
        String noData = String.format(getString(R.string.video_search_no_data), keyword);
        mTvNoData.setText(noData);
        super.updateNoDataView();
    }

    protected void openResult(SearchResultItem item) {
        // Items with an empty tsType are ignored, but the route is chosen by contentType: ZB opens
        // the live page with url and tscode, and any other value opens the web view.
        if (item != null && !StringUtils.isEmpty(item.getTsType())) {
            String type = item.getContentType();
            if (StringUtils.isEquals(type,"ZB")) {
                Bundle bundle = BundleBuilder.build("", "IT_URL", item.getUrl(), "IT_ID", item.getTscode());
                RouterHelper.launchFrag(getActivity(), "/sm/FragSmLivingVideo", bundle);
            } else {
                RouterHelper.launchFragForResult(getActivity(), "/web/FragWebView",
                        BundleBuilder.build("视频详情", "IT_URL", item.getUrl()), 0);
            }
            // tsshortName fills both the title and the subName of the history record.
            addHistory(new SearchItem(type, item.getTscode(), item.getTsshortName(), item.getUrl(), item.getTsshortName()));
        }
    }

    @Override
    protected void resetSearch() {
        // With a fixed category, the list is cleared, the adapter refreshed and the no-data view
        // updated here instead of in the base reset.
        if (!StringUtils.isEmpty(searchType)) {
            resultList.clear();
            resultAdapter.setItems(resultList, true);
            updateNoDataView();
        }else {
            super.resetSearch();
        }
    }

    @Override
    protected String getHistoryKey() {
        // Fixed key this screen gives the base class for its search history.
        return "SF_SM_STSY_SEARCH";
    }

    @Override
    protected boolean canShowNoData() {
        // The no-data view is always allowed on this screen.
        return true;
    }
}
