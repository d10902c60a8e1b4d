/*
 * Decides whether the signed-in user still needs the private-fund compliance steps and, if so,
 * leads them through login, the qualified-investor survey and the risk evaluation, skipping the
 * steps their state makes unneeded. needsHegui is the pass rule, and each step re-runs it or the
 * same level test when it returns, to pick the next step. Completion is reported through
 * callJsCallback, a true post on BUS_KEY_SM_HEGUI_DONE and HeguiCallback.onResult(false); an
 * interrupted step goes to finishAndNotify. The instance fields carry state across the
 * asynchronous callbacks, so one instance serves one flow.
 */
package com.evlavo.fund.simu.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.LoginCallback;
import com.evlavo.fund.base.args.LoginNavigator;
import com.evlavo.fund.base.args.LoginResult;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.common.H5Navigator;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.InvestorResult;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.fund.user.risk.RiskEvaluationHelper;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;

import html5.action.HandleCallbackHelper;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帐户合规检查器（Activity/Fragment 通用）
 * <p>根据用户风险等级判断是否需要合规处理，并启动合规流程。</p>
 */
public class SimuHeguiChecker {

    /** 合规检查结果回调 */
    public interface HeguiCallback {
        /**
         * 合规检查结果回调
         *
         * @param needsHegui true 表示仍需合规处理（未完成），false 表示已合规
         */
        void onResult(boolean needsHegui);
    }

    /**
     * Resolved from host once in the constructor; dispatchFlow and showProgress treat it as an
     * Activity to check isFinishing.
     */
    private Context context;
    /**
     * Activity or Fragment that launches the login and survey pages and is finished by
     * finishAndNotify.
     */
    private Object host;
    /**
     * Whether an interrupted flow closes the host page; every checkRiskWithFinish call overwrites
     * it, and it starts as true.
     */
    private boolean finishOnDone = true;
    /**
     * Phone number passed to the survey page; taken from the login result's IT_ID extra, otherwise
     * filled from the cached user info in openSurvey.
     */
    private String mobile;
    /**
     * Set only by checkRiskForWebView; callJsCallback sends nothing unless both this and
     * callbackName are present.
     */
    private WebView webView;
    private String callbackName;
    /**
     * Created on first showProgress and reused by later calls.
     */
    private ProgressDialog progressDialog;
    /**
     * Set only by checkRiskThenCallback; the other entry points leave it null, so their completion
     * reports no result.
     */
    private HeguiCallback callback;

    /**
     * 创建合规检查器
     *
     * @param host Activity 或 Fragment
     */
    public SimuHeguiChecker(Object host) {
        this.host = host;
        this.context = BundleBuilder.getContext(host);
    }

    /**
     * 检查风险等级，不通过则弹出合规引导
     */
    public void checkRisk() {
        checkRiskWithFinish(true);
    }

    /**
     * 检查风险等级
     *
     * @param finishOnDone true 表示合规流程中断时关闭当前页面，false 表示留在当前页面。
     */
    public void checkRiskWithFinish(boolean finishOnDone) {
        this.finishOnDone = finishOnDone;
        // No flow starts when the user already passes, and nothing is reported in that case.
        boolean needRisk = needsHegui();

        if (needRisk) {
            dispatchFlow();
        }
    }

    /**
     * WebView 场景：检查风险等级，合规完成后回调 JS
     *
     * @param finishOnDone 合规流程中断时是否关闭页面
     * @param mWebView     用于回调 JS 方法的 WebView
     * @param callback     JS 回调方法名称
     */
    public void checkRiskForWebView(boolean finishOnDone, WebView mWebView, String callback) {
        this.webView = mWebView;
        this.callbackName = callback;
        checkRiskWithFinish(finishOnDone);
    }

    /**
     * 检查是否需要合规并回调结果，不启动合规流程
     *
     * @param callback 结果回调
     */
    @Deprecated
    public static void checkRiskWithCallback(HeguiCallback callback) {
        // Reports the rule result directly, so true here means the steps are still pending and
        // nothing has been started.
        boolean needRisk = needsHegui();
        if (callback != null) {
            callback.onResult(needRisk);
        }
    }

    /**
     * 检查风险评测并回调结果
     *
     * @param register true 表示检查风险，false 跳过
     * @param callback 合规结果回调
     */
    public void checkRiskThenCallback(boolean register, HeguiCallback callback) {
        // With register false the check is skipped and the caller is told the user passes.
        if (register) {
            boolean need = needsHegui();
            if (need) {
                checkRiskWithFinish(false);
                // The success paths report false (passed); an interrupted flow goes through
                // finishAndNotify and reports nothing, as callers open their page on any result.
                this.callback = callback;
            } else if (callback != null) {
                callback.onResult(false);
            }
        } else {
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * 判断是否需要走合规流程
     *
     * @return true 表示需要走合规流程
     */
    public static boolean needsHegui() {
        // A user who is not signed in always needs the flow; no cached data is read first.
        if (!UserCache.getCurrentUser().isLogined()) {
            return true;
        }
        RiskLevel riskLevel = UserCache.getRiskLevel();
        // No cached risk level counts as not yet assessed.
        if (riskLevel == null) {
            return true;
        }
        String hboneNo = UserCache.getCurrentUser().getHboneNo();
        // A per-user boolean from the store returned by getsF(), keyed by "HEGUI_WITH_USER_" plus
        // the hbone number, lets a user pass whatever the risk level.
        boolean hasUser = GlobalApp.getApp()
                .getsF()
                .getBoolean("HEGUI_WITH_USER_" + hboneNo, false);
        // Passing by level means a professional investor, or a qualified investor whose isTestSM
        // is true.
        boolean userIsTestSM = riskLevel.isProfessionalInvestor()
                || (riskLevel.isQualifiedInvestor() && riskLevel.isTestSM());
        // Example: a signed-in user who is qualified, has isTestSM false and no stored flag gets
        // !false && !false = true, so the flow is needed; a stored flag of true turns the result
        // to false.
        return !hasUser && !userIsTestSM;
    }

    /**
     * 分发合规流程：未登录 → 登录 → 问卷/风险评测
     */
    private void dispatchFlow() {
        // A finishing host stops the flow before any page opens.
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }
        if (!UserCache.getCurrentUser().isLogined()) {
            openLoginForResult();
        } else {
            // A missing risk level counts as qualified here, so the user goes to the risk
            // evaluation instead of the survey.
            boolean isQuali = UserCache.getRiskLevel() == null || UserCache.getRiskLevel().isQualifiedInvestor();
            // Non-qualified users take the survey first; its answers lead on to openRiskEvaluation
            // through updateInvestorFlag.
            if (!isQuali) {
                openSurvey();
            } else {
                openRiskEvaluation();
            }
        }
    }

    /** 启动登录页面 */
    private void openLoginForResult() {
        // The login page returns to this lambda; an OK result continues the flow, and any other
        // result ends it through finishAndNotify.
        LoginNavigator.startForResult(host, BundleBuilder.build("", "IT_SIMU", true), 9, (resultCode, data, loginResult) -> {
            // When the host is gone, for example a detached Fragment, the result is dropped and
            // the flow stops.
            if (getHostActivity() == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Kept for the survey page that may follow.
                    mobile = data.getString("IT_ID");
                }
                onLoginResult();
            } else {
                finishAndNotify();
            }
        }, 128);
    }

    /** 登录成功后：回查风险等级，不需要合规则直接结束 */
    private void onLoginResult() {
        // Re-checked because the login may bring in a user who already passes; otherwise the level
        // is fetched from the server before deciding.
        if (needsHegui()) {
            showProgress();
            queryRiskLevel();
        } else {
            // Completion signal, the same three steps as in handleRiskResult and
            // openRiskEvaluation.
            callJsCallback();
            EventBus.get().with("BUS_KEY_SM_HEGUI_DONE").postValue(true);
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /** 调用服务端查询风险等级 */
    private void queryRiskLevel() {
        final String hBoneNo = UserCache.getCurrentUser().getHboneNo();
        // The server answer replaces the cached level, so later needsHegui calls see it.
        AccountApi.queryRiskLevel(hBoneNo, 1, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
                // Dismissed on success and on failure alike.
                dismissProgress();
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    RiskLevel riskLevel = (RiskLevel) reqResult.mData;
                    UserCache.updateRiskLevel(riskLevel, null);
                    boolean isProfessional = riskLevel.isProfessionalInvestor();
                    boolean isQuali = riskLevel.isQualifiedInvestor();
                    boolean isTestSM = riskLevel.isTestSM();
                    handleRiskResult(isProfessional, isQuali, isTestSM);
                } else {
                    // A failed or empty query sends the user to the survey.
                    openSurvey();
                }
            }

        });
    }

    /** 根据风险评测结果决定下一步操作 */
    private void handleRiskResult(boolean isProfessional, boolean isQuali, boolean isTestSM) {
        // Same level test as needsHegui, applied to the fresh server values; the stored per-user
        // flag is not consulted here.
        if (isProfessional || (isQuali && isTestSM)) {
            callJsCallback();
            EventBus.get().with("BUS_KEY_SM_HEGUI_DONE").postValue(true);
            if (callback != null) {
                callback.onResult(false);
            }
        } else if (!isQuali) {
            openSurvey();
        } else {
            openRiskEvaluation();
        }
    }

    /** 打开合格投资者风险测评页面 */
    private void openRiskEvaluation() {
        // Started with context rather than host; the result code is ignored, and only whether
        // needsHegui now passes decides the outcome.
        RiskEvaluationHelper.startRiskEvaluationWithFlag(context, 3, true, new LoginCallback() {
            @Override
            public void onResult(int resultCode, Bundle data, LoginResult result) {
                if (!needsHegui()) {
                    callJsCallback();
                    EventBus.get().with("BUS_KEY_SM_HEGUI_DONE").postValue(true);
                    if (callback != null) {
                        callback.onResult(false);
                    }
                } else {
                    finishAndNotify();
                }
            }
        });
    }

    /**
     * 打开合格投资者风险测评页面（以 host 启动）
     */
    @Deprecated
    private void openRiskEvaluationFromActivity() {
        RiskEvaluationHelper.startRiskEvaluationWithFlag(host, 3, true, (resultCode, data, result) -> {
            if (!needsHegui()) {
                EventBus.get().with("BUS_KEY_SM_HEGUI_DONE").postValue(true);
                if (callback != null) {
                    callback.onResult(false);
                }
            } else {
                finishAndNotify();
            }
        });
    }

    /** 打开合格投资者问卷调查（H5） */
    private void openSurvey() {
        // Falls back to the cached user's mobile when login supplied none.
        if (StringUtils.isEmpty(mobile) && UserCache.getUserInf() != null) {
            mobile = UserCache.getUserInf().getMobile();
        }
        LoginNavigator.startForResult(host, H5Navigator.buildBundle(host, "TI_ONLINE_SIMU_HEGUI_SURVER", null, null, mobile),
                0, new LoginCallback() {
                    @Override
                    public void onResult(int resultCode, Bundle data, LoginResult loginResult) {
                        // Only an OK result with extras carries survey answers; an OK result
                        // lacking IT_ENTITY or a states field ends here with no further step or
                        // report.
                        if (Activity.RESULT_OK == resultCode && data != null) {
                            String entity = data.getString("IT_ENTITY");
                            if (!StringUtils.isEmpty(entity)) {
                                try {
                                    JSONObject obj = new JSONObject(entity);
                                    // The states string goes to confirmInvestor without being
                                    // parsed.
                                    String statesJson = obj.optString("states");
                                    if (!StringUtils.isEmpty(statesJson)) {
                                        updateInvestorFlag(statesJson);
                                    }
                                } catch (JSONException e) {
                                    // Malformed JSON is only logged; the host page stays open and
                                    // nothing is reported.
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            finishAndNotify();
                        }
                    }
                }, 32768);
    }

    /** 显示进度弹窗 */
    private void showProgress() {
        // The dialog is created and shown on the UI thread through this post.
        GlobalApp.getApp().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (context != null && !((Activity) context).isFinishing()) {
                    // One dialog per checker, built once and reused; it cannot be cancelled by the
                    // user, so only dismissProgress closes it.
                    if (progressDialog == null) {
                        progressDialog = new ProgressDialog(context);
                        progressDialog.setMessage("请稍候...");
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.setCancelable(false);
                    }
                    progressDialog.show();
                }
            }
        }, 0);
    }

    private void dismissProgress() {
        // Does nothing if showProgress never created the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /** 统一获取 host 的 Activity 实例 */
    private Activity getHostActivity() {
        if (host instanceof Activity) {
            return (Activity) host;
        }
        if (host instanceof Fragment) {
            // Gives null for a Fragment with no Activity, which the callers treat as the host
            // being gone.
            return ((Fragment) host).getActivity();
        }
        // Any other host type yields null, so finishAndNotify finishes nothing.
        return null;
    }

    /** 合规流程中断时的收尾：按需关闭页面并回调 H5 */
    private void finishAndNotify() {
        // Finishing is skipped when the host is gone or finishOnDone is false, which
        // checkRiskThenCallback sets.
        if (getHostActivity() != null && finishOnDone) {
            getHostActivity().finish();
        }
        // callJsCallback sends only when needsHegui is false, so after an interrupted step the
        // page normally gets no call.
        callJsCallback();
    }

    /** 调用 H5 回调 */
    private void callJsCallback() {
        // Needs a passing user plus the WebView and callback name from checkRiskForWebView.
        if (!needsHegui() && webView != null && !StringUtils.isEmpty(callbackName)) {
            HashMap<String, Object> map = new HashMap<>();
            // riskEvaluated is the string "0" when no level is cached, otherwise the boolean from
            // isTestSM, so the JS side can receive either type.
            map.put("riskEvaluated", UserCache.getRiskLevel() == null ? "0"
                    : UserCache.getRiskLevel().isTestSM());
            // complianceChecked carries the cached investor flag, or "0" when no level is cached.
            map.put("complianceChecked", UserCache.getRiskLevel() != null
                    ? UserCache.getRiskLevel().getInvestorFlag() : "0");
            HandleCallbackHelper.callJsFunc(0, null, callbackName, webView, map);
        }
    }

    /**
     * 更新 InvestorFlag
     * @param states 问卷内容
     */
    private void updateInvestorFlag(String states) {
        final String hBoneNo = UserCache.getCurrentUser().getHboneNo();
        // Sends the survey answers; when the call succeeds with updateFlag "1", the cached flag is
        // marked and the evaluation opens.
        AccountApi.confirmInvestor(hBoneNo, states, 1, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> reqResult) {
                if (reqResult.isSuccess() && reqResult.mData != null) {
                    InvestorResult data = (InvestorResult) reqResult.mData;
                    // A successful answer with any other updateFlag opens nothing and reports
                    // nothing.
                    if (StringUtils.isEqual("1", data.getUpdateFlag())) {
                        // Only a cached risk level is updated here.
                        if (UserCache.getRiskLevel() != null) {
                            UserCache.getRiskLevel().setInvestorFlag("1");
                        }
                        openRiskEvaluation();
                        // After the evaluation opens, a request for the current hbone number is
                        // queued through the global service manager; the null listener means its
                        // result is not awaited.
                        ReqOpt opt = new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), 14);
                        FundApp.getApp().getGlobalServiceMger().request(opt, null);
                    }
                } else {
                    // A failed confirm still moves on to the risk evaluation.
                    openRiskEvaluation();
                }
            }

        });
    }

}
