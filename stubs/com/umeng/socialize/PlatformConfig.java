/*
 * Stand-in for Umeng's share SDK platform keys (com.umeng.socialize, not on Maven Central): keeps the
 * keys it is given; nothing reads them, as the stand-in SDK shares nothing.
 */
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<String, String[]> configs = new HashMap<>();

    public static void setQQZone(String appId, String appKey) {
        configs.put("qq", new String[]{appId, appKey});
    }

    public static void setQQFileProvider(String authority) {
        configs.put("qq_provider", new String[]{authority});
    }

    public static void setWeixin(String appId, String appSecret) {
        configs.put("weixin", new String[]{appId, appSecret});
    }

    public static void setSinaWeibo(String appId, String appKey, String redirectUrl) {
        configs.put("sina", new String[]{appId, appKey, redirectUrl});
    }
}
