/*
 * Shows the registration red-packet dialog, which can only be closed with its close or submit
 * button. onCreateDialog inflates the layout and binds the views. onMyClick notifies the optional
 * listener on submit, then dismisses for either button.
 */
package com.evlavo.fund.dialog;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import evlavo.android.palmfund.R;

/**
 * Describe:注册惊喜弹窗
 */
public class FragRegisterGetRedPkgDialog extends DialogFragment {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(com.evlavo.fund.chart.R.id.tv_submit)
    TextView tvSubmit;

    /**
     * The listener is optional, and with none set the submit button just closes the dialog.
     */
    public void setListener(OnGetRedPkgListener listener) {
        this.listener = listener;
    }

    private OnGetRedPkgListener listener;

    public interface OnGetRedPkgListener {
        void onSubmit();
    }

    public static FragRegisterGetRedPkgDialog newInstance() {
        return new FragRegisterGetRedPkgDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turning off cancelling means back presses and outside touches are ignored, so only the
        // two buttons can close the dialog.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), com.lanvilio.chinapay.R.style.cpay_MyDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dlg_reg_get_redpkg, null);
        dialog.setContentView(view);
        ButterKnife.bind(this, view);
        return dialog;
    }

    /**
     * Each button ends in dismiss(), and only submit reaches the listener, which is called before
     * the dialog closes.
     */
    @OnClick({R.id.iv_close, com.evlavo.fund.chart.R.id.tv_submit})
    void onMyClick(View view) {
        switch (view.getId()) {
            // 关闭
            case R.id.iv_close:
                break;
            // 去领取
            case com.evlavo.fund.chart.R.id.tv_submit:
                if (null != listener) {
                    listener.onSubmit();
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
