/*
 * Stand-in for the udesk customer-service SDK's manager (cn.udesk, not served): a human agent chat needs a udesk
 * tenant and its keys, which can't be had. It keeps the keys and the customer token it is given; opening the
 * agent chat, with no tenant, tells the user the service can't be reached.
 */
package cn.udesk;

import android.content.Context;
import android.widget.Toast;

import cn.udesk.config.UdeskConfig;

public class UdeskSDKManager {

    private static final UdeskSDKManager INSTANCE = new UdeskSDKManager();

    private String domain;
    private String sdkToken;

    public static UdeskSDKManager getInstance() {
        return INSTANCE;
    }

    public void initApiKey(Context context, String domain, String appKey, String appId) {
        this.domain = domain;
    }

    public void initSdktoken(String token) {
        this.sdkToken = token;
    }

    public void entryChat(Context context, UdeskConfig config, String token) {
        this.sdkToken = token;
        Toast.makeText(context, domain == null ? "人工客服暂不可用" : "人工客服连接失败", Toast.LENGTH_SHORT).show();
    }
}
