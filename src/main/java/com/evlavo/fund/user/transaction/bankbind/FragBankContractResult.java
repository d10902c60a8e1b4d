/*
 * initViews only finds the two text views. initData checks the application number and sends one
 * query, and onReqNetFinished turns the reply into a status through showStatus. The signed flag
 * set there is what the finish button reads. Until a status is shown it is false, and finish
 * closes without RESULT_OK.
 */
package com.evlavo.fund.user.transaction.bankbind;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.evlavo.fund.user.entity.PaySignResult;

/**
 * 签约结果 (/user/FragBankContractResult): after the bank's signing page (FragBankContractWebview)
 * the trade server is asked how the signing of the application ("IT_VALUE_4") ended
 * (PaySignResult: signResultCode "1" signed); "done" closes the page, RESULT_OK when signed.
 */
public class FragBankContractResult extends AbsHbFrag implements IReqNetFinished {

    /**
     * Handle type of the query; replies with other handle types are ignored.
     */
    private static final int REQ_RESULT = 1;

    private TextView statusView;
    private TextView descView;
    /**
     * Written only by showStatus.
     */
    private boolean signed;

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_bank_contract_result;
    }

    @Override
    protected void initViews(View view, Bundle args) {
        statusView = (TextView) view.findViewById(R.id.tv_contract_status);
        descView = (TextView) view.findViewById(R.id.tv_contract_desc);
    }

    @Override
    protected void initData(Bundle args) {
        String applyDealNo = args.getString("IT_VALUE_4");
        // A missing number or user shows failure without sending any request.
        if (TextUtils.isEmpty(applyDealNo) || UserCache.getCurrentUser() == null) {
            showStatus(false, "签约申请不存在");
            return;
        }
        // Placeholder until the reply arrives; signed stays false meanwhile.
        statusView.setText("签约结果查询中...");
        AccountApi.queryBankContractResult(UserCache.getCurrentUser().getHboneNo(), applyDealNo, REQ_RESULT, this);
    }

    private void showStatus(boolean success, String desc) {
        signed = success;
        statusView.setText(success ? "签约成功" : "签约失败");
        descView.setText(desc);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_finish) {
            // signed closes with RESULT_OK; anything else force-closes.
            if (signed) {
                BundleBuilder.finishWithResult(this, null);
            } else {
                BundleBuilder.forceFinish(false, this, null);
            }
            return true;
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (getActivity() == null || result.mReqOpt.getHandleType() != REQ_RESULT) {
            return;
        }
        if (result.isSuccess() && result.mData instanceof PaySignResult) {
            PaySignResult data = (PaySignResult) result.mData;
            // Signed only when signResultCode is exactly "1"; any other code, null included, shows
            // failure with the server's signDesc.
            showStatus("1".equals(data.getSignResultCode()), data.getSignDesc());
        } else {
            // The error is reported by the shared handler and also shown on the page as a failure,
            // with its message, or a null description when there is no error object.
            HandleErrorMgr.handTradeErr(result.mErr, true);
            showStatus(false, result.mErr == null ? null : result.mErr.getMessage());
        }
    }
}
