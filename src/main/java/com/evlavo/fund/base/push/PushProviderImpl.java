/*
 * Supplies push-module settings and account binding. The enable switch comes from app preferences,
 * the log and debug flags follow the API debug mode, and the push app id and key are the first two
 * entries of the app's access key array. bindAccount registers the push token together with the
 * user token, which is fetched from the router's user provider.
 */
package com.evlavo.fund.base.push;

import android.content.Context;

import com.evlavo.fund.core.FundApp;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.net.entity.proto.CommonProtos;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.push.IPushProvider;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

public class PushProviderImpl implements IPushProvider {

    public static final String SETTING_KEY = "sFSettingPush";


    @Override
    public void init(Context context) {
    }

    @Override
    public String getToken() {
        final IUserProvider userProvider = RouterManager.getInstance().getProvider(IUserProvider.class);
        // Relies on the router returning a registered IUserProvider; its token is what bindAccount
        // sends as the account number.
        return userProvider.getToken();
    }

    @Override
    public boolean isPushEnabled() {
        // Defaults to true, so push counts as enabled until this preference has been stored as
        // false.
        return GlobalApp.getApp().getsF().getBoolean(SETTING_KEY, true);
    }

    @Override
    public boolean isLogEnabled() {
        return ApiConfig.isDebugMode();
    }

    @Override
    public boolean isDebugEnabled() {
        return ApiConfig.isDebugMode();
    }

    @Override
    public String getMiPushAppId() {
        // Index 0 of the access key array is used as the app id and index 1 as the app key, so the
        // array must hold at least two entries.
        return FundApp.getApp().getAccessKey()[0];
    }

    @Override
    public String getMiPushAppKey() {
        return FundApp.getApp().getAccessKey()[1];
    }

    @Override
    public void bindAccount(String pushToken, final Runnable runnable) {
        // Sends systemType android, product zsjj, channel 0 and request id 0, with getToken
        // supplying the account number.
        PushBindRequest.bindPush(pushToken, getToken(), "android", "zsjj", "0", 0, result -> {
            // A failed request or a reply without data ends here silently, with no log entry and
            // without running the callback.
            if (result.isSuccess() && result.mData != null) {
                CommonProtos.Common common = (CommonProtos.Common) result.mData;
                // Only the response code "1" counts as success and runs the optional runnable. Any
                // other code is logged together with the response content.
                if ("1".equals(common.getResponseCode())) {
                    AppLog.logTagged("PushProvider", "handXGPush success");
                    if (runnable != null) {
                        runnable.run();
                    }
                } else {
                    AppLog.logErrorTagged("PushProvider", "handXGPush err" + common.getResponseContent());
                }
            }
        });
    }
}
