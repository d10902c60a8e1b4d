/*
 * Sends an SMS verification code to the mobile held in an SmSenderArg. It shows a tip naming that
 * number, a resend countdown on the send button and a code field. Tapping the button requests a
 * code through the confirm path, while restoreState uses the plain path or resumes the countdown,
 * and pauseSending stops ticking and stores the typed code in the arg. setArg must come before any
 * of these, since each reads the arg. onRequestComplete passes a received code to the arg and
 * queues message 1 on the handler, or shows the error and re-enables the button.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.datalib.request.AuthRequests;
import com.evlavo.entity.SmSenderArg;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.interfaces.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.net.error.ErrorTips;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.LogUtils;

import evlavo.android.palmfund.R;

/**
 * 短信发送
 */
public class AuthSmSender extends LinearLayout implements DataChangeListener {
    private TextView    tipsView;
    private TextView    sendView;
    private ClearableEdittext     authEdit;
    private String      inputCode = null;
    private SmSenderArg arg;

    public AuthSmSender(Context context) {
        super(context);
    }

    public AuthSmSender(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tipsView = (TextView) findViewById(R.id.tv_auth_tips);
        sendView = (TextView) findViewById(R.id.tv_auth_sender);
        authEdit = (ClearableEdittext) findViewById(R.id.cet_auth);
        sendView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps pass true, which selects the confirm request for args that are not
                // active-type.
                requestCode(true);
            }
        });
    }

    public ClearableEdittext getAuthEdit() {
        return authEdit;
    }

    public String getAuthInput() {
        return authEdit.getText().toString();
    }

    public boolean restoreState() {
        boolean ret = false;
        int leftSeconds = arg.resume();
        // The tip is formatted from notice_send_msg and the mobile as formatted by FormatUtils.
        String tips = String.format(GlobalApp.getApp().getString(R.string.notice_send_msg),
            FormatUtils.formatMobile(arg.getMobile(true)));
        SpannableString sp = new SpannableString(tips);
        // Colours characters at indices 8 to 18. setSpan throws IndexOutOfBoundsException if the
        // formatted tip is shorter than 19 characters.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff9500")), 8, 19,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        setBankTips(sp);
        // Debug builds always refill the saved code; release builds refill it only after a user
        // edit recorded in the arg.
        if (LogUtils.DEBUG) {
            authEdit.setText(arg.getAuthCode());
        } else {
            if (arg.isUserModifyed()) {
                authEdit.setText(arg.getAuthCode());
            }
        }
        // A nonzero value from resume requests a new code at once rather than continuing the
        // countdown.
        if (leftSeconds != 0) {
            ret = requestCode(false);
        } else {
            sendView.setEnabled(false);
            // refreshCountdown(true) requests a code itself when the counter reads 0. A nonzero
            // count re-queues a single tick one second later.
            if (this.refreshCountdown(true) != 0) {
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
        return ret;
    }

    public void pauseSending() {
        // Dropping the pending tick stops countdown updates while paused.
        handler.removeMessages(1);
        arg.pause();
        this.inputCode = authEdit.getText().toString();
        // Stores the typed code when it differs from the saved one, or when it matches and the arg
        // has no user edit recorded.
        if (!this.inputCode.equals(arg.getAuthCode())) {
            arg.setAuthCode(inputCode);
        } else {
            if (!arg.isUserModifyed()) {
                arg.setAuthCode(inputCode);
            }
        }
    }

    private boolean requestCode(boolean shouldVioceConfirm) {
        sendView.setText(R.string.register_auth_resend_stop);
        sendView.setEnabled(false);
        // Active-type args ignore the flag. Otherwise true sends sendConfirmAuthCode with request
        // id 1 and false sends sendAuthCode with id 0. onRequestComplete handles both ids the same
        // way.
        if (arg.isActiveType()) {
            AuthRequests.sendActiveAuthCode(arg.getMobileId(), arg.getExtras(), "0").execute(0, this);
        } else {
            if (shouldVioceConfirm) {
                AuthRequests.sendConfirmAuthCode(arg.getExtras(), "0", arg.getMobile(true)).execute(1, this);
            } else {
                AuthRequests.sendAuthCode(arg.getMobile(true), null).execute(0, this);
            }
        }
        return true;
    }

    final int refreshCountdown(boolean shouldResend) {
        // getAndCounter gives the seconds left; for example, 15 shows register_auth_resend
        // formatted with 15. At 0, it resends or re-enables the button.
        int leftSeconds = arg.getAndCounter();
        if (leftSeconds == 0) {
            if (shouldResend) {
                requestCode(false);
            } else {
                sendView.setEnabled(true);
                sendView.setText(R.string.register_auth_resend_stop);
            }
        } else {
            String txt = String.format(GlobalApp.getApp().getString(R.string.register_auth_resend), leftSeconds);
            sendView.setText(txt);
        }
        return leftSeconds;
    }

    private void showReceivedCode(String value) {
        arg.invoke(value);
        // Queues the first countdown tick one second after the code arrives.
        handler.sendEmptyMessageDelayed(1, 1000);
        if (LogUtils.DEBUG) {
            authEdit.setText(value);
        } else {
            LogUtils.log("短信验证码已发送");
        }
    }


    Handler handler = new AuthSmHandler(this);

    /**
     * Empty or null text hides the tip's parent view, so the surrounding row disappears too.
     */
    private void setBankTips(CharSequence txt) {
        if (TextUtils.isEmpty(txt)) {
            ((View) tipsView.getParent()).setVisibility(View.GONE);
        } else {
            ((View) tipsView.getParent()).setVisibility(View.VISIBLE);
            tipsView.setText(txt);
        }
    }

    public void setArg(SmSenderArg v) {
        arg = v;
    }

    public SmSenderArg getArg() {
        return arg;
    }

    @Override
    public void onRequestComplete(HttpResponse<RequestResult> res) {
        if (res.isSuccess()) {
            SimpleDto dto = (SimpleDto) res.mData;
            // Clears any queued tick so showReceivedCode leaves exactly one pending.
            handler.removeMessages(1);
            this.showReceivedCode(dto.getbody());
        } else {
            ErrorTips.showError(res.mErr, true);
            // The button becomes tappable again but keeps the label set by requestCode.
            sendView.setEnabled(true);
        }
    }
}
