/*
 * Runs a card check with one button and one reply. initViews reads the BindInfo argument and fills
 * the hint with the card's bank and formatted account. The submit click sends the entered amount
 * with the card's custBankId and the bind's contract number. onReqNetFinished then reads
 * SmallPayCheck to close the page or stay for another try. bindInfo is the only state the two
 * share.
 */
package com.evlavo.fund.user.transaction.bankauth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.BindInfo;
import com.evlavo.fund.user.entity.SmallPayCheck;
import com.evlavo.lib.utils.FormatUtils;

/**
 * 小额打款验证 (/user/FragAuthPaysmall): the card of the bind flow ("IT_ENTITY", its contract number
 * set by the sign step) is verified by the small amount the bank paid into it: the user enters it
 * and the trade server checks it (SmallPayCheck). Verified (identifyStat "0") closes the page with
 * RESULT_OK; otherwise its description and the tries left are shown, and no tries left closes it
 * with RESULT_CANCELED.
 */
public class FragAuthPaysmall extends AbsHbFrag implements IReqNetFinished {

    /**
     * Handle type tagged on the check request; a reply with any other handle type is ignored.
     */
    private static final int REQ_CHECK = 1;

    private BindInfo bindInfo;
    private EditText amountInput;
    private TextView tipsView;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_auth_paysmall;
    }

    @Override
    protected void initViews(View view, Bundle args) {
        amountInput = (EditText) view.findViewById(R.id.et_pay_amount);
        tipsView = (TextView) view.findViewById(R.id.tv_paysmall_tips);
        bindInfo = args.getParcelable("IT_ENTITY");
        // Without a card the hint keeps its layout text, and submit later refuses with a parameter
        // error.
        if (bindInfo != null && bindInfo.getCustCard() != null) {
            tipsView.setText(getString(R.string.auth_paysmall_tips, bindInfo.getCustCard().getBankName(),
                    FormatUtils.formatBankAcct(bindInfo.getCustCard().getBankAcct())));
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // Sent as the trimmed string; no number parsing or format check happens here.
            String amount = amountInput.getText().toString().trim();
            if (TextUtils.isEmpty(amount)) {
                showTips("请输入收到的打款金额", false);
            } else if (bindInfo == null || bindInfo.getCustCard() == null || UserCache.getCurrentUser() == null) {
                showTips("绑卡参数有误！", false);
            } else {
                showLoadingMsg("正在验证...", false, false);
                AccountApi.checkSmallPay(UserCache.getCurrentUser().getHboneNo(), bindInfo.getCustCard().getCustBankId(),
                        bindInfo.getAppContractNo(), amount, REQ_CHECK, this);
            }
            return true;
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Runs before any early return, so it applies to every reply, ignored ones included.
        showLoadingDialog(null, 0);
        if (getActivity() == null || result.mReqOpt.getHandleType() != REQ_CHECK) {
            return;
        }
        // A transport failure or a body of another type goes to the shared trade error handler,
        // and the page stays open.
        if (!result.isSuccess() || !(result.mData instanceof SmallPayCheck)) {
            HandleErrorMgr.handTradeErr(result.mErr, true);
            return;
        }
        SmallPayCheck check = (SmallPayCheck) result.mData;
        // Checked before the tries left, so a correct amount on the last try still closes with
        // RESULT_OK.
        if ("0".equals(check.getIdentifyStat())) {
            showTips("验证成功", false);
            BundleBuilder.finishWithResult(this, null);
        } else if ("0".equals(check.getCantryTime())) {
            showTips(TextUtils.isEmpty(check.getIdentifyDesc()) ? "验证失败" : check.getIdentifyDesc(), true);
            BundleBuilder.forceFinish(false, this, null);
        } else {
            // Wrong amount with tries left: the hint is replaced by the reason plus the count,
            // e.g. cantryTime "2" appends "，还可尝试2次", and an empty count appends nothing; the
            // amount field keeps its text.
            tipsView.setText((TextUtils.isEmpty(check.getIdentifyDesc()) ? "打款金额不正确" : check.getIdentifyDesc())
                    + (TextUtils.isEmpty(check.getCantryTime()) ? "" : "，还可尝试" + check.getCantryTime() + "次"));
        }
    }
}
