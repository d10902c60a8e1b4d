/*
 * Fetches two kinds of remote settings and stores them in the app's shared preferences: key/value
 * config parameters and a list of gray-release feature switches. loadCommonInfo requests config
 * params, hands a successful result to saveConfigParams, adjusts the fistStartApp flag and then
 * starts analytics. loadGrayFunctions requests the feature list, keeps it on FundApp and turns a
 * fixed set of keys into boolean preferences. Both work through CommonRequests callbacks and write
 * to the same preference store from GlobalApp. A fund_clear_cache value of "1" makes
 * saveConfigParams run clearCache through the ExceptionTrace aspect, by way of invokeClearCache
 * and ClearCacheClosure.
 */
package com.evlavo.fund.common;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.evlavo.annotation.aop.ExceptionTrace;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.entity.GrayFunctionBean;
import com.evlavo.fund.common.proto.ConfigParamsProto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.UserCache;
import com.evlavo.gesture.ui.lockpattern.AtyGestureLogin;
import com.evlavo.h5.Html5FileUtil;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.FileUtils2;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 常量信息的管理
 */
public class CommonInfoManager {

    /**
     * Log tag used when the config-params callback fires.
     */
    private static final String TAG = "CommonInfoManager";


    /**
     * Only sends the request; every preference write happens later in the callback, so this
     * returns before anything is stored.
     */
    public static void loadCommonInfo() {
        CommonRequests.getConfigParams(1, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                AppLog.logTagged(TAG, ">>>>>>>>>>>>>>>>>>>get cms data");
                // A result counts only when it succeeded and carries data, and mData is cast to
                // ConfigParamsProtoInfo, so the request must deliver that type.
                if (result.isSuccess() && result.mData != null) {
                    saveConfigParams((ConfigParamsProto.ConfigParamsProtoInfo) result.mData);
                    // After a successful load, fistStartApp is reset to false only when the user
                    // is logged in and the flag is currently true; a logged-out user keeps
                    // whatever value was there.
                    if (UserCache.getCurrentUser().isLogined() && GlobalApp.getApp().getsF().getBoolean("fistStartApp", false)) {
                        GlobalApp.getApp().getsF().edit().putBoolean("fistStartApp", false).apply();
                    }
                } else {
                    // On a failed or empty result the flag is cleared regardless of login state.
                    GlobalApp.getApp().getsF().edit().putBoolean("fistStartApp", false).apply();
                }
                // Analytics is initialised on every callback, success or failure, and only after
                // the flag has been settled.
                AnalyticsHelper.initAnalytics(UserCache.getCurrentUser().getHboneNo(),AtyGestureLogin.class.getSimpleName());
            }
        });
    }

    /**
     * Requests the gray-release feature list for this device and user and maps known feature keys
     * to boolean preferences.
     */
    public static void loadGrayFunctions() {//灰度控制
        HashMap<String, String> params = FundApp.getApp().getPublicParams();
        // token is null when public params are missing or lack it; the request is still sent.
        String token = (params != null)?params.get("token"):null;

        // Falls back to an empty phone when no user info is cached.
        String phone = UserCache.getUserInf() != null ? UserCache.getUserInf().getMobile() : "";

        // The first argument is the literal prefix android joined to the OS version, so a version
        // string of 10 gives "android10".
        CommonRequests.getFeatureLists("android" + SysUtils.getOsVersion(),
                Html5FileUtil.getVersion(), token, phone, UserCache.getCurrentUser().getHboneNo(), 1, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                // On failure nothing is written, so the previously stored flag values stay in
                // force.
                if (result.isSuccess() && result.mData != null) {
                    List<GrayFunctionBean> grayFunctions = (List<GrayFunctionBean>) result.mData;
                    // The whole list, including keys not handled below, is also kept on FundApp.
                    FundApp.mGrayFunctionBeanList = grayFunctions;

                    SharedPreferences.Editor fsEdit = GlobalApp.getApp().getsF().edit();
                    // Every flag starts false, so a key absent from the list is stored as false
                    // rather than left unchanged.
                    boolean enableFreso = false;
                    boolean enableInnerData = false;
                    boolean isH5ForceRemote = false;
                    boolean enableAppUpdate = false;
                    boolean enableForceNet = false;
                    // For four of the keys, any entry with status "A" turns the flag on and later
                    // entries cannot turn it off; all other keys are ignored here.
                    for (int i = 0; i < grayFunctions.size(); i++) {
                        GrayFunctionBean func = grayFunctions.get(i);
                        if (StringUtils.equals("fun_imgloader_glide",func.getKey())) {
                            if (TextUtils.equals("A", func.getStatus())) {
                                enableFreso = true;
                            }
                        } else if (StringUtils.equals("fun_upload_net_data",func.getKey())) {
                            if (TextUtils.equals("A", func.getStatus())) {
                                enableInnerData = true;
                            }
                        } else if (StringUtils.equals("fun_force_app_update",func.getKey())) {
                            // This one is overwritten by each matching entry, so the last entry
                            // wins: "A" followed by "B" for this key ends false, whereas the same
                            // pair for fun_imgloader_glide ends true.
                            enableAppUpdate = TextUtils.equals("A", func.getStatus());
                        } else if (StringUtils.equals("fun_h5_force_remote",func.getKey())) {
                            if (TextUtils.equals("A", func.getStatus())) {
                                isH5ForceRemote = true;
                            }
                        } else if (StringUtils.equals("fun_cgi_force_net",func.getKey())) {
                            if (TextUtils.equals("A", func.getStatus())) {
                                enableForceNet = true;
                            }
                        }
                    }

                    // All five flags are written in one batch and saved asynchronously with apply.
                    fsEdit.putBoolean("SF_GRAY_FUNC_FOR_IMAGELOADER", enableFreso)
                            .putBoolean("SF_GRAY_FUNC_FOR_UPLOAD_NET_DATA", enableInnerData)
                            .putBoolean("SF_GRAY_FUNC_FOR_H5_FORCE_REMOTE", isH5ForceRemote)
                            .putBoolean("SF_FORCE_APP_UPDATE", enableAppUpdate)
                            .putBoolean("SF_GRAY_FUNC_FOR_CGI_URLS_FORCE_NET", enableForceNet)
                            .apply();
                }
            }
        });

    }

    /**
     * Copies each recognised config key's value into preferences and skips unknown keys. Most keys
     * are stored under their own name, but FRESHER_ACTIVIES_FLAG and FRESHER_ACTIVIES_CHANNLS are
     * stored as ACTIVIES_FLAG and ACTIVIES_CHANNLS.
     */
    private static void saveConfigParams(ConfigParamsProto.ConfigParamsProtoInfo configParams) {
        if (configParams == null) {
            return;
        }

        // One editor gathers every write so the whole set is saved together by the commit at the
        // end.
        SharedPreferences.Editor fsEdit = GlobalApp.getApp().getsF().edit();

        // If a key appears twice, the later item's value replaces the earlier one in the editor.
        for (int i = 0; i < configParams.getDataArrayCount(); i++) {
            ConfigParamsProto.ConfigParamsProtoItem item = configParams.getDataArray(i);
            String value = item.getCfgValue();
            if ("FRESHER_ACTIVIES_FLAG".equals(item.getCfgKey())) {
                AppLog.logDebug("CMS UMengFlag---" + value);
                fsEdit.putString("ACTIVIES_FLAG", value);
            } else if ("FRESHER_ACTIVIES_CHANNLS".equals(item.getCfgKey())) {
                AppLog.logDebug("CMS CHANNLS---" + value);
                fsEdit.putString("ACTIVIES_CHANNLS", value);
            } else if ("SHARE_REDPKG_FLAG".equals(item.getCfgKey())) {
                AppLog.logDebug("CMS RedPkg Flag---" + value);
                fsEdit.putString("SHARE_REDPKG_FLAG", value);
            } else if ("SHARE_REDPACKET_FLAG".equals(item.getCfgKey())) {
                AppLog.logDebug("CMS RedPkg Flag NEW---" + value);
                fsEdit.putString("SHARE_REDPACKET_FLAG", value);
            } else if ("ZSJJ_STATISTICS_FLAG".equals(item.getCfgKey())) {
                AppLog.logDebug("CMS HB analytics---" + value);
                fsEdit.putString("ZSJJ_STATISTICS_FLAG", value);
            } else if ("BIRTHDAY_WISH_ZSJJ".equals(item.getCfgKey())) {
                AppLog.logDebug("CMS CMS_BIRTHDAY_WISH_ZSJJ" + value);
                fsEdit.putString("BIRTHDAY_WISH_ZSJJ", value);
            } else if ("BIRTHDAY_WISH_ZSJJ_URL".equals(item.getCfgKey())) {
                AppLog.logDebug("CMS CMS_KEY_BIRTHDAY_WISH_ZSJJ_URL" + value);
                fsEdit.putString("BIRTHDAY_WISH_ZSJJ_URL", value);
            } else if ("ZSJJ_COUPON_FLAG".equals(item.getCfgKey())) {
                AppLog.logDebug("CMS HB my coupon ---" + value);
                fsEdit.putString("ZSJJ_COUPON_FLAG", value);
            } else if ("MORE_DOWNLOAD_FLAG".equals(item.getCfgKey())) {
                AppLog.logDebug("CMS HB about more app ---" + value);
                fsEdit.putString("MORE_DOWNLOAD_FLAG", value);
            } else if ("ZSJJ_PHONE_GM".equals(item.getCfgKey())) {
                AppLog.logDebug("CMS GM_PHONE ---" + value);
                fsEdit.putString("ZSJJ_PHONE_GM", value);
            } else if ("ZSJJ_PHONE_SM".equals(item.getCfgKey())) {
                AppLog.logDebug("CMS SM_PHONE ---" + value);
                fsEdit.putString("ZSJJ_PHONE_SM", value);
            } else if ("ZSJJ_XIAOSHI_FLAG".equals(item.getCfgKey())) {
                AppLog.logDebug("CMS CMS_FIRST_TRADE_TOGGLE ---" + value);
                fsEdit.putString("ZSJJ_XIAOSHI_FLAG", value);
            } else if ("ZSJJ_HOME_POPUP".equals(item.getCfgKey())) {
                AppLog.logDebug("CMS CMS_HOME_POPUP_TOGGLE ---" + value);
                fsEdit.putString("ZSJJ_HOME_POPUP", value);
            } else if ("ZSJJ_MEDAL_FLAG".equals(item.getCfgKey())) {
                AppLog.logDebug("CMS CMS_ZSJJ_MEDAL_FLAG ---" + value);
                fsEdit.putString("ZSJJ_MEDAL_FLAG", value);
            } else if ("ZSJJ_SMSXY".equals(item.getCfgKey())) {
                AppLog.logDebug("CMS CMS_ZSJJ_SMSXY ---" + value);
                fsEdit.putString("ZSJJ_SMSXY", value);
            } else if ("ZSJJ_MEMBER_FLAG".equals(item.getCfgKey())) {
                fsEdit.putString("ZSJJ_MEMBER_FLAG",value);
            } else if ("app_hotfix_param".equals(item.getCfgKey())) {
                fsEdit.putString("app_hotfix_param",value);
            } else if ("ZSJJ_CAST_CALCUlATOR".equals(item.getCfgKey())) {
                fsEdit.putString("ZSJJ_CAST_CALCUlATOR", value);
            } else if("ZSJJ_JINGXUAN_QIANLONG".equals(item.getCfgKey())){
                fsEdit.putString("ZSJJ_JINGXUAN_QIANLONG",value);
            } else if ("zsjjwdxz".equals(item.getCfgKey())) {
                fsEdit.putString("zsjjwdxz",value);
            } else if ("ZSJJ_YHLC_HOLD_ENTRANCE".equals(item.getCfgKey())){
                fsEdit.putString("ZSJJ_YHLC_HOLD_ENTRANCE",value);
            } else if ("CMS_MONITOR_MAIN_LOOPER".equals(item.getCfgKey())) {
                fsEdit.putString("CMS_MONITOR_MAIN_LOOPER",value);
            } else if ("huobiguide".equals(item.getCfgKey())){
                fsEdit.putString("huobiguide",value);
            } else if ("syfundguide".equals(item.getCfgKey())) {
                AppLog.logTagged("CMS" ,"CMS_TAX_DELAY_FLOAT_VIEW ---" + value);
                fsEdit.putString("syfundguide",value);
            } else if ("CXG_FXQ_ZHZX".equals(item.getCfgKey())) {
                fsEdit.putString("CXG_FXQ_ZHZX",value);
            } else if ("zsjj_search_default_public".equals(item.getCfgKey())) {
                fsEdit.putString("zsjj_search_default_public", value);
                // Besides the preference, this value is placed in GlobalApp's in-memory map.
                GlobalApp.getApp().getMapObj().put("zsjj_search_default_public", value);
                AppLog.logTagged("CMS","SEARCH_DEFAULT_PUBLIC ---" + value);
            } else if("ZJ_ZYDT".equals(item.getCfgKey())){
                fsEdit.putString("ZJ_ZYDT", value);
            } else if ("ZJ-XKTC".equals(item.getCfgKey())) {
                fsEdit.putString("ZJ-XKTC", value);
            } else if ("ZYXX".equals(item.getCfgKey())) { fsEdit.putString("ZYXX",value);
                AppLog.logTagged("CMS","ZYXX: "+value);
            } else if ("GRNSS".equals(item.getCfgKey())) { fsEdit.putString("GRNSS",value);
                AppLog.logTagged("CMS","GRNSS: "+value);
            } else if ("ZJ_TGSJKG".equals(item.getCfgKey())) { fsEdit.putString("ZJ_TGSJKG",value);
                AppLog.logTagged("CMS","ZJ_TGSJKG: "+value);
            }else if(StringUtils.equals("fund_clear_cache",item.getCfgKey())){
                if(StringUtils.equals("1",value)) {
                    invokeClearCache();
                }
            } else if (StringUtils.equals("zhanghuqiehuan", item.getCfgKey())) {
                fsEdit.putString("zhanghuqiehuan", item.getCfgValue());
                AppLog.logDebug("CMS config, key:" + item.getCfgKey() + ", value:" + item.getCfgValue());
            } else if (StringUtils.equals("JGYH",item.getCfgKey())){
                fsEdit.putString( "JGYH",item.getCfgValue()) ;
            }else if (StringUtils.equals("Custom-Porfolio-isH5",item.getCfgKey())){
                fsEdit.putString( "Custom-Porfolio-isH5",item.getCfgValue()) ;
            }else if (StringUtils.equals("Custom-Tzzh-isH5",item.getCfgKey())){
                fsEdit.putString( "Custom-Tzzh-isH5",item.getCfgValue()) ;
            }else if (StringUtils.equals("OptionalUpperLimit",item.getCfgKey())){
                fsEdit.putString("OptionalUpperLimit",item.getCfgValue());
            }else if (StringUtils.equals("Custom-TzzhBuy-isH5",item.getCfgKey())){
                fsEdit.putString("Custom-TzzhBuy-isH5",item.getCfgValue());
            }else if (StringUtils.equals("NetEstimation",item.getCfgKey())) {
                fsEdit.putString("NetEstimation", item.getCfgValue());
            }else if (StringUtils.equals("ZTSZKG",item.getCfgKey())) {
                fsEdit.putString("ZTSZKG", item.getCfgValue());
            }else if (StringUtils.equals("WXDL",item.getCfgKey())) {
                fsEdit.putString("WXDL", item.getCfgValue());
            }else if (StringUtils.equals("isMarketIndexShow",item.getCfgKey())) {
                fsEdit.putString("isMarketIndexShow", item.getCfgValue());
            }
        }


        // commit writes synchronously on the callback's thread, unlike the apply calls in
        // loadCommonInfo and loadGrayFunctions.
        fsEdit.commit();
    }

    /**
     * Static description of clearCache's execution, built once in the static block and reused for
     * every join point invokeClearCache creates.
     */
    private static final JoinPoint.StaticPart clearCacheJoinPoint;

    static {
        // The factory records the source file name and the class that the join-point signature
        // belongs to.
        Factory factory = new Factory("CommonInfoManager.java", CommonInfoManager.class);
        clearCacheJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("a", "clearCache", "com.evlavo.fund.common.CommonInfoManager", "", "", "", "void"), 267);
    }

    /**
     * Deletes the okhttpCache directory under the cache dir, then the top-level regular files in
     * the files dir whose names start with cache_. Subdirectories are never entered or removed;
     * with cache_home.json, a cache_old directory and prefs.xml present, only cache_home.json is
     * deleted.
     */
    static final void clearCache(JoinPoint joinPoint) {
        //删除okhttp拦截的cache数据
        FileUtils2.deletePath(FundApp.getApp().getCacheDir().getPath() + File.separator + "okhttpCache");
        //删除缓存数据
        String dirPath = FundApp.getApp().getFilesDir().getPath();
        File file = new File(dirPath);
        // The okhttp cache is removed even when the files dir is missing or is not a directory,
        // because these early returns come after that deletion.
        if (!file.exists()) {
            return;
        }
        if (file.isFile()) {
            return;
        }
        File[] childFiles = file.listFiles();
        // listFiles returns null on an I/O error, which is treated like an empty directory.
        if (childFiles == null) {
            return;
        }
        for (int i = 0; i < childFiles.length; i++) {
            // The isFile check skips directories, so a folder named cache_x survives.
            if (childFiles[i] != null && childFiles[i].isFile()) {
                String fileName = childFiles[i].getName();
                if (fileName != null && fileName.startsWith("cache_")) {
                    FileUtils2.deleteRecursively(childFiles[i]);
                }
            }
        }
    }

    /**
     * Runs clearCache through the ExceptionTrace aspect. A join point with no this or target
     * object is stored in ClearCacheClosure's state, and the linked closure is passed to the
     * aspect's traceExceptions advice.
     */
    private static void invokeClearCache() {
        try {
            JoinPoint joinPoint = Factory.makeJP(clearCacheJoinPoint, null, null);
            ExceptionTrace aspect = ExceptionTrace.getInstance();
            Object[] state = {joinPoint};
            aspect.traceExceptions(new ClearCacheClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves this method unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // method never returns; its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
