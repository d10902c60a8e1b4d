/*
 * Adapter for fund search results that pages through FundApi.searchFunds. Each response hands its
 * group list to the GmGroupListener and marks rows whose code is in the favorite store with xuan
 * 1. The rows are then appended to, or replace, the kept results, depending on showAll. A page
 * shorter than pageSize notifies the PageListener. A row's checkbox adds or removes the fund
 * through FundCollectHelper, syncs the box with the outcome and logs an analytics event.
 */
package com.evlavo.fund.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.utils.FormatUtils;
import com.evlavo.fund.collect.FavoriteDbManager;
import com.evlavo.fund.collect.FundCollectHelper;
import com.evlavo.fund.common.search.SearchListAdapter;
import com.evlavo.fund.common.search.SearchResultListener;
import com.evlavo.fund.entity.GmSearchResult;
import com.evlavo.fund.entity.GmSearchResultItem;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.adp.BaseViewHolder;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GmSearchAdapter extends SearchListAdapter<GmSearchResultItem> {

    /**
     * Results kept across pages and passed whole to each onLoaded; created on the first load.
     */
    private List<GmSearchResultItem> resultList = null;
    private int pageIndex = 1;
    /**
     * Protected so that subclasses can set it; GmSearchPageAdapter uses its constructor argument.
     */
    protected int pageSize = 20;
    private PageListener loadListener;
    private GmGroupListener groupListener;

    /**
     * Without a group listener, group results in responses are ignored.
     */
    public GmSearchAdapter(Context context, List<GmSearchResultItem> list,
                           boolean isFullContent, SearchResultListener listener) {
        super(context, list, isFullContent, listener);
    }

    public GmSearchAdapter(Context context, List<GmSearchResultItem> list,
                           boolean isFullContent, SearchResultListener listener, GmGroupListener groupListener) {
        super(context, list, isFullContent, listener);
        this.groupListener = groupListener;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent) {
        return mInflater.inflate(R.layout.com_list_search_item, null);
    }

    @Override
    protected BaseViewHolder newHolder() {
        return new GmSearchItemHolder();
    }

    @Override
    protected void loadData(String kw, LoadCallback callback) {
        if (resultList == null) {
            resultList = new ArrayList<>();
        }
        // With showAll, pages advance by one per load, e.g. 1 then 2 then 3; otherwise paging
        // restarts at page 1.
        if (showAll) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }

        // Page index and size are sent as strings; the search text comes from the keyword field.
        FundApi.searchFunds(UserCache.getCurrentUser().getHboneNo(), keyword, pageIndex + "", pageSize + "", 1, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                // finalList stays empty on failure, so a failed load counts as an empty page.
                List<GmSearchResultItem> finalList = new ArrayList<GmSearchResultItem>();
                int size = 0;
                if (result.isSuccess() && result.mData instanceof GmSearchResult) {
                    // This local shadows the field, which is why the field is reached below
                    // through GmSearchAdapter.this.
                    List<GmSearchResultItem> resultList;
                    GmSearchResult searchResult = (GmSearchResult) result.mData;
                    List<SearchGmGroup> groupList = searchResult.dataList;
                    // Groups are passed on before the rows are processed, even when the group list
                    // is null.
                    if (groupListener != null) {
                        groupListener.onGroupsLoaded(groupList);
                    }
                    resultList = searchResult.resultList;
                    size = resultList == null ? 0 : resultList.size();
                    if (size > 0) {
                        List<String> codes = null;
                        try {
                            // If reading favorites fails, codes stays null and every row keeps the
                            // xuan it arrived with.
                            codes = FavoriteDbManager.getInstance().getFavoriteCodes();
                        } catch (WrapException e) {
                            e.printStackTrace();
                        }
                        for (int i = 0; i < size; i++) {
                            if (codes != null) {
                                int index = codes.indexOf(resultList.get(i).getJjdm());
                                // Only matches are set to 1; a row that is not a favorite is never
                                // reset to 0 here.
                                if (index != -1) {
                                    resultList.get(i).setXuan(1);
                                }
                            }
                        }
                        finalList.addAll(resultList);
                    }
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
                if (showAll) {
                    GmSearchAdapter.this.resultList.addAll(finalList);
                } else {
                    GmSearchAdapter.this.resultList.clear();
                    GmSearchAdapter.this.resultList = finalList;
                }
                // With pageSize 20, a page of 12 rows, or of 0 rows after a failure, triggers
                // onInsufficientPage.
                if (finalList.size() < pageSize && loadListener != null) {
                    loadListener.onInsufficientPage();
                }
                // The callback gets the whole kept list but only this response's raw row count,
                // which is 0 on failure.
                callback.onLoaded(GmSearchAdapter.this.resultList, size);
            }
        });

    }

    /**
     * 发送EventBus
     */
    @Override
    protected void onItemClicked(Bundle data) {
        EventBus.getInstance().with("BUS_KEY_SEARCH_ADAPTER_GM").postValue(data);
    }

    @Override
    public void onClick(View v) {
        // Expects v to be a row CheckBox whose Integer tag is the position set in bindData.
        CheckBox checkBox = (CheckBox) v;
        Integer pos = (Integer) v.getTag();
        // Skips taps whose position no longer exists, such as after the list was replaced.
        if (mItems == null || mItems.size() <= pos) {
            return;
        }
        GmSearchResultItem item = (GmSearchResultItem) mItems.get(pos);
        boolean checked;
        int xuan;
        // For a check, a successful update sets xuan 1 and keeps the box ticked, while a failed
        // one unticks it. For an uncheck, the box follows xuan after the attempt, so a failed
        // removal leaves a favorite ticked.
        if (checkBox.isChecked()) {
            xuan = 1;
            if (FundCollectHelper.updateCollectStatus(item.getJjdm(), 1, item.getJjjc(), item.getWzfl(), new String[]{keyword})) {
                item.setXuan(1);
                checked = true;
            } else {
                checked = false;
            }
        } else {
            xuan = 0;
            if (FundCollectHelper.updateCollectStatus(item.getJjdm(), 0, item.getJjjc(), item.getWzfl(), new String[]{keyword})) {
                item.setXuan(0);
            }
            checked = item.getXuan() > 0;
        }
        checkBox.setChecked(checked);
        String from = StringUtils.isEmpty(keyword) ? "字母表" : "搜索结果";
        // The event name follows the requested action, not whether the update succeeded; an empty
        // keyword marks the tap as coming from the alphabet list.
        String event = xuan == 0 ? "DELETE_CUSTOM_FUNDS" : "ADD_CUSTOM_FUNDS";
        GlobalApp.getApp().getAnalyticsHelper().onEvent(FundApp.getApp(), event, "from", from);
    }

    public void setLoadListener(PageListener loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Called after a load returns fewer than pageSize rows.
     */
    public interface PageListener {
        void onInsufficientPage();
    }

    class GmSearchItemHolder extends BaseViewHolder<GmSearchResultItem> {

        private TextView nameView;
        private TextView codeView;
        private TextView typeView;
        private TextView recommendView;

        private TextView incomeView;
        private TextView incomeDescView;
        private CheckBox checkBox;

        @Override
        protected void findViews(View v, int index) {
            nameView = v.findViewById(R.id.name_fund);
            codeView = v.findViewById(R.id.fund_code);
            typeView = v.findViewById(R.id.tv_type);
            recommendView = v.findViewById(R.id.tv_recommend);
            incomeView = v.findViewById(R.id.tv_income);
            incomeDescView = v.findViewById(R.id.tv_income_desc);
            checkBox = v.findViewById(R.id.checkbox);
        }

        @Override
        protected void bindData(GmSearchResultItem item, boolean last) {
            nameView.setText(highlightSegments(item.getJjjc(), item.getJjjcgl()));
            codeView.setText(highlightSegments(item.getJjdm(), item.getJjdmgl()));
            typeView.setText(FormatUtils.getFundTypeName(item.getWzfl()));
            FormatUtils.setIncomeValue(incomeView, item.text2);
            incomeDescView.setText(item.text1);
            // The recommend badge is shown only when hmtj equals "1".
            recommendView.setVisibility(StringUtils.isEqual((Object) "1", (Object) item.getHmtj()) ? View.VISIBLE : View.GONE);
            checkBox.setChecked(item.getXuan() > 0);
            // The position tag is read back in onClick, and the adapter itself handles every row's
            // box.
            checkBox.setTag(mPosition);
            checkBox.setOnClickListener(GmSearchAdapter.this);
        }
    }
}
