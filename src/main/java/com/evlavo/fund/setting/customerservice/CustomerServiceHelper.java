/*
 * Wraps the Udesk SDK for the human customer-service chat. `init` registers the SDK keys.
 * `entryChat` builds the user info and opens the chat page, using the logged-in user's id or, when
 * that is empty, the device IMEI as the identity.
 */
package com.evlavo.fund.setting.customerservice;

import android.content.Context;

import cn.udesk.UdeskSDKManager;
import cn.udesk.config.UdeskConfig;

import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class CustomerServiceHelper {

    public static void init(Context context) {
        String[] appInfos = ApiConfig.getUdeskKeys();
        // Keys are applied only when exactly three values come back; any other length skips
        // initialisation without an error.
        if (appInfos.length == 3) {
            UdeskSDKManager.getInstance().initApiKey(context, appInfos[0], appInfos[1], appInfos[2]);
        }
    }

    /**
     * Set the customer id ,and entry the chat page
     *
     * @param context
     */
    public static void entryChat(Context context, String uId, String name) {
        Map<String, String> info = new HashMap<>();
        String imei = SysUtils.getImei(context);
        // An empty `uId` falls back to the IMEI, and an empty name does too, so the SDK always
        // receives a non-empty token and nickname.
        info.put("sdk_token", StringUtils.isEmpty(uId) ? imei : uId);
        info.put("nick_name", StringUtils.isEmpty(name) ? imei : name);
        UdeskConfig.Builder builder = new UdeskConfig.Builder();
        builder.setDefualtUserInfo(info);
        // The token passed here must equal the `sdk_token` put into the map above, so the same
        // fallback expression is repeated.
        UdeskSDKManager.getInstance().entryChat(context, builder.build(), StringUtils.isEmpty(uId) ? imei : uId);
    }
}
