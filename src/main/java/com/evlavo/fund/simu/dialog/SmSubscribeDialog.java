/*
 * Reservation dialog. newInstance stores the request type and subject as fragment arguments, and
 * onCreateDialog builds the view, titles it from the subject and fills the fields from the cached
 * user. onClick checks the name, then the phone, then sends the request. The dialog closes on any
 * click that passes validation or is not on submit.
 */
package com.evlavo.fund.simu.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.utils.ToastUtils;
import com.evlavo.lib.utils.ValidateUtils;

/**
 * The private-fund pages' reservation dialog: the user leaves a name and a phone number for the
 * product or organisation named, and the subscription request of the given type carries them
 * (the pages pass type "106"). A logged-in user's name and phone are filled in.
 */
public class SmSubscribeDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Argument keys; newInstance writes them and both onCreateDialog and onClick read them back,
     * so they must stay in step.
     */
    private static final String KEY_TYPE = "IT_TYPE";
    private static final String KEY_SUBJECT = "IT_NAME";

    /**
     * Assigned in onCreateDialog; onClick relies on that having run first.
     */
    private EditText mEtName;
    private EditText mEtPhone;

    public static SmSubscribeDialog newInstance(String type, String subject) {
        SmSubscribeDialog dialog = new SmSubscribeDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, type);
        args.putString(KEY_SUBJECT, subject);
        // Storing the values as arguments lets them survive the fragment being re-created.
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_sm_subscribe_layout, null);
        dialog.setContentView(view);
        // Missing arguments count as an empty subject, which leaves the title without a name.
        String subject = getArguments() == null ? null : getArguments().getString(KEY_SUBJECT);
        ((TextView) view.findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(subject) ? "预约" : "预约 " + subject);
        mEtName = view.findViewById(R.id.et_sub_name);
        mEtPhone = view.findViewById(R.id.et_sub_phone);
        view.findViewById(R.id.tv_submit).setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        TradeUserInf user = UserCache.getCurrentUser();
        // Fields stay empty for a missing or logged-out user, and an empty name or phone leaves
        // its field unchanged.
        if (user != null && user.isLogined()) {
            if (!TextUtils.isEmpty(user.getName())) {
                mEtName.setText(user.getName());
            }
            if (!TextUtils.isEmpty(user.getMobile())) {
                mEtPhone.setText(user.getMobile());
            }
        }
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Only submit runs the checks; the close button and any other view fall through to
        // dismiss.
        if (v.getId() == R.id.tv_submit) {
            String name = mEtName.getText().toString();
            ValidateUtils.Result nameResult = ValidateUtils.checkName(name);
            if (!nameResult.isValid()) {
                ToastUtils.show(nameResult.getMessage());
                // Returning here keeps the dialog open so the name can be corrected; the phone is
                // not checked yet.
                return;
            }
            String phone = mEtPhone.getText().toString();
            ValidateUtils.Result phoneResult = ValidateUtils.checkPhone(phone);
            if (!phoneResult.isValid()) {
                ToastUtils.show(phoneResult.getMessage());
                return;
            }
            String type = getArguments() == null ? null : getArguments().getString(KEY_TYPE);
            SimuRequests.subscribeTrust(phone, name, "1", type, 1, new IReqNetFinished() {
                @Override
                public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                    // A successful result with no data counts as a failure and goes to the error
                    // handler.
                    if (result.isSuccess() && result.mData != null) {
                        ToastUtils.show("预约成功");
                    } else {
                        HandleErrorMgr.handTradeErr(result.mErr, true);
                    }
                }
            });
        }
        // Runs without waiting for the request; the callback touches no dialog views, only toasts
        // and the error handler.
        dismiss();
    }
}
