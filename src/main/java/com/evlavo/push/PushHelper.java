/*
 * Static glue between the login hub and the XG push SDK, configured by an IPushProvider fetched
 * from ARouter on every use. init registers a single PushLoginListener for both login and logout,
 * then registers push. A login binds the provider's token as the account. A logout either deletes
 * that account or unregisters push. With no provider registered, register returns early, binding
 * is skipped, and the log, debug and push switches read as false.
 */
package com.evlavo.push;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.login.LoginObservableImpl;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

public class PushHelper {
    private static final String TAG = "PushHelper";
    private static PushLoginListener loginListener;
    /**
     * Worker thread started in the static block below when the class loads, so pushHandler always
     * has a live looper.
     */
    private static final HandlerThread pushThread = new HandlerThread("pushhub");
    private static final Handler pushHandler;

    static {
        pushThread.start();  // 启动后台工作线程
        pushHandler = new Handler(pushThread.getLooper());
    }


    public static void init(Context context) {

        // The listener is created once, with the application context, and later init calls reuse
        // it. Because both add methods ignore a listener already present, a repeated init does not
        // double notifications.
        if (loginListener == null) loginListener = new PushLoginListener(context.getApplicationContext());
        // 登录登出监听
        LoginObservableImpl.getInstance().addLoginObserver(loginListener);
        LoginObservableImpl.getInstance().addLogoutObserver(loginListener);
        if (PushHelper.isLogEnabled()) Log.i(TAG, "init, add login logout observer");

        // Registration runs on every init call, whether or not a login has happened.
        register(context.getApplicationContext(), getToken());
    }

    /**
     * 注册
     */
    public static void register(Context context, final String token) {

        // Without a provider there are no MiPush credentials, so registration is skipped entirely.
        IPushProvider router = ARouter.getInstance().navigation(IPushProvider.class);
        if (null == router) {
            if (PushHelper.isLogEnabled()) Log.e(TAG, "push provider is null, cannot do register");
            return;
        }

        // The vendor channel settings are applied before registerPush is called.
        XGPushConfig.setMiPushAppId(context, router.getMiPushAppId());
        XGPushConfig.setMiPushAppKey(context, router.getMiPushAppKey());
        XGPushConfig.enableOtherPush(context, true);

        XGPushManager.registerPush(context, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                String otherToken = XGPushConfig.getOtherPushToken(context);
                Log.i(TAG, "registerPush-onSuccess, token:" + data + ", flag:" + flag + ", otherToken:" + otherToken);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.i(TAG, "registerPush-onFail, data:" + data + ", errCode:" + errCode + ", msg:" + msg);
            }
        });
    }


    public static void unbindAccount(Context context, String token) {
        // TextUtils.isEmpty covers both null and the empty string. With no token the whole push
        // registration is dropped; otherwise only the account bound to that token is deleted.
        if (TextUtils.isEmpty(token)) {
            XGPushManager.unregisterPush(context.getApplicationContext());
        } else {
            XGPushManager.delAccount(context.getApplicationContext(), token, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object data, int i) {
                    // Passing null removes every pending callback and message from the push
                    // thread's handler.
                    pushHandler.removeCallbacksAndMessages(null);
                    if (PushHelper.isLogEnabled()) Log.i(TAG, "delAccount-success");
                }

                @Override
                public void onFail(Object data, int i, String s) {

                    if (PushHelper.isLogEnabled()) Log.i(TAG, "delAccount-fail");
                }
            });
        }
    }

    /**
     * 绑定账号（登录时调用）
     *
     * @param context_ 上下文
     * @param token    token值
     */
    static void bindAccount(Context context_, String token) {
        final Context context = context_;
        // isPushEnabled reports false when no provider is registered, so binding is skipped then.
        if (PushHelper.isPushEnabled()) {
            final Context appContext = context_.getApplicationContext();

            if (PushHelper.isLogEnabled()) Log.i(TAG, "bindAccount invoked, no:" + token);

            // The token is passed as the account name that XG binds.
            XGPushManager.bindAccount(appContext, token, new XGIOperateCallback() {
                @Override
                public void onSuccess(Object o, int i) {
                    if (PushHelper.isLogEnabled())
                        Log.i(TAG, "bindAccount-success, token:" + XGPushConfig.getToken(appContext));
                    // The provider is fetched again inside the callback; if none is registered
                    // then, the account is not reported to it.
                    IPushProvider router = ARouter.getInstance().navigation(IPushProvider.class);
                    if (null == router) return;

                    // The provider receives the callback's data object, converted with toString,
                    // as the account.
                    router.bindAccount(o.toString(), new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "bind account success");
                        }
                    });
                    // Logged without checking isLogEnabled, as is the runnable's message.
                    Log.i(TAG, "otherPushErrCode:" + XGPushConfig.getOtherPushErrCode(context));
                }

                @Override
                public void onFail(Object data, int errCode, String msg) {
                    if (PushHelper.isLogEnabled())
                        Log.i(TAG, "bindAccount-fail, data:" + data + ", errCode:" + errCode + ", msg:" + msg);
                }
            });
        }
    }

    /**
     * Like the checks below, this one reports false when no provider is registered.
     */
    static boolean isPushEnabled() {
        IPushProvider router = ARouter.getInstance().navigation(IPushProvider.class);
        if (null == router) return false;
        return router.isPushEnabled();
    }

    /**
     * Each switch does a fresh ARouter lookup, so a provider registered later is picked up on the
     * next call.
     */
    static boolean isLogEnabled() {
        IPushProvider router = ARouter.getInstance().navigation(IPushProvider.class);
        if (null == router) return false;
        else return router.isLogEnabled();
    }

    static boolean isDebugEnabled() {
        IPushProvider router = ARouter.getInstance().navigation(IPushProvider.class);
        if (null == router) return false;
        else return router.isDebugEnabled();
    }


    /**
     * 获取token值
     *
     * @return token值
     */
    static String getToken() {
        // Returns null when no provider is registered; unbindAccount treats a null token like an
        // empty one.
        IPushProvider router = ARouter.getInstance().navigation(IPushProvider.class);
        if (null != router) return router.getToken();
        return null;
    }

}
