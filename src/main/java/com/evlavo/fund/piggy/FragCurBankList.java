/*
 * Lists the current user's bank cards from UserDataCache, keeping only those that pass the cache's
 * filter and sorting them by total amount, largest first. When there are no cards it shows an
 * empty layout instead. A bank-info request for the current user goes through the global service
 * manager when arguments are read and again on each resume, and its reply is not handled here. The
 * cached cards are redrawn on resume and whenever page event 128 arrives. The product info read
 * from the arguments is passed to every card adapter that is built.
 */
package com.evlavo.fund.piggy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.widget.expandableview.ExpandableLayoutListView;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.entity.PiggyProductInfo;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.UserDataCache;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.lib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @desc 银行卡列表
 */
public class FragCurBankList extends AbsHbFrag implements IReqNetFinished{
    private ExpandableLayoutListView listView;
    private CustCardAdapter adapter;
    private ViewGroup emptyLayout;
    private List<CustCard> cards;
    /**
     * Product read from the IT_ENTITY argument; it stays null until readArguments runs.
     */
    private PiggyProductInfo productInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_cur_bank_list;
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        listView = v.findViewById(R.id.listview);
        emptyLayout = v.findViewById(R.id.layout_empty);
    }

    @Override
    public boolean onPageEvent(int event, Bundle msg) {
        if (event == 128) {
            showCards();
        }
        return super.onPageEvent(event, msg);
    }

    @Override
    protected void readArguments(Bundle data) {
        productInfo = (PiggyProductInfo) data.getParcelable("IT_ENTITY");
        requestBankInfo();
    }

    private void requestBankInfo() {
        // If UserCache returns no current user, the getHboneNo call throws here.
        ReqOpt req = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 7);
        FundApp.getApp().getGlobalServiceMger().request(req, null);
    }

    @Override
    public void onResume() {
        // The request is sent first, and the cards already in the cache are shown at once without
        // waiting for its reply.
        requestBankInfo();
        showCards();
        super.onResume();
    }

    private void showCards() {
        cards = queryCards(true, true);
        // A null or empty result, including a missing cache, hides the list and shows the empty
        // layout.
        if (cards == null || cards.size() == 0) {
            listView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            // A new adapter is built on every call, so each redraw reflects the cache as it is at
            // that moment.
            adapter = new CustCardAdapter(getActivity(), cards, productInfo);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // Returning true marks the tap on the save-money button as handled; other views go to the
        // superclass.
        if (v.getId() == R.id.tv_save_money) {
            H5Navigator.startPage(this, "TI_SAVE_MONEY", null, null);
            return true;
        } else {
            return super.onXmlBtClick(v);
        }
    }

    /**
     * 获取银行卡列表
     *
     * @param isBindSort, 是否按金额从大到小排序
     * @param isFilter，  是否过滤掉未验卡的
     * @return 排序好的银行卡列表
     */
    private List<CustCard> queryCards(boolean isBindSort, boolean isFilter) {
        CustCards cards = UserDataCache.getInstance().getCustCards();
        List<CustCard> cardList = null;
        if (cards != null && cards.getCustCards() != null) {
            if (isFilter) {
                cardList = cards.filterIdentifyAndVery(true);
            } else {
                // Without the filter, the cards are copied into a new list so sorting does not
                // reorder the cache's own list.
                cardList = new ArrayList<>(cards.getCustCards());
            }

            // Sorting is skipped when the filter returns null, and that null is returned to
            // showCards.
            if (isBindSort && cardList != null) {
                Collections.sort(cardList, new Comparator<CustCard>() {
                    @Override
                    public int compare(CustCard lhs, CustCard rhs) {
                        return compareByAmount(lhs, rhs);
                    }

                    // Cards sort by total amount, largest first. An amount that fails to parse
                    // counts as 0, whichever side it is on.
                    public int compareByAmount(CustCard lhs, CustCard rhs) {
                        // Example: amounts "300", "abc" and "50" become 300, 0 and 50, so the
                        // order is 300, then 50, then the unparsable card.
                        float left = NumberUtils.stringToFloatOrDefault(lhs.getTotalAmt(), 0);
                        float right = NumberUtils.stringToFloatOrDefault(rhs.getTotalAmt(), 0);

                        if (left > right) {
                            return -1;
                        } else if (left < right) {
                            return 1;
                        } else {
                            return 0;
                        }
                    }
                });
                // 金额排序
            }
        }
        return cardList;
    }

    @Override
    public boolean onNetStateChanged(int status, int subType) {
        // A toast appears only when the app reports a network error, and the event is passed to
        // the superclass either way.
        if (FundApp.getApp().netError()) {
            showToast("网络不给力,请检查你的网络", false);
        }
        return super.onNetStateChanged(status, subType);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {

    }

    @Override
    public boolean needsLoginCheck() {
        return true;
    }
}
