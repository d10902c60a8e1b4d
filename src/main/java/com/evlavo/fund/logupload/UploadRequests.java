/*
 * Builds the upload-related requests and hands them to HttpCaller. Three of them resolve their
 * path the same way: when CgiRequestMgr has a url entry for the key, the key itself is passed as
 * the path; otherwise a fixed relative path is used. requestAppPrefStat instead picks an absolute
 * UAT url in debug builds and a relative path otherwise, and posts its map as JSON. Extra form
 * fields go to requestNormal as alternating name and value arguments.
 */
package com.evlavo.fund.logupload;

import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.logupload.report.CollectionBody;
import com.evlavo.fund.logupload.report.ResponseStatus;
import com.evlavo.fund.net.HttpCaller;
import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.net.entity.proto.CommonProtos.Common;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.h5.cgiconfig.CgiRequestMgr;
import com.evlavo.h5.entity.CgiUrlsBean.UrlsBean;
import com.evlavo.http.okhttp3.internal.cache.CacheMode;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.NetUtils;
import com.evlavo.router.provider.IUserProvider;

import java.util.HashMap;

/**
 * 上传相关请求
 */
public class UploadRequests {
    /**
     * These keys are looked up in CgiRequestMgr and, when found, passed on unchanged as the
     * request path.
     */
    public static final String startupReloadKey = "MAIN_STARTUP_RELOADINFO";
    public static final String reportPath = "main/report.html";
    public static final String userDiagnosisKey = "MAIN_USERDIAGNOSISDATA";
    private static final String userDiagnosisPath = "main/user/userdiagnosis/data.protobuf";
    private static final String appPrefStatUatUrl = "http://www-uat.fund.example/cgi/main/appprefstat.html";
    private static final String appPrefStatPath = "main/appprefstat.html";

    /**
     * The response is parsed as CollectionBody and requested with CacheMode.ONLY_REQUEST_NETWORK.
     */
    public static void requestStartupReload(int reqCode, IReqNetFinished callback) {
        UrlsBean cgiUrlData = CgiRequestMgr.getCgiUrlDataByKey(startupReloadKey);
        String path = (cgiUrlData == null ? "/main/startupreloadinfo.json" :
            startupReloadKey);
        HttpCaller.getInstance().requestNormal(path, CollectionBody.class,
            false, CacheMode.ONLY_REQUEST_NETWORK, reqCode, callback);
    }

    public static void requestUserDiagnosis(int reqCode, IReqNetFinished callback,
        String phone, String androidVersion, String hasAppExcept, String totalSize, String hboneNo,
                                            String diagnosisData) {
        UrlsBean cgiUrlData = CgiRequestMgr.getCgiUrlDataByKey(userDiagnosisKey);
        String path = (cgiUrlData == null ? userDiagnosisPath : userDiagnosisKey);
        // Fields go as name, value pairs, so adding or removing one must keep the pairs aligned.
        // date is the current time formatted yyyy-MM-dd HH:mm:ss, and source is always "zsjj".
        HttpCaller.getInstance().requestNormal(path, Common.class, true,
            CacheMode.ONLY_REQUEST_NETWORK, reqCode, callback, "phone", phone,
            "systemVersion", androidVersion,
            "hasCrashLog", hasAppExcept,
            "dataBytes", totalSize,
            "date", DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
            "hboneNo", hboneNo,
            "diagnosisdata", diagnosisData,
            "source", "zsjj"
        );
    }

    public static void requestAppPrefStat(HashMap<String, Object> publicMap, int reqCode,
        IReqNetFinished callback) {
        // Debug builds post to the full UAT url; release builds use the relative path.
        String path = RetrofitHelper.getInstance().isDebug() ? appPrefStatUatUrl : appPrefStatPath;
        HttpCaller.getInstance().requestByJson(path,
            new TypeToken<ResponseStatus>() {
            }.getType(),
            false, false, null, publicMap, reqCode, callback);
    }

    public static void reportError(String testModule, String errorMsg, String errorCode,
        String exceptionType, int reqCode, IReqNetFinished callback) {
        // traceId falls back to "" when no IUserProvider is registered.
        IUserProvider userProvider = ARouter.getInstance().navigation(IUserProvider.class);
        String traceId = userProvider != null ? userProvider.getTraceId() : "";
        UrlsBean cgiUrlData = CgiRequestMgr.getCgiUrlDataByKey("MAIN_REPORT");
        String path = (cgiUrlData == null ? reportPath : "MAIN_REPORT");
        // deviceId is sent as "" when the app or its public params are null.
        HashMap<String, String> publicParams =
            GlobalApp.getApp() == null ? null : GlobalApp.getApp().getPublicParams();
        HttpCaller.getInstance().requestNormal(path, null, false, CacheMode.ONLY_REQUEST_NETWORK,
            reqCode, callback,
            "reportPlam", "zjAPP",
            "testModule", testModule,
            "errMsg", errorMsg, "errCode", errorCode, "traceId", traceId, "plat", "1",
            "exceptionType", exceptionType, "deviceId",
            publicParams == null ? "" : publicParams.get("deviceId"), "phoneModel", Build.MODEL,
            "netType", NetUtils.getNetTypeName(GlobalApp.getApp()));
    }
}
