/*
 * Shows a password-entry dialog sized to 90% of the screen width that opens with the soft keyboard
 * up and hands the finished password from WechatPwdEdt to a PwdListener. The views are bound in
 * onCreate, so showPwdError and resetToInput only work once the dialog has been shown. After a
 * wrong password, the caller calls showPwdError, which swaps the content area for the
 * forget-password row and clears the input. resetToInput brings back the content area and title.
 * The forget-password link opens the password-modify screen.
 */
package com.evlavo.fund.widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.fund.user.setting.FragPwdModify;
import com.evlavo.lib.utils.ActivityUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.lib.utils.ViewUtils;

import evlavo.android.palmfund.R;

public class TradePwdDlg extends AlertDialog implements View.OnClickListener {

    public static final float DLG_WIDTH_RATIO = 0.9f;

    public final String defaultTitle = "\u8bf7\u8f93\u51656\u4f4d\u4ea4\u6613\u5bc6\u7801";

    public final String errorTitle = "\u4ea4\u6613\u5bc6\u7801\u9519\u8bef";

    @BindView(R.id.wet_wechatpwd)
    WechatPwdEdt    wPwdEdt;
    @BindView(R.id.tv_dialog_title)
    TextView        dlgTitleTv;
    @BindView(R.id.tv_dialog_content)
    TextView        dlgContentTv;
    @BindView(R.id.ll_dialog_content)
    View            dlgContentLl;
    @BindView(R.id.ll_forget_password)
    View            forgetPasswordLl;
    @BindView(R.id.iv_dialog_content)
    ImageView       dlgContentIv;
    @BindView(R.id.tv_forget_pwd)
    TextView        forgetPasswordTv;
    @BindView(R.id.iv_dialog_dismiss)
    ImageView       dlgDismissIv;

    PwdListener     listener;

    private Context context    ;
    private String  title      ;
    private String  contentText;

    private boolean showContentIcon;

    public TradePwdDlg(Context context) {
        super(context);
        this.context = context;
    }
    /**
     * Only this constructor calls ActivityUtils.setup, and only when the context is an Activity.
     */
    public TradePwdDlg(Context context, String contentText) {
        super(context);
        this.context = context;
        this.contentText = contentText;
        if (context instanceof Activity) {
            ActivityUtils.setup(((Activity) context));
        }
    }

    public TradePwdDlg(Context context, boolean showContentIcon, String contentText) {
        super(context);
        this.context = context;
        this.showContentIcon = showContentIcon;
        this.contentText = contentText;
    }

    /**
     * Sets the listener notified through {@link PwdListener#onPwdInput(String)}.
     */
    public TradePwdDlg setListener(PwdListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_forget_pwd:
            openForgetPassword();
            break;
        case R.id.iv_dialog_dismiss:
            dismissIfShowing();
            break;

        default:
            break;
        }
    }

    public String getTitle() {
        return title;
    }

    /**
     * This String overload only stores the value, so a title set after onCreate shows up only at
     * the next refreshTitle call, from onCreate or resetToInput.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The width is a fraction of the screen width, e.g. a 1080 px width gives (int)(1080 *
        // 0.9) = 972 px.
        getWindow().getAttributes().width = (int) (SysUtils.getWidth(context) * DLG_WIDTH_RATIO);
        // Clearing these flags lets the window take focus so the soft keyboard can serve the
        // password field.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // ALWAYS_VISIBLE raises the keyboard as soon as the dialog opens, and ADJUST_RESIZE
        // shrinks the window so the keyboard does not cover the field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setCancelable(true /* 是否能取消对话框 backkey */);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.lay_trade_pwd_dlg);
        // Binding must follow setContentView, because the annotated fields can only be found once
        // the layout is inflated.
        ButterKnife.bind(this);

        forgetPasswordTv.setOnClickListener(this);
        dlgDismissIv.setOnClickListener(this);

        refreshTitle();

        // With no content text, the icon and text views keep whatever visibility the layout gives
        // them.
        if (!TextUtils.isEmpty(contentText)) {
            ViewUtils.setVisibility(dlgContentIv, showContentIcon ? View.VISIBLE : View.GONE);
            ViewUtils.setVisibility(dlgContentTv, View.VISIBLE);
            dlgContentTv.setText(contentText);
        }

        wPwdEdt.requestFocus();
        wPwdEdt.setFocusable(true);
        wPwdEdt.setOnInputComplete(new WechatPwdEdt.PwdInputComplete() {
            @Override
            public void onComplete(String s) {
                // Runs before the listener, and any exception inside it is caught, so a failure
                // there still lets the listener get the password.
                hideLastChild(wPwdEdt);
                if (listener != null) {
                    listener.onPwdInput(s);
                }
            }
        });

    }

    private void refreshTitle() {
        // An empty or unset title falls back to the same literal as defaultTitle.
        if (StrUtils.isEmpty(getTitle())) {
            dlgTitleTv.setText("\u8bf7\u8f93\u51656\u4f4d\u4ea4\u6613\u5bc6\u7801");
        } else {
            dlgTitleTv.setText(getTitle());
        }

    }

    /**
     * Opens the password-modify fragment inside AtyEmpty. It passes ModifyReq(2) under the
     * key "IT_ENTITY", and the dialog stays open.
     */
    private void openForgetPassword() {
        Bundle b = BundleBuilder.createBundle("\u91cd\u7f6e\u4ea4\u6613\u5bc6\u7801", new Object[0]);
        b.putParcelable("IT_ENTITY",new ModifyReq(2));
        BundleBuilder.launch(context,AtyEmpty.class,FragPwdModify.class.getName(),b,
                0);

    }

    /**
     * Only the input is cleared here; resetToInput does not clear it again.
     */
    public void showPwdError() {
        dlgTitleTv.setText("\u4ea4\u6613\u5bc6\u7801\u9519\u8bef");

        ViewUtils.setVisibility(dlgContentLl, View.GONE);
        ViewUtils.setVisibility(forgetPasswordLl, View.VISIBLE);

        wPwdEdt.clearInput();
    }

    /**
     * Brings the content area back without touching the password input, and shows the icon again
     * only if showContentIcon is set.
     */
    final void resetToInput() {
        refreshTitle();
        ViewUtils.setVisibility(dlgContentIv, showContentIcon ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(dlgContentLl, View.VISIBLE);
        ViewUtils.setVisibility(forgetPasswordLl, View.GONE);
    }



    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Hides the edit view's last child. Any exception, such as one from an empty child list, is
     * printed and swallowed.
     */
    private void hideLastChild(WechatPwdEdt edt) {
        try {
            ViewUtils.setVisible(edt.getChildAt(edt.getChildCount() - 1), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface PwdListener {
        public void onPwdInput(String pwd);
    }

}
