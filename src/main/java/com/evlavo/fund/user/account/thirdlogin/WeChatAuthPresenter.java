/*
 * Drives WeChat authorization for both login and binding. startWeChatLogin runs the SDK login
 * through the handler registered in ThirdLoginRegistry and sends the returned ids to the
 * outer-account login API. It then either reports the account to the attached view or, when the
 * server does not confirm the login, opens the bind-account page. requestBindAccount sends bind or
 * unbind requests and copies a confirmed change into UserCache through updateLocalBinding. The
 * view is shared state: attachView or the one-argument constructor sets it, onDestroy clears it,
 * and the view-dependent steps return early while it is null.
 */
package com.evlavo.fund.user.account.thirdlogin;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.evlavo.fund.base.arch.ClearViewModel;
import com.evlavo.fund.base.arch.ViewModels;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import java.util.LinkedList;
import java.util.Map;

/**
 * desc: Presenter
 *
 **/
public class WeChatAuthPresenter implements WeChatAuthContract.Presenter {
    /**
     * Null with the no-argument constructor and after onDestroy. The asynchronous callbacks check
     * it again because it can be cleared while a request is pending.
     */
    WeChatAuthContract.WeChatAuthView view;
    private boolean loginInProgress = false;

    public WeChatAuthPresenter() {
    }

    /**
     * Reports availability at once: onAvailable only when the WXDL switch is "1" and the WeChat
     * app is installed, otherwise onUnavailable. The view passed in must be non-null.
     */
    public WeChatAuthPresenter(WeChatAuthContract.WeChatAuthView view) {
        this.view = view;
        boolean enabled = isWeChatEnabled();
        boolean enabledByApk = isWeChatInstalled();
        AppLog.logTagged("WeChatAuth", "switch:" + enabled + ", wechat apk installed:" + enabledByApk);
        if (enabledByApk && enabled) {
            view.onAvailable();
        } else {
            view.onUnavailable();
        }
    }

    /**
     * Tied to ON_DESTROY by the interface annotation once the presenter is registered as a
     * lifecycle observer. Dropping the view keeps late callbacks from reaching a destroyed screen.
     */
    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void attachView(WeChatAuthContract.WeChatAuthView view) {
        this.view = view;
    }

    /**
     * Reads the setting stored under key WXDL; a missing value defaults to the empty string and
     * counts as disabled.
     */
    @Override
    public boolean isWeChatEnabled() {
        return StringUtils.isEqual((Object) "1", (Object) GlobalApp.getApp().getsF().getString("WXDL", ""));
    }


    /**
     * Stops without feedback when there is no view, the fragment is missing or detached, the
     * activity is gone, or no handler is registered. SDK failure and cancellation show the same
     * toast; success goes on to loginWithWeChat.
     */
    @Override
    public void startWeChatLogin() {
        if (null == view) {
            return;
        }
        Fragment fragment = view.getFragment();
        if (null == fragment || fragment.isDetached()) {
            return;
        }
        Activity activity = fragment.getActivity();
        if (null == activity) {
            return;
        }
        ThirdLoginHandler handler = ThirdLoginRegistry.getHandler(0);
        if (null == handler) {
            return;
        }
        handler.login(activity, new AuthCallback<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> result) {
                loginWithWeChat(result);
            }

            @Override
            public void onFailure() {
                AppLog.showToast("微信授权登录失败");
            }

            @Override
            public void onCancel() {
                AppLog.showToast("微信授权登录失败");
            }
        });

    }

    /**
     * Reads hboneNo, account, accountType and timeStr from the bundle; a null bundle leaves them
     * all null. Both success codes need all four values non-empty and differ only in the
     * newAccount flag passed to the view: false for login, true for bind. timeStr is parsed with
     * the yyyy-MM-dd HH:mm:ss pattern. Cancel and failure show a toast, and any other code does
     * nothing.
     */
    @Override
    public void handleResult(int resultCode, Bundle result) {
        if (null == view) {
            return;
        }
        String hboneNo = null;
        String account = null;
        String accountType = null;
        String timeStr = null;
        if (null != result) {
            hboneNo = result.getString("hboneNo");
            account = result.getString("account");
            accountType = result.getString("accountType");
            timeStr = result.getString("timeStr");
        }
        switch (resultCode) {
            case WeChatAuthContract.CODE_CANCEL: {
                AppLog.showToast("授权登录失败");
                break;
            }
            case WeChatAuthContract.CODE_LOGIN_SUCCESS: {
                if (!StringUtils.isEmpty(hboneNo) && !StringUtils.isEmpty(account) && !StringUtils.isEmpty(accountType) && !StringUtils.isEmpty(timeStr)) {
                    long time = DateUtils.parseTime(timeStr, "yyyy-MM-dd HH:mm:ss");
                    view.onAuthSuccess(time, account, accountType, hboneNo, false);
                }
                break;
            }
            case WeChatAuthContract.CODE_BIND_SUCCESS: {
                if (!StringUtils.isEmpty(hboneNo) && !StringUtils.isEmpty(account) && !StringUtils.isEmpty(accountType) && !StringUtils.isEmpty(timeStr)) {
                    long time = DateUtils.parseTime(timeStr, "yyyy-MM-dd HH:mm:ss");
                    view.onAuthSuccess(time, account, accountType, hboneNo, true);
                }
                break;
            }
            case WeChatAuthContract.CODE_FAILED: {
                AppLog.showToast("授权登录失败");
            }
        }
    }


    /**
     * Returns a fresh LiveData that receives the raw response through postValue, and callers judge
     * success themselves. The request carries the current user id from IUserProvider, "1" for bind
     * or "0" for unbind, and an empty string when name is null. A ThirdAuthBindUnBindResult whose
     * success is "1" also updates the cached binding, whether or not anyone observes the returned
     * LiveData.
     */
    @Override
    public LiveData<ReqResult<ReqNetOpt>> requestBindAccount(ClearViewModel vm, String outerType, String outerAcct, String openId, final boolean bind,
                                                             String name) {
        final MutableLiveData<ReqResult<ReqNetOpt>> result = new MutableLiveData<>();
        vm
                .request(AccountApi.bindAndUnbindOuterAccount(outerAcct, outerType,
                        openId, RouterManager.getInstance().getProvider(IUserProvider.class).getUserId(), bind ? "1" : "0",
                        null == name ? "" : name, ApiConfig.getCommonParams()[0]))
                .subscribe(new Observer<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onChanged(ReqResult<ReqNetOpt> reqNetOptReqResult) {
                        onResult(reqNetOptReqResult);
                    }

                    public void onResult(ReqResult<ReqNetOpt> reqNetOptReqResult) {
                        // Posted before the local cache update, so observers receive every
                        // response, including failures and null.
                        result.postValue(reqNetOptReqResult);
                        boolean success = false;
                        if (null != reqNetOptReqResult && reqNetOptReqResult.isSuccess() &&
                                reqNetOptReqResult.mData instanceof ThirdAuthBindUnBindResult) {
                            success = StringUtils.isEqual((Object) "1", (Object) ((ThirdAuthBindUnBindResult) reqNetOptReqResult.mData).success);
                        }
                        if (success) {
                            updateLocalBinding(bind, outerAcct, outerType);
                        }
                    }
                });
        return result;
    }

    /**
     * Finds the first cached entry whose type equals outerType. Unbind only sets an existing entry
     * to "0", keeps its outerAcct, and returns false when there is no list or no match. Bind
     * creates the list and appends a new entry when needed, then sets status "1", the account and
     * the type. Either change is posted through the user LiveData. For example, binding type "2"
     * with no cached list creates a list holding one entry bound to outerAcct.
     */
    @Override
    public boolean updateLocalBinding(boolean bind, String outerAcct, String outerType) {
        CustInf user = UserCache.getUserInf();
        if (null == user.outerAccountStatusModels) {
            if (!bind) {
                AppLog.logTagged("ThirdAuthList", "no third account added");
                return false;
            }
            user.outerAccountStatusModels = new LinkedList<>();
        }
        ThirdAccountStatus status = null;
        for (ThirdAccountStatus o : user.outerAccountStatusModels) {
            if (StringUtils.isEqual(outerType, (Object) o.outerSysType)) {
                status = o;
                break;
            }
        }
        if (!bind && null == status) {
            AppLog.logTagged("ThirdAuthList", "the account not existed");
            return false;
        }
        if (!bind) {
            AppLog.logTagged("ThirdAuthList", "the account removed");
            status.bindStatus = "0";
            UserCache.getUserInfLiveData().postValue(user);
            return true;
        }
        if (null == status) {
            status = new ThirdAccountStatus();
            user.outerAccountStatusModels.add(status);
        }
        status.bindStatus = "1";
        status.outerAcct = outerAcct;
        status.outerSysType = outerType;
        UserCache.getUserInfLiveData().postValue(user);
        return true;
    }

    /**
     * True only for an entry with bindStatus "1", a non-empty outerAcct and type "2"; a null user
     * or a null or empty list gives false.
     */
    @Override
    public boolean isWeChatBound() {
        CustInf user = UserCache.getUserInf();
        if (null == user) {
            return false;
        }
        if (null == user.outerAccountStatusModels) {
            return false;
        }
        if (CollectionUtils.isEmpty(user.outerAccountStatusModels)) {
            return false;
        }
        for (ThirdAccountStatus e : user.outerAccountStatusModels) {
            if (StringUtils.isEqual((Object) e.bindStatus, (Object) "1") && !StringUtils.isEmpty(e.outerAcct)
                    && StringUtils.isEqual((Object) "2", (Object) e.outerSysType)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Asks the registered handler to log out with no callback; with no handler nothing happens.
     */
    @Override
    public void launchWeChatAuth(Activity activity) {
        ThirdLoginHandler handler = ThirdLoginRegistry.getHandler(0);
        if (null == handler) {
            return;
        }
        handler.logout(activity, null);
    }

    /**
     * The fragment is checked before the ids are read, so a missing screen stops the flow here.
     * Both ids are required; without openid or unionid only an error is logged.
     */
    private void loginWithWeChat(final Map<String, String> result) {
        if (null == view) {
            return;
        }
        Fragment fragment = view.getFragment();
        if (null == fragment) {
            return;
        }
        final String openId = result.get("openid");
        final String unionId = result.get("unionid");
        final String name = result.get("screen_name");
        if (StringUtils.isEmpty(openId) || StringUtils.isEmpty(unionId)) {
            AppLog.logErrorTagged("WeChatAuth", "openId or unionId is empty!");
            return;
        }
        ClearViewModel vm = ViewModels.of(fragment, ClearViewModel.class);
        // Logs in with unionid as the account, type "2", the openid, and the name, which becomes
        // an empty string when absent.
        vm.request(AccountApi.outerAccountLogin(unionId,
                "2", openId, null == name ? "" : name, ApiConfig.getCommonParams()[0]))
                .subscribe(new Observer<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onChanged(ReqResult<ReqNetOpt> reqNetOptReqResult) {
                        onResult(reqNetOptReqResult);
                    }

                    // When success is "1", the account is the mobile number with type "0" if
                    // mobile is present, otherwise idNo with idType. The view is told only if the
                    // account, the type and hboneNo are all non-empty; for example, an empty
                    // mobile with idNo and idType set reports idNo and idType. Any other success
                    // value leads to the bind page, and a failed request or another body type
                    // shows a busy toast.
                    public void onResult(ReqResult<ReqNetOpt> reqNetOptReqResult) {
                        boolean empty;
                        String acct;
                        String acctType;
                        if (null != reqNetOptReqResult && reqNetOptReqResult.isSuccess() &&
                                reqNetOptReqResult.mData instanceof ThirdAuthLoginResult) {
                            ThirdAuthLoginResult resultData = (ThirdAuthLoginResult) reqNetOptReqResult.mData;
                            if (StringUtils.isEqual((Object) "1", (Object) resultData.success)) {
                                // nowDate is parsed with the yyyy-MM-dd HH:mm:ss pattern and
                                // passed on as the login time.
                                long time = DateUtils.parseTime(resultData.nowDate, "yyyy-MM-dd HH:mm:ss");
                                if (StringUtils.isEmpty(resultData.mobile)) {
                                    acct = resultData.idNo;
                                    acctType = resultData.idType;
                                } else {
                                    acct = resultData.mobile;
                                    acctType = "0";
                                }
                                empty = StringUtils.isEmpty(acct) || StringUtils.isEmpty(acctType) || StringUtils.isEmpty(resultData.hboneNo);
                                if (!empty) {
                                    // view is checked again because onDestroy may have cleared it
                                    // while the request was running.
                                    if (null != view) {
                                        view.onAuthSuccess(time, acct,
                                                acctType, resultData.hboneNo, false);
                                    }
                                } else {
                                    AppLog.logErrorTagged("WeChatAuth", "login with wechat, data is not available");
                                }
                            } else {
                                openBindAccountPage("2", openId, unionId, name);
                            }
                        } else {
                            AppLog.showToast("系统繁忙，请稍后再试");
                        }
                    }
                });

    }

    /**
     * Puts the type, openid, unionid and screen name under the IT_ keys, then opens the
     * /user/FragBindAccount route from the view's fragment with REQUEST_BIND_ACCOUNT as the
     * request code.
     */
    private void openBindAccountPage(String type, String openId, String unionId, String screenName) {
        if (null == view) {
            return;
        }
        if (null == view.getFragment()) {
            return;
        }
        Bundle data = new Bundle();
        data.putString("IT_TYPE", type);
        data.putString("IT_ID", openId);
        data.putString("IT_VALUE_1", unionId);
        data.putString("IT_VALUE_2", screenName);

        RouterHelper.launchFrag(view.getFragment(), "/user/FragBindAccount", data,
                WeChatAuthContract.REQUEST_BIND_ACCOUNT);
    }

    /**
     * Static; checks through SysUtils.checkAPK whether the com.tencent.mm package is present.
     */
    public static boolean isWeChatInstalled() {
        return SysUtils.checkAPK("com.tencent.mm", GlobalApp.getApp());
    }
}
