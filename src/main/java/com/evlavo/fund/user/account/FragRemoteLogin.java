/*
 * Runs a login through a remote account. initData registers a content observer and starts a
 * bind-token request through RemoteAccountHelper. Each change the observer sees schedules a query
 * of the remote account info three seconds later. A usable result leads to
 * RemoteAccountHelper.onRemoteLogin, either directly or after an hbOneAToB exchange whose response
 * comes back in onReqNetFinished. Page event 64 carrying INTENT_TYPE then completes or fails the
 * login. The argument flags remoteLoginFrom and itType choose where the user goes afterwards.
 */
package com.evlavo.fund.user.account;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.frag.AbsHbFrag;
import com.evlavo.fund.base.track.AnalyticsEvents;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.LoginInfoManager;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.HbOneAToBResult;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.provider.IMainProvider;

public class FragRemoteLogin extends AbsHbFrag implements IReqNetFinished {

    /**
     * Set only by the delayed query in checkRemoteAccount and passed on by completeRemoteLogin; it
     * stays null until a query has run.
     */
    private RemoteAccountHelper.RemoteAccountInfo remoteAccountInfo;

    /**
     * Handle type passed to requestHbOneAToB; onReqNetFinished treats only responses with this
     * type as the exchange result.
     */
    private static final int FLAG_ONE = 1;

    private ContentObserver contentObserver;

    /**
     * When true, success opens the main page and finishes the activity, and failure opens the main
     * page; when false, success returns a result to the caller.
     */
    private boolean remoteLoginFrom;

    public static final String KEY_REMOTE_LOGIN_FROM = "REMOTE_LOGIN_FROM";

    /**
     * When true, failure only finishes the activity, whatever remoteLoginFrom is.
     */
    private boolean itType;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_remote_login;
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
    }

    @Override
    protected void initData(Bundle bundle) {
        // Both flags default to false when missing; buildArguments writes the same keys.
        remoteLoginFrom = bundle.getBoolean(KEY_REMOTE_LOGIN_FROM, false);
        itType = bundle.getBoolean("IT_TYPE", false);
        // Every change, not just the first, schedules its own delayed query, so several changes
        // lead to several queries and possibly several exchange requests.
        contentObserver = new ContentObserver(FundApp.getApp().getHandler()) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);
                checkRemoteAccount();
            }
        };
        // The observer is registered before the bind request starts, so changes that follow the
        // request reach it; onDestroy unregisters it.
        RemoteAccountHelper.registerAccountObserver(getActivity(), contentObserver);
        RemoteAccountHelper.startBindTokenRequest(getActivity());
    }

    @Override
    public boolean onPageEvent(int eventType, Bundle arg) {
        // Only event 64 with an INTENT_TYPE key is consumed (returns true); success needs both
        // that flag and a non-empty hbOne number on the cached user, otherwise the failure path
        // logs the user out.
        if (64 == eventType) {
            if (arg.containsKey("INTENT_TYPE")) {
                if (hasRemoteAccount(arg)) {
                    RemoteAccountHelper.saveFirstReadFlag(true);
                    completeRemoteLogin(remoteAccountInfo);
                    GlobalApp.getApp().getAnalyticsHelper().onEvent(
                            getActivity(), AnalyticsEvents.REMOTE_LOGIN_SUCCESS);
                } else {
                    onRemoteLoginFailed(true);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 当前用户是否已登录好买账号
     *
     * @param bundle bundle
     * @return true 已登录
     */
    public boolean hasRemoteAccount(Bundle bundle) {
        // For example, INTENT_TYPE true but an empty cached hbOne number gives false.
        return bundle.getBoolean("INTENT_TYPE") && !StringUtils
                .isEmpty(UserCache.getCurrentUser().getHboneNo());
    }

    @Override
    public boolean needsLoginCheck() {
        return true;
    }

    /**
     * 延迟查询远程账户的绑定结果
     */
    private void checkRemoteAccount() {
        // The activity is checked when the runnable runs, three seconds later, because the
        // fragment may have detached by then.
        FundApp.getApp().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    remoteAccountInfo = RemoteAccountHelper
                            .queryRemoteAccount(getActivity(), null);
                    Log.d(TAG, "handlerRemoteAccountHelper-bindRequestFinish:state: custNo：" + remoteAccountInfo);
                    // Needs state "1" and at least one non-empty number; custNo wins, so with an
                    // empty custNo and a non-empty hboneNo, onRemoteLogin is called with no
                    // network request.
                    if (remoteAccountInfo != null && "1"
                            .equals(remoteAccountInfo.getRequestState()) && (
                            !TextUtils.isEmpty(remoteAccountInfo.getCustNo()) || !TextUtils.isEmpty(remoteAccountInfo.getHboneNo()))) {
                        String custNo = remoteAccountInfo.getCustNo();
                        if (!StringUtils.isEmpty(custNo)) {
                            AccountApi.requestHbOneAToB(custNo, 1, FragRemoteLogin.this);
                        } else {
                            RemoteAccountHelper.onRemoteLogin(remoteAccountInfo.getHboneNo());
                        }
                    } else {
                        onRemoteLoginFailed(false);
                    }
                } else {
                    printLog(TAG, "completeRequest getActivity ");
                }
            }
        }, 3 * 1000);

    }

    private void completeRemoteLogin(RemoteAccountHelper.RemoteAccountInfo info) {
        Bundle bundle = new Bundle();
        bundle.putString("IT_STATUS", "remoteAccount");
        bundle.putParcelable("IT_ENTITY", info);
        // Static flag is set before leaving the screen, on both exit paths.
        RemoteAccountHelper.pendingFirstRead = true;

        if (remoteLoginFrom) {
            jumpToMain(bundle);
            getActivity().finish();
        } else {
            BundleBuilder.finishWithResult(this, bundle);
        }

    }

    /**
     * a2b绑定失败
     **/
    private void onRemoteLoginFailed(boolean hasReg) {
        showTips("储蓄罐登录惠选基金失败", false);
        // Only the page-event path passes true, so query and exchange failures show the tip
        // without logging out.
        if (hasReg) {
            AppLog.logTagged(TAG, "A2B第二步登录获取用户信息失败");
            LoginInfoManager.loginOut(true);
        }
        // Unlike success, the remoteLoginFrom path here opens the main page with no bundle and
        // does not finish the activity.
        if (itType) {
            getActivity().finish();
        } else {
            if (remoteLoginFrom) {
                jumpToMain(null);
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * 跳转到主页面
     *
     * @param bundle 打开的时候传递的bundle
     */
    public void jumpToMain(Object bundle) {
        IMainProvider provider = ARouter.getInstance().navigation(IMainProvider.class);
        // If no IMainProvider is found, nothing happens and the user stays on this screen.
        if (provider != null) {
            provider.checkUpdateAndGo(getActivity(), bundle);
        }
    }

    public static Bundle buildArguments(boolean remoteLoginFrom, boolean itType) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_REMOTE_LOGIN_FROM, remoteLoginFrom);
        bundle.putBoolean("IT_TYPE", itType);
        return bundle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != getActivity() && null != contentObserver) {
            RemoteAccountHelper.unregisterAccountObserver(getActivity(), contentObserver);
        }
    }

    @Override
    public boolean onDisableCheck(boolean isLogin) {
        printLog(TAG, "xiaoming 禁用");
        return true;
    }

    @Override
    public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
        if (null != getActivity()) {
            // Only the hbOneAToB response is handled for success; a failed exchange for it ends
            // the remote login, while other handle types go to the error handler.
            if (result.mReqOpt.getHandleType() == FLAG_ONE) {
                // On success the data is cast to HbOneAToBResult and its hbOne number is handed to
                // onRemoteLogin.
                if (result.isSuccess() && result.mData != null) {
                    RemoteAccountHelper.onRemoteLogin(((HbOneAToBResult) result.mData).getHboneNo());
                } else {
                    onRemoteLoginFailed(false);
                }
            } else {
                HandleErrorMgr.handTradeErr(result.mErr, true);
            }
        }
    }
}
