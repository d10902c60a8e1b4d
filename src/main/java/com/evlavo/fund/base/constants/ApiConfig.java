package com.evlavo.fund.base.constants;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.evlavo.h5.H5FileHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.UUID;

/**
 * The app's build settings and server addresses. init reads them from the build's BuildConfig
 * class (fields DEBUG, LOG_ENABLE, CHANNEL_ID, ... and one a server, named as URL_KEYS and the
 * other URL_* keys below); initEnvironment then lays over them, in a debug build, the addresses
 * kept in the debug settings store (H5FileHelper's preferences, written by FragDebugModifyUrl).
 * That store is how a run points the app at another server.
 */
public class ApiConfig {

    /** Server addresses that the debug page edits, in its order: trade, fund, cab trade, trade notice. */
    public static final String[] URL_KEYS = {"URL_TRADE", "URL_FUND", "URL_CAB_TRADE", "URL_TRADE_NOTICE"};
    /** The static H5 pages. */
    public static final String URL_H5 = "URL_TRADE_STATIC";
    public static final String URL_ASSET = "URL_ASSET";
    public static final String URL_TRUST = "URL_TRUST";
    public static final String URL_SUBJECT = "URL_SUBJECT";

    /** Stands for the config where callers write ApiConfig.urls.getBaseUrl(). */
    public static final ApiConfig urls = new ApiConfig();

    /** The settings now in force, by key (FragDebugModifyUrl reads this field by its name). */
    private static HashMap<String, Object> f = new HashMap<>();
    private static boolean sDebug;
    private static boolean sEnvConfigured;

    /**
     * @param debugAllowed     whether a debug build may turn the debug features on
     * @param buildConfigClass the BuildConfig class whose public static fields hold the settings
     */
    public static void init(boolean debugAllowed, String buildConfigClass) {
        try {
            for (Field field : Class.forName(buildConfigClass).getFields()) {
                f.put(field.getName(), field.get(null));
            }
        } catch (Exception e) {
            // no BuildConfig of that name: the settings keep their defaults
        }
        sDebug = debugAllowed && Boolean.parseBoolean(String.valueOf(f.get("DEBUG")));
    }

    /** In a debug build, lays the addresses of the debug settings store over the build's. */
    public static void initEnvironment() {
        if (!sDebug) {
            return;
        }
        SharedPreferences sf;
        try {
            sf = H5FileHelper.getInstance().getsF();
        } catch (RuntimeException e) {
            return;
        }
        for (String key : new String[]{URL_KEYS[0], URL_KEYS[1], URL_KEYS[2], URL_KEYS[3], URL_H5, URL_ASSET, URL_TRUST, URL_SUBJECT}) {
            String v = sf.getString(key, null);
            if (!TextUtils.isEmpty(v)) {
                f.put(key, v);
                sEnvConfigured = true;
            }
        }
        if (sf.contains("DEBUGY_ENTRY_TYPE")) {
            f.put("DEBUGY_ENTRY_TYPE", sf.getString("DEBUGY_ENTRY_TYPE", "false"));
        }
    }

    private static String str(String key) {
        Object v = f.get(key);
        return v == null ? "" : v.toString();
    }

    private static String str(String key, String fallbackKey) {
        String v = str(key);
        return TextUtils.isEmpty(v) ? str(fallbackKey) : v;
    }

    private static boolean flag(String key) {
        return Boolean.parseBoolean(str(key));
    }

    private static String hostOf(String url) {
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /** The customer-service chat SDK's domain, app key and app id (BuildConfig's UDESK_KEYS, comma separated); none when unset. */
    public static String[] getUdeskKeys() {
        String v = str("UDESK_KEYS");
        return TextUtils.isEmpty(v) ? new String[0] : v.split(",");
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static boolean isDebugMode() {
        return sDebug;
    }

    public static boolean isDebugEnv() {
        return sDebug;
    }

    public static boolean isLogEnabled() {
        return sDebug || flag("LOG_ENABLE");
    }

    /** True when the trade address is not the production one (stored by the debug page). */
    public static boolean isTestEnv() {
        return sDebug && flag("DEBUGY_ENTRY_TYPE");
    }

    public static boolean isTestMode() {
        return isTestEnv();
    }

    public static boolean isTestServer() {
        return isTestEnv();
    }

    /** True when the debug settings store gave the addresses. */
    public static boolean isEnvConfigured() {
        return sEnvConfigured;
    }

    public static boolean isBuglyTestEnabled() {
        return sDebug && flag("BUGLY_TEST");
    }

    public static boolean getDesDebugEncode() {
        return sDebug && flag("DES_DEBUG_ENCODE");
    }

    /** The fund data server. */
    public static String getNormalServerUrl() {
        return str(URL_KEYS[1]);
    }

    public static String getBaseUrl() {
        return getNormalServerUrl();
    }

    public static String getServerUrl() {
        return getNormalServerUrl();
    }

    public static String getCommonServerUrl() {
        return getNormalServerUrl();
    }

    public static String getFundUrl() {
        return getNormalServerUrl();
    }

    /** The trade server's address: its callers build URLs on it, and the user data cache keys its trade calls by them. */
    public static String getHost() {
        return getTradeServerUrl();
    }

    public static String getEnvHost() {
        return getHost();
    }

    public static String getCgiHost() {
        return getNormalServerUrl();
    }

    /** The trade server. */
    public static String getTradeServerUrl() {
        return str(URL_KEYS[0]);
    }

    public static String getTradeUrl() {
        return getTradeServerUrl();
    }

    public static String getTradeBaseUrl() {
        return getTradeServerUrl();
    }

    public static String getCabTradeUrl() {
        return str(URL_KEYS[2], URL_KEYS[0]);
    }

    public static String getTradeNoticeUrl() {
        return str(URL_KEYS[3], URL_KEYS[0]);
    }

    public static String getAssetUrl() {
        return str(URL_ASSET, URL_KEYS[0]);
    }

    public static String getTrustUrl() {
        return str(URL_TRUST, URL_KEYS[1]);
    }

    /** The static H5 pages. */
    public static String getH5BaseUrl() {
        return str(URL_H5);
    }

    public static String getH5Url() {
        return getH5BaseUrl();
    }

    public static String getWebBaseUrl() {
        return getH5BaseUrl();
    }

    public static String getSubjectBaseUrl() {
        return str(URL_SUBJECT, URL_H5);
    }

    public static String getH5Host() {
        return hostOf(getH5BaseUrl());
    }

    public static String getWebHost() {
        return getH5Host();
    }

    public static String getChannelId() {
        return str("CHANNEL_ID");
    }

    public static String getChannelName() {
        return str("CHANNEL_NAME");
    }

    public static String getUmengChannel() {
        return str("CHANNEL_NAME", "CHANNEL_ID");
    }

    public static String getCoopId() {
        return str("COOP_ID");
    }

    public static String getCorpId() {
        return str("CORP_ID");
    }

    public static String getActionId() {
        return str("ACTION_ID");
    }

    public static String getShareKey() {
        return str("SHARE_KEY");
    }

    public static String getShareSecret() {
        return str("SHARE_SECRET");
    }

    public static String getOtoInitParam() {
        return str("OTO_INIT_PARAM");
    }

    /** {channelId, coopId, corpId, actionId}: the channel fields that requests carry. */
    public static String[] getCommonParams() {
        return new String[]{getChannelId(), getCoopId(), getCorpId(), getActionId()};
    }

    /** {client type, channelId}. */
    public static String[] getClientInfo() {
        return new String[]{"android", getChannelId()};
    }

    public static int getBatchSize() {
        return intOf("ANALYTICS_BATCH_SIZE", 20);
    }

    public static int getFlushCount() {
        return intOf("ANALYTICS_FLUSH_COUNT", 50);
    }

    private static int intOf(String key, int dft) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return dft;
        }
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? "" : id;
    }

    /** A new random id with the product id in front. */
    public static String generateUuid(String productId) {
        return productId + UUID.randomUUID().toString().replace("-", "");
    }

    /** Hot fixes are not reported anywhere here; the status is logged in debug builds only. */
    public static void reportHotFixStatus(String appKey, String version, String deviceId, String oldVersion, String patchVersion) {
        if (sDebug) {
            android.util.Log.d("ApiConfig", "hotfix " + appKey + " " + version + " " + oldVersion + "->" + patchVersion);
        }
    }
}
