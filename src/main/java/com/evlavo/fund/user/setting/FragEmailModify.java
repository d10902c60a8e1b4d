/*
 * Lets the user add or change an email address. The arguments key_isadd (true when absent, and
 * also when there are no arguments) and key_email choose the button text and prefill the field.
 * Submitting trims the input, checks it against EMAIL_PATTERN and sends modifyEmail. On success
 * the address is written into the cached user record and the page finishes with it.
 */
package com.evlavo.fund.user.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.component.widgets.ClearableEdittext;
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
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

/**
 * 添加/更改邮箱 (key_isadd, key_email): the address is checked, saved on the server and in the cached user
 * record, and handed back under IT_VALUE_1.
 */
public class FragEmailModify extends AbsHbFrag implements IReqNetFinished {

    private static final String EMAIL_PATTERN = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";

    private ClearableEdittext emailInput;
    private TextView submitView;
    private String email;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_email_modify;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        emailInput = root.findViewById(R.id.et_input_email);
        submitView = root.findViewById(R.id.tv_submit);
        Bundle args = getArguments();
        boolean isAdd = args == null || args.getBoolean("key_isadd", true);
        String current = args == null ? null : args.getString("key_email");
        submitView.setText(isAdd ? "添加" : "确认修改");
        // The field is prefilled only when changing an address and a non-empty one was given, with
        // the cursor placed at its end.
        if (!isAdd && !StringUtils.isEmpty(current)) {
            emailInput.setText(current);
            emailInput.setSelection(current.length());
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // Kept in a field so onReqNetFinished saves exactly the address that was sent.
            email = emailInput.getText().toString().trim();
            if (!email.matches(EMAIL_PATTERN)) {
                showToast("请输入正确的邮箱地址", false);
            } else {
                ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
                showLoadingMsg("正在提交...", false, false);
                AccountApi.modifyEmail(UserCache.getCurrentUser().getHboneNo(), email, 1, this);
            }
            return true;
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        showLoadingDialog(null, 0);
        // If the activity is gone, the result is dropped and the cached record keeps the old
        // address.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Any successful result counts here, whatever its body type.
        if (result.isSuccess()) {
            CustInf cust = UserCache.getUserInf();
            if (cust != null) {
                cust.setEmail(email);
                UserCache.updateUserInf(cust, null);
            }
            showToast("修改成功", false);
            BundleBuilder.finishWithResult(this, BundleBuilder.build(null, "IT_VALUE_1", email));
        } else {
            HandleErrorMgr.handTradeErr(result.mErr, true);
        }
    }
}
