/*
 * Runs the main keyword search and turns the grouped response into the flat row list the base
 * adapter renders. loadData sends the request and drops any response whose "q" parameter no longer
 * equals the current keyword. It then copies the response's per-group more flags into the base
 * adapter's show*Header fields. Next it tags each group's items with a class type and first/last
 * markers, and appends the groups in a fixed order. Fund rows are also marked as favourites from
 * the local favourite store, and both layout switches return true, so rows get the more link and
 * group titles.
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

/**
 * 主搜索（输入词搜索）
 */
public class SearchAdapter extends BaseSearchAdapter {


    public SearchAdapter(Context context, List<SearchResultItem> lists,
                         boolean showDp, SearchResultListener listener) {
        super(context, lists, showDp, listener);
    }

    @Override
    protected void loadData(String keyword, SearchListAdapter.LoadCallback callback) {
        // The user number is sent as an empty string when no user is logged in. The query sent is
        // this.keyword, along with a fixed comma-separated product code list.
        SimuRequests.searchDataSimple(UserCache.getCurrentUser() == null ? "" : UserCache.getCurrentUser().getHboneNo(), this.keyword,
                "200_0,700,1000,400,600,1100,1200,1300,1400", "0", "", "", 1,
                new IReqNetFinished() {

                    @Override
                    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                        // All counts start at zero, so a failed request still reaches
                        // callback.onLoaded with an empty list and a total of 0.
                        int pageTotal = 0, pSm = 0, pSmMgr = 0, pSmCom = 0, pSmVideo = 0, pSmAudio = 0, pSmNews = 0;
                        List<SearchResultItem> sData = new ArrayList<>();

                        // A stale response returns without calling the callback, so only the
                        // response for the latest keyword updates the list.
                        String qword = (String) result.getReqParams().get("q");
                        if (!StringUtils.isEqual((Object) qword, (Object) SearchAdapter.this.keyword)) {
                            //搜索词不一样 抛弃掉
                            return;
                        }

                        if (result.isSuccess() && null != result.mData) {
                            SmSearchResultData data = (SmSearchResultData) result.mData;
                            // These flags are set before the rows are delivered, so bindData reads
                            // the new values when the rows bind.
                            showFundHeader = data.isSfgdsmjjContent();
                            showMgrHeader = data.isSfgdsmjlContent();
                            showComHeader = data.isSfgdsmgsContent();
                            showVideoHeader = data.isSfgdsmspContent();
                            showNewsHeader = data.isSfgdsmzxybContent();
                            showAudioHeader = data.isSfgdsmypContent();

                            List<SearchResultItem> smjjContent = data.getSmjjContent();
                            List<SearchResultItem> smjlContent = data.getSmjlContent();
                            List<SearchResultItem> smgsContent = data.getSmgsContent();
                            List<SearchResultItem> smspContent = data.getSmspContent();
                            List<SearchResultItem> smypContent = data.getSmypContent();
                            List<SearchResultItem> smzxybContent = data.getSmzxybContent();

                            pSm = smjjContent == null ? 0 : smjjContent.size();
                            if (pSm > 0) {

                                // If the favourite store throws, optFunds stays null and no fund
                                // is marked. Items are only ever set to 1 here, never cleared.
                                List<String> optFunds = null;
                                try {
                                    optFunds = OptionalFavoriteStore.getInstance().queryFavoriteCodes();
                                } catch (WrapException e) {
                                    e.printStackTrace();
                                }

                                for (int i = 0; i < pSm; i++) {
                                    if (null != optFunds) {
                                        if (optFunds.contains(smjjContent.get(i).getTscode())) {
                                            smjjContent.get(i).setXuan(1);
                                        }
                                    }
                                    // The class type strings must match the ITYPE_ constants in
                                    // BaseSearchAdapter, or the rows fall back to the fund view
                                    // type.
                                    smjjContent.get(i).setClassType("smFund");
                                    // With one item, i is both 0 and pSm - 1, so that single row
                                    // is marked first and last.
                                    if (i == 0) {
                                        smjjContent.get(0).setFirstItem(true);
                                    }
                                    if (i == pSm - 1) {
                                        smjjContent.get(i).setIsLastItem(true);
                                    }
                                }
                                // Groups are appended in a fixed order: fund, manager, company,
                                // video, audio, news. With 3 funds and 2 managers, rows 0 to 2 are
                                // funds (row 2 last) and rows 3 to 4 are managers (row 3 first).
                                sData.addAll(smjjContent);

                            }
                            // The manager, company, video, audio and news groups repeat the fund
                            // loop without favourite marking.
                            pSmMgr = smjlContent == null ? 0 : smjlContent.size();
                            if (pSmMgr > 0) {

                                for (int i = 0; i < pSmMgr; i++) {
                                    smjlContent.get(i).setClassType("smMgr");
                                    if (i == 0) {
                                        smjlContent.get(0).setFirstItem(true);
                                    }
                                    if (i == pSmMgr - 1) {
                                        smjlContent.get(i).setIsLastItem(true);
                                    }
                                }
                                sData.addAll(smjlContent);

                            }
                            pSmCom = smgsContent == null ? 0 : smgsContent.size();
                            if (pSmCom > 0) {
                                for (int i = 0; i < pSmCom; i++) {
                                    smgsContent.get(i).setClassType("smCom");
                                    if (i == 0) {
                                        smgsContent.get(0).setFirstItem(true);
                                    }
                                    if (i == pSmCom - 1) {
                                        smgsContent.get(i).setIsLastItem(true);
                                    }
                                }
                                sData.addAll(smgsContent);
                            }

                            pSmVideo = smspContent == null ? 0 : smspContent.size();
                            if (pSmVideo > 0) {

                                for (int i = 0; i < pSmVideo; i++) {
                                    smspContent.get(i).setClassType("smVideo");

                                    if (i == 0) {
                                        smspContent.get(0).setFirstItem(true);
                                    }
                                    if (i == pSmVideo - 1) {
                                        smspContent.get(i).setIsLastItem(true);
                                    }
                                }
                                sData.addAll(smspContent);
                            }

                            pSmAudio = smypContent == null ? 0 : smypContent.size();
                            if (pSmAudio > 0) {
                                for (int i = 0; i < pSmAudio; i++) {
                                    smypContent.get(i).setClassType("smAudio");

                                    if (i == 0) {
                                        smypContent.get(0).setFirstItem(true);
                                    }
                                    if (i == pSmAudio - 1) {
                                        smypContent.get(i).setIsLastItem(true);
                                    }
                                }
                                sData.addAll(smypContent);
                            }

                            pSmNews = smzxybContent == null ? 0 : smzxybContent.size();
                            if (pSmNews > 0) {
                                for (int i = 0; i < pSmNews; i++) {
                                    smzxybContent.get(i).setClassType("smNews");

                                    if (i == 0) {
                                        smzxybContent.get(0).setFirstItem(true);
                                    }
                                    if (i == pSmNews - 1) {
                                        smzxybContent.get(i).setIsLastItem(true);
                                    }
                                }
                                sData.addAll(smzxybContent);
                            }

                        }

                        // pageTotal is the sum of the group sizes and equals sData.size(); 3 funds
                        // plus 2 managers give 5.
                        pageTotal = pSm + pSmMgr + pSmCom + pSmVideo + pSmAudio + pSmNews;
                        callback.onLoaded(sData, pageTotal);
                    }
                });
    }


    @Override
    protected boolean isShowMore() {
        return true;
    }

    @Override
    protected boolean isShowHeaderName() {
        return true;
    }

    @Override
    protected void onItemClicked(Bundle bd) {
    }
}
