/*
 * Loads private fund search results for a keyword and passes them to the search list's load
 * callback. The parent constructor maps the tag to class-type codes, and this constructor then
 * replaces the page size with count. Each loadData call records its keyword and sends one request
 * for page 1. The response handler drops replies for older keywords, keeps only the fund section
 * with favourites marked, and replaces the item list.
 */
package com.evlavo.fund.simu.search;

import android.content.Context;
import android.os.Bundle;

import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.common.search.SearchListAdapter;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SearchResultItem;
import com.evlavo.fund.simu.entity.SmSearchResultData;
import com.evlavo.fund.simu.optional.OptionalFavoriteStore;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SmFundSearchLoader extends SmSearchLoader{

    /**
     * Keyword of the latest loadData call; replies whose "q" differs are dropped, so a late reply
     * cannot overwrite newer results.
     */
    private String latestKeyword;

    public SmFundSearchLoader(Context context, List<SearchResultItem> datas, int count, String tag){
        super(context,datas,true,null,tag);
        pageSize=count;
    }

    @Override
    protected void onItemClicked(Bundle bundle) {
        EventBus.getInstance().with("BUS_KEY_SEARCH_ADAPTER_SM").postValue(bundle);
    }

    @Override
    protected void loadData(String keyword, final SearchListAdapter.LoadCallback loadCallback){
        final int searchType = 1;
        final List<SearchResultItem> newItems = new ArrayList<>();
        latestKeyword = keyword;
        if(items==null){
            items = new ArrayList<>();
        }

        // The fifth argument, where the parent passes pageIndex, is fixed at "1", so this loader
        // always fetches the first page.
        SimuRequests.searchDataSimple(UserCache.getCurrentUser() == null ? "" : UserCache.getCurrentUser().getHboneNo(), keyword, classTypeCodes, "1", "1" , pageSize + "", searchType, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {

                int smjjCount = 0;

                // 只处理当前关键字的返回结果
                if (!StringUtils.isEqual((Object) (String) result.getReqParams().get("q"), (Object) latestKeyword)) {
                    return;
                }
                SmSearchResultData data = null;
                // On failure data stays null, so the steps below clear the list and report no
                // items with a total of 0.
                if (result.isSuccess() && result.mData != null) {
                    data = (SmSearchResultData) result.mData;
                    List<SearchResultItem> smjj = data.getSmjjContent();

                    smjjCount = smjj == null ? 0 : smjj.size();
                    List<String> favoriteCodes = null;
                    if (smjjCount > 0) {

                        // A WrapException leaves favoriteCodes null, so no item is marked but the
                        // results still show.
                        try {
                            favoriteCodes = OptionalFavoriteStore.getInstance().queryFavoriteCodes();
                        } catch (WrapException e) {
                            e.printStackTrace();
                        }

                        for(int i=0;i<smjjCount;i++) {
                            if(favoriteCodes!=null && favoriteCodes.indexOf(smjj.get(i).getTscode())!=-1){
                                smjj.get(i).setXuan(1);
                            }
                            smjj.get(i).setClassType("smFund");
                        }
                        newItems.addAll(smjj);
                    }
                }

                items.clear();
                items = newItems;

                // The total is the server's totalCount, or 0 when it is missing or not a number.
                loadCallback.onLoaded(items, data == null ? 0 : NumberUtils.parseIntOrDefault(data.getTotalCount(),0));
            }
        });
    }
}
