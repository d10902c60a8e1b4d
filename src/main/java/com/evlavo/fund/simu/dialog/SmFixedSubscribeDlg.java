/*
 * Shows a dialog that collects a name and phone number and sends them as a subscription,
 * prefilling both from the logged-in customer's profile. ButterKnife binds the views in
 * onCreateDialog, so the fields are ready by onActivityCreated, where the submit view is disabled
 * and guarded and the inputs are filled. Every click handled in onMyClick ends in dismiss unless
 * validation fails. Submit sends two requests without waiting for them, and both a success and a
 * decline are reported through the optional SubscribeListener.
 */
package com.evlavo.fund.simu.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavo.analytics.AnalyticsPage;
import com.evlavo.analytics.PageTracker;
import com.evlavo.fund.base.widget.InputGuard;
import com.evlavo.fund.core.Analytics;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SmNetworkApi;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.http.provider.error.ReqErrorHandler;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.interfaces.ReqNetFinishedListener;
import com.evlavo.lib.net.ReqOpt;
import com.evlavo.lib.net.ReqResult;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ToastUtils;
import com.evlavo.lib.utils.ValidateUtils;

public class SmFixedSubscribeDlg extends DialogFragment implements AnalyticsPage {

    @BindView(R.id.et_sub_name)
    EditText mEtName;
    @BindView(R.id.et_sub_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_submit)
    TextView mTvCommit;
    @BindView(R.id.tv_not_interesting)
    TextView mTvNotInteres;

    /**
     * Optional and null until setListener is called, so every call site checks it first. It is a
     * plain field, so a fragment recreated by the system has no listener.
     */
    private SubscribeListener listener;

    public SmFixedSubscribeDlg() {

    }

    public static SmFixedSubscribeDlg newInstance() {
        SmFixedSubscribeDlg fragment = new SmFixedSubscribeDlg();
        return fragment;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.cpay_MyDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_sm_fixed_subscribe_layout, null);
        dialog.setContentView(view);
        // Binding happens here, inside onCreateDialog, so the @BindView fields are null before the
        // dialog is built; onActivityCreated runs later and relies on them.
        ButterKnife.bind(this, view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is nine tenths of the SysUtils.getWidth value, dividing first with integers: 1080
        // gives 108 * 9 = 972, and 1085 also gives 972 because the remainder is dropped.
        params.width = SysUtils.getWidth(getActivity()) / 10 * 9;
        dialog.getWindow().setAttributes(params);

        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Submit starts disabled and is handed to an InputGuard together with one rule for each
        // input field.
        mTvCommit.setEnabled(false);
        new InputGuard(mTvCommit).addRule(new InputGuard.InputRule(0, mEtName))
                .addRule(new InputGuard.InputRule(3, mEtPhone));
        // Prefill happens only for a logged-in user whose profile is available. Each field is set
        // only when its profile value is non-empty, and the cursor is moved to the end of the
        // name.
        if (UserManager.getInstance().isLogined()) {
            CustInf custInf = UserManager.getCustInf();
            if (custInf != null) {
                String name = custInf.getCustName();
                if (!TextUtils.isEmpty(name)) {
                    mEtName.setText(name);
                    mEtName.setSelection(mEtName.getText().length());
                }
                String phone = custInf.getMobile();
                if (!TextUtils.isEmpty(phone)) {
                    mEtPhone.setText(phone);
                }
            }
        }
        String str = "不感兴趣,不需要再显示了";
        // The span covers the whole text, from 0 to its length.
        new SpanBuilder(str)
           .addSpan(0, str.length(), true)
           .applyTo(mTvNotInteres);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageResume(this);
        Analytics.trackPage(this.getActivity(), "SmFixedSubscribeDlg");
    }

    @OnClick({R.id.iv_close, R.id.tv_submit, R.id.tv_not_interesting})
    void onMyClick(View view) {
        // A click id outside these cases still falls through to dismiss.
        switch (view.getId()) {
            case R.id.tv_submit:
                // Name is checked before phone. A failure shows the validator's message and
                // returns, so the dialog stays open for correction.
                String name = mEtName.getText().toString();
                ValidateUtils.Result nResult = ValidateUtils.checkName(name);
                if (nResult.isValid()) {
                    String phone = mEtPhone.getText().toString();
                    ValidateUtils.Result phResult = ValidateUtils.checkPhone(phone);
                    if (phResult.isValid()) {
                        // Both requests are only sent here and dismiss follows right away, so the
                        // success toast, the listener call and the error handling all run after
                        // the dialog has closed.
                        SmNetworkApi.reqSubscribe(phone, name, "1", "0", 2, new ReqNetFinishedListener() {
                            @Override
                            public void onReqNetFinished(ReqResult<ReqOpt> requestInfo) {
                                // Success needs both the success flag and non-null data; anything
                                // else goes to ReqErrorHandler.
                                if (requestInfo.isSuccess() && requestInfo.mData != null) {
                                    ToastUtils.show("订阅成功");
                                    if (listener != null) {
                                        listener.onSubscribed();
                                    }
                                } else {
                                    ReqErrorHandler.handle(requestInfo.mErr, true);
                                }
                            }
                        });
                        // also registers the contact for the new-product notice; the result is ignored
                        SmNetworkApi.reqNotify(name, phone, "112", "固收新品订阅通知", 1, new ReqNetFinishedListener() {
                            @Override
                            public void onReqNetFinished(ReqResult<ReqOpt> requestInfo) {

                            }
                        });
                    } else {
                        ToastUtils.show(phResult.getMessage());
                        return;
                    }
                } else {
                    ToastUtils.show(nResult.getMessage());
                    return;
                }
                break;
            case R.id.tv_not_interesting:
                // Declining notifies the listener the same way a subscription does, then stores
                // true under SF_SM_FIXED_SUBSCRIBE_CLOSED.
                if (listener != null) {
                    listener.onSubscribed();
                }
                GlobalApp.getApp().getsF().edit().putBoolean("SF_SM_FIXED_SUBSCRIBE_CLOSED", true).apply();
                break;
            // Close only dismisses, with no listener call and no stored flag.
            case R.id.iv_close:
                break;
        }
        dismiss();
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public void setPageSource(String source) {

    }

    @Override
    public String getPageSource() {
        return null;
    }

    @Override
    public boolean isPageIgnored() {
        return false;
    }

    /**
     * Call this before showing the dialog. Replacing the listener later redirects any pending
     * submit callback, because the callback reads this field when it runs.
     */
    public void setListener(SubscribeListener listener) {
        this.listener = listener;
    }

    /**
     * Called after a successful subscription or when the user declines it.
     */
    public interface SubscribeListener {
        void onSubscribed();
    }
}
