/*
 * Navigator opens a target page for a host Activity or fragment after a chain of access checks has
 * passed, routing the user to remedial pages or dialogs when a check fails. navigate turns the
 * target flags into targetFlags, and checkAccess builds an AccessChain with one task per requested
 * check. Each task that passes removes its bit from targetFlags, so a later run skips checks
 * already passed. Pages opened by launchFragment report back through onActivityResult, sorted by
 * request code. A success from a remedial page re-runs the checks and then opens the target. A
 * result from the target itself, or a failure, goes to the LoginCallback. Callers configure the
 * instance with from, setArgs, setMode and setCallback before calling navigate.
 */
package com.evlavo.fund.base.args;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.dialog.DialogManager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.R;
import com.evlavo.fund.base.access.AccessChain;
import com.evlavo.fund.base.access.AccessTask;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.listener.ActivityResultListener;
import com.evlavo.fund.base.callback.ReqFinishedCallback;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.h5.h5config.ParserUriZipResource;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.flag.FlagSet;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.ContextUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;
import com.evlavo.router.provider.IWebProvider;

public class Navigator implements ActivityResultListener, LoginResult {

    /**
     * Tag for this class's own log lines; the access checks and result handling log under
     * "TradeAccess" instead.
     */
    private static final String TAG = "NavMgr";
    /** 结果成功时直接结束起点 */
    private static final int FLAG_SUCCESS_FINISH = 2;
    /** 无论结果如何都结束起点 */
    private static final int FLAG_FORCE_FINISH = 4;

    /**
     * Null until the first navigate call, which sets it from flag 54 of the target; later navigate
     * calls on the same instance keep that first value.
     */
    private Boolean withPassword;

    /**
     * Request code for target and remedial pages; only results carrying it reach the main branch
     * of onActivityResult, where the finish flags, redirects and success or failure are handled.
     */
    private int requestCode = 102;
    /**
     * Used only when the open-account web page is launched as a transfer; an OK result with this
     * code refreshes the account state and then navigates again.
     */
    private int refreshRequestCode = 202;
    /**
     * Computed once at construction from the default, 202 + 1 = 203; the risk-evaluation page is
     * launched with it so its result routes to checkKycReturn.
     */
    private int kycRequestCode = refreshRequestCode + 1;
    /**
     * Set by checkFlag to the last requested check, in the order login, certification, bind card,
     * anti-money-laundering, risk evaluation. onFailed passes it to the callback as the result
     * code.
     */
    private int failedFlag = 0;
    private LoginCallback callback;
    private Bundle args;
    /**
     * Only read by finishSuccessfully, and only set by the deprecated setter.
     */
    private boolean finishOnSuccess;
    /**
     * Finish behaviour for the host, tested in onActivityResult before any redirect or success
     * handling.
     */
    private FlagSet requiredFlags = new FlagSet();
    /**
     * Null until navigate runs; checkFlag treats null as no flag requested. Access tasks remove
     * passed bits from it in place.
     */
    private FlagSet targetFlags;
    private ProgressDialog loadingDialog;
    /**
     * Three states: null (no password flag and no args), true (forced by withPassword), or the
     * args value "showCerDlg". Readers other than handleActivation compare with Boolean.TRUE, so
     * null acts as false.
     */
    private Boolean showCertDialog;
    /**
     * After construction this is an AtyEmpty, one of the two AbsHbFrag types, or an Activity
     * unwrapped from a Context; dialogs, launches and result finishing all use it.
     */
    private Object host;
    /**
     * True when the most recent launchFragment opened the target rather than a remedial page;
     * onActivityResult uses it to choose between reporting success and continuing to the target.
     */
    private boolean fromTarget;
    //导航模式
    private int mode = 0;

    /**
     * AtyEmpty and AbsHbFrag (both generations) hosts register this instance for activity results. Any other Context
     * is unwrapped to its Activity, which then receives no results through this class. Anything
     * that is not an Activity after unwrapping is rejected.
     */
    private Navigator(Object host) {
        this.host = host;
        if (this.host instanceof AtyEmpty) {
            ((AtyEmpty) this.host).addActivityResultListener(this);
        } else if (this.host instanceof AbsHbFrag) {
            ((AbsHbFrag) this.host).addActivityResultListener(this);
        } else if (this.host instanceof com.evlavo.fund.base.AbsHbFrag) {
            // the older pages' base gives its shell this listener
            ((com.evlavo.fund.base.AbsHbFrag) this.host).attachNavigation(this);
        } else if (this.host instanceof Activity
                || this.host instanceof ContextThemeWrapper
                || this.host instanceof ContextWrapper) {
            // The unwrapped Activity replaces the Context as host, so dialogs, page launches and
            // the same-page check all use the Activity itself.
            this.host = ContextUtils.unwrapContext((Context) host);
            if (this.host == null || !(this.host instanceof Activity)) {
                throw new IllegalStateException("导航的起点只支持Context（activity）、fragment");
            }
        } else {
            throw new IllegalStateException("导航的起点只支持Context（activity）、fragment");
        }
    }

    /**
     * Each call builds a new instance with fresh state, so per-navigation fields never carry over
     * from another navigation.
     */
    public static Navigator from(Object host) {
        return new Navigator(host);
    }

    /**
     * 设置导航模式
     */
    public Navigator setMode(int associate) {
        // The mode picks between alternative pages inside launchFragment's branches, e.g. mode 9
        // with the login flag opens FragTradeLogin instead of the password login page.
        mode = associate;
        return this;
    }

    /** 从外界开启导航 */
    public void navigate(int targetFlag, int config) {
        // Entry point: builds targetFlags, fixes the dialog preferences on the first call, then
        // runs the access checks and, once they pass, launches the target.
        log("start nav");
        // A new FlagSet each call, so later calls only skip passed checks if the caller passes
        // reduced flags back in; checkKycReturn and checkAccountState do this with
        // targetFlags.getFlags().
        targetFlags = new FlagSet();
        targetFlags.setFlags(targetFlag);
        if (config != 0) {
            targetFlags.addFlag(config);
        }
        // Derived only while still null, so re-navigation after risk evaluation or open-account
        // keeps the first call's preference.
        if (withPassword == null) {
            withPassword = targetFlags.hasFlag(54);
        }
        if (showCertDialog == null) {
            // With no password and no args, showCertDialog stays null. checkBindCard and
            // handleOpenAccount treat null as false.
            if (withPassword) {
                showCertDialog = true;
            } else if (args != null) {
                showCertDialog = args.getBoolean("showCerDlg");
            }
        }

        // The target opens with whatever flags remain after passed checks removed their bits;
        // launchFragment reads its branch from those flags.
        checkAccess(new Runnable() {
            @Override
            public void run() {
                launchFragment(false, targetFlags.getFlags());
            }
        });
    }

    public void navigate(int targetFlags) {
        // Same as navigate(targetFlags, 0): no extra config flag is added.
        navigate(targetFlags, 0);
    }

    public Navigator setArgs(Bundle args) {
        // Stored by reference; launchFragment may add IT_URL, IT_NAME and other keys to this same
        // Bundle before passing it to the target page.
        this.args = args;
        return this;
    }

    /** 指定返回码 */
    @Deprecated
    public Navigator setRequestCode(int requestCode) {
        // Changes only the main code; the refresh and risk-evaluation codes keep their values.
        this.requestCode = requestCode;
        return this;
    }

    /** 结果成功时直接结束起点 */
    public Navigator requireLogin() {
        // Adds the success-finish flag, so an OK result with the main request code finishes the
        // host with the result extras instead of continuing the navigation.
        requiredFlags.addFlag(FLAG_SUCCESS_FINISH);
        return this;
    }

    @Deprecated
    public Navigator setFinishOnSuccess(boolean finishOnSuccess) {
        // With isRedirecting returning false, this value does not change whether
        // finishSuccessfully reports.
        this.finishOnSuccess = finishOnSuccess;
        return this;
    }

    /** 登录回调 */
    public Navigator setCallback(LoginCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other codes go to the risk-evaluation or refresh branches below; codes that
        // match none are ignored.
        if (this.requestCode == requestCode) {
            boolean resultSuccess = resultCode == Activity.RESULT_OK;

            // The branch order sets priority: force-finish, then success-finish on OK, then a
            // redirect named in the result, then normal success or failure.
            if (requiredFlags.hasFlag(FLAG_FORCE_FINISH)) {
                BundleBuilder.forceFinish(resultSuccess, host, BundleBuilder.extrasOf(data));
                log("result FORCE_FINISH");
            } else if (requiredFlags.hasFlag(FLAG_SUCCESS_FINISH) && resultSuccess) {
                // Passes the result's extras, or null when there is no result Intent.
                BundleBuilder.finishWithResult(host, data == null ? null : data.getExtras());
                log("result SUCCESS_FINISH");
            } else if (redirectIfNeeded(data)) {
                // 已转到新的导航目标
                finishWith(2, data);
            }
            // 一般结束
            else if (resultSuccess) {
                // The checks run again because the result may come from a remedial page such as
                // login; checks that passed earlier already had their bits removed from
                // targetFlags.
                AppLog.logTagged("TradeAccess", "onActivityResult success, invoke prepareNav");
                checkAccess(new Runnable() {
                    @Override
                    public void run() {
                        // fromTarget tells which page returned: the target reports success to the
                        // callback, a remedial page continues to the target.
                        if (fromTarget) {
                            AppLog.logTagged("TradeAccess", "result success");
                            finishSuccessfully(data);
                        } else {
                            AppLog.logTagged("TradeAccess", "result target");
                            launchFragment(false, targetFlags.getFlags());
                        }
                    }
                });
            } else {
                // A non-OK result reports failedFlag to the callback instead of RESULT_OK.
                onFailed(data);
            }
        } else if(requestCode == kycRequestCode) {
            // Any result from the risk-evaluation page is checked, whatever its result code,
            // because checkKycReturn asks the server for the risk level.
            AppLog.logTagged("TradeAccess", "return from request kyc");
            checkKycReturn();
        } else if (requestCode == refreshRequestCode) {
            // Only an OK return from the open-account page refreshes state; other result codes end
            // the navigation silently.
            if (resultCode == Activity.RESULT_OK) {
                checkAccountState();
            }
        }
        // Always returns false, so the host's other result listeners still see every result.
        return false;
    }

    // ------------------------------------------------------------------------------------------------------------
    // Interior
    // ------------------------------------------------------------------------------------------------------------

    private boolean redirectIfNeeded(Intent data) {
        // A result Intent with a non-zero "IT_TYPE" extra starts a second navigation from the same
        // host, using those flags and the result's extras as args.
        if (data != null) {
            int redirectTo = data.getIntExtra("IT_TYPE", 0);
            if (redirectTo != 0) {
                Bundle args = data.getExtras();
                // The new Navigator has its own state and callback (none set here); this instance
                // only reports result code 2 to its own callback.
                Navigator.from(host).setArgs(args).navigate(redirectTo);
                return true;
            }
        }
        return false;
    }

    private void onFailed(Intent data) {
        // For example, a navigation that requested login and risk evaluation reports 32, the last
        // flag checkFlag recorded.
        log("result fail: " + failedFlag);
        finishWith(failedFlag, data);
    }

    private void finishSuccessfully(Intent data) {
        // isRedirecting returns false, so this condition always holds and every call reports
        // RESULT_OK.
        if (!isRedirecting() || finishOnSuccess) {
            finishWith(Activity.RESULT_OK, data);
        }
    }

    private void finishWith(int resultCode, Intent data) {
        // With no callback set, results are dropped; the callback also receives this instance.
        if (callback != null) {
            Bundle args = data != null ? data.getExtras() : null;
            callback.onResult(resultCode, args, this);
        }
    }

    /**
     * Runs action at once when no check is requested, otherwise builds an AccessChain with one
     * task per requested check, added in the order login, certification, bind card,
     * anti-money-laundering, risk evaluation.
     */
    private void checkAccess(final Runnable action) {
        // 2: 登录, 16: 实名认证, 4: 绑卡, 64: 反洗钱, 32: 风险测评
        boolean needLogin = checkFlag(2);
        boolean needCerti = checkFlag(16);
        boolean needBind = checkFlag(4);
        boolean needAnti = checkFlag(64);
        boolean needKyc = checkFlag(32);
        AppLog.logTagged("TradeAccess", "needCheck login: " + needLogin);
        AppLog.logTagged("TradeAccess", "needCheck certi: " + needCerti);
        AppLog.logTagged("TradeAccess", "needCheck bind: " + needBind);
        AppLog.logTagged("TradeAccess", "needCheck anti: " + needAnti);
        AppLog.logTagged("TradeAccess", "needCheck kyc: " + needKyc);

        // This fast path skips the loading dialog and the AccessChain entirely.
        if (!needLogin && !needCerti && !needBind && !needAnti && !needKyc) {
            AppLog.logTagged("TradeAccess", "there is no access task, return immediately");
            action.run();
            return;
        }


        // The first runnable is the all-pass path, which closes the loading dialog and runs the
        // action; the second is the denial path, which only closes the dialog and leaves any
        // remedial page or dialog to continue the flow.
        AccessChain chain = new AccessChain(new Runnable() {
            @Override
            public void run() {
                AppLog.logTagged("TradeAccess", "all pass");
                dismissLoading();
                action.run();
            }
        }, new Runnable() {
            @Override
            public void run() {
                AppLog.logTagged("TradeAccess", "access check denied");
                dismissLoading();
            }
        });

        if (needLogin) {
            chain.add(new AccessTask() {

                @Override
                public void check(Runnable pass, Runnable fail) {
                    AppLog.logTagged("TradeAccess", "check login start");
                    if (checkLogin()) {
                        // Removing the bit lets a re-run after a later remedial page skip this
                        // check; the other tasks do the same for their own bits.
                        targetFlags.removeFlag(2);
                        AppLog.logTagged("TradeAccess", "login pass");
                        pass.run();
                    } else {
                        AppLog.logTagged("TradeAccess", "login denied");
                        fail.run();
                    }
                }

            });
        }
        if (needCerti) {
            chain.add(new AccessTask() {
                @Override
                public void check(Runnable pass, Runnable fail) {
                    AppLog.logTagged("TradeAccess", "check certification start");
                    if (checkCertification()) {
                        targetFlags.removeFlag(16);
                        AppLog.logTagged("TradeAccess", "certification pass");
                        pass.run();
                    } else {
                        AppLog.logTagged("TradeAccess", "certification denied");
                        fail.run();
                    }
                }
            });
        }
        if (needBind) {
            chain.add(new AccessTask() {
                @Override
                public void check(Runnable pass, Runnable fail) {
                    AppLog.logTagged("TradeAccess", "check bind card start");
                    if (checkBindCard()) {
                        targetFlags.removeFlag(4);
                        AppLog.logTagged("TradeAccess", "bind card pass");
                        pass.run();
                    } else {
                        AppLog.logTagged("TradeAccess", "bind card denied");
                        fail.run();
                    }
                }
            });
        }
        if (needAnti) {
            // The loading dialog appears only when the anti-money-laundering check is requested,
            // and it shows while the chain is still being built.
            showLoading();
            chain.add(new AccessTask() {

                @Override
                public void check(final Runnable pass, final Runnable fail) {
                    AppLog.logTagged("TradeAccess", "check anti money laundry start");
                    // This check is asynchronous: the user provider calls the pass runnable,
                    // wrapped here to remove the flag first, or the fail runnable directly, and
                    // receives the host.
                    RouterManager
                        .getInstance()
                        .getService(IUserProvider.class)
                        .checkAntiMoneyLaundering(new Runnable() {
                            @Override
                            public void run() {
                                targetFlags.removeFlag(64);
                                AppLog.logTagged("TradeAccess", "check anti money laundry, pass");
                                pass.run();
                            }
                        }, fail, host);
                }
            });
        }


        if (needKyc) {
            chain.add(new AccessTask() {

                @Override
                public void check(Runnable pass, Runnable fail) {
                    // checkKyc shows the risk dialog itself when it fails; the chain's denial path
                    // then only closes the loading dialog.
                    if (checkKyc()) {
                        targetFlags.removeFlag(32);
                        AppLog.logTagged("TradeAccess", "kyc pass");
                        pass.run();
                    } else {
                        AppLog.logTagged("TradeAccess", "kyc denied");
                        fail.run();
                    }
                }
            });
        }
        // Nothing is checked until start is called; every task has been added by this point.
        chain.start();
    }

    /**
     * Called once per check in a fixed order, so failedFlag ends as the last requested flag in
     * that order.
     */
    private boolean checkFlag(int flag) {
        boolean flagged = targetFlags != null && targetFlags.hasFlag(flag);
        if (flagged) {
            failedFlag = flag;
        }
        return flagged;
    }

    private void log(Object o) {
        AppLog.logTagged(TAG, o == null ? null : o.toString());
    }

    private boolean checkLogin() {
        AppLog.logTagged("TradeAccess", "checking login start");
        // A missing provider denies access with no page or dialog shown.
        IUserProvider provider = ARouter.getInstance().navigation(IUserProvider.class);
        if (provider == null) {
            return false;
        }

        if (!provider.isLogined()) {
            AppLog.logTagged("TradeAccess", "checking login launchFrag");
            // Opens the login page as a transfer with the main request code; a successful result
            // re-runs the checks.
            launchFragment(true, 128);
            return false;
        }
        return true;
    }

    /**
     * Passes only when a user exists, no open-account or activation step is pending, and the
     * account state is known.
     */
    private boolean checkCertification() {
        AppLog.logTagged("TradeAccess", "checking Cer start");
        IUserProvider provider = ARouter.getInstance().navigation(IUserProvider.class);
        if (provider == null) {
            return false;
        }
        // With no user info the check fails silently, with no page, dialog or toast.
        if (provider.getUserInfo() == null) {
            return false;
        }

        // Open account is checked before activation, so a user needing both sees only the
        // open-account step.
        if (provider.needOpenAccount()) {
            handleOpenAccount(Boolean.TRUE.equals(showCertDialog));
        } else if (provider.needActivation()) {
            handleActivation();
        } else if (!provider.hasAccountState()) {
            // Unknown account state shows a network-error toast and fails without opening any
            // page.
            AppLog.showToast(GlobalApp.getApp().getResources().getString(R.string.base_tips_error_net));
        } else {
            return true;
        }
        return false;
    }

    /**
     * When withPassword is set, navigate has set showCertDialog to true unless it was already
     * non-null, so this path usually shows the dialog; otherwise mode 11 opens the activation page
     * directly.
     */
    private void handleActivation() {
        if (withPassword) {
            if (showCertDialog) {
                showActiveDialog();
            } else {
                mode = 11;
                launchFragment(true, 512);
            }
        } else {
            mode = 11;
            launchFragment(true, 512);
        }
    }

    /**
     * With the dialog, the open-account page opens only when the user presses the confirm button.
     */
    private void handleOpenAccount(boolean showCertDialog2) {
        if (showCertDialog2) {
            showOpenAccountDialog();
        } else {
            launchFragment(true, 262144);
        }
    }

    /**
     * Fails whenever no card is bound; the user is then sent to a dialog or straight to the bind
     * page.
     */
    private boolean checkBindCard() {
        AppLog.logTagged("TradeAccess", "checking bindCard start");
        IUserProvider provider = ARouter.getInstance().navigation(IUserProvider.class);
        if (provider == null) {
            return false;
        }

        if (!provider.hasBindCard()) {
            AppLog.logTagged("TradeAccess", "checking bindCard launchFrag");
            // A null showCertDialog counts as false, so the bind page opens directly.
            if (Boolean.TRUE.equals(showCertDialog)) {
                showBindCardDialog();
            } else {
                launchFragment(true, 1026);
            }
            return false;
        }
        return true;
    }

    /**
     * Missing risk info or an empty risk level for a non-exempt user shows the risk dialog; that
     * dialog, not the chain, leads on to the evaluation page.
     */
    private boolean checkKyc() {
        AppLog.logTagged("TradeAccess", "checking KYC start");
        IUserProvider provider = ARouter.getInstance().navigation(IUserProvider.class);
        if (provider == null) {
            return false;
        }

        if (provider.getRiskInfo() == null) {
            showRiskDialog();
            return false;
        }
        // Risk-exempt users pass even with an empty risk level.
        if (!provider.isRiskExempt() && StringUtils.isEmpty(provider.getRiskLevel())) {
            showRiskDialog();
            return false;
        } else {
            return true;
        }
    }

    /**
     * One dialog per Navigator, created on first use and reused afterwards.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(BundleBuilder.contextOf(host));
            loadingDialog.setMessage("请稍候...");
        }
        boolean hostFinishing = false;
        if (host instanceof AbsFrag) {
            // A fragment host with no Activity counts as finishing, so no dialog is shown for it.
            hostFinishing = ((AbsFrag) host).getActivity() != null ? ((AbsFrag) host).getActivity().isFinishing() : true;

        } else if (host instanceof Activity) {
            hostFinishing = ((Activity) host).isFinishing();
        }
        // Skipping an already showing dialog avoids showing the same window twice.
        if (!hostFinishing && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

    }

    /**
     * Safe to call repeatedly; launchFragment and every dialog decline button call it.
     */
    private void dismissLoading() {
        if (loadingDialog != null && BundleBuilder.contextOf(host) != null) {
            try {
                // dismiss can throw IllegalArgumentException once the window is detached from its
                // Activity; the exception is caught and printed.
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * forTransfer true opens a remedial page chosen by flags0; false opens the target from
     * targetFlags. The first matching flag in the chain below picks the page; mode and args refine
     * it.
     */
    private void launchFragment(boolean forTransfer, int flags0) {
        // Local copy so a transfer open-account page can switch to refreshRequestCode without
        // changing the main code.
        int myRequestCode = requestCode;
        dismissLoading();
        String fragUri = "/web/FragWebView", actUri = null, title = "登录";
        boolean fromTrade = false;
        Bundle args = new Bundle();
        int actFlag = 0;
        // For the target, flags0 is ignored and targetFlags is read instead.
        int flags = forTransfer ? flags0 : targetFlags.getFlags();
        FlagSet fs = new FlagSet();
        fs.setFlags(flags);
        // Set before the early returns below, so even an aborted launch changes how the next
        // result is read.
        fromTarget = !forTransfer;
        // 登录
        if (fs.hasFlag(128)) {
            // Mode 1 also changes the host activity; the other login variants keep the default
            // AtyEmpty.
            if (mode == 1) {
                actUri = "/base/AtyEmptyNonActionBar";
                fragUri = "/user/FragRemoteLogin";
            } else if (mode == 9) {
                fragUri = "/user/FragTradeLogin";
            } else {
                // Only the default login and captcha pages get IT_FROM_TRADE, and only when the
                // target carries flag 54 and a title is set.
                fromTrade = targetFlags.hasFlag(54);
                fragUri = "/user/FragLoginWithPassword";
                title = "";
            }
        } else if (fs.hasFlag(256)) {
            // 注册或验证码登录
            if (mode == 10) {
                fragUri = "/user/FragAccountOpenStep1";
                title = "注册";
            } else {
                fromTrade = targetFlags.hasFlag(54);
                fragUri = "/user/FragLoginWithCaptcha";
                title = "";
            }
        } else if (fs.hasFlag(512)) {
            // 激活
            if (mode != 11) {
                // Every mode except 11 opens the step-one page with the title 激活.
                fragUri = "/user/FragActivityStep1";
                title = "激活";
            } else {
                fragUri = "/user/FragAccountActivation";
                title = "";
            }
        } else if (fs.hasFlag(1024)) {
            // 绑卡
            if (mode == 5) {
                fragUri = "/user/FragCardMgr";
                title = "银行卡管理";
            } else {
                // Bind card preparation gets the fresh Bundle for transfers and the caller's args
                // otherwise (a Bundle of its own when the caller gave none, so the prepared
                // entity reaches the page).
                if (!forTransfer && this.args == null) {
                    this.args = new Bundle();
                }
                Bundle bindArgs = forTransfer ? args : this.args;
                IUserProvider provider = ARouter.getInstance().navigation(IUserProvider.class);
                if (provider != null) {
                    provider.prepareBindCard(bindArgs);
                }
                actUri = "/user/AtyBindInput";
                fragUri = "/user/FragBindBank";
                title = "添加银行卡";
            }
        } else if (fs.hasFlag(2048)) {
            actUri = "/main/AtyTbMain";
            fragUri = "/main/FragMine";
            title = "";
            // Clear-top returns to an existing main activity instead of stacking a new one.
            actFlag = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        } else if (fs.hasFlag(4096)) {
            fragUri = "/gm/FragPiggyHome";
            title = "储蓄罐活期";
        } else if (fs.hasFlag(8192)) {
            fragUri = "/gm/FragGroupBuy";
            title = "组合购买";
        } else if (fs.hasFlag(1048576)) {
            fragUri = "/gm/FragGroupSell";
            title = "组合卖出";
        } else if (fs.hasFlag(16384)) {
            fragUri = "/web/FragH5WebView";
            title = null;
        } else if (fs.hasFlag(32768)) {
            // This branch keeps the default FragWebView page and sets no title, so IT_NAME is not
            // added.
            title = null;
        } else if (fs.hasFlag(65536)) {
            fragUri = "/gm/FragAdjustTradeConfirm";
            title = "确认调仓";
        } else if (fs.hasFlag(131072)) {
            // The title comes from the caller's args IT_NAME; when args are missing, no title is
            // added.
            fragUri = mode == 8 ? "/gm/FragPlanGuide" : "/gm/FragMyPlan";
            Bundle args0 = this.args;
            if (args0 != null) {
                title = args0.getString("IT_NAME");
            } else {
                title = null;
            }
        } else if (fs.hasFlag(262144)) {
            if (mode == 12) {
                // Modes 12 and 13 write their key into the fresh Bundle for transfers and into the
                // caller's args for the target, creating those args when absent.
                if (forTransfer) {
                    args.putBoolean("KEY_REGISGER_PWD", false);
                } else {
                    if (this.args == null) {
                        this.args = new Bundle();
                    }
                    this.args.putBoolean("KEY_REGISGER_PWD", false);
                }
                fragUri = "/user/FragSetTradePwd";
                title = "设置交易密码";
            } else if (mode == 13) {
                if (forTransfer) {
                    args.putBoolean("KEY_REGISGER_CER", false);
                } else {
                    if (this.args == null) {
                        this.args = new Bundle();
                    }
                    this.args.putBoolean("KEY_REGISGER_CER", false);
                }
                fragUri = "/user/FragAccountCertInfoInput";
                title = "实名认证";
            } else {
                // 打开H5开户页面
                if (forTransfer) {
                    args.putString("IT_URL", ParserUriZipResource.getUrlWithKey("NEW_OPEN_ACCOUNT"));
                    // Only the transfer case switches request codes, so the open-account result
                    // refreshes account state instead of going to the main branch.
                    myRequestCode = refreshRequestCode;
                } else {
                    if (this.args == null) {
                        this.args = new Bundle();
                    }
                    this.args.putString("IT_URL", ParserUriZipResource.getUrlWithKey("NEW_OPEN_ACCOUNT"));
                }
                title = "";
            }
        } else if (fs.hasFlag(524288)) {
            IUserProvider provider = ARouter.getInstance().navigation(IUserProvider.class);
            if (provider != null) {
                // The revoke page opens through the provider, with no request code from this
                // class, and launchFragment returns without launching anything itself.
                provider.launchRevokeAccount(host, true);
            }
            return;
        } else if (fs.hasFlag(2097152)) {
            fragUri = "/user/FragNicknameModify";
            title = "修改昵称";
        } else if (fs.hasFlag(4194304)) {
            fragUri = "/sm/FragSmProdReportAllList";
            title = "";
        } else if (fs.hasFlag(8388608)) {
            fragUri = "/gm/FragGroupPlanSetting";
            title = "组合定投";
        } else {
            // An unmatched flag set launches nothing and shows a pop-up log message.
            AppLog.logPop("不支持的导航方式");
            title = null;
            fragUri = null;
            return;
        }
        // Pages that need no special activity open in /base/AtyEmpty.
        if (StringUtils.isEmpty(actUri)) {
            actUri = "/base/AtyEmpty";
        }

        // 判断要去的界面是否与当前界面一样
        Object myfrag = ARouter.getInstance().build(fragUri).navigation();

        // The route's fragment instance is built only to compare its class name with the host's;
        // it is not the instance that gets launched.
        String frag = ((Fragment) myfrag).getClass().getName();
        boolean h5 = false;
        IWebProvider webProvider = ARouter.getInstance().navigation(IWebProvider.class);
        if (webProvider != null) {
            // A web host never counts as the same page, so an H5 page can open another web route.
            h5 = webProvider.isWebPage(host);
        }
        // When the host already is the requested page, nothing is launched.
        if (StringUtils.isEqual((Object) frag, (Object) host.getClass().getName()) && !h5) {
            AppLog.logTagged(TAG, "在当前页面，无需再次导航");
            return;
        }
        if (!forTransfer) {
            // For the target this replaces the local Bundle with the caller's args, which may be
            // null when no title is set.
            args = this.args;
        }
        // A null title leaves args as they are, so no IT_NAME key is added; an empty title is
        // still written.
        if (title != null) {
            if (args == null) {
                args = new Bundle();
            }
            args.putString("IT_NAME", title);
            if (fromTrade) {
                args.putBoolean("IT_FROM_TRADE", true);
            }
        }
        log("launcher fragment: " + frag);
        // The result returns with myRequestCode, and onActivityResult routes it by that code.
        RouterHelper.launchFrag(host, actUri, fragUri, args, actFlag, myRequestCode);
    }

    /** 激活账号提示 */
    private void showActiveDialog() {
        // Context comes from an Activity host or a fragment's Activity; button 3 opens the
        // activation page in mode 11, and button 1 only closes the loading dialog.
        AppLog.logTagged(TAG, "showActiveDialog");
        Context context = null;
        if (host instanceof Context) {
            context = (Context) host;
        } else if (host instanceof AbsFrag) {
            context = ((AbsFrag) host).getActivity();
        }
        String title = context != null ? context.getString(R.string.base_title_active_account) : "";
        String content = context.getString(R.string.base_content_active_account);
        String left = context.getString(R.string.base_btn_text_sure_active_account);
        String right = context.getString(R.string.base_btn_text_cancel_active_account);
        DialogManager dialog = new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int dlgId, int which) {
                if (which == 3) {
                    mode = 11;
                    launchFragment(true, 512);
                } else if (which == 1) {
                    dismissLoading();
                }
            }
        });

        // The strings named cancel and sure are passed in that order, cancel first, as in the
        // other dialogs here, where the decline text comes first.
        DialogManager.Builder builder =
            new DialogManager.Builder(right, left, title, content).setCancelable(true).setCanceledOnTouchOutside(true);
        dialog.showDialog(context, builder, 0);

    }

    /**
     * 绑卡提示
     */
    private void showBindCardDialog() {
        // The dialog only offers the bind page; the access chain has already failed, so a bind
        // result re-runs the checks through onActivityResult.
        Context context = null;
        if (host instanceof Context) {
            context = (Context) host;
        } else if (host instanceof AbsFrag) {
            context = ((AbsFrag) host).getActivity();
        }
        String cancelBtn = "下次再说";
        String confirmBtn = "现在去绑卡";
        String title = "绑定银行卡后就可以交易喽！";
        String content = "";
        DialogManager dialog = new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int dlgId, int which) {
                if (which == 3) {
                    // The same transfer flags as checkBindCard's direct path, so both routes open
                    // the same bind page.
                    launchFragment(true, 1026);
                } else if (which == 1) {
                    dismissLoading();
                }
            }
        });

        DialogManager.Builder builder =
            new DialogManager.Builder(cancelBtn, confirmBtn, title, content).setCancelable(true).setCanceledOnTouchOutside(true);
        dialog.showDialog(context, builder, 0);

    }

    private void showOpenAccountDialog() {
        Context context = null;
        if (host instanceof Context) {
            context = (Context) host;
        } else if (host instanceof AbsFrag) {
            context = ((AbsFrag) host).getActivity();
        }
        // A missing context leaves the title empty.
        String title = context != null ? context.getString(R.string.base_title_open_account) : "";
        String left = "下次再说";
        String right = "去开户";
        String content = "";
        DialogManager dialog = new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int dlgId, int which) {
                if (which == 3) {
                    // Opens the open-account page as a transfer, which uses refreshRequestCode for
                    // its result.
                    launchFragment(true, 262144);
                } else if (which == 1) {
                    dismissLoading();
                }
            }
        });

        DialogManager.Builder builder =
            new DialogManager.Builder(left, right, title, content).setCancelable(true).setCanceledOnTouchOutside(true);
        dialog.showDialog(context, builder, 0);

    }

    private void showRiskDialog() {
        Context context = null;
        if (host instanceof Context) {
            context = (Context) host;
        } else if (host instanceof AbsFrag) {
            context = ((AbsFrag) host).getActivity();
        }
        String left = "下次再说";
        String right = "马上测评";
        String title = "您还没有风险测评";
        String content = "适合自己的才最好，去做个风险测评吧！";
        DialogManager dialog = new DialogManager(new DialogManager.OnButtonClickListener() {
            @Override
            public void onButtonClick(int dailogId, int which) {
                if (which == 3) {
                    // The dialog's host field is passed explicitly, and the result comes back with
                    // kycRequestCode.
                    navigateToKyc(host);
                } else if (which == 1) {
                    dismissLoading();
                }
            }
        });
        DialogManager.Builder builder =
            new DialogManager.Builder(left, right, title, content).setCancelable(true).setCanceledOnTouchOutside(true);
        dialog.showDialog(context, builder, 0);

    }

    private void navigateToKyc(Object host) {
        AppLog.logTagged("TradeAccess", "navigate to KYC");

        // The evaluation page is an H5 page whose URL is looked up by key, launched with
        // kycRequestCode so that any result reaches checkKycReturn.
        RouterHelper.launchFragForResult(host, "/web/FragWebView",
                BundleBuilder.buildArgs("", "IT_URL", ParserUriZipResource.getUrlWithKey("TI_RISK_EVALUATION")), kycRequestCode);
    }

    private void checkKycReturn() {
        // With an empty hboneNo, no request is made and the navigation ends after a log line.
        String hboneNo = RouterManager.getInstance().getService(IUserProvider.class).getHboneNo();
        if(!StringUtils.isEmpty(hboneNo)) {
            // The request refreshes the user's data; only a success followed by a non-empty risk
            // level resumes navigation.
            ReqOpt reqOpt = new ReqOpt(0, hboneNo, 14);
            FundApp.getApp().getGlobalServiceMger().request(reqOpt,
                new ReqFinishedCallback() {
                    @Override
                    public void onRepFinished(ReqResult<ReqOpt> result) {
                        if (result != null && result.isSuccess()) {
                            String level = RouterManager.getInstance().getService(IUserProvider.class).getRiskLevel();
                            if (!StringUtils.isEmpty(level)) {
                                // Navigates again with the flags that remain, so checks already
                                // passed are not repeated.
                                Navigator.this.navigate(targetFlags.getFlags());
                            } else {
                                AppLog.logTagged("TradeAccess", "not return from kyc, abort");
                            }
                        } else {
                            AppLog.logTagged("TradeAccess", "RISK_LEVEL_INFO request fail, abort");
                        }
                    }
                });
        } else {
            AppLog.logTagged("TradeAccess", "RISK_LEVEL_INFO request cannot execute, no hboneNo");
        }
    }

    private void checkAccountState() {
        // Refreshes account state, bank card and risk data; a null or false result ends the flow
        // with a log line.
        RouterManager.getInstance()
            .getService(IUserProvider.class)
            .refreshAccountState(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean success) {
                    if (success != null && success) {
                        AppLog.logTagged("TradeAccess", "request of account state, bank card, and kyc succeed");
                        // Passed checks have already had their bits removed, so this resumes from
                        // the first check still pending.
                        navigate(targetFlags.getFlags());
                    } else {
                        AppLog.logTagged("TradeAccess", "request of account state, bank card, or kyc failed");
                    }
                }
            });
    }

    private boolean isRedirecting() {
        // Constant false, so finishSuccessfully reports on every call.
        return false;
    }

    /** {@link #from(Object)} under the names the web layer uses. */
    public static Navigator with(Object host) {
        return from(host);
    }

    /**
     * Another alias for from; each call builds a new instance.
     */
    public static Navigator of(Object host) {
        return from(host);
    }
}
