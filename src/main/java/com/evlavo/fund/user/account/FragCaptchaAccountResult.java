/*
 * Shows the result page after registration or activation and sends the user on to the next web
 * flow. readArguments reads two flags, sets the title and header, and reports a page view. From
 * then on, isActivated and isFromTrade decide what every button and back action does. Activated
 * users go to risk evaluation and registered users go to account opening, either by the submit
 * button or, when they come from trade, automatically after a three-second countdown. Each web
 * flow's callback closes this fragment, and the risk evaluation callback first posts a RiskLevel
 * change on DataBus.
 */
package com.evlavo.fund.user.account;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserDataCache;
import com.evlavo.lib.utils.StringUtils2;
import com.evlavo.router.provider.IWebProvider;

import router.RouteResult;

/**
 * 注册/激活结果页
 */
@Route(path = "/user/FragCaptchaAccountResult")
public class FragCaptchaAccountResult extends AbsHbFrag {
    /**
     * Argument key for whether the page shows activation (true) or registration (false); a missing
     * key reads as false, which means registration.
     */
    public static final String ACCT_RESULT_KEY = "KEY_ACCT_RESULT";
    private boolean isActivated = false;//是否为注册激活
    private boolean isFromTrade = false;//是否来源交易
    /**
     * Created only on the register-from-trade path and null otherwise, hence the null check in
     * onDestroy.
     */
    private CountDownTimer countdownTimer;

    /**
     * Bound in bindViews; readArguments and updateHeader write to these views, so binding must
     * happen first.
     */
    TextView resultText;
    TextView timerSignText;
    TextView submitText;

    /** Set by FragCaptchaAccountResult_ViewBinding (the page's ButterKnife binding). */
    TextView mTvResult;
    TextView tvBeanMun;
    TextView tvBeanTips;
    TextView tvTimerSign;
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_captcha_account_result;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        bindViews(view);
    }

    @Override
    protected void onVisibilityChanged(final Activity context, boolean visible) {
        super.onVisibilityChanged(context, visible);
        // Hides the action bar each time the page becomes visible; the host is cast to
        // AppCompatActivity, so it must be one.
        if (visible && null != getHostActivity()) {
            // 隐藏ActionBar
            ActionBar actionBar = ((AppCompatActivity) getHostActivity()).getSupportActionBar();
            if (actionBar != null) actionBar.hide();
        }
    }

    @Override
    public boolean onBackPressed(boolean fromKey) {
        if (!isActivated && isFromTrade) {//来自交易的注册用户直接进入开户
            navigateToOpenAccount();
        } else {
            BundleBuilder.finish(this, null);
        }
        // Every branch reports the back press as handled.
        return true;
    }

    @Override
    protected void initArgs(Bundle arg) {
        // Both flags default to false when absent, so an empty bundle shows the plain registration
        // page.
        isActivated = arg.getBoolean(ACCT_RESULT_KEY);
        isFromTrade = arg.getBoolean("IT_FROM_TRADE");
        resultText.setText(isActivated ? "激活成功" : "注册成功");

        // Must run after isFromTrade is read, because the registration branch of updateHeader uses
        // it to choose between the countdown and the button.
        updateHeader(isActivated);

        // The page-view entity is picked by the same flag; its code strings are passed through
        // unchanged.
        String analyticsBean = isActivated ?
                "FragCaptchaAccountResult_Active" // 激活成功页 264330
                : "FragCaptchaAccountResult_Register"; // 注册-完成页 264130

        AnalyticsHelper.trackPage(getContext(), analyticsBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a pending onFinish from launching account opening after the fragment is
        // destroyed.
        if (null != countdownTimer) {
            countdownTimer.cancel();
        }
    }

    @Override
    public boolean onXmlBtClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_submit) {//开户或风险评测
            if (isActivated) {
                navigateToRiskEvaluation();
            } else {
                navigateToOpenAccount();
            }
        } else if (vId == R.id.menu_close) {//返回按钮
            if (!isActivated && isFromTrade) {//来自交易的注册用户直接进入开户
                navigateToOpenAccount();
            } else {
                BundleBuilder.finish(this, null);
            }
        }

        // Handled clicks still fall through to the base implementation, and its result is
        // returned.
        return super.onXmlBtClick(v);
    }


    private void navigateToRiskEvaluation() {
        // The callback runs when the web flow returns a result, and only then is this page closed.
        ARouter.getInstance().navigation(IWebProvider.class).launchWeb(
                this, "TI_RISK_EVALUATION", (routeResult) -> {
                    onRiskEvaluationDone(routeResult);
                });
    }

    private void navigateToOpenAccount() {
        if (null != countdownTimer) {
            countdownTimer.cancel();
        }
        String key = "NEW_OPEN_ACCOUNT";
        // The alternate key is used only when the API access object asks for it; otherwise the
        // default open-account page is used.
        if (useAltOpenAccount()) {
            key = "HAOZHEN_OPEN_ACCOUNT";
        }

        ARouter.getInstance().navigation(IWebProvider.class).launchWeb(
                this, key, (routeResult) -> {
                    onOpenAccountDone(routeResult);
                });
    }

    private void bindViews(View view) {
        resultText = view.findViewById(R.id.tv_result);
        timerSignText = view.findViewById(R.id.tv_timer_sign);
        submitText = view.findViewById(R.id.tv_submit);
    }

    private void onOpenAccountDone(RouteResult result) {
        BundleBuilder.finish(this, null);
    }

    private void onRiskEvaluationDone(RouteResult result) {
        saveRiskLevelAndFinish();
    }

    private void saveRiskLevelAndFinish() {
        // Notifies DataBus subscribers that the risk level changed before the page closes.
        EventBus.getInstance().with("RiskLevel").postValue(Boolean.TRUE);
        BundleBuilder.finish(this, null);
    }

    private void updateHeader(boolean isActivated) {
        Context context = getContext();
        // Without a context no drawable can be loaded, so the header stays as the layout defines
        // it.
        if (null == context) {
            return;
        }

        if (isActivated) {
            //激活
            Drawable successDrawable = ContextCompat.getDrawable(context, R.drawable.img_activate);
            resultText.setCompoundDrawablesWithIntrinsicBounds(null, successDrawable, null, null);
            ViewGroup.LayoutParams params = resultText.getLayoutParams();
            // The cast assumes resultText sits in a LinearLayout; centring it horizontally keeps
            // the new top icon aligned.
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) params;
            linearLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            resultText.setLayoutParams(linearLayoutParams);

            updateRiskTip();
        } else {//注册
            if (isFromTrade) {//来自交易
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift while counting down.
                submitText.setVisibility(View.INVISIBLE);
                timerSignText.setText("3秒后进入免费开户");
                startCountdown();
            } else {//非来自交易
                timerSignText.setText("3步免费开户，为投资做准备");
                submitText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新风险提示
     */
    private void updateRiskTip() {
        UserDataCache cache = UserDataCache.getInstance();
        // Missing user info compares as "", so the risk tip and button are shown unless isTestRisk
        // is exactly "1", in which case both are hidden.
        if (StringUtils2.isEqual("1", cache.getCustInf() == null ? "" : cache.getCustInf().getIsTestRisk())) {
            timerSignText.setVisibility(View.GONE);
            submitText.setVisibility(View.GONE);
        } else {
            timerSignText.setCompoundDrawables(null, null, null, null);
            timerSignText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            timerSignText.setText("完成风险测评，才可以交易哦！");

            ViewGroup.LayoutParams params = timerSignText.getLayoutParams();
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) params;
            linearLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            timerSignText.setLayoutParams(linearLayoutParams);

            submitText.setText("立即去风险测评");
        }
    }

    private void startCountdown() {
        // Counts three seconds with one-second ticks; the tick text uses integer division, so for
        // example 1998 ms left shows 1.
        countdownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timerSignText.setText(millisUntilFinished / 1000 + "秒后进入免费开户");
            }

            @Override
            public void onFinish() {
                // No tick reports zero, so onFinish sets the zero text itself and then opens
                // account opening.
                timerSignText.setText("0秒后进入免费开户");
                navigateToOpenAccount();
            }
        };
        countdownTimer.start();
    }

    /** No build setting names the alternate account-opening flow, so the default page is used. */
    private static boolean useAltOpenAccount() {
        return false;
    }

}
