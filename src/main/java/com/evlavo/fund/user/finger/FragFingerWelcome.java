/*
 * A fingerprint welcome page that opens the check dialog as soon as its arguments are set up, and
 * finishes with RESULT_OK once a scan succeeds. fromLogin decides the mode. When true, the dialog
 * only reports a result, the skip link leads to password login and back exits the app. When false,
 * the dialog runs silently and toggles the stored switch, and skip or back show a tips dialog that
 * records SF_FINGER_SKIP.
 */
package com.evlavo.fund.user.finger;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.account.FragLoginWithPassword;

public class FragFingerWelcome extends AbsHbFrag {
    private boolean fromLogin;

    @BindView(R.id.tv_skip)
    TextView mTvSkip;

    @Override
    protected void onAttachChanged(Activity parent, boolean isStart) {
        super.onAttachChanged(parent, isStart);
        // Hides the action bar when attachment starts and an activity is present.
        if (isStart && getActivity() != null) {
            // 隐藏 action bar
            ActionBar bar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
    }

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_finger_welcome;
    }

    @Override
    protected void initViews(View fView, Bundle savedInstanceState) {

    }

    @Override
    protected void initArgs(Bundle savedInstanceState) {
        // fromLogin comes only from the saved-state key IT_STATUS. With no saved state it stays
        // false.
        if (savedInstanceState != null) {
            fromLogin = savedInstanceState.getBoolean("IT_STATUS");
        }
        mTvSkip.setText(getString(fromLogin ? R.string.user_pwd_login : R.string.setpatternskip));
        // Opens the check dialog immediately on entry.
        initJoinPoints();
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_open_finger_pwd) {
            // Opens a fresh check dialog, for example after the user cancelled the previous one.
            initJoinPoints();
        } else if (id == R.id.tv_skip) {
            if (!fromLogin) {
                showSkipTips();
            } else {
                // 切换到密码登录页
                Intent intent = new Intent(getActivity(), AtyEmpty.class);
                // Opens the password login page with IT_FROM set to 1. It then marks the login
                // state and closes this page.
                Bundle data = ActivityLauncher.buildArgs("登录", "IT_FROM", 1);
                ActivityLauncher.startFrag(getActivity(), intent, FragLoginWithPassword.class.getName(), data, 0, 0);

                LoginInfoManager.setLoginState(true);
                finishWithResult();
            }
        }
        // Every click, handled or not, is also passed to super, and its result is returned.
        return super.onXmlBtClick(v);
    }

    private void initJoinPoints() {
        FragFingerCheckDialog fragment = new FragFingerCheckDialog();
        fragment.show(getActivity().getSupportFragmentManager(), null);
        // silentMode is !fromLogin. Outside login, a success flips SF_FINGER_SWITCH with no toast;
        // inside login, the switch is left unchanged. Any successful scan finishes the page.
        fragment.setCallbackOptions(new FragFingerCheckDialog.ResultCallback() {
            @Override
            public void onResult(boolean result) {
                finishWithResult();
            }
        }, false, !fromLogin);
    }

    private void showSkipTips() {
        new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int requestId, int resultId) {
                // Result id 0 or 1 records the skip and closes the page. Any other id leaves the
                // page open.
                if (resultId == 1 || resultId == 0) {
                    FundApp.getApp().getsF().edit().putBoolean("SF_FINGER_SKIP", true).apply();
                    ActivityLauncher.finishPage(FragFingerWelcome.this, null);
                }
            }
        }).showDialog(getActivity(),
                new DialogManager.Builder(getString(R.string.i_know), "", getString(R.string.finger_tips_title),
                        getString(R.string.finger_tips_content)).setCancelable(true).setCanceledOnTouchOutside(true), 0);
    }

    private void finishWithResult() {
        // Guards against the dialog's callback arriving once the activity is gone or finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public boolean onKeyBack(boolean fromBack) {
        // Back is always consumed. It shows the tips outside login and exits the app during login.
        if (!fromLogin) {
            showSkipTips();
        } else {
            // 返回退出程序
            FundApp.getApp().exitApp(false);
        }
        return true;
    }
}
