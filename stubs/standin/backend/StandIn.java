/*
 * Starts the stand-in backend for the app's servers in-process and points the app at it through the settings
 * it already reads: the debug host overrides in the "h5sf" preferences (one for each host key of the cgi_urls
 * asset, read by CgiRequestMgr and CgiUrlsUpdater) and the server URL keys of ApiConfig.URL_KEYS and URL_H5 (the
 * static H5 pages) kept there too, then, as the app's debug URL page does, what the app has loaded already:
 * ApiConfig's addresses, the live host map of CgiRequestMgr and RetrofitHelper's default server URLs; calls to a
 * full address that the code names are sent to the stand-in too. The base URL is also left in the system property
 * standin.baseUrl. Used by the start command and the tests.
 */
package standin.backend;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.net.base.AbstractRetrofitHelper;
import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.net.http.HttpConfig;
import com.evlavo.h5.cgiconfig.CgiRequestMgr;
import com.evlavo.http.okhttp3.Interceptor;
import com.evlavo.http.okhttp3.Request;

import java.net.URL;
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
     * Points the app at the running server; calling it again changes nothing more. The app's first-install copy
     * of the cgi_urls asset (AppUpgradeManager.scheduleInitTasks) loads the host map without the debug overrides
     * (CgiRequestMgr says so); the calls it then sends to the asset's hosts reach the stand-in through the
     * redirect below, or through the overrides once CgiUrlsUpdater has merged the stand-in's url table.
     */
    public static void pointApp() throws Exception {
        String base = StandInServer.baseUrl();
        System.setProperty("standin.baseUrl", base);
        SharedPreferences.Editor sf = ActivityThread.currentApplication()
                .getSharedPreferences("h5sf", Context.MODE_PRIVATE).edit();
        for (String hostKey : StandInServer.hostOverrides().keySet()) {
            sf.putString(hostKey, base);
        }
        for (String urlKey : ApiConfig.URL_KEYS) {
            sf.putString(urlKey, base);
        }
        sf.putString(ApiConfig.URL_H5, base);
        sf.commit();
        // the live-broadcast SDK's API host, a setting of its core (its init would set it from the vendor's host)
        com.pelvador.framework.PelvadorSDK.getInstance().mAPIHost = base + "sdk/";
        // what the app has already loaded, as its debug URL page changes it; before the app has set a part up,
        // there is nothing to change there and the preferences apply when it does
        ApiConfig.initEnvironment();
        try {
            Map<String, String> hosts = CgiRequestMgr.getHostKeyMap();
            if (hosts != null) {
                hosts.replaceAll((key, url) -> base);
            }
        } catch (NullPointerException h5NotSetUp) {
            // the H5 helper is not set up yet
        }
        HttpConfig config = RetrofitHelper.getInstance().getHttpConfig();
        if (config != null) {
            config.setDefaultNormalServerUrl(base);
            config.setDefaultTradeServerUrl(base);
            if (!config.getInterceptors().contains(TO_STAND_IN)) {
                config.getInterceptors().add(0, TO_STAND_IN);
                // a client built before (an earlier test's set-up) is built again with the redirect, and the app's caller takes it
                java.lang.reflect.Field client = AbstractRetrofitHelper.class.getDeclaredField("mClient");
                client.setAccessible(true);
                client.set(RetrofitHelper.getInstance(), null);
                java.lang.reflect.Field helper = com.evlavo.fund.net.base.BaseCaller.class.getDeclaredField("mRequestHelper");
                helper.setAccessible(true);
                java.lang.reflect.Method logger = com.evlavo.fund.net.HttpCaller.class.getDeclaredMethod("getLoggUpload");
                logger.setAccessible(true);
                helper.set(com.evlavo.fund.net.HttpCaller.getInstance(), new com.evlavo.fund.net.http.RequestHelper.Builder()
                        .setOkHttpClient(RetrofitHelper.getInstance().getDefaultClient())
                        .setCacheData(RetrofitHelper.getInstance().getCacheData())
                        .setLoggupload((com.evlavo.fund.net.interfaces.IErrorLogger) logger.invoke(com.evlavo.fund.net.HttpCaller.getInstance()))
                        .build());
            }
        }
    }

    /**
     * Sends a call to a full address that the code names (the announcement check, ...) to the stand-in, path and
     * query kept, so that no run calls a host elsewhere. Joins the client's interceptors before its first call.
     */
    private static final Interceptor TO_STAND_IN = chain -> {
        Request request = chain.request();
        URL url = request.url().url();
        String base = StandInServer.baseUrl();
        if (base == null || base.startsWith(url.getProtocol() + "://" + url.getAuthority() + "/")) {
            return chain.proceed(request);
        }
        String target = base + url.getPath().substring(1) + (url.getQuery() == null ? "" : "?" + url.getQuery());
        return chain.proceed(request.newBuilder().url(target).build());
    };
}
