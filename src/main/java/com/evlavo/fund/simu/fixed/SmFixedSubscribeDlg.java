/*
 * Dialog that collects a name and a mobile number for a subscription. buildDialog inflates the
 * layout, binds the views and sizes the window. onActivityCreated sets up input checking and
 * pre-fills from the logged-in user. onMyClick handles submit, not-interested and close. The
 * caller gets onSubscribed, through setListener, after a successful subscription or after the user
 * opts out. Each handled click ends by dismissing the dialog, except a submit with invalid input.
 */
package com.evlavo.fund.simu.fixed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evlavo.analytics.AnalyticsAgent;
import com.evlavo.analytics.Trackable;
import com.evlavo.fund.base.BaseDialogFragment;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.Validator;

/**
 * 订阅
 *
 */
public class SmFixedSubscribeDlg extends BaseDialogFragment implements Trackable {

    @BindView(R.id.et_sub_name)
    EditText mEtName;
    @BindView(R.id.et_sub_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_submit)
    TextView mTvCommit;
    @BindView(R.id.tv_not_interesting)
    TextView mTvNotInteres;

    /**
     * Optional; set through setListener and checked for null before each call.
     */
    private SubscribeListener listener;

    public static SmFixedSubscribeDlg newInstance() {
        return new SmFixedSubscribeDlg();
    }

    @Override
    public Dialog buildDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.cpay_MyDialog);

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_sm_fixed_subscribe_layout, null);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Division runs before multiplication, so a 1085 px screen gives 108 * 9 = 972 px, about
        // nine tenths of the width.
        lp.width = SysUtils.getWidth(getActivity()) / 10 * 9;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Submit starts disabled. The InputChecker built on the submit view is given rules for the
        // name field and the phone field.
        mTvCommit.setEnabled(false);
        new InputChecker(mTvCommit).addValidator(new InputChecker.ValidationRule(0, mEtName))
                .addValidator(new InputChecker.ValidationRule(3, mEtPhone));

        // Pre-fill runs only for a logged-in user with cached info. Each field is filled only when
        // its cached value is non-empty, and the cursor moves to the end of the name.
        if (UserCache.getCurrentUser().isLogined()) {
            CustInf custInf = UserCache.getUserInf();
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


        // The range 0 to 12 covers the whole 12-character text.
        SpanBuilder spanBuilder = new SpanBuilder("不感兴趣,不需要再显示了").setStyle(0,12, true);
        spanBuilder.apply(mTvNotInteres);

    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsAgent.trackPageResume(this);
        AnalyticsHelper.trackPage(getActivity(), "SmFixedSubscribeDlg");
    }

    /**
     * The Trackable methods return fixed values; the page itself is tracked in onResume.
     */
    @Override
    public boolean isVisibleToUser() {
        return false;
    }

    @Override
    public String getPageParams() {
        return null;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @OnClick({R.id.tv_submit, R.id.tv_not_interesting, R.id.iv_close})
    void onMyClick(View view) {

        int id = view.getId();
        if (id == R.id.tv_submit) {
            String name = mEtName.getText().toString();
            Validator.Result nameResult = Validator.checkName(name);
            // Validation stops at the first invalid field and returns before dismiss, so the
            // dialog stays open and shows a toast.
            if (!nameResult.isValid()) {
                AppLog.showToast(nameResult.getMessage());
                return;
            }

            String phone = mEtPhone.getText().toString();
            Validator.Result phoneResult = Validator.checkMobile(phone);
            if (!phoneResult.isValid()) {
                AppLog.showToast(phoneResult.getMessage());
                return;
            }


            // The two requests go out separately, and only this one's result is reported; the
            // listener is called only on success. Both callbacks can arrive after the dismiss
            // below, which does not wait for them.
            SimuRequests.subscribeTrust(phone, name, "1", "0", 2, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> result) {


                    if (result.isSuccess() && result.mData != null) {
                        AppLog.showToast("订阅成功");
                        if (listener != null) {
                            listener.onSubscribed();
                        }
                    } else {
                        HandleErrorMgr.handTradeErr(result.mErr, true);
                    }
                }
            });

            // The result of this request is ignored.
            SimuRequests.submitPreContract(name, phone, "112", "固收新品订阅通知", 1, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> result) {

                }
            });


        } else if (id == R.id.tv_not_interesting) {
            if (listener != null) {
                listener.onSubscribed();
            }
            // Stores the opt-out under SF_SM_FIXED_SUBSCRIBE_CLOSED with apply, which writes
            // asynchronously. The listener is called first, through the same onSubscribed used for
            // a real subscription.
            GlobalApp.getApp().getsF().edit().putBoolean("SF_SM_FIXED_SUBSCRIBE_CLOSED", true).apply();


        } else if (id == R.id.iv_close) {

        }

        // Reached for every id, including close, which does nothing else.
        dismiss();
    }


    public void setListener(SubscribeListener listener) {
        this.listener = listener;
    }

    public interface SubscribeListener {
        void onSubscribed();
    }
}
