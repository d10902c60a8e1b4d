/*
 * Account activation screen: it shows the logged-in user's real name and takes an ID number and a
 * trade password. It enables submit only when the ID is valid, the holder is adult and the
 * password is valid. initData loads the user, then attaches watchers that keep three flags
 * current. A submit click revalidates and sends the activation request, and a success opens a
 * result page. When that page returns, this screen finishes.
 */
package com.evlavo.fund.user.account;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavo.component.widgets.ClearableEdittext;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.AbsHbFrag;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.navigation.ActivityLauncher;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserApi;
import com.evlavo.fund.user.UserManager;
import com.evlavo.fund.user.acctnew.AcctNewHelper;
import com.evlavo.fund.user.entity.HbOneActivityResult;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.net.Request;
import com.evlavo.lib.net.RequestOption;
import com.evlavo.lib.utils.IdentityUtils;
import com.evlavo.lib.utils.SpanBuilder;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.TradePwdUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * <p>
 *     已有tzz,不完善信息，补全及激活投资人
 * </p>
 *
 */
public class FragAccountActivation extends AbsHbFrag implements com.evlavo.lib.callback.IComRequestCallback {

    @BindView(R.id.tv_realname) TextView tvRealname;

    @BindView(R.id.et_identify) ClearableEdittext etIdentify;
    @BindView(R.id.et_input_trade_pwd) ClearableEdittext etInputTradePwd;

    @BindView(R.id.tv_submit) TextView tvSubmit;

    private String mRealName = "";
    /**
     * Filled only in checkAndSubmit; mIdentifyNo is still unset when loadUserInfo copies it into
     * the ID field.
     */
    private String mPwd, mIdentifyNo;
    private boolean mFromSimu;
    /**
     * Never filled in this class; the empty object is passed to saveActivatedAccount on success.
     */
    private TradeUserInf mTradeUser = new TradeUserInf();
    /**
     * Tags the activation request so onReqNetFinished can tell its reply apart from other
     * requests.
     */
    private static final int HANDLE_TYPE_ACTIVATE = 1;
    private static final int REQUEST_CODE_RESULT = 203;
    private boolean mFromTrade = false;
    /**
     * Starts true, so adulthood blocks submit only after an ID of at least 14 characters has been
     * checked.
     */
    private boolean mAdult = true;
    private boolean mIdentifyValid = false;
    private boolean mPwdValid = false;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_account_activation;
    }

    @Override protected void initView(View root, Bundle sis) {
        // Submit stays disabled until updateSubmitState sees all three flags true.
        tvSubmit.setEnabled(false);
        etInputTradePwd.setClearType(1);
        // Pans the window instead of resizing it when the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setToolbarTransparent();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            mFromSimu = savedInstanceState.getBoolean("IT_SIMU");
            mFromTrade = savedInstanceState.getBoolean("IT_FROM_TRADE");
        }
        // Must run before initListeners, which builds the hint from mRealName.
        loadUserInfo();
        initListeners();
    }

    private void initListeners() {
        String tipStr = "请输入 " + mRealName + " 的身份证号";
        int index = "请输入 ".length();
        // The prefix is 4 characters and " 的身份证号" is 6, so the span colours exactly the name. With
        // a two-character name the hint has 12 characters and the span runs from 4 to 6.
        int endIndex = tipStr.length() - 6;
        new SpanBuilder(tipStr).setColor(index,endIndex, Color
                .parseColor("#6272af"), false).applyTo(tvRealname);

        etInputTradePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null != s) {
                    String txt = String.valueOf(s).trim();
                    // Text shorter than 6 characters is invalid without a dialog. At 6 or more
                    // characters, each failed check shows the format dialog again.
                    if (!StringUtils.isEmpty(txt) && txt.length() >= 6) {
                        TradePwdUtils.CheckResult rt = TradePwdUtils.check(txt);
                        mPwdValid = rt.isValid();
                        if (!mPwdValid) {
                            showPwdFormatError();
                        }
                    } else {
                        mPwdValid = false;
                    }
                    updateSubmitState();
                }
            }
        });

        etIdentify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                if (null != s) {
                    String txt = String.valueOf(s).trim();
                    if (!StringUtils.isEmpty(txt)) {
                        // Under 14 chars the ID is invalid with no message. Otherwise the yyyyMMdd
                        // digits from index 6 are passed to isAdult() as MM/dd/yyyy.
                        if (txt.length() >= 14) {
                            // Characters 6-9 become the year, 10-11 the month and 12-13 the day.
                            String birthDate = txt.substring(10, 12) + "/" + txt.substring(12, 14)
                                    + "/" + txt.substring(6, 10);
                            mAdult = isAdult(birthDate);
                            // validateIdCard returns empty text for a valid ID. mAdult is updated
                            // even when the ID itself is invalid.
                            mIdentifyValid = StringUtils.isEmpty(IdentityUtils
                                    .validateIdCard(txt, true));
                        }else{
                            mIdentifyValid = false;
                        }
                    } else {
                        mIdentifyValid = false;
                    }
                    updateSubmitState();
                }
            }
        });

        etIdentify.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Tips are skipped while the page is paused. Only the first failing check (empty,
                // invalid, under 18) is shown.
                if (!hasFocus && !mPaused) {
                    String content = etIdentify.getText().toString().trim()
                            .toUpperCase();
                    if (StringUtils.isEmpty(content)) {
                        showTips("请输入证件号码", false);
                    } else if (!mIdentifyValid) {
                        showTips("您输入的身份证号码有误", false);
                    } else if (!mAdult) {
                        showTips("根据相关法规规定，未满18周岁不能进行开户哦", false);
                    }
                }
            }
        });
    }
    private void updateSubmitState() {
        tvSubmit.setEnabled(mAdult && mIdentifyValid && mPwdValid);
    }
    /**
     * Returns false when no server time is stored, when the date does not parse, or when the year
     * difference is not positive. The server time is moved forward one day before comparing.
     * Because "<=" counts the birthday itself as not yet passed, this shift makes someone adult on
     * their 18th birthday: on the day before it, the shifted date lands on the birthday and yields
     * 17.
     */
    public  boolean isAdult(String birthDate) {
        boolean isAdult = false;
        long serverTs = GlobalApp.getApp().getsF()
                .getLong("SF_SERVER_LONG_TIME", 0L);
        if (serverTs > 0) {
            try {
                // Date(String) throws on text it cannot parse; the catch leaves the result false.
                Date birth = new Date(birthDate);
                Calendar specifiedDay = java.util.Calendar.getInstance();
                specifiedDay.setTimeInMillis(serverTs);
                specifiedDay.add(Calendar.DAY_OF_MONTH, 1);
                Calendar c = Calendar.getInstance();
                c.setTime(birth);
                int age = specifiedDay.get(Calendar.YEAR) - c.get(Calendar.YEAR);
                if (age > 0) {
                    int specifiedMonth = specifiedDay.get(Calendar.MONTH);
                    int specifiedDate = specifiedDay.get(Calendar.DATE);
                    int birthMonth = c.get(Calendar.MONTH);
                    int birthDate1 = c.get(Calendar.DATE);
                    age = ((specifiedMonth < birthMonth) || (specifiedMonth == birthMonth && specifiedDate <= birthDate1)) ? age - 1 : age;
                    isAdult = age >= 18 ? true : false;
                }
            } catch (Exception ee) {
            }
        }
        return isAdult;
    }

    @Override public boolean onXmlBtClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_submit) {
            // A true result from checkAndSubmit (an invalid ID or password) consumes the click.
            // After the request is sent, the click falls through to super.
            if (checkAndSubmit()) {
                return true;
            }
        }
        return super.onXmlBtClick(v);
    }

    private void showPwdFormatError() {
        String prompt = "交易密码应为6位纯数字,且不能为连续数字、重复数字或身份证上的生日数字";
        showDialog(new DialogManager.DialogConfig(null, "确定", "交易密码格式错误", prompt), 1);
    }

    private boolean checkAndSubmit() {
        boolean ret = true;
        // The name is formatted once here and sent as formatted.
        mRealName = IdentityUtils.formatName(mRealName);
        mIdentifyNo = etIdentify.getText().toString().trim().toUpperCase();

        // The ID is checked again here, in upper case, because the field may have changed since
        // the watcher ran.
        if (IdentityUtils.validateIdCard(mIdentifyNo, true) != null) {
            showTips("您输入的身份证号码有误", false);
        } else {
            mPwd = etInputTradePwd.getText().toString().trim();
            TradePwdUtils.CheckResult rt = TradePwdUtils.check(mPwd);
            // A password that appears inside the ID is rejected as well; this matches the rule in
            // the prompt about birthday digits.
            if (!rt.isValid()
                    || (!TextUtils.isEmpty(mIdentifyNo) && mIdentifyNo.contains(mPwd))) {
                showPwdFormatError();
                return true;
            }

            // 正常更新用户信息
            showMessageDialog("激活中...", true, false);
            requestActivation();
            ret = false;
        }
        return ret;
    }

    private void requestActivation() {
        // The mobile number comes from the cached user info. The fixed "0" and "1" arguments and
        // HANDLE_TYPE_ACTIVATE go with the request, and this fragment receives the reply.
        UserApi.activateAccount(UserManager.getUserInfo().getMobile(), null, mRealName, "0", mIdentifyNo,
                null, mPwd, "1", HANDLE_TYPE_ACTIVATE,
                this);
    }

    @Override public void onReqNetFinished(Request<RequestOption> result) {
        // Replies that arrive after the fragment is detached, or that carry another handle type,
        // are ignored.
        if (getActivity() != null &&
                result.mReqOpt.getHandleType() == HANDLE_TYPE_ACTIVATE) {
            showDialog(null, 0);
            // A success with data stores the returned number together with the ID and opens the
            // result page. Any other reply goes to ErrorHandler.
            if (result.isSuccess() && null != result.mData) {
                HbOneActivityResult ret = (HbOneActivityResult) result.mData;
                if (ret != null) {
                    String hboneno = ret.getHboneNo();
                    AcctNewHelper
                            .saveActivatedAccount(getActivity(), mTradeUser, hboneno,
                                    mIdentifyNo);
                    openResultPage();
                }
            } else {
                com.evlavo.http.provider.error.ErrorHandler.handleError(result.mErr, true);
            }

        }
    }

    private void loadUserInfo() {
        boolean logined = UserManager.getLoginInfo().isLogined();
        if (!logined || null == UserManager.getUserInfo()) {
            // Finishes when logged out or when user info is missing; initData still goes on to
            // initListeners afterwards.
            getActivity().finish();
        } else {
            mRealName = UserManager.getRealName();
            tvRealname.setText(mRealName);
            etIdentify.setText(mIdentifyNo);
        }
    }

    private void openResultPage() {
        // Tells the result page that it shows an activation result and whether the flow came from
        // trading.
        Bundle bd = ActivityLauncher.createBundle("", "KEY_ACCT_RESULT", true,
                "IT_FROM_TRADE", mFromTrade);
        ActivityLauncher.startForResult(this, AtyEmpty.class,
                FragCaptchaAccountResult.class.getName(), bd, REQUEST_CODE_RESULT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_RESULT) {
            // Any return from the result page, whatever its resultCode, finishes this screen with
            // a null result.
            ActivityLauncher.finishWithResult(this, null);
        }
    }

    /** 页面暂停期间置为true，此时输入框失去焦点不再弹出身份证号相关提示 */
    private boolean mPaused = false;

    @Override public void onResume() {
        mPaused = false;
        super.onResume();
    }

    @Override public void onPause() {
        mPaused = true;
        super.onPause();
    }

    /**
     * Makes the host toolbar white and hides its bottom line. A NullPointerException from a host
     * without these views is caught, so the page still opens.
     */
    private void setToolbarTransparent() {
        if (getActivity() == null) {
            return;
        }
        try {
            getActivity().findViewById(com.evlavo.fund.base.R.id.toolbar).setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor
                    (android.R.color.white)));
            getActivity().findViewById(com.evlavo.fund.base.R.id.toolbar_line).setVisibility(View.GONE);
        } catch (NullPointerException e) {
        }
    }
}
