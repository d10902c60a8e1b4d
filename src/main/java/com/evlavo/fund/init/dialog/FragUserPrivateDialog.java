/*
 * Shows the privacy-consent dialog that must be accepted before the app can be used. It can't be
 * cancelled; its body text contains a link to the privacy policy page, and its greeting depends on
 * the hour. Accepting stores KEY_PRIVATE_SHOWED as true, dismisses the dialog and calls the
 * optional OnConfirmListener. Declining exits the app and kills the process. Views are wired in
 * onCreateView from the dialog built in buildDialog.
 */
package com.evlavo.fund.init.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evlavo.fund.base.BaseDialogFragment;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.init.R;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.component.ClickSpan;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.DebouncedClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 隐私弹窗
 */
public class FragUserPrivateDialog extends BaseDialogFragment {
    /**
     * Preference key that is written as true to the GlobalApp shared store when the user agrees.
     */
    public static final String KEY_PRIVATE_SHOWED = "SF_TYPE_USER_PRIVATE_SHOWED";

    private OnConfirmListener confirmListener;

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
    @Override
    public Dialog buildDialog() {
        Dialog dialog = new Dialog(getActivity(), R.style.cpay_MyDialog);
        // Both the Dialog here and the fragment in onCreate are made non-cancelable, so back
        // presses and outside touches leave it open.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_user_private_popup, null);
        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Divides before multiplying: a width of 1085 gives 1085 / 10 * 9 = 108 * 9 = 972, about
        // 90% with the remainder dropped.
        lp.width = SysUtils.getWidth(getActivity()) / 10 * 9;
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initViews();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initViews() {
        TextView tvHi = getDialog().findViewById(R.id.tv_hi);
        TextView tvContent = getDialog().findViewById(R.id.tv_content);
        TextView tvSure = getDialog().findViewById(R.id.tv_sure);
        TextView tvCancel = getDialog().findViewById(R.id.tv_cancel);
        // Builds the greeting from the current hour; at 13:xx it reads "Hi,中午好".
        tvHi.setText(String.format("Hi,%1$s好", getTimeGreeting()));
        setAgreementText(tvContent);
        SpanBuilder spanBuilder = new SpanBuilder("暂时不同意");
        // Offsets 0–5 cover all five characters of the cancel label.
        spanBuilder.setStyle(0, 5, true);
        spanBuilder.setForegroundColor(0, 5, ContextCompat.getColor(getContext(), R.color.cl_878ba5), false);
        spanBuilder.applyTo(tvCancel);
        tvSure.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The flag is saved before dismissing and notifying, so it is already set when the
                // listener runs.
                GlobalApp.getApp().getsF().edit().putBoolean(KEY_PRIVATE_SHOWED, true).apply();
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
        tvCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // exitApp runs first, then the process is killed outright, so nothing after this
                // line runs.
                FundApp.getApp().exitApp(true);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }

    private void setAgreementText(TextView tvContent) {
        StringBuilder content = new StringBuilder();
        content.append("示例深知个人信息对您的重要性，并依据最新的法律要求更新了平台隐私指引");
        content.append("《示例财富隐私政策指引》");
        content.append("，为保证您知晓相关保障措施，请了解以下信息，并选择同意才可正常使用APP。");

        SpanBuilder spanBuilder = new SpanBuilder(content.toString());
        // Offsets 34–46 mark the 12-character 《…》 title, which follows the 34-character first
        // sentence. Changing either string means updating setStyle, setForegroundColor and setSpan
        // together.
        spanBuilder.setStyle(34, 46, true);
        spanBuilder.setForegroundColor(34, 46, ContextCompat.getColor(getContext(), R.color.cl_6e7ace), false);
        ClickSpan clickSpan = new ClickSpan();
        clickSpan.setClickListener(new ClickSpan.ClickListener() {
            @Override
            public void onClick(View v) {
                // The policy URL is built from the configured base URL on each tap, then the title
                // and URL go to the web view fragment through BundleBuilder.
                String url = UrlUtils.buildUrl(ApiConfig.getBaseUrl(), "/subject/zjh5/agreement201601/hmjjyszczy.html");
                RouterHelper.launchFrag(getActivity(), "/web/FragWebView", BundleBuilder.build("示例财富隐私政策指引", "IT_URL"
                        , url));
            }
        });
        clickSpan.setTextColor(ContextCompat.getColor(getContext(), R.color.cl_6e7ace));
        spanBuilder.getSpannable().setSpan(clickSpan, 34, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickSpan would not receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        spanBuilder.applyTo(tvContent);
    }

    private String getTimeGreeting() {
        String greeting = "";
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        Date mydate = new Date();
        String time = sdf.format(mydate);
        int timeInt = Integer.parseInt(time);
        // The hour bands 0–5, 6–11, 12–13, 14–17 and 18–23 each map to their own word.
        if (timeInt >= 0 && timeInt < 6) {
            greeting = "凌晨";
        } else if (timeInt >= 6 && timeInt < 12) {
            greeting = "上午";
        } else if (timeInt >= 12 && timeInt < 14) {
            greeting = "中午";
        } else if (timeInt >= 14 && timeInt < 18) {
            greeting = "下午";
        } else if (timeInt >= 18 && timeInt < 24) {
            greeting = "晚上";
        } else {
            greeting = "早上";
        }
        return greeting;
    }

    public interface OnConfirmListener{
         void onConfirm();
    }
}
