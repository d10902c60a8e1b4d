/*
 * Password and security settings screen. It labels the login password row as set or modify, shows
 * the trade and fingerprint rows only when they apply, and puts the gesture lock switch behind a
 * login password check. Customer info comes first from the cache, then from a network request, and
 * later from the login state LiveData. Every network reply arrives in onReqNetFinished and is told
 * apart by its handle type id. A tap on the gesture switch does not change it directly: the tap
 * opens a password dialog, the verify reply flips gestureEnabled, and the switch and gesture row
 * are then repainted from that field or from the stored SF_PATTERN_SWITCH flag, which onResume
 * reads again.
 */
package com.evlavo.fund.user.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.gesture.GestureChecker;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.logupload.callback.NetCallback;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.acctnew.AccountOpenUtil;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.gesture.consumer.FingerResultConsumer;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;

/**
 * 密码设置
 */
public class FragPwdSetting extends AbsHbFrag implements IReqNetFinished {
    /**
     * Handle type ids are sent with each request and read back from the reply's ReqNetOpt;
     * REQ_REMOVE_ACCOUNT is used instead as the request code for the removal screen's result.
     */
    private static final int REQ_VERIFY_PWD = 0X01;
    private static final int REQ_LOAD_CUST_INF = 0X02;
    private static final int REQ_REMOVE_ACCOUNT = 0X0A;
    @BindView(R.id.tv_label_modify_password)
    TextView tvLabelModifyPassword;
    @BindView(R.id.lay_modify_trade_pwd)
    View mLayModifyTradePwd;

    /**
     * Picks the set or modify login password screen in onXmlBtClick; only existPwdObserver and
     * updateExistPwd write it.
     */
    private boolean hasLoginPwd;
    @BindView(R.id.switch_gesture)
    SwitchCompat mGestureSwitch;
    @BindView(R.id.lay_modify_gesture_pwd)
    View mLayGesturePwd;
    @BindView(R.id.tv_modify_gesture_pwd)
    TextView modifyGesturePwdTv;
    @BindView(R.id.lay_finger_pwd)
    View mLayFingerPwd;
    /**
     * The state the switch must show; the check-change listener forces the switch back to this
     * value.
     */
    private boolean gestureEnabled;


    /**
     * True when the password dialog came from the switch and false when it came from the modify
     * gesture row, so the shared verify reply knows whether to toggle or only open setup.
     */
    private boolean gestureClicked = false;

    private Observer<Boolean> existPwdObserver = new Observer() {
        @Override
        public void onChanged(Object o) {
            applyExistPwd((Boolean) o);
        }

        public void applyExistPwd(Boolean result) {
            // The emitted Boolean is read as whether a login password exists; null counts as
            // false.
            hasLoginPwd = result != null && result;
            setLoginPwdLabel(hasLoginPwd);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.frag_pwd_setting;
    }

    @Override
    protected void initView(View extView, Bundle savedInstanceState) {
        mGestureSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gestureClicked = true;
                showPwdVerifyDialog(true);
            }
        });
        mGestureSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Undoes whatever check state the tap produced. setChecked only notifies on an
                // actual change, so resetting to the same value does not loop.
                mGestureSwitch.setChecked(gestureEnabled);
            }
        });
    }

    @Override
    protected void initArgs(Bundle bd) {
        // Fills the screen from cached info before the network reply arrives, then observes login
        // state for later updates.
        CustInf inf = UserCache.getUserInf();
        if (null != inf) {
            updateViews(inf);
        }
        loadCustInf();
        UserCache.getLoginStateLiveData().observe(this, existPwdObserver);
    }

    private void loadCustInf() {
        // With no hbone number, no request is sent and no loading message is shown.
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        if (TextUtils.isEmpty(hboneNo)) {
            return;
        }
        showLoadingMsg(getString(R.string.loading), true, false);
        AccountApi.queryMemberCustInfo(hboneNo, true, false, true, true, REQ_LOAD_CUST_INF, new NetCallback(this, this));
    }

    private void updateViews(CustInf inf) {
        refreshFingerPwdVisibility();
        refreshTradePwdVisibility();
        // Sets only the label; hasLoginPwd keeps its value until the reply or the observer updates
        // it.
        setLoginPwdLabel(inf.isExistPassword());
    }

    private void refreshTradePwdVisibility() {
        if (AccountOpenUtil.hasAccountAndTxPassword()) {
            mLayModifyTradePwd.setVisibility(View.VISIBLE);
        } else {
            mLayModifyTradePwd.setVisibility(View.GONE);
        }
    }

    private void refreshFingerPwdVisibility() {
        // The fingerprint support check needs an activity, so when the fragment is detached the
        // row keeps its current visibility.
        if (null == getActivity()) {
            return;
        }
        if (GestureChecker.isFingerSupported(getActivity())) {
            mLayFingerPwd.setVisibility(View.VISIBLE);
        } else {
            mLayFingerPwd.setVisibility(View.GONE);
        }
    }

    private void setLoginPwdLabel(boolean isExistLoginPwd) {
        String mTips = isExistLoginPwd ? "修改登录密码" : "设置登录密码";
        tvLabelModifyPassword.setText(mTips);
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (null == getActivity())
            return;
        int reqId = result.mReqOpt.getHandleType();
        // After a successful verify with data, a switch-started attempt flips gestureEnabled and a
        // row-started attempt goes straight to gesture setup.
        if (reqId == REQ_VERIFY_PWD && result.isSuccess() && null != result.mData) {
            if (gestureClicked) {
                gestureEnabled = !gestureEnabled;
                if (gestureEnabled) {
                    // Enabling only opens setup and activates the row; the stored flag is not
                    // written here, and onResume repaints the switch from that flag when the
                    // screen comes back.
                    openGestureSetup();
                    modifyGesturePwdTv.setTextColor(getResources().getColor(R.color.fd_title));
                    mLayGesturePwd.setClickable(true);
                } else {
                    // commit writes the disabled flag synchronously, so onResume and any later
                    // read already see false.
                    GlobalApp.getApp().getsF().edit()
                            .putBoolean("SF_PATTERN_SWITCH", false).commit();
                    mGestureSwitch.setChecked(false);
                    modifyGesturePwdTv.setTextColor(getResources().getColor(R.color.fd_text_tips));
                    mLayGesturePwd.setClickable(false);
                }
            } else {
                openGestureSetup();
            }
        } else if (reqId == REQ_VERIFY_PWD) {
            if (gestureClicked) {
                gestureEnabled = GlobalApp.getApp().getsF().getBoolean("SF_PATTERN_SWITCH", false);
                mGestureSwitch.setChecked(gestureEnabled);
                if (gestureEnabled) {
                    modifyGesturePwdTv.setTextColor(getResources().getColor(R.color.fd_title));
                    mLayGesturePwd.setClickable(true);
                } else {
                    modifyGesturePwdTv.setTextColor(getResources().getColor(R.color.fd_text_tips));
                    mLayGesturePwd.setClickable(false);
                }
            }
            HandleErrorMgr.handTradeErr(result.mErr, true);
            return;
        } else if (reqId == REQ_LOAD_CUST_INF) {
            showLoadingDialog(null, 0);
            if (result.isSuccess() && null != result.mData) {
                // hasLoginPwd and the label text are both updated here.
                updateExistPwd((CustInf) result.mData);
            } else {
                if (null != result.mErr) {
                    HandleErrorMgr.handTradeErr(result.mErr, true);
                }
            }
        }
    }

    private void openGestureSetup() {
        BundleBuilder.create("修改手势密码", "canGoBack", true).putBoolean("noDlg", true);
        // The callback ignores the setup outcome; onResume resyncs the switch from the stored flag
        // instead.
        GestureChecker.openGestureSetting(getActivity(), new FingerResultConsumer() {

            @Override
            public void onFingerResult(int result, Intent data) {

            }
        });
    }

    private void updateExistPwd(CustInf inf) {
        hasLoginPwd = inf.isExistPassword();
        setLoginPwdLabel(hasLoginPwd);
    }

    /**
     * flag is true when the dialog was opened from the switch; only then do cancel and empty input
     * restore the switch from the stored flag.
     */
    private void showPwdVerifyDialog(boolean flag) {
        if (null == getActivity()) {
            return;
        }
        final boolean finalFlag = flag;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("登录密码验证");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_gesture_pwd_edittext, null);
        // Kept in a field so the positive button listener can read the text typed into this
        // dialog.
        pwdInput = (EditText) view.findViewById(R.id.input_password);
        builder.setView(view);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (finalFlag) {
                    gestureEnabled = GlobalApp.getApp().getsF().getBoolean("SF_PATTERN_SWITCH", false);
                    mGestureSwitch.setChecked(gestureEnabled);
                }
                dialog.dismiss();

            }
        });
        builder.setPositiveButton("下一步", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = pwdInput.getText().toString();
                // AlertDialog buttons dismiss the dialog after the click, so an empty password
                // closes it with a toast and the user must tap again.
                if (StringUtils.isEmpty(text)) {
                    showToast("密码不能为空", false);
                    if (finalFlag) {
                        gestureEnabled = GlobalApp.getApp().getsF().getBoolean("SF_PATTERN_SWITCH", false);
                        mGestureSwitch.setChecked(gestureEnabled);
                    }
                } else {
                    // Checks the typed password by logging in with the current user's id type and
                    // id; the reply goes to onReqNetFinished under REQ_VERIFY_PWD.
                    AccountApi.loginByIdNoPassword(UserCache.getCurrentUser().getCardType(), UserCache.getCurrentUser().getCardId(), text, REQ_VERIFY_PWD, FragPwdSetting.this);

                }
            }
        });
        builder.create().show();
    }

    private EditText pwdInput;

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including the return from gesture setup, so the switch and the row
        // follow whatever the stored flag holds at that point.
        gestureEnabled = GlobalApp.getApp().getsF().getBoolean("SF_PATTERN_SWITCH", false);
        mGestureSwitch.setChecked(gestureEnabled);
        if (gestureEnabled) {
            modifyGesturePwdTv.setTextColor(getResources().getColor(R.color.fd_title));
            mLayGesturePwd.setClickable(true);
        } else {
            modifyGesturePwdTv.setTextColor(getResources().getColor(R.color.fd_text_tips));
            mLayGesturePwd.setClickable(false);
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_modify_login_pwd) {
            // Uses the same text as the row label, so the target screen's title matches what the
            // user tapped.
            String mTitle = hasLoginPwd ? "修改登录密码" : "设置登录密码";
            /* 根据用户是否设定了登录密码来跳转到不同的设置界面*/
            RouterHelper.launchFrag(this, hasLoginPwd ? "/user/FragModifyTradeLoginPwd" : "/user/FragSetupLoginPwd", BundleBuilder.create(mTitle));
        } else if (id == R.id.lay_modify_trade_pwd) {
            Bundle bd = BundleBuilder.create("修改交易密码");
            bd.putParcelable("IT_ENTITY", new ModifyReq(4));
            RouterHelper.launchFrag(this, "/user/FragPwdModify", bd);
        } else if (id == R.id.lay_modify_gesture_pwd) {
            // Cleared so that a successful verify opens gesture setup without toggling the switch.
            gestureClicked = false;
            showPwdVerifyDialog(false);
        } else if (id == R.id.lay_finger_pwd) {
            GestureChecker.openFingerSetting(getActivity(), null);
        } else if(id == R.id.lay_remove_account){
            // Launched with a request code so onActivityResult can detect a completed removal.
            RouterHelper.launchFrag(this, "/user/FragRemoveAccount", BundleBuilder.create("注销须知"), REQ_REMOVE_ACCOUNT);
        }
        return super.onXmlBtClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed account removal passes RESULT_OK to the host activity and closes it.
        if(requestCode == REQ_REMOVE_ACCOUNT && Activity.RESULT_OK == resultCode){
            Activity act = getActivity();
            if (null != act) {
                act.setResult(Activity.RESULT_OK);
                act.finish();
            }
        }
    }
}
