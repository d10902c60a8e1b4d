/*
 * Fetches private-fund search results across several content sections and feeds them to the search
 * list's load callback. The constructor turns a tag into the class-type codes and page size sent
 * with each request. loadData either advances the page and appends (showAll) or resets to page 1
 * and replaces. The response handler then tags each section's items with a class type, merges them
 * in a fixed order and reports how many arrived. A registered ResultCallback hears when a page
 * comes back short, which marks the last page.
 */
package com.evlavo.fund.simu.search;

import android.content.Context;
import android.os.Bundle;

import com.evlavo.fund.common.search.SearchListAdapter;
import com.evlavo.fund.common.search.SearchResultListener;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SearchResultItem;
import com.evlavo.fund.simu.entity.SmSearchResultData;
import com.evlavo.fund.simu.optional.OptionalFavoriteStore;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SmSearchLoader extends BaseSearchAdapter{
    /**
     * Comma-separated class-type codes sent with the search; this stays null for a tag the
     * constructor does not match.
     */
    protected String classTypeCodes;

    protected int pageIndex = 1;
    protected int pageSize = 20;

    /**
     * Results handed to onLoaded; the list is created on the first load.
     */
    protected List<SearchResultItem> items = null;

    private ResultCallback callback;

    public SmSearchLoader(Context context, List<SearchResultItem> datas, boolean showAll, SearchResultListener listener, String tag) {
        super(context, datas, showAll, listener);
        // Each tag picks its codes and page size, and an unknown tag keeps pageSize at 20 and
        // classTypeCodes null. The tag strings are the same class types set on items below.
        if(StringUtils.isEqual((Object) tag, (Object) "smFund")) {
            classTypeCodes = "200_0,700,1000";
            pageSize=20;
        }else if(StringUtils.isEqual((Object) tag, (Object) "smMgr")){
            classTypeCodes = "400";
            pageSize=20;
        }else if(StringUtils.isEqual((Object) tag, (Object) "smCom")) {
            classTypeCodes = "600";
            pageSize=20;
        }else if(StringUtils.isEqual((Object) tag, (Object) "smVideo")) {
            classTypeCodes = "1100";
            pageSize=30;
        }else if(StringUtils.isEqual((Object) tag, (Object) "smAudio")) {
            classTypeCodes = "1400";
            pageSize=30;
        }else if(StringUtils.isEqual((Object) tag, (Object) "smNews")) {
            classTypeCodes = "1200,1300";
            pageSize=30;
        }

    }

    @Override
    protected void onItemClicked(Bundle bundle) {
        
    }
    @Override
    protected boolean isShowMore() {
        return false;
    }

    @Override
    protected boolean isShowHeaderName() {
        return false;
    }

    @Override
    protected void loadData(String keyword, final SearchListAdapter.LoadCallback loadCallback) {
        final int searchType = 1;
        final List<SearchResultItem> newItems = new ArrayList<>();
        if(items==null){
            items = new ArrayList<>();
        }
        // In showAll mode the index is bumped before the request, so starting from 1 the first
        // load asks for page 2 and the next for page 3; otherwise every load asks for page 1.
        if (showAll) {
            pageIndex++;
        } else {
            pageIndex = 1;
        }

        // The query text sent is the field keyword, not the keyword parameter.
        SimuRequests.searchDataSimple(UserCache.getCurrentUser() == null ? "" : UserCache.getCurrentUser().getHboneNo(), keyword, classTypeCodes, "1", pageIndex + "", pageSize + "", searchType, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {

                // Per-section counts start at 0, so sections absent from the reply, or a failed
                // reply, add nothing to the total.
                int smjjCount = 0;
                int smjgCount = 0;
                int smgsCount = 0;
                int smspCount = 0;
                int smypCount = 0;
                int smsxyCount = 0;

                // 只处理当前关键字的返回结果
                if (!StringUtils.isEqual((Object) (String) result.getReqParams().get("q"), (Object) keyword)) {
                    return;
                }
                if (result.isSuccess() && result.mData != null) {
                    SmSearchResultData data = (SmSearchResultData) result.mData;
                    List<SearchResultItem> smjj = data.getSmjjContent();
                    List<SearchResultItem> smjl = data.getSmjlContent();
                    List<SearchResultItem> smgs = data.getSmgsContent();
                    List<SearchResultItem> smsp = data.getSmspContent();
                    List<SearchResultItem> smyp = data.getSmypContent();
                    List<SearchResultItem> smsxy = data.getSmzxybContent();

                    // Fund items whose tscode appears in the favourite codes get setXuan(1). If
                    // the favourite query throws WrapException the list stays null and nothing is
                    // marked.
                    smjjCount = smjj == null ? 0 : smjj.size();
                    if (smjjCount > 0) {
                        List<String> favoriteCodes = null;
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
                        // Sections are appended in a fixed order: funds, managers, companies,
                        // videos, audio, then news from the smzxyb content. Each gets the class
                        // type SmSearchNavigator routes on.
                        newItems.addAll(smjj);
                    }

                    smjgCount = smjl == null ? 0 : smjl.size();
                    if (smjgCount > 0) {
                        for(int i=0;i<smjgCount;i++) {
                            smjl.get(i).setClassType("smMgr");
                        }
                        newItems.addAll(smjl);
                    }
                    smgsCount = smgs == null ? 0 : smgs.size();
                    if (smgsCount > 0) {
                        for(int i=0;i<smgsCount;i++) {
                            smgs.get(i).setClassType("smCom");
                        }
                        newItems.addAll(smgs);
                    }
                    smspCount = smsp == null ? 0 : smsp.size();
                    if (smspCount > 0) {
                        for(int i=0;i<smspCount;i++) {
                            smsp.get(i).setClassType("smVideo");
                        }
                        newItems.addAll(smsp);
                    }
                    smypCount = smyp == null ? 0 : smyp.size();
                    if (smypCount > 0) {
                        for(int i=0;i<smypCount;i++) {
                            smyp.get(i).setClassType("smAudio");
                        }
                        newItems.addAll(smyp);
                    }
                    smsxyCount = smsxy == null ? 0 : smsxy.size();
                    if (smsxyCount > 0) {
                        for(int i=0;i<smsxyCount;i++) {
                            smsxy.get(i).setClassType("smNews");
                        }
                        newItems.addAll(smsxy);
                    }

                }

                // Appending keeps earlier pages for the list in showAll mode; otherwise the old
                // list is cleared and replaced by this page alone.
                if (showAll) {
                    items.addAll(newItems);
                } else {
                    items.clear();
                    items = newItems;
                }

                // A page with fewer items than pageSize, including an empty or failed reply, is
                // taken as the last; for example, 12 items against a pageSize of 20 triggers
                // onLastPage.
                if (newItems.size() < pageSize && callback != null) {
                    callback.onLastPage();
                }

                // The count passed on is the sum of this reply's sections, not a server total or
                // the accumulated list size. For example, 3 funds plus 2 managers gives 5, even
                // when items also holds earlier pages.
                int totalTitleCount = smjjCount + smjgCount + smgsCount + smspCount + smypCount + smsxyCount;
                loadCallback.onLoaded(items, totalTitleCount);
            }
        });
    }

    /**
     * Optional; without it the last-page signal is simply not sent.
     */
    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public interface ResultCallback{
        void onLastPage();
    }
}
