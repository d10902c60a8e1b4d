/*
 * Binds a bank and card number to the account being opened. On start it loads the supported banks
 * into a list that the picker dialog reads. Submit checks the bank and card number, writes them
 * into the UserCertInfo and opens the reserved-mobile check, and only an OK result from that check
 * closes this page. The network result and the page result are told apart by the two request
 * codes.
 */
package com.evlavo.fund.user.acctnew;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.BankInfo;
import com.evlavo.fund.user.entity.HbOneSupportBanks;
import com.evlavo.fund.user.entity.UserCertInfo;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开户 - 绑定银行卡 (/user/FragAccountOpenStep3): the account being opened (UserCertInfo under
 * "IT_ENTITY", from the ID and tax steps) gets its bank and card number; the card's reserved mobile
 * is then checked by /user/FragQuickValidStep1, whose OK result (the account opened) closes this
 * step with it too.
 */
public class FragAccountOpenStep3 extends AbsHbFrag implements IReqNetFinished {

    /**
     * REQ_BANK_LIST is the handle type checked in onReqNetFinished; REQUEST_CODE_VALID is the
     * request code checked in onActivityResult.
     */
    private static final int REQ_BANK_LIST = 1;
    private static final int REQUEST_CODE_VALID = 30;

    private UserCertInfo certInfo;
    /**
     * Stays empty until the bank query succeeds, so a picker opened earlier shows a tip instead of
     * a dialog.
     */
    private final List<BankInfo> banks = new ArrayList<>();
    /**
     * Null until a bank is prefilled or picked; submit refuses to go on while it is null.
     */
    private BankInfo selectedBank;
    private TextView bankNameView;
    private EditText cardNoInput;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_account_open_step3;
    }

    @Override
    protected void initViews(View view, Bundle args) {
        bankNameView = (TextView) view.findViewById(R.id.tv_bank_name);
        cardNoInput = (EditText) view.findViewById(R.id.et_bank_card);
    }

    @Override
    protected void initData(Bundle args) {
        // Without an IT_ENTITY argument a blank UserCertInfo is used, so the prefill checks and
        // the setters in submit still have an object to work on.
        certInfo = args.getParcelable("IT_ENTITY");
        if (certInfo == null) {
            certInfo = new UserCertInfo();
        }
        // Prefills the bank and card number when the entity already carries them, for example when
        // the page is opened again with earlier input.
        if (certInfo.getUserBankInfo() != null) {
            selectBank(certInfo.getUserBankInfo());
        }
        if (!StringUtils.isEmpty(certInfo.getUserBankAcct())) {
            cardNoInput.setText(certInfo.getUserBankAcct());
        }
        // The reply arrives later in onReqNetFinished; until then banks is empty.
        AccountApi.querySupportBanks(REQ_BANK_LIST, this, null);
    }

    private void selectBank(BankInfo bank) {
        selectedBank = bank;
        bankNameView.setText(bank.getBankName());
    }

    private void showBankPicker() {
        if (banks.isEmpty()) {
            showTips("暂无可用银行，请稍后重试", false);
            return;
        }
        // Names are kept in the same order as banks, so the dialog's which index picks the
        // matching BankInfo.
        String[] names = new String[banks.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = banks.get(i).getBankName();
        }
        new AlertDialog.Builder(getActivity()).setTitle("选择银行").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectBank(banks.get(which));
            }
        }).show();
    }

    private void submit() {
        if (selectedBank == null) {
            showTips("请选择银行", false);
            return;
        }
        // Spaces are removed before validation, so "6222 0000 1111" is checked and stored as
        // "622200001111".
        String cardNo = cardNoInput.getText().toString().replace(" ", "");
        // A non-null return is the error text to show; null means the number passed.
        String msg = ValidationUtils.validateCardNo(cardNo);
        if (msg != null) {
            showTips(msg, false);
            return;
        }
        // Written only after both checks pass, so the entity sent to the next page holds a chosen
        // bank and a validated number.
        certInfo.setUserBankInfo(selectedBank);
        certInfo.setUserBankAcct(cardNo);
        RouterHelper.launchFrag(this, "/user/FragQuickValidStep1",
                BundleBuilder.buildBundle("银行预留手机号验证", "IT_ENTITY", certInfo), REQUEST_CODE_VALID);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_bank_select) {
            showBankPicker();
            return true;
        } else if (id == R.id.tv_submit) {
            submit();
            return true;
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed check leaves the user on this step to edit the card.
        if (requestCode == REQUEST_CODE_VALID && resultCode == Activity.RESULT_OK) {
            BundleBuilder.finishWithResult(this, BundleBuilder.fromIntent(data));
        }
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // Skips the reply when the fragment has no activity or when the reply is for another
        // request.
        if (getActivity() == null || result.mReqOpt.getHandleType() != REQ_BANK_LIST) {
            return;
        }
        if (result.isSuccess() && result.mData instanceof HbOneSupportBanks) {
            // Clearing first keeps a repeated query from adding the same banks twice.
            banks.clear();
            List<BankInfo> list = ((HbOneSupportBanks) result.mData).getBankList();
            if (list != null) {
                banks.addAll(list);
            }
        } else {
            // On failure, or when the data is not HbOneSupportBanks, the error is handled and
            // banks keeps its earlier contents.
            HandleErrorMgr.handTradeErr(result.mErr, true);
        }
    }
}
