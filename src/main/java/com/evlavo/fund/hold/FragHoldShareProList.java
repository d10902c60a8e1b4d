/*
 * Loads one fund's holding shares once in initData and shows them in an expandable list with every
 * group opened. onVolDetail keeps the response's fundTxAcctNo, hands balVolList to
 * HoldShareAdapter, and switches to the empty view on failure or when no group comes back. Taps on
 * a row's tvStatus button arrive through onXmlBtClick, which reads the protocol and card from the
 * button's tags and passes them to openSell.
 */
package com.evlavo.fund.hold;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.evlavo.fund.FundTradeApi;
import com.evlavo.fund.R;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.widget.emptyview.CommonExceptionEmptyView;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.hold.share.FundVolResponse;
import com.evlavo.fund.hold.share.HoldInfoOfCard;
import com.evlavo.fund.hold.share.HoldShareAdapter;
import com.evlavo.fund.hold.share.VolProtocolItem;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;

/**
 * 持仓份额: a fund's holding shares by protocol (groups) and bank card (rows) from query/querybalvoldetail.htm
 * (IT_VALUE_1 = the fund code). A row's button sells, books a sale or changes a booked sale of that card's shares
 * on the H5 trade pages.
 */
public class FragHoldShareProList extends AbsHbFrag {

    /** View tag keys of a row's button: its protocol (VolProtocolItem) and its card (HoldInfoOfCard). */
    public static final int TAG_PROTOCOL_ITEM = R.id.tag_protocol_item;
    /**
     * A button without a HoldInfoOfCard under this key is not handled here and falls through to
     * the superclass.
     */
    public static final int TAG_HOLD_CARD = R.id.tag_hold_card;

    private static final int REQ_VOL_DETAIL = 1;

    private String fundCode;
    /**
     * Taken from the last successful response and passed to the sell page. It is null until a
     * response arrives.
     */
    private String fundTxAcctNo;
    private ExpandableListView listView;
    private CommonExceptionEmptyView emptyView;
    private HoldShareAdapter adapter;

    @Override
    protected int getFragLayoutId() {
        return R.layout.gm_frag_hold_share_list;
    }

    @Override
    protected void parseArgument(Bundle args) {
        // The fund code for the request and the fallback for cards without their own code. It is
        // null when the argument is absent.
        fundCode = args.getString("IT_VALUE_1");
    }

    @Override
    protected void initViews(View root, Bundle args) {
        listView = root.findViewById(R.id.list_share);
        emptyView = root.findViewById(R.id.rootView);
        adapter = new HoldShareAdapter(getContext());
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle args) {
        load();
    }

    private void load() {
        // The answer comes back to onVolDetail through the method reference.
        FundTradeApi.requestBalanceVolDetail(UserCache.getCurrentUser().getHboneNo(), fundCode, REQ_VOL_DETAIL, this::onVolDetail);
    }

    private void onVolDetail(ReqResult<ReqNetOpt> result) {
        // listView is set in initViews; a result that arrives while it is unset is dropped.
        if (listView == null) {
            return;
        }
        // Any failure swaps the list for the empty view, titled with the server message or 请求失败,
        // whatever was shown before.
        if (result == null || !result.isSuccess() || !(result.mData instanceof FundVolResponse)) {
            if (result != null && result.mErr != null) {
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
            showEmpty(result != null && result.mErr != null && !StringUtils.isEmpty(result.mErr.getMessage())
                    ? result.mErr.getMessage() : "请求失败");
            return;
        }
        FundVolResponse body = (FundVolResponse) result.mData;
        fundTxAcctNo = body.fundTxAcctNo;
        adapter.setItems(body.balVolList);
        // The check runs after setItems and counts groups, so an answer whose list yields no group
        // shows 暂无持仓份额.
        if (adapter.getGroupCount() == 0) {
            showEmpty("暂无持仓份额");
            return;
        }
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        // Every group is expanded so each card row shows without a tap.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
    }

    private void showEmpty(String message) {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setDisplayState(false, true, false, true);
        emptyView.getmTitle().setText(message);
        // Retry repeats the same single request for the same fund.
        emptyView.setmRetryCallBack(this::load);
        listView.setVisibility(View.GONE);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        // The protocol tag is cast without a check and may be null; openSell then uses the card's
        // own protocol number.
        if (v.getId() == R.id.tvStatus && v.getTag(TAG_HOLD_CARD) instanceof HoldInfoOfCard) {
            openSell((VolProtocolItem) v.getTag(TAG_PROTOCOL_ITEM), (HoldInfoOfCard) v.getTag(TAG_HOLD_CARD));
            return true;
        }
        return super.onXmlBtClick(v);
    }

    /** The button's action, in the order its label is chosen: change a booked sale, sell, book a sale. */
    private void openSell(VolProtocolItem protocol, HoldInfoOfCard card) {
        // A card without its own fund code uses the page's IT_VALUE_1 code.
        String code = StringUtils.isEmpty(card.fundCode) ? fundCode : card.fundCode;
        // The checks run in a fixed order, so a card that allows both changing a booked sale and
        // selling opens the change page. When none holds, the tap does nothing.
        if (card.canModifySchedule()) {
            H5Navigator.startPage(this, "NEW_APPOINT_LIST", code, null, card.fundName);
        } else if (card.canSell()) {
            // The sell page gets the code, this protocol number, the card's allowRedeemDt and the
            // account number from the last response.
            String protocolNo = protocol != null ? protocol.protocolNo : card.protocolNo;
            H5Navigator.startPage(this, "TI_SELL_FUND", code, null, protocolNo, card.allowRedeemDt, fundTxAcctNo, null);
        } else if (card.canScheduleSell()) {
            H5Navigator.startPage(this, "NEW_APPOINT_SALE_FUND", code, null);
        }
    }
}
