/*
 * Gesture unlock screen. onCreate binds the hint text and the pattern view, then initData requests
 * user info and the card list, loads the stored pattern digest, and installs a listener that
 * compares the MD5 of each drawn pattern's toString with that digest. A match marks the gesture as
 * verified in GestureManager and finishes with RESULT_OK. Wrong patterns count down from
 * MAX_ATTEMPTS until a non-cancelable dialog finishes with a reLogin extra. The forget link leads
 * to the same result, and back leaves and calls FingerHelper.killApp unless backBlocked is set.
 */
package com.evlavo.gesture.ui.lockpattern;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evlavo.dialog.DialogManager;
import com.evlavo.gesture.FingerHelper;
import com.evlavo.gesture.R;
import com.evlavo.gesture.state.GestureManager;
import com.evlavo.gesture.ui.DisplayUtils;
import com.evlavo.gesture.ui.finger.FingerUiState;

import java.util.List;

/**
 * desc   : 登录的 手势输入页
 * <p>
 */

public class AtyGestureLogin extends AppCompatActivity {
    /**
     * This is the key of the intent's Bundle extra that initData receives; AtyGestureSetting reads
     * its settings from the same key.
     */
    public static final String KEY_FRAG_ARG = "KEY_FRAG_ARG";
    public static final String IT_TYPE_KEY = "IT_TYPE";

    private TextView hintView;
    private LockPatternView lockPatternView;
    //默认 可返回
    private boolean backBlocked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gst_frag_gesture_login);
        // Views must be bound before initData, which installs its listener on lockPatternView.
        initViews();
        DisplayUtils.applyStatusBarColor(this, 0xfff5f5f9, true);
        // initData gets the launching intent's KEY_FRAG_ARG bundle, which may be null, rather than
        // saved instance state.
        initData(getIntent().getBundleExtra(KEY_FRAG_ARG));
    }

    private void initViews() {
        hintView = findViewById(R.id.sethint);
        lockPatternView = findViewById(R.id.lockPatternView1);
    }

    /**
     * Example: after two wrong tries the hint shows 5 - 2 = 3 retries left.
     */
    public static final int MAX_ATTEMPTS = 5;

    /**
     * Holds the MD5 hex digest that AtyGestureSetting saves. When it is null, every drawn pattern
     * takes the wrong-pattern path.
     */
    private String savedPattern;

    /**
     * 初始化数据
     */
    protected void initData(Bundle savedInstanceState) {
        FingerHelper.getUserInfoApiProvider().requestUserInfo();
        FingerHelper.getUserInfoApiProvider().requestCardList();
        savedPattern = getFingerPassword();

        lockPatternView.setmOnPatternListener(new LockPatternView.OnPatternListener() {
            // The counter lives in this listener instance, so it starts again at zero only when
            // initData installs a new listener.
            private int attemptCount = 0;

            @Override
            public void onPatternDetected(List<LockPatternView.Cell> pattern) {
                // The hash is taken over List.toString(), the same form AtyGestureSetting hashes
                // when saving, so both sides must keep hashing the same string. A null pattern
                // yields an empty string and is handled as wrong.
                String local = (pattern != null) ? AtyGestureSetting.encryptMd5(pattern.toString()) : "";
                if (savedPattern == null || pattern == null || !TextUtils.equals(savedPattern, local)) {
                    handleWrongPattern();
                } else {
                    handleCorrectPattern();
                }
            }

            private void handleWrongPattern() {
                lockPatternView.clearPattern(600L);
                attemptCount += 1;
                // Example: on the fifth wrong try attemptCount becomes 5, fails the < 5 test, and
                // the re-login dialog opens instead of a retry hint.
                if (attemptCount < MAX_ATTEMPTS) {
                    String hint = "手势密码并不正确，还可重试" + (MAX_ATTEMPTS - attemptCount) + "次";
                    hintView.setText(hint);
                    hintView.setTextColor(0xffce3d3a);
                } else {
                    hintView.setText("失败次数过多,请重新登录");
                    hintView.setTextColor(Color.GRAY);
                    // The dialog cannot be cancelled, so its button, which calls finishForRelogin,
                    // is the only way to dismiss it.
                    new AlertDialog.Builder(AtyGestureLogin.this).setTitle("需要重新登录").setMessage("失败次数过多,请重新登录").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finishForRelogin();
                        }
                    }).show();
                }
            }

            private void handleCorrectPattern() {
                // Sets the shared verified flag before returning RESULT_OK with no intent data.
                GestureManager.getInstance().setGestureVerified(true);
                lockPatternView.setEnabled(false);
                setResult(-1);
                finish();
            }
        });
    }

    private String getFingerPassword() {
        return FingerUiState.getPatternValue2();
    }

    /**
     * 显示忘记手势密码的弹窗
     */
    private void showForgetDialog() {
        new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int dialogId, int which) {
                // Only button value 3 leads to re-login; any other value does nothing here.
                if (which == 3) {
                    finishForRelogin();
                }
            }
        }).showDialog(this, new DialogManager.Builder("取消", "重新登录", "重新登录", "忘记手势密码，需重新设置登录"), 0);
    }

    //需要重新登录  finish回去
    private void finishForRelogin() {
        // The caller gets RESULT_OK either way and tells a forced re-login apart by the reLogin
        // extra, which a successful unlock does not send.
        Intent intent = new Intent();
        intent.putExtra("reLogin", true);
        setResult(-1, intent);
        finish();
    }

    /**
     * 点击事件
     */
    public void onXmlBtClick(View v) {
        int id = v.getId();
        // Only the skipset id is handled here; clicks on any other view are ignored.
        if (id == R.id.skipset) {
            //点击忘记手势密码
            showForgetDialog();
        }
    }

    @Override
    public void onBackPressed() {
        //true 是不让 返回页面跑走
        if (backBlocked) {
            return;
        } else {
            // The default back handling runs first, then FingerHelper.killApp is called.
            super.onBackPressed();
            FingerHelper.killApp();
        }
    }
}
