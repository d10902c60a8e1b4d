/*
 * show stores the card, channel and listener in fields and opens the dialog, and onButtonClick
 * reads them back when a button is tapped. Because of that, show must be called before any click,
 * and calling show again replaces the earlier values. The first show overload reads the channel
 * from the direct's quota model and passes null when there is none. Cancel answers the listener at
 * once with no message; confirm sends bindLimitUpgrade for the current user and answers when the
 * reply comes back.
 */
package com.evlavo.fund.user.transaction.bankmgr;

import android.app.Activity;
import android.os.Bundle;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.bind.BankCardLimitUpDirect;
import com.evlavo.fund.user.entity.CustCard;

/**
 * Asks whether to raise a card's limit through the bank's direct channel and, when confirmed, sends the limit
 * upgrade (written from the pay-sign pages); the listener hears RESULT_OK when the bank took it, RESULT_CANCELED
 * otherwise, with the server's message.
 */
public class LimitUpDirectDialog implements DialogManager.OnButtonClickListener {

    public interface OnResultListener {
        void onResult(int resultCode, Bundle resultData, String message);
    }

    private CustCard card;
    private String channelId;
    private OnResultListener listener;

    public void show(Activity activity, CustCard card, BankCardLimitUpDirect direct, OnResultListener listener) {
        // With no quota model the upgrade is sent with a null channel id.
        show(activity, card, direct.getQuotaIncreaseModel() == null ? null : direct.getQuotaIncreaseModel().getChannelId(),
                listener);
    }

    public void show(Activity activity, CustCard card, String channelId, OnResultListener listener) {
        this.card = card;
        this.channelId = channelId;
        this.listener = listener;
        new DialogManager(this).showDialog(activity, new DialogManager.Builder("取消", "升级", "提升额度",
                "通过" + card.getBankName() + "直连提升该卡的支付限额"), 0);
    }

    @Override
    public void onButtonClick(int dialogType, int result) {
        // RESULT_NEGATIVE and RESULT_POSITIVE come from the listener interface; any other result
        // leaves the listener uncalled.
        if (result == RESULT_NEGATIVE) {
            listener.onResult(Activity.RESULT_CANCELED, null, null);
        } else if (result == RESULT_POSITIVE) {
            AccountApi.bindLimitUpgrade(UserCache.getCurrentUser().getHboneNo(), card.getCustBankId(), card.getBankAcct(),
                    card.getBankCode(), channelId, null, 1, new IReqNetFinished() {
                        @Override
                        public void onReqNetFinished(ReqResult<ReqNetOpt> res) {
                            // Any reply that is not a success maps to RESULT_CANCELED; resultData
                            // is null in every case, and the message is null when there is no
                            // error.
                            listener.onResult(res.isSuccess() ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null,
                                    res.mErr == null ? null : res.mErr.getMessage());
                        }
                    });
        }
    }
}
