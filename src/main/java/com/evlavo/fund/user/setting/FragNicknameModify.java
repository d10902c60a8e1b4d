/*
 * Lets the user edit their nickname. initView prefills the field from the "IT_ENTITY" argument,
 * and the submit click checks the trimmed text and starts AccountApi.modifyNickname with this
 * fragment as listener. onReqNetFinished then stores the accepted value and returns it to the
 * caller. The checked text is kept in the nickname field between the click and the reply. While a
 * request runs, the progress bar shows and submit is disabled.
 */
package com.evlavo.fund.user.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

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
import com.evlavo.fund.user.entity.NickNameResult;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.ViewUtils;

/**
 * 修改昵称: the nickname (1 to 12 characters) is saved on the server, then in the cached user record, and
 * handed back to the account page under IT_NAME.
 */
public class FragNicknameModify extends AbsHbFrag implements IReqNetFinished {

    /**
     * Counted with String.length on the trimmed input; the lower bound is the non-empty check.
     */
    private static final int MAX_LENGTH = 12;

    @BindView(R.id.et_input_nickname)
    ClearableEdittext mEtNickname;
    @BindView(R.id.tv_submit)
    TextView mTvsubmit;
    @BindView(R.id.pb_request)
    ProgressBar mpb;

    /**
     * Trimmed text of the last submit click, read back in onReqNetFinished; submit stays disabled
     * until the reply, so a new click cannot change it mid-request.
     */
    private String nickname;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_nickname_modify;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        mpb.setVisibility(View.GONE);
        Bundle args = getArguments();
        // Arguments may be absent, and then the field starts empty.
        String current = args == null ? null : args.getString("IT_ENTITY");
        if (!StringUtils.isEmpty(current)) {
            mEtNickname.setText(current);
            // Puts the cursor after the prefilled text, e.g. "abc" puts it at index 3.
            mEtNickname.setSelection(current.length());
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            // Trimmed, so "  ab " is sent as "ab" and input of only spaces counts as empty.
            nickname = mEtNickname.getText().toString().trim();
            if (StringUtils.isEmpty(nickname)) {
                showToast("请输入昵称", false);
            } else if (nickname.length() > MAX_LENGTH) {
                showToast("昵称不能超过" + MAX_LENGTH + "个字", false);
            } else {
                ViewUtils.setSoftInputShown(getActivity().getCurrentFocus(), false);
                mpb.setVisibility(View.VISIBLE);
                mTvsubmit.setEnabled(false);
                // This fragment receives the reply through IReqNetFinished.
                AccountApi.modifyNickname(UserCache.getCurrentUser().getHboneNo(), nickname, 1, this);
            }
            // The click is consumed in every branch, failed checks included.
            return true;
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        // The reply can arrive after the page has closed, and then no view is touched.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Restored before the outcome is judged, so a failed attempt can be retried.
        mpb.setVisibility(View.GONE);
        mTvsubmit.setEnabled(true);
        // Needs both the transport result and the body's own flag; a body that reports failure
        // falls to the next branch and shows its description.
        if (result.isSuccess() && result.mData instanceof NickNameResult && ((NickNameResult) result.mData).isSuccess()) {
            CustInf cust = UserCache.getUserInf();
            // The cached record is updated only if one exists; the caller gets the nickname either
            // way.
            if (cust != null) {
                cust.setNickName(nickname);
                UserCache.updateUserInf(cust, null);
            }
            showToast("修改成功", false);
            BundleBuilder.finishWithResult(this, BundleBuilder.build(null, "IT_NAME", nickname));
        } else if (result.mData instanceof NickNameResult) {
            showToast(((NickNameResult) result.mData).getDescription(), false);
        } else {
            // With no NickNameResult body, the transport error goes to the shared trade error
            // handler.
            HandleErrorMgr.handTradeErr(result.mErr, true);
        }
    }
}
