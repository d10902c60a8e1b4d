/*
 * Starts the stand-in backend for the app's servers in-process and points the app at it through the settings
 * it already reads: the debug host overrides in the "h5sf" preferences (one for each host key of the cgi_urls
 * asset, read by CgiRequestMgr and CgiUrlsUpdater) and the server URL keys of ApiConfig.URL_KEYS kept there too,
 * then, as the app's debug URL screen does, the live host map of CgiRequestMgr and RetrofitHelper's default
 * server URLs (each once its class is in the build). The base URL is also left in the system property
 * standin.baseUrl. Used by the start command and the tests.
 */
package standin.backend;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public final class StandIn {

    private StandIn() {
    }

    /** Starts the server and points the app at it; closing the result stops the server. */
    public static AutoCloseable startForApp() throws Exception {
        StandInServer.start();
        pointApp();
        return StandInServer::stop;
    }

    /**
     * Points the app at the running server. The app's first-install copy of the cgi_urls asset
     * (AppUpgradeManager.scheduleInitTasks) replaces the loaded host map without the debug overrides, so the
     * start command calls this again once that has run (calling it again changes nothing else).
     */
    public static void pointApp() throws Exception {
        String base = StandInServer.baseUrl();
        System.setProperty("standin.baseUrl", base);
        SharedPreferences.Editor sf = appContext().getSharedPreferences("h5sf", Context.MODE_PRIVATE).edit();
        for (String hostKey : StandInServer.hostOverrides().keySet()) {
            sf.putString(hostKey, base);
        }
        for (String urlKey : apiConfigUrlKeys()) {
            sf.putString(urlKey, base);
        }
        sf.commit();
        pointLive("com.evlavo.h5.cgiconfig.CgiRequestMgr", base);
        pointLive("com.evlavo.fund.net.base.RetrofitHelper", base);
    }

    private static Context appContext() {
        return ActivityThread.currentApplication();
    }

    /**
     * Points what the app has already loaded at the server: the cgi host map, or the default server URLs.
     * Before the app has set them up there is nothing to point: the preferences apply when it does.
     */
    @SuppressWarnings("unchecked")
    private static void pointLive(String className, String base) throws Exception {
        Class<?> c;
        try {
            c = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            if (className.endsWith("CgiRequestMgr")) {
                Map<String, String> hosts = (Map<String, String>) c.getMethod("getHostKeyMap").invoke(null);
                if (hosts != null) {
                    hosts.replaceAll((key, url) -> base);
                }
            } else {
                Object helper = c.getMethod("getInstance").invoke(null);
                c.getMethod("setDefaultNormalServerUrl", String.class).invoke(helper, base);
                c.getMethod("setDefaultTradeServerUrl", String.class).invoke(helper, base);
            }
        } catch (InvocationTargetException notSetUpYet) {
            // nothing loaded yet
        }
    }

    /** ApiConfig.URL_KEYS (the server URLs that its debug settings keep in "h5sf") once ApiConfig is in the build. */
    private static String[] apiConfigUrlKeys() {
        try {
            return (String[]) Class.forName("com.evlavo.fund.base.constants.ApiConfig").getField("URL_KEYS").get(null);
        } catch (ReflectiveOperationException e) {
            return new String[0];
        }
    }
}
