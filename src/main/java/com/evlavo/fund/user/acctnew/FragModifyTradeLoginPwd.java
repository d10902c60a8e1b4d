/*
 * Fragment screen that changes the current user's login password, given the old one and the new
 * one. The input checker enables the submit label only once both fields pass. Submit hides the
 * keyboard, checks both values with PasswordRules and then calls AccountApi.modifyLoginPassword
 * with this fragment as the callback. The reply arrives in onReqNetFinished and is matched by the
 * handle type HANDLE_MODIFY_PWD that was passed with the request. There the progress bar is hidden
 * and success or error is reported.
 */
package com.evlavo.fund.user.acctnew;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.base.widget.SpacingTextWatcher;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.PasswordRules;
import com.evlavo.lib.utils.ViewUtils;

/**
 * 
 * 修改登录密码-交易密码
 */
public class FragModifyTradeLoginPwd extends AbsHbFrag implements IReqNetFinished {

    /**
     * Tag passed with the request and compared in onReqNetFinished to route the reply.
     */
    private static final int HANDLE_MODIFY_PWD = 1;
    @BindView(R.id.et_input_password_old)
    ClearableEdittext mEtPwdOld;
    @BindView(R.id.et_input_password_new)
    ClearableEdittext mEtPwdNew;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.pb_request)
    ProgressBar mPb;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_hbone_modify_trade_pwd;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        mTvSubmit.setEnabled(false);

        new InputChecker(mTvSubmit)
                .addValidator(new InputChecker.ValidationRule(1, mEtPwdOld))
                .addValidator(new InputChecker.ValidationRule(1, mEtPwdNew));

        // Both password fields get the same input filters from SpacingTextWatcher.
        SpacingTextWatcher.limitInputFilters(mEtPwdOld);
        SpacingTextWatcher.limitInputFilters(mEtPwdNew);
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
            String oldPwd = mEtPwdOld.getText().toString().trim();
            String newPwd = mEtPwdNew.getText().toString().trim();

            // Returning true here consumes the click without calling the base handler.
            if (checkPasswords(oldPwd, newPwd)) {
                return true;
            }

            submitPasswordChange(oldPwd, newPwd);
        }
        return super.onXmlBtClick(v);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Returns true, meaning stop, at the first password that fails; the old one is checked first,
     * so a bad new password is reported only once the old one passes.
     */
    private boolean checkPasswords(String oldPwd, String newPwd) {
        PasswordRules.ValidationResult oldResult = PasswordRules.validate(oldPwd);
        if (!oldResult.isValid()) {
            showTip(oldResult.getMessage(), false);
            return true;
        }

        PasswordRules.ValidationResult newResult = PasswordRules.validate(newPwd);
        if (!newResult.isValid()) {
            showTip(newResult.getMessage(), false);
            return true;
        }

        return false;
    }

    private void submitPasswordChange(String oldPwd, String newPwd) {
        // Shown before the call and hidden again in onReqNetFinished for this handle type.
        showProgress(true);
        AccountApi.modifyLoginPassword(oldPwd, newPwd, UserCache.getCurrentUser().getHboneNo(), HANDLE_MODIFY_PWD, this);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // The reply can arrive after the fragment has left its activity; it is then ignored, and
        // the progress bar stays as it was.
        if (getActivity() == null) return;

        switch (result.mReqOpt.getHandleType()) {
            case HANDLE_MODIFY_PWD:
                showProgress(false);
                if (result.isSuccess()) {
                    showTip("修改成功", false);
                    // On success a null result is sent back to the caller.
                    BundleBuilder.sendResult(this, null);
                } else {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
                break;
            // Replies with any other handle type are ignored.
            default:
                break;
        }
    }

    private void showProgress(boolean visible) {
        if (visible) {
            mPb.setVisibility(View.VISIBLE);
        } else {
            mPb.setVisibility(View.GONE);
        }
    }
}
