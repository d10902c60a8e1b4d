/*
 * Two-step gesture enrolment screen. The big pattern view's listener is driven by step: at 0 a
 * pattern of at least four cells is copied into firstPattern and echoed on the small view; at 1
 * the next pattern must match it by toString, after which the MD5 hex of that string is saved with
 * the pattern switch on and the screen finishes with RESULT_OK. The reset link returns to step 0.
 * The skip link either turns the fingerprint switch off or opens a tips dialog. Flags in the
 * KEY_FRAG_ARG bundle decide back behaviour and whether GestureAnalysis.modify or setting is
 * called. encryptMd5 is also used by AtyGestureLogin for comparison.
 */
package com.evlavo.gesture.ui.lockpattern;

import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.evlavo.dialog.DialogManager;
import com.evlavo.gesture.FingerHelper;
import com.evlavo.gesture.R;
import com.evlavo.gesture.analysis.GestureAnalysis;
import com.evlavo.gesture.state.GestureManager;
import com.evlavo.gesture.ui.DisplayUtils;
import com.evlavo.gesture.ui.finger.FingerUiState;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码设置页
 * <p>
 * 默认是支持 返回的
 */

public class AtyGestureSetting extends AppCompatActivity implements View.OnClickListener {
    //Intent  的key
    public static final String KEY_CAN_GO_BACK = "canGoBack";    //默认是 不能返回
    /**
     * All three keys are read from the KEY_FRAG_ARG bundle inside the intent, not from top-level
     * intent extras.
     */
    public static final String KEY_NO_DLG = "noDlg";           //不显示 提示弹窗
    public static final String KEY_ENABLE_BACK = "enableBack";   //关闭手势密码 是否可以返回      默认是  true 能返回

    /**
     * Stays true when no bundle or no key is given. When false, back and the toolbar arrow only
     * show a toast.
     */
    private boolean enableBack = true;
    /**
     * When true, skip ends the screen at once without the tips dialog, and initData calls
     * analysis.modify instead of setting.
     */
    private boolean noDialog;
    private TextView hintText;
    private LockPatternView bigPatternView;
    private LockPatternView smallPatternView;
    private TextView resetText;
    private TextView skipText;
    /**
     * Enrolment stage: 0 waits for a first pattern, 1 waits for the confirmation, and 2 means
     * saved. The listener handles no stage beyond 1, so drawing after saving does nothing.
     */
    private int step = 0;
    /**
     * Stays null until a pattern of at least four cells is accepted at step 0.
     */
    private List<LockPatternView.Cell> firstPattern; // 第一次滑动的密码记录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gst_frag_gesture_setting);
        DisplayUtils.applyStatusBarColor(this, 0xfff5f5f9, true);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar arrow goes through onBackPressed, so it follows the same enableBack rule as
        // the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView titleTv = toolbar.findViewById(R.id.toolbar_title);

        //本地是否有 过手势密码
        boolean isModify = FingerUiState.isPatternSwitch(false);
        titleTv.setText(isModify ? "修改手势密码" : "设置手势密码");

        initViews();
        Bundle bundle;
        // The bundle may be null; initData then keeps the field defaults and canGoBack stays
        // false.
        bundle = getIntent().getBundleExtra(AtyGestureLogin.KEY_FRAG_ARG);
        initData(bundle);
    }

    protected void initViews() {
        hintText = findViewById(R.id.sethint);
        resetText = findViewById(R.id.sethint_reset);    //隐藏域
        // It becomes visible only after a first pattern is accepted or a confirmation fails, so
        // reset is offered only once step 0 has passed.
        resetText.setVisibility(View.INVISIBLE);
        skipText = findViewById(R.id.skipset);
        bigPatternView = findViewById(R.id.lockPatternBig);
        smallPatternView = findViewById(R.id.lockPatternSmall);
        smallPatternView.setType_Patten(1);
        // A size of -1 keeps the view's text size, so only the colour span is applied, with no
        // underline.
        resetText.setText(buildHintSpan(getString(R.string.gst_setpatternreset), -1, 0xff5782b1, false));
        skipText.setText(buildHintSpan(getString(R.string.gst_setpatternskip), -1, 0xff5782b1, false));
        bigPatternView.setmOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternDetected(List<LockPatternView.Cell> pattern) {
                if (step == 0) {
                    if(pattern != null){
                        // Short patterns leave step at 0. Example: a three-cell stroke shows the
                        // limit error and clears both views for another first try.
                        if (pattern.size() < 4) {
                            hintText.setText(Html.fromHtml(getString(R.string.gst_setpatternlimiterror)));
                            hintText.setTextColor(0xff888888);
                            smallPatternView.setType_Patten(1);
                            smallPatternView.clearPattern();
                            bigPatternView.clearPattern(0);
                        } else {
                            step = 1;
                            // This is a new ArrayList, so the stored first pattern does not depend
                            // on the list object the view passed in.
                            firstPattern = new ArrayList<LockPatternView.Cell>(pattern);
                            hintText.setText(R.string.gst_setpatternagain);
                            smallPatternView.setType_Patten(1);
                            smallPatternView.setPattern(firstPattern, false, 0L);
                            bigPatternView.clearPattern(0);
                            resetText.setVisibility(View.VISIBLE);
                        }
                    }


                } else if (step == 1) {
                    // The confirmation must produce the same List.toString() text, which lists
                    // cells in drawing order.
                    if (TextUtils.equals(firstPattern.toString(), pattern.toString())) {
                        // Setting step to 2 makes the listener ignore any further strokes while
                        // the screen finishes.
                        step = 2; //本次过程结束
                        saveGesturePassword();
                        showToast("设置成功");
                        finishWithResult(true);
                    } else {
                        smallPatternView.setType_Patten(1);
                        // On a mismatch step stays 1, so the user can confirm again against the
                        // same first pattern or tap reset.
                        smallPatternView.setPattern(new ArrayList<LockPatternView.Cell>(pattern), true, 600L);
                        bigPatternView.clearPattern(600L);
                        hintText.setText(Html.fromHtml(getString(R.string.gst_setpatternagainerror)));
                        resetText.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        skipText.setOnClickListener(this);
        resetText.setOnClickListener(this);
    }

    protected void initData(Bundle savedInstanceState) {
        boolean canGoBack = false;
        if (savedInstanceState != null) {
            canGoBack = savedInstanceState.getBoolean(KEY_CAN_GO_BACK);
            noDialog = savedInstanceState.getBoolean(KEY_NO_DLG);
            enableBack = savedInstanceState.getBoolean(KEY_ENABLE_BACK, true);
        }
        // adjustActionBar reads enableBack, so the bundle must be read before this call.
        adjustActionBar(canGoBack);
        GestureAnalysis analysis = FingerHelper.getGestureAnalysis();
        if (noDialog) {
            analysis.modify(this);
        } else {
            analysis.setting(this);
        }
    }

    private void adjustActionBar(boolean canGoBack) {
        ActionBar actionBar = getSupportActionBar();
        // When canGoBack is true nothing changes and the toolbar keeps its defaults.
        if (!canGoBack && actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(enableBack);  //是否隐藏返回按钮
        }
        Log.d("GestureSetting", "adjustActionAsHome, canBack: " + canGoBack + ", mEnableBack: " + enableBack);
    }

    /**
     * 设置成功或者取消, 结束并返回
     *
     * @param success true: 设置手势密码成功, false: 取消设置手势密码
     */
    private void finishWithResult(boolean success) {
        // This is called with true both after saving and after skipping through the tips dialog,
        // so RESULT_OK alone does not prove that a pattern was stored.
        if (success) {
            setResult(RESULT_OK);
            finish();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * 设置手势密码成功，保存手势密码, 手势密码开关打开，手势密码校验状态为通过
     */
    private void saveGesturePassword() {
        // Sets the shared verified flag, then stores the digest and turns the pattern switch on;
        // AtyGestureLogin compares later attempts against this digest.
        GestureManager.getInstance().setGestureVerified(true);
        // 保存用户手势密码属性
        FingerUiState.savePatternValue2(encryptMd5(firstPattern.toString()));
        FingerUiState.savePatternSwitch2(true);
    }

    /**
     * Returns MD5 of src's bytes in the platform default charset as 32 lowercase hex characters.
     * If MD5 is not available, that becomes an unchecked RuntimeException.
     */
    public static String encryptMd5(String src) throws RuntimeException {
        MessageDigest instance;
        try {
            instance = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("md5");
        }
        return toHexString(instance.digest(src.getBytes()));
    }

    private static String toHexString(byte[] bytes) {
        if (bytes == null) return null;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Each byte splits into two nibbles, and the & 0xf masks the sign extension of
            // negative bytes. Example: byte 0xA7 gives high 10 and low 7, written as "a7", and
            // 0x05 keeps its leading zero as "05".
            int high = (bytes[i] >> 4) & 0xf;
            int low = bytes[i] & 0xf;
            sb.append(Character.forDigit(high, 16));
            sb.append(Character.forDigit(low, 16));
        }
        return sb.toString();
    }

    @Override
    public void onBackPressed() {
        // Finishing here always reports RESULT_CANCELED.
        if (enableBack){
            finishWithResult(false);
        }else{
            showToast("不能返回");
            return;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.skipset) { //跳过设置
            // With noDialog, skip calls saveFingerSwitch2(false) and finishes with RESULT_CANCELED
            // without asking.
            if (noDialog) {
                FingerUiState.saveFingerSwitch2(false);
                finishWithResult(false);
            } else {
                showTipsDialog();
            }
        } else if (id == R.id.sethint_reset) {  //重新设置
            // Reset empties firstPattern in place, goes back to step 0, hides the reset link again
            // and re-enables the big view for a new first pattern.
            firstPattern.clear();
            step = 0;
            resetText.setVisibility(View.INVISIBLE);
            hintText.setText(R.string.gst_pattern_first_request);
            smallPatternView.clearPattern();
            bigPatternView.setEnabled(true);  //对图形手势监听的开启
            bigPatternView.clearPattern();
        }
    }

    private void showTipsDialog() {
        new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int dialogId, int which) {
                // Only button value 3 skips: the pattern switch is saved off and the screen
                // finishes through the success path with RESULT_OK.
                if (which == 3) {
                    //跳过设置
                    FingerUiState.savePatternSwitch2(false);
                    finishWithResult(true);
                }
            }
        }).showDialog(this, new DialogManager.Builder("", getString(R.string.gst_i_know), getString(R.string.gst_finger_tips_title),
                getString(R.string.gst_finger_tips_content)), 0);
    }


    /**
     * 格式化一些输入提示
     *
     * @param text      源文本
     * @param textSize  字体大小
     * @param textColor 字体颜色
     * @param underline 是否需要添加下划线
     */
    public static SpannableString buildHintSpan(String text, int textSize, int textColor, boolean underline) {
        // Each span covers the whole text, from 0 to length. Passing -1 for size or colour skips
        // that span, and the size is in dip because AbsoluteSizeSpan gets true as its second
        // argument.
        int length = text.length();
        SpannableString spannableString = new SpannableString(text);
        if (textSize != -1) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(textSize, true);
            spannableString.setSpan(sizeSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textColor != -1) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
            spannableString.setSpan(colorSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (underline) {
            UnderlineSpan underlineSpan = new UnderlineSpan();
            spannableString.setSpan(underlineSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    private void showToast(String msg) {
        // Any exception from showing the toast is caught and printed, so callers such as the
        // success path still reach their finish.
        try {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
