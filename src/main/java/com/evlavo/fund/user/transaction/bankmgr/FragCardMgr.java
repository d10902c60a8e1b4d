/*
 * Shows the signed-in user's bank cards: initData draws whatever UserCache holds, then asks
 * AccountApi for the cards and, when the reply tagged REQ_CARDS arrives, saves it to UserCache and
 * redraws. The fragment owns the cards list and hands that same instance to BankCardAdapter, so
 * showCards refills it in place and notifies the adapter rather than building a new one. initViews
 * has to run before initData, because showCards uses the adapter and the empty view it sets up.
 * The list is fetched again when the binding flow calls back, or when the detail page returns
 * RESULT_OK.
 */
package com.evlavo.fund.user.transaction.bankmgr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.fund.user.entity.CustCards;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡管理 (/user/FragCardMgr): the user's bank cards, from the cache at once and then from the
 * trade server; a card opens its detail page (/user/FragCardDetail, the card under "IT_ENTITY"),
 * and "add" starts the card binding flow (LoginNavigator's bind flag). The list is asked again when
 * either comes back.
 */
public class FragCardMgr extends AbsHbFrag implements IReqNetFinished {

    /**
     * Passed as the request's handle type, so onReqNetFinished can skip replies that belong to
     * other requests.
     */
    private static final int REQ_CARDS = 1;
    /**
     * Request code for the detail page; onActivityResult reloads only for this code.
     */
    private static final int REQ_CODE_DETAIL = 10;
    /** LoginNavigator's flag of the card binding flow. */
    private static final int FLAG_BIND_CARD = 1024;

    /**
     * Never reassigned: the adapter keeps a reference to this instance, so clear and addAll here
     * are what it shows.
     */
    private final List<CustCard> cards = new ArrayList<>();
    private BankCardAdapter adapter;
    private TextView emptyView;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_card_mgr;
    }

    @Override
    protected void initViews(View view, Bundle args) {
        ListView listView = (ListView) view.findViewById(R.id.lv_cards);
        emptyView = (TextView) view.findViewById(R.id.tv_empty);
        adapter = new BankCardAdapter(getActivity(), cards);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The position indexes cards directly, which holds because the adapter reads that
                // same list.
                openDetail(cards.get(position));
            }
        });
    }

    @Override
    protected void initData(Bundle args) {
        // The cached cards are drawn before the request goes out; a null cache leaves the list
        // empty and shows the empty view.
        showCards(UserCache.getCards());
        requestCards();
    }

    private void requestCards() {
        // With no signed-in user nothing is requested, and the list keeps whatever the cache gave.
        if (UserCache.getCurrentUser() == null) {
            return;
        }
        AccountApi.queryCustBankCards(UserCache.getCurrentUser().getHboneNo(), REQ_CARDS, this);
    }

    private void showCards(CustCards custCards) {
        cards.clear();
        // A null CustCards, or one with a null list, clears the rows and shows the empty view.
        if (custCards != null && custCards.getCustCards() != null) {
            cards.addAll(custCards.getCustCards());
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openDetail(CustCard card) {
        RouterHelper.launchFrag(this, "/user/FragCardDetail", BundleBuilder.build(card.getBankName(), "IT_ENTITY", card),
                REQ_CODE_DETAIL);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_add_card) {
            LoginNavigator.launch(this, null, 0, new LoginCallback() {
                @Override
                public void onResult(int resultCode, Bundle args, LoginResult result) {
                    // Runs whatever resultCode the binding flow returns, so the list is fetched
                    // again even after a cancel.
                    requestCards();
                }
            }, FLAG_BIND_CARD);
            // Returning true keeps the base class from handling this click as well.
            return true;
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_DETAIL && resultCode == Activity.RESULT_OK) {
            requestCards();
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // A detached fragment has no views to update, so a late reply is dropped.
        if (getActivity() == null || result.mReqOpt.getHandleType() != REQ_CARDS) {
            return;
        }
        if (result.isSuccess() && result.mData instanceof CustCards) {
            // The cache is updated before drawing, so the next time the page opens it starts from
            // these cards.
            UserCache.updateCards((CustCards) result.mData, null);
            showCards((CustCards) result.mData);
        } else {
            // On failure the rows already on screen stay as they were.
            HandleErrorMgr.handTradeErr(result.mErr, true);
        }
    }
}
