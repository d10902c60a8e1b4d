/*
 * Shows two choices for where cash goes and checks the one held in the cached user record. Tapping
 * the mode already saved closes the page as cancelled. Tapping the other mode sends modifyDivMode
 * and waits for onReqNetFinished. On success the new mode is written into the cached record and
 * the page finishes with that mode's label. On failure the trade error handler reports the error
 * and the page stays open.
 */
package com.evlavo.fund.user.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.user.entity.DivModeModify;
import com.evlavo.lib.utils.StringUtils;

/**
 * 现金回款方式: where cash (dividends, redemptions) goes, the piggy bank (mode "1") or the bank card (mode
 * "0"), as the user record's finaDirect holds it. A change is saved on the server and in the record, and its
 * label goes back to the account page under CASH_DIV_MODE.
 */
public class FragCashDivModeSelect extends AbsHbFrag implements IReqNetFinished {

    /**
     * These codes are sent to the server and stored in finaDirect. Anywhere this page reads them,
     * any value other than "1" counts as bank card.
     */
    public static final String MODE_PIGGY = "1";
    public static final String MODE_BANK_CARD = "0";

    private ImageView piggyCheck;
    private ImageView cardCheck;
    /**
     * currentMode is the saved mode. selectedMode is the mode that was tapped, and it is copied
     * into currentMode only after the server accepts it.
     */
    private String currentMode;
    private String selectedMode;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_cash_div_mode_select;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        piggyCheck = root.findViewById(R.id.iv_check_piggy);
        cardCheck = root.findViewById(R.id.iv_check_card);
        CustInf cust = UserCache.getUserInf();
        // A missing user record, or any finaDirect other than "1", shows bank card. For example, a
        // null finaDirect gives "0".
        currentMode = cust != null && StringUtils.isEqual(MODE_PIGGY, cust.getFinaDirect()) ? MODE_PIGGY : MODE_BANK_CARD;
        showMode(currentMode);
    }

    private void showMode(String mode) {
        boolean piggy = MODE_PIGGY.equals(mode);
        // Resource 0 clears the image, so exactly one of the two checks is visible.
        piggyCheck.setImageResource(piggy ? R.drawable.icon_optional_check : 0);
        cardCheck.setImageResource(piggy ? 0 : R.drawable.icon_optional_check);
    }

    /**
     * Any mode other than "1", null included, yields the bank-card label.
     */
    public static String modeLabel(String mode) {
        return MODE_PIGGY.equals(mode) ? "发放到储蓄罐" : "发放到银行卡";
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_mode_piggy || id == R.id.lay_mode_card) {
            selectedMode = id == R.id.lay_mode_piggy ? MODE_PIGGY : MODE_BANK_CARD;
            if (selectedMode.equals(currentMode)) {
                BundleBuilder.finishCancel(this, null);
            } else {
                showLoadingMsg("正在提交...", false, false);
                AccountApi.modifyDivMode(UserCache.getCurrentUser().getHboneNo(), selectedMode, 1, this);
            }
            return true;
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        showLoadingDialog(null, 0);
        // If the activity is gone, the result is dropped: neither the cache nor the page is
        // updated, whatever the server did.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Success also needs a DivModeModify body. A successful result with another body takes the
        // error branch.
        if (result.isSuccess() && result.mData instanceof DivModeModify) {
            currentMode = selectedMode;
            CustInf cust = UserCache.getUserInf();
            if (cust != null) {
                cust.setFinaDirect(currentMode);
                UserCache.updateUserInf(cust, null);
            }
            showMode(currentMode);
            BundleBuilder.finishWithResult(this, BundleBuilder.build(null, "CASH_DIV_MODE", modeLabel(currentMode)));
        } else {
            HandleErrorMgr.handTradeErr(result.mErr, true);
        }
    }
}
