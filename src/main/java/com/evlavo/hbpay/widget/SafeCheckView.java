/*
 * Combines a tip line, a code field, a resend view timed by VerifyCodeCountdown and a
 * PiggyKeyBoard into one verification step. After inflation, initViews finds the children and
 * enables the next key only while the field holds six characters. bindPhone then stores the phone,
 * sends the first code and binds the keyboard to the field. Both requests return to
 * onReqNetFinished, which tells them apart by handle type. A sent code may be prefilled in debug
 * mode, a successful check calls CompleteCallback.onVerified, and the error code B008 shows the
 * error tip and clears the field.
 */
package com.evlavo.hbpay.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.hbpay.R;
import com.evlavo.hbpay.countdown.VerifyCodeCountdown;
import com.evlavo.hbpay.verifycode.VerifyCodeApi;

/**
 * 验证码输入view
 */

public class SafeCheckView extends LinearLayout implements View.OnClickListener, IReqNetFinished {
    private String phone;
    private String code;
    private Context context;
    private CompleteCallback completeCallback;
    private TextView tipView;
    private EditText codeEdit;
    private TextView sendCodeView;
    private PiggyKeyBoard keyBoard;
    private Button nextButton;
    private VerifyCodeCountdown countdown;

    /**
     * Handle types sent with each request and read back in onReqNetFinished to pick the branch.
     */
    private static final int REQ_SEND_CODE = 1;
    private static final int REQ_CHECK_CODE = 2;

    public SafeCheckView(Context context) {
        super(context);
        this.context = context;
    }

    public SafeCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation, so the lookups wait until here; the layout must
        // contain every id initViews reads.
        initViews();
    }

    private void initViews() {
        tipView = (TextView) findViewById(R.id.tvSafeCheck);
        codeEdit = (EditText) findViewById(R.id.cet_veriy);
        sendCodeView = (TextView) findViewById(R.id.tv_auth_code_sender);
        sendCodeView.setOnClickListener(this);
        // Stays disabled until a countdown ends or is stopped, so no code can be requested by
        // click before bindPhone.
        sendCodeView.setEnabled(false);
        keyBoard = (PiggyKeyBoard) findViewById(R.id.keyboard_view_safe);
        nextButton = (Button) keyBoard.findViewById(R.id.tv_keyboard_next);
        // This replaces the listener PiggyKeyBoard set in bindKeys, so this class handles the next
        // key and the keyboard's NextClickListener never sees it; the view must also be a Button
        // for the cast.
        nextButton.setOnClickListener(this);
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence chars, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence chars, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                // Only an exact length of six enables the key; empty and longer text both disable
                // it.
                if (!TextUtils.isEmpty(content) && content.length() == 6) {
                    nextButton.setEnabled(true);
                } else {
                    nextButton.setEnabled(false);
                }
            }
        });
    }

    public void bindPhone(Context context, String phone) {
        this.phone = phone;
        // With an empty phone no countdown is created and nothing is sent; the sender view stays
        // disabled, so a click cannot reach sendCode.
        if (!TextUtils.isEmpty(phone)) {
            showTip(false);
            countdown = new VerifyCodeCountdown(sendCodeView);
            sendCode();
        }
        keyBoard.setEdiText(codeEdit);
        // The context given here must be an Activity, because the keyboard needs its window.
        keyBoard.hideSystemKeyboard((Activity) context, codeEdit);
    }

    /**
     * 发送手机验证码
     */
    private void sendCode() {
        // Clearing first also disables the next key through the text watcher.
        codeEdit.setText("");
        // The countdown starts before the request, so the sender is disabled while it is in
        // flight; a failed send stops it in onReqNetFinished.
        countdown.start();
        VerifyCodeApi.requestBankVerifyCode(phone, null, "400", REQ_SEND_CODE, this);
    }

    private void checkCode() {
        code = codeEdit.getText().toString();
        VerifyCodeApi.checkVerifyCode(phone, code, REQ_CHECK_CODE, this);
    }

    private void showTip(boolean hasError) {
        String str = "为确保是您本人操作\n已向您银行预留手机";
        if (hasError) {
            str = "已向您银行预留手机";
        }
        // Marks where the prefix ends: without an error, 9 characters, the newline and 9 more give
        // 19.
        int prefixLength = str.length();
        str += maskPhone(phone) + "发送验证码";
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(0xff333333), 0, prefixLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The last five characters are the fixed suffix, so the two spans leave the masked phone
        // between them in the view's default color.
        spannableString.setSpan(new ForegroundColorSpan(0xff333333), str.length() - 5, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tipView.setText(spannableString);
        if (hasError) {
            tipView.append("\n验证码错误，请重新输入");
            // Clears the field through the keyboard's cached buffer, which also disables the next
            // key.
            keyBoard.clearInput();
        }
    }

    /**
     * Keeps the first three and last four characters, so "12345678901" becomes "123****8901";
     * seven characters or fewer come back unchanged, and null or empty gives "".
     */
    private static String maskPhone(String phoneNum) {
        int phoneLen = phoneNum == null ? 0 : phoneNum.length();
        StringBuilder sb = new StringBuilder();
        if (phoneLen > 0) {
            sb = new StringBuilder(32);
            for (int ii = 0; ii < phoneLen; ++ii) {
                if (ii >= 3 && ii < phoneLen - 4) {
                    sb.append('*');
                } else {
                    sb.append(phoneNum.charAt(ii));
                }
            }
        }
        return sb.toString();
    }

    /**
     * 请求验证码回调
     */
    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        int taskFlag = result.mReqOpt.getHandleType();
        switch (taskFlag) {
            case REQ_SEND_CODE:
                if (result.isSuccess() && result.mData != null) {
                    SimpleDto simpleDto = (SimpleDto) result.mData;
                    Toast.makeText(context, "验证码发送成功", Toast.LENGTH_SHORT).show();
                    if (RetrofitHelper.getInstance().isDebug()) {
                        // In debug mode the returned body is put in the field, which enables the
                        // next key when it is six characters long.
                        codeEdit.setText(simpleDto.getbody());
                        this.code = simpleDto.getbody();
                    }
                } else {
                    Toast.makeText(context, "获取验证码失败！", Toast.LENGTH_SHORT).show();
                    // Stopping re-enables the sender at once so the user can retry.
                    countdown.stop();
                }
                break;
            case REQ_CHECK_CODE:
                // 安全验证回调
                if (result.isSuccess()) {
                    // 安全验证成功
                    if (completeCallback != null) {
                        // Called only after a successful check; nothing happens when no callback
                        // is set.
                        completeCallback.onVerified();
                    }
                } else {
                    // 显示错误提示
                    if (result.mErr.getExtras() != null && result.mErr.getExtras() instanceof HeaderInfo) {
                        // Only a HeaderInfo in the error extras is inspected for the content code;
                        // any other error shows its message.
                        HeaderInfo headerInfo = (HeaderInfo) result.mErr.getExtras();
                        // 验证码错误
                        if ("B008".equals(headerInfo.getContentCode())) {
                            showTip(true);
                        } else {
                            Toast.makeText(context, result.mErr.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, result.mErr.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Handles both the sender view and the next key, whose listener initViews took over.
        int id = view.getId();
        if (id == R.id.tv_auth_code_sender) {
            // 发送短信验证码
            sendCode();
        } else if (id == R.id.tv_keyboard_next) {
            // 输入完毕，进行验证
            checkCode();
        }
    }

    /**
     * 回调
     */
    public interface CompleteCallback {
        void onVerified();
    }

    public void setCompleteCallback(CompleteCallback completeCallback) {
        // May be null, and may be set at any time before the check response arrives.
        this.completeCallback = completeCallback;
    }
}
