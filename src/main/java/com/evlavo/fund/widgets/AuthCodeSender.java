/*
 * Lays out a phone field, an SMS code field and a send button whose label shows a resend
 * countdown. An SmSenderArg must be set before restoreState or pauseSending, because both
 * dereference it. restoreState either requests a code at once or resumes the countdown;
 * pauseSending stops the ticking and stores the typed code back into the arg. Request results come
 * back in onRequestComplete. On success it hands the code to the arg and queues message 1 on the
 * handler one second later; on failure it shows the error and re-enables sending.
 */
package com.evlavo.fund.widgets;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlavo.fund.base.widget.InputChecker;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.datalib.request.AuthRequests;
import com.evlavo.entity.SmSenderArg;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.interfaces.DataChangeListener;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.net.error.ErrorTips;
import com.evlavo.lib.utils.LogUtils;

import evlavo.android.palmfund.R;

import java.io.Serializable;

/**
 * 短信发送
 */
public class AuthCodeSender extends LinearLayout implements DataChangeListener {
    private ClearableEdittext authCodeEdit;
    private ClearableEdittext phoneEdit;
    private TextView          sendView;
    private String            inputCode = null;
    private SmSenderArg       arg;
    /**
     * Sending is enabled or disabled only through this object's setEnable. It is built in
     * onFinishInflate with a validation rule on the phone field.
     */
    private InputChecker      countdownTimer;
    /**
     * Holds the button label from just before the last request, so onRequestComplete can put it
     * back after one particular failure.
     */
    private String            resendText = "";

    public AuthCodeSender(Context context) {
        super(context);
    }

    public AuthCodeSender(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        phoneEdit = (ClearableEdittext) findViewById(R.id.cet_phone_num);
        authCodeEdit = (ClearableEdittext) findViewById(R.id.cet_auth_code);
        sendView = (TextView) findViewById(R.id.tv_auth_sender);
        // Sending starts disabled; only countdownTimer enables it later.
        sendView.setEnabled(false);
        countdownTimer = new InputChecker(sendView).addValidator(new InputChecker.ValidationRule(InputChecker.ValidationRule.TYPE_B, phoneEdit));
        sendView.setText("获取验证码");
    }

    public ClearableEdittext getAuthCodeEdit() {
        return authCodeEdit;
    }

    public ClearableEdittext getAuthPhoneEdit() {
        return phoneEdit;
    }

    public String getAuthPhone() {
        return phoneEdit.getText().toString().trim();
    }

    public String getAuthCode() {
        return authCodeEdit.getText().toString().trim();
    }

    public boolean restoreState() {
        boolean ret = false;
        // resume returns a seconds value kept by the arg. A nonzero value triggers an immediate
        // new request instead of resuming the countdown.
        int leftSeconds = arg.resume();
        // Debug builds always refill the saved code; release builds refill it only when the arg
        // records a user edit.
        if (LogUtils.DEBUG) {
            authCodeEdit.setText(arg.getAuthCode());
        } else {
            if (arg.isUserModifyed()) {
                authCodeEdit.setText(arg.getAuthCode());
            }
        }
        if (leftSeconds != 0) {
            ret = requestCode(false);
        } else {
            countdownTimer.setEnable(false);
            // refreshCountdown(true) itself requests a code when the counter reads 0. A nonzero
            // count clears any pending tick and queues the next one a second later, so only one
            // stays queued.
            if (this.refreshCountdown(true) != 0) {
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
        return ret;
    }

    public void pauseSending() {
        // Removing the pending tick first stops countdown updates while paused.
        handler.removeMessages(1);
        arg.pause();
        this.inputCode = authCodeEdit.getText().toString();
        // Stores the field text when it differs from the saved code, or when it matches and the
        // arg is not marked as user-modified.
        if (!this.inputCode.equals(arg.getAuthCode())) {
            arg.setAuthCode(inputCode);
        } else {
            if (!arg.isUserModifyed()) {
                arg.setAuthCode(inputCode);
            }
        }
    }

    private boolean requestCode(boolean shouldVioceConfirm) {
        // Saves the current label before it is overwritten, so a failed request can restore it.
        resendText = sendView.getText().toString().trim();
        sendView.setText(R.string.register_auth_resend_stop);
        countdownTimer.setEnable(false);
        // Active-type args send by mobile id and extras; others send by mobile number. Both use
        // request id 0 with this view as listener, so results arrive in onRequestComplete.
        if (arg.isActiveType()) {
            AuthRequests.sendActiveAuthCode(arg.getMobileId(), arg.getExtras(), "0").execute(0, this);
        } else {
            AuthRequests.sendAuthCode(arg.getMobile(true), null).execute(0, this);
        }
        return true;
    }

    final int refreshCountdown(boolean shouldResend) {
        // getAndCounter supplies the remaining seconds. For example, 42 formats
        // register_auth_resend with 42. At 0, a new code is requested or the button is re-enabled.
        int leftSeconds = arg.getAndCounter();
        if (leftSeconds == 0) {
            if (shouldResend) {
                requestCode(false);
            } else {
                countdownTimer.setEnable(true);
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
            authCodeEdit.setText(value);
        } else {
            LogUtils.log("短信验证码已发送");
        }
    }

    Handler handler = new AuthCodeHandler(this);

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
            // Clears any queued tick before showReceivedCode queues a new one, keeping at most one
            // pending.
            handler.removeMessages(1);
            this.showReceivedCode(dto.getbody());
        } else {
            Serializable headerInfo = res.mErr.getExtras();
            // The earlier label comes back only for this one header content code, and only if a
            // label was saved.
            if (headerInfo instanceof HeaderInfo && "B011".equals(((HeaderInfo) headerInfo).getContentCode())
                && !TextUtils.isEmpty(resendText)) {
                sendView.setText(resendText);
            }
            ErrorTips.showError(res.mErr, true);
            countdownTimer.setEnable(true);
        }
    }
}
