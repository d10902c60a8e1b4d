/*
 * Shows a cancelable dialog telling the user a bonus was granted, with text that depends on
 * GlobalHelper.isHighBonus(). onCreate reads that flag, then onCreateDialog inflates the layout,
 * binds the views with ButterKnife and fills the two text lines from it. onDestroy releases the
 * binding. The close icon only dismisses, while the submit button first notifies the host's
 * WeChatBindListener.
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
import butterknife.Unbinder;

import com.evlavo.fund.common.GlobalHelper;

import evlavo.android.palmfund.R;

/**
 * 已绑定微信弹窗
 */

public class FragAlreadyBindWeChatDialog extends DialogFragment {

    /**
     * Set through setListener; it is not restored when the system recreates the dialog, so
     * tapping submit checks it for null before calling it.
     */
    private WeChatBindListener listener;

    public void setListener(WeChatBindListener listener) {
        this.listener = listener;
    }

    public interface WeChatBindListener {
        void onSubmit();
    }

    @BindView(R.id.iv_dlg_cancel)
    ImageView ivDlgCancel;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_get_hb_value1)
    TextView tvValue1;
    @BindView(R.id.tv_get_hb_value2)
    TextView tvValue2;

    /**
     * Read once in onCreate, which runs before onCreateDialog, so the text is fixed when the
     * dialog is built.
     */
    private boolean is500Bonus = false;
    private Unbinder unbinder;

    public static final FragAlreadyBindWeChatDialog newInstance() {
        return new FragAlreadyBindWeChatDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        is500Bonus = GlobalHelper.isHighBonus();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style comes from the R class of another package, not from this module's R.
        Dialog dialog = new Dialog(getActivity(), com.lanvilio.chinapay.R.style.cpay_MyDialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_alreadly_bind_wechat, null);
        dialog.setContentView(view);
        // The Unbinder kept here is the one onDestroy releases, so it is only set once the dialog
        // has been created.
        unbinder = ButterKnife.bind(this, view);
        // A true flag gives the 500/5 wording and a false one the 300/3 wording.
        if (is500Bonus)
        {
            tvValue1.setText("恭喜你获得500好豆");
            tvValue2.setText("可至好豆专区领取并兑换5元");
        } else
        {
            tvValue1.setText("恭喜你获得300好豆");
            tvValue2.setText("可至好豆专区领取并兑换3元");
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife-bound view fields so they no longer point at the dialog's views.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_dlg_cancel, R.id.tv_submit})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dlg_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                // Skipped if no listener is set; the dialog is dismissed only after the callback
                // returns.
                if (listener != null) {
                    listener.onSubmit();
                }
                dismiss();
                break;
            default:
                break;
        }
    }
}
