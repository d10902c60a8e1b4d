/*
 * A dialog that collects a name and a phone number and submits them as a request for project
 * material about a subject. newInstance records the subject. buildDialog inflates and binds the
 * layout and sizes the window. initUi wires up input validation and pre-fills the fields for a
 * logged-in user. onMyClick sends the submission, then closes the dialog.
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
import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.net.entity.proto.CommonProtos;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.SysUtils;

public class ProjectMaterialDialog extends BaseDialogFragment implements Trackable {

    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    /**
     * The subject is static, so newInstance writes it for the class, and it is read when the user
     * commits.
     */
    private static String sSubject;

    public static ProjectMaterialDialog newInstance(String subject) {
        sSubject = subject;
        ProjectMaterialDialog dialog = new ProjectMaterialDialog();
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog buildDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.cpay_MyDialog);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_sm_project_material, null);
        dialog.setContentView(contentView);
        // Binding has to happen before initUi and onMyClick use mEtName, mEtPhone and mTvCommit.
        ButterKnife.bind(this, contentView);

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The division runs before the multiplication, so the width is truncated to tenths first.
        // For example, 1080 gives 108 × 9 = 972, and 1085 also gives 972.
        attributes.width = (SysUtils.getWidth(getActivity())) / 10 * 9;
        dialog.getWindow().setAttributes(attributes);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fields are filled here, after the activity exists, which is later than buildDialog
        // inflating them.
        initUi();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsAgent.trackPageResume(this);
        refreshUi();
    }

    @OnClick({R.id.iv_clear, R.id.tv_commit})
    void onMyClick(View view) {
        if (view.getId() == R.id.tv_commit) {
            // The call takes the current text of both fields and the subject followed by a fixed
            // suffix. The lambda receives the result, and its response code decides the toast.
            SimuRequests.submitPreContract(mEtName.getText().toString(), mEtPhone.getText().toString(), "110", sSubject + "获取项目资料", 1, result -> {
                if (result.isSuccess()) {
                    CommonProtos.Common mData = (CommonProtos.Common) result.mData;
                    // Response code "1" shows the success message. Any other code shows the
                    // server's own response text.
                    if ("1".equals(mData.getResponseCode())) {
                        AppLog.showToast("提交成功，投资顾问会尽快与您联系");
                    } else {
                        AppLog.showToast(mData.getResponseContent());
                    }
                } else {
                    // A failed request is passed, with its error, to the shared error handler.
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
            });
        }
        // Both the clear icon and the commit button close the dialog. For commit, it closes right
        // after the request is sent, without waiting for the response.
        dismiss();
    }

    private void refreshUi() {}

    @Override
    public String getPageParams() {
        return null;
    }

    @Override
    public String getPageName() {
        return null;
    }

    @Override
    public boolean isVisibleToUser() {
        return false;
    }

    private void initUi() {
        // Commit starts disabled. InputChecker is given the button and one rule for each field,
        // and it controls the button's enabled state from then on.
        mTvCommit.setEnabled(false);
        new InputChecker(mTvCommit).addValidator(new InputChecker
                .ValidationRule(0, mEtName))
                .addValidator(new InputChecker.ValidationRule(3, mEtPhone));

        // Fields are pre-filled only for a logged-in user with cached info. An empty name or
        // mobile leaves its field blank, and the cursor moves to the end of a filled name.
        if (UserCache.getCurrentUser().isLogined()) {
            CustInf custInf = UserCache.getUserInf();
            if (custInf != null) {
                String name = custInf.getCustName();
                if (!TextUtils.isEmpty(name)) {
                    mEtName.setText(name);
                    mEtName.setSelection(mEtName.getText().length());
                }
                String mobile = custInf.getMobile();
                if (!TextUtils.isEmpty(mobile)) {
                    mEtPhone.setText(mobile);
                }
            }
        }
    }
}
