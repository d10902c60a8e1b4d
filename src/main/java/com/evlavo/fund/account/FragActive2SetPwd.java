/*
 * Collects an SMS code, a login password and a trade password, checks them, and submits either an
 * account activation or a registration, depending on the SMS sender argument. Every reply comes
 * back through onDataChanged and is routed by its handle type. An activation reply is followed by
 * an ID-number login. A successful registration or login stores the user, posts notice events and
 * opens gesture setup, and onActivityResult then chains gesture setup into the activation screen
 * before the fragment finishes. The submit button is enabled only while all three inputs pass
 * checkInput, re-checked on each change reported by the two password fields.
 */
package com.evlavo.fund.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.analytics.common.ActiveCodeProvider;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.net.entity.common.SimpleDto;
import com.evlavo.entity.SmSenderArg;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.fund.base.BaseFragment;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.active.FragAccountActivation;
import com.evlavo.fund.user.entity.HbOneLoginResult;
import com.evlavo.fund.user.lockpattern.FragGestureSetting;
import com.evlavo.fund.widgets.AuthSmSender;
import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.lib.callback.DataChangeListener;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.NoticeEvent;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.utils.StrUtils;
import com.evlavo.lib.utils.ViewUtils;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.lib.utils.ToastUtils;
import com.evlavo.lib.utils.ValidationUtils;

import evlavo.android.palmfund.R;

public class FragActive2SetPwd extends BaseFragment implements ClearableEdittext.EditChangedListener
        , DataChangeListener {
    /**
     * 进入手势密码设置界面的请求码
     **/
    public final static int REQUEST_GESTURE_SETUP = 10;
    /**
     * 完成手势密码的设置后，返回激活账户界面的请求码
     **/
    public final static int REQUEST_ACCOUNT_ACTIVATE = 11;
    /**
     * Handle types are passed to each AccountApi call and read back in onDataChanged through
     * response.mReqOpt.getHandleType(), so the values must stay distinct.
     */
    private final static int HANDLE_REGISTER = 1;
    private final static int HANDLE_VERIFY = 2;
    private final static int HANDLE_LOGIN = 3;
    @BindView(R.id.lay_sm_sender)
    AuthSmSender mSmSender;
    boolean forUnlockChanged;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.et_password_trade)
    ClearableEdittext mEtPassTrade;
    @BindView(R.id.et_password_login)
    ClearableEdittext mEtPassLogin;
    /**
     * Comes from the "IT_ENTITY" argument; submit and all three result handlers dereference it, so
     * callers must supply it.
     */
    private TradeUserInf mTradeUser = null;

    @Override
    protected void initArgs(Bundle arg) {
        // Without arguments nothing is set, yet submit still reads mTradeUser and the sender
        // argument, so the caller must pass both.
        if (null != arg) {
            forUnlockChanged = arg.getBoolean("IT_TYPE");
            mTradeUser = arg.getParcelable("IT_ENTITY");
            // The sender argument decides between activation and registration in submit, and
            // onKeyBack hands it back to the caller.
            mSmSender.setArg((SmSenderArg) arg.getParcelable(SmSenderArg.KEY_SENDER));
            printLog("parseArgments", "mSmArg=" + mSmSender.getArg() + ",forUnlockChanged=" + forUnlockChanged
                    + ",useinf=" + mTradeUser);
        }
    }

    @Override
    protected void initViews(View contentView, Bundle savedInstanceState) {
        mEtPassLogin.setEditChangedListener(this);
        mEtPassTrade.setEditChangedListener(this);
        // 设置密码输入框的类型.
        mEtPassLogin.setClearType(1);
        // Filters every chunk typed or pasted into the login password through
        // StrUtils.filterNumLiNoEmpty.
        mEtPassLogin.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                       int dend) {
                return StrUtils.filterNumLiNoEmpty(source.subSequence(start, end).toString(), null);
            }
        }});
        mEtPassTrade.setClearType(1);
        mSmSender.getAuthEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        AnalyticsHelper.trackEventVarargs(getActivity(), "TRADE_REGISTER2_VISIT");
    }

    @Override
    public void onResume() {
        super.onResume();
        mSmSender.restoreState();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with restoreState in onResume, so the sender is paused while the fragment is
        // hidden and restored when it is shown again.
        mSmSender.pauseSending();
    }

    /**
     * Checks run in a fixed order and stop at the first non-null message: an invalid SMS code
     * skips both password checks and only its message is toasted. The network check runs only once
     * all three inputs are valid.
     */
    private void submit(View v) {
        String smAuth = mSmSender.getAuthInput().trim();
        String loginPwd = mEtPassLogin.getText().toString().trim();
        String tradePwd = mEtPassTrade.getText().toString().trim();

        String err = ValidationUtils.checkSmCode(smAuth);
        if (null == err) {
            err = ValidationUtils.checkLoginPwd(loginPwd, false);
            if (null == err) {
                // The trade password is checked together with the user's card id.
                err = ValidationUtils.checkTradePwd(tradePwd, mTradeUser.getCardId(), 0);
            }
        }

        // Any net type of 1 or below is reported as the net_error string.
        if (null == err && GlobalApp.getApp().getNetType() <= 1) {
            err = getString(R.string.net_error);
        }

        if (err == null) {
            // Activation replies come back as HANDLE_VERIFY, which then logs in; registration
            // replies come back as HANDLE_REGISTER and need no extra call.
            if (mSmSender.getArg().isActiveType()) {
                // 账户激活
                showMessageDialog("激活提交中...", false, false);
                AccountApi.activeAccount(mTradeUser.getCardType(), mTradeUser.getCardId(),
                        mSmSender.getArg().getMobileId(), smAuth, loginPwd, tradePwd, mTradeUser.getMobile(),
                        HANDLE_VERIFY, this);
            } else {
                // 用户注册
                showMessageDialog("注册提交中...", false, false);
                AccountApi.register(mTradeUser.getMobile(), smAuth, mTradeUser.getName(), mTradeUser.getCardId(),
                        loginPwd, tradePwd, HANDLE_REGISTER, this);
            }
            ViewUtils.showKeyboard(getActivity().getCurrentFocus(), false);
        } else {
            showToast(err, false);
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        boolean handle = true;
        switch (v.getId()) {
            case R.id.tv_submit:
                submit(v);
                break;
            default:
                handle = false;
                break;
        }
        // Ids this fragment does not handle fall through to the base class.
        return handle ? handle : super.onXmlBtClick(v);
    }

    @Override
    protected int getFragLayoutId() {
        return R.layout.frag_active2;
    }

    @Override
    public boolean onKeyBack(boolean isBackKey) {
        // Before the default back handling, the current sender argument is set as the result under
        // "IT_ENTITY", so the caller gets it back.
        BundleBuilder.setResult(this, BundleBuilder.createArgs(null, "IT_ENTITY", mSmSender.getArg()));
        return super.onKeyBack(isBackKey);
    }

    @Override
    public void onDataChanged(HttpResponse<RequestResult> response) {
        // Handle types other than the three known ones are ignored.
        int reqType = response.mReqOpt.getHandleType();
        if (reqType == HANDLE_REGISTER) {
            handleRegisterResult(response);
        } else if (reqType == HANDLE_VERIFY) {
            handleVerifyResult(response);
        } else if (reqType == HANDLE_LOGIN) {
            handleLoginResult(response);
        }
    }

    /**
     * 开户结果（注册）
     */
    private void handleRegisterResult(HttpResponse<RequestResult> response) {
        showDialog(null, 0);
        printLog("handResultOpen", String.valueOf(response.mErr));
        // The response body is passed in the same position where handleLoginResult passes the
        // customer number, with a null password, and the login type is set to 1.
        if (response.isSuccess()) {
            SimpleDto dto = (SimpleDto) response.mData;
            String showMsg = dto.getbody();

            mTradeUser.refreshUserInfo(showMsg, mTradeUser.getCardId(), mTradeUser.getCardType(), null);
            mTradeUser.setLoginType(1);
            // A failure in login or saveUser is only printed; gesture setup and the notice event
            // still follow.
            try {
                LoginInfoManager.login(mTradeUser);
                LoginInfoManager.saveUser(UserCache.getCurrentUser());
            } catch (Exception e) {
                e.printStackTrace();
            }

            startGestureSetup();
            Bundle b = new Bundle();
            b.putBoolean("IT_TYPE", false);
            // Posts type 6 with the hbone number of the user just cached; handleLoginResult posts
            // both 6 and 7.
            NoticeEvent accountEvent = new NoticeEvent(0, UserCache.getCurrentUser().getHboneNo(), 6);
            GlobalApp.getApp().getEventCenter().post(accountEvent, null);
        } else {
            ToastUtils.showError(response.mErr, true);
        }
    }

    /**
     * 预验证结果
     */
    private void handleVerifyResult(HttpResponse<RequestResult> response) {
        // On success the loading dialog stays up, because the chained login call's handler calls
        // showDialog(null, 0); on failure it is called here.
        if (response.isSuccess()) {
            String loginPwd = mEtPassLogin.getText().toString().trim();
            AccountApi.loginByIdNo(mTradeUser.getCardType(), mTradeUser.getCardId(), loginPwd,
                    HANDLE_LOGIN, this);
        } else {
            showDialog(null, 0);
            ToastUtils.showError(response.mErr, true);
        }
    }

    // 登录结果
    private void handleLoginResult(HttpResponse<RequestResult> response) {
        showDialog(null, 0);
        printLog("handResultOpen", String.valueOf(response.mErr));
        if (response.isSuccess()) {
            String custNo = ((HbOneLoginResult) response.mData).getHboneNo();
            // An empty customer number skips storing the user, but the analytics init, both events
            // and gesture setup still run.
            if (!StrUtils.isEmpty(custNo)) {
                // 登录结果.
                mTradeUser.refreshUserInfo(custNo, mTradeUser.getCardId(), mTradeUser.getCardType(),
                        mEtPassLogin.getText().toString());
                mTradeUser.setLoginType(2);
                try {
                    LoginInfoManager.login(mTradeUser);
                    LoginInfoManager.saveUser(UserCache.getCurrentUser());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AnalyticsHelper.initWithCoopId(ActiveCodeProvider.ACTIVE_LOGIN, custNo);
            NoticeEvent accountEvent = new NoticeEvent(0, custNo, 6);
            GlobalApp.getApp().getEventCenter().post(accountEvent, null);
            NoticeEvent tradeEvent = new NoticeEvent(0, custNo, 7);
            GlobalApp.getApp().getEventCenter().post(tradeEvent, null);
            startGestureSetup();
        } else {
            ToastUtils.showError(response.mErr, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so leaving gesture setup in any way still opens the
        // activation screen, and any return from that screen finishes this fragment.
        if (requestCode == REQUEST_GESTURE_SETUP) {
            //设置手势密码完成后，返回激活账户界面
            BundleBuilder.startForResult(this, AtyEmpty.class, FragAccountActivation.class.getName(),
                    BundleBuilder.createArgs("激活账户"), REQUEST_ACCOUNT_ACTIVATE);
        } else if (requestCode == REQUEST_ACCOUNT_ACTIVATE) {
            //激活账户返回主界面
            BundleBuilder.finishFrag(this, null);
        }
    }

    private void startGestureSetup() {
        //开户完成后，立刻进入手势密码设置界面
        BundleBuilder.startForResult(this, AtyEmpty.class,
                FragGestureSetting.class.getName(),
                BundleBuilder.createArgs("设置手势密码"),
                REQUEST_GESTURE_SETUP);
    }

    @Override
    public void onFocusChanged(EditText edit, boolean isFocus) {
        if (edit == mEtPassTrade && isFocus) {
            // Casts the first child of contentView to ScrollView, so the layout must keep a
            // ScrollView there; it scrolls until the submit button shows below the trade field.
            ViewUtils.scrollToView((ScrollView) ((ViewGroup) contentView).getChildAt(0), mTvSubmit, 20, 250);
        }
    }

    @Override
    public void onSelectionChanged(EditText edit, int selectionInt, int ind) {

    }

    @Override
    public void onTextChanged(EditText edit, CharSequence s, int start, int before, int count) {
        String smAuth = mSmSender.getAuthInput().trim();
        String loginPwd = mEtPassLogin.getText().toString().trim();
        String tradePwd = mEtPassTrade.getText().toString().trim();

        // checkInput returns 0 on success; each input is checked under its own kind (1, 2 or 4),
        // and the chain stops at the first non-zero result.
        int ret = ValidationUtils.checkInput(smAuth, 1, 1);
        if (ret == 0) {
            ret = ValidationUtils.checkInput(loginPwd, 2, 1);
            if (ret == 0) {
                ret = ValidationUtils.checkInput(tradePwd, 4, 1);
            }
        }
        mTvSubmit.setEnabled(ret == 0);
    }
}
