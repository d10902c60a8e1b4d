/*
 * Keeps the app's URL configuration bean current by requesting it from the network, falling back
 * to in-memory or bundled assets data. requestUpdate sends the request. A successful non-empty
 * body goes to applyNetData, which parses it on an io thread, and anything else goes to
 * loadLocalUrls. The SF_GRAY_FUNC_FOR_CGI_URLS_FORCE_NET preference chooses between replacing the
 * whole configuration and merging the urls and global sections into the local one. All paths share
 * the cgiUrls field: cacheUrls publishes it to H5FileHelper's data map and preferences, and
 * saveToFile does the same and then writes it through CgiFileHelper.
 */
package com.evlavo.fund.init.urlconfig;

import android.text.TextUtils;

import com.google.gson.GsonUtils;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.logupload.LogUploadProviders;
import com.evlavo.fund.logupload.provider.LogReporter2;
import com.evlavo.fund.net.entity.common.normal.CommonDto;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.h5.H5FileHelper;
import com.evlavo.h5.cgiconfig.CgiFileHelper;
import com.evlavo.h5.cgiconfig.CgiRequestMgr;
import com.evlavo.h5.entity.CgiUrlsBean;
import com.evlavo.h5.entity.CgiUrlsBean.UrlsBean;
import com.evlavo.h5.entity.GlobalBean;
import com.evlavo.h5.utils.StreamUtils;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * urls配置更新管理器
 */
public class CgiUrlsUpdater {

    private CgiUrlsUpdater() {
    }

    /**
     * Volatile so that the double-checked locking in getInstance cannot hand out a partly
     * constructed instance.
     */
    private volatile static CgiUrlsUpdater instance;
    /**
     * Current URL configuration, filled from memory, assets or the network and published by
     * cacheUrls; it stays null until one of those sources yields a bean.
     */
    private CgiUrlsBean cgiUrls;

    public static CgiUrlsUpdater getInstance() {
        if (instance == null) {
            synchronized (CgiUrlsUpdater.class) {
                if (instance == null) {
                    instance = new CgiUrlsUpdater();
                }
            }
        }
        return instance;
    }

    public void requestUpdate() {
        String newTime = null;
        // With the force-net preference on, no last newest time is sent, and applyNetData later
        // treats the response as a full replacement.
        if (!GlobalApp.getApp().getsF().getBoolean("SF_GRAY_FUNC_FOR_CGI_URLS_FORCE_NET", false)) {
            newTime = CgiRequestMgr.getLastNewestTime();
        }
        //此请求传空时，说明全量更新 targetTag："com":正式 ； "qa": 测试
        CommonRequests.getCgiUrls(ApiConfig.isTestEnv() ? "qa" : "com", newTime,0, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                // A success with an empty body and any failure both fall back to loadLocalUrls;
                // the reason text is reported only if the assets file has to be read.
                if (result.isSuccess() && result.mData != null) {
                    CommonDto commonDto = (CommonDto) result.mData;
                    if (TextUtils.isEmpty(commonDto.getbody())) {
                        loadLocalUrls("getbody is null");
                    } else {
                        applyNetData(commonDto.getbody());
                    }
                } else {
                    loadLocalUrls("request is failed");
                }
            }
        });
    }

    private void applyNetData(final String netData) {
        try {
            // Runs on a background scheduler so parsing, merging and file writes stay off the
            // calling thread. Exceptions thrown inside the task go to the error handler given to
            // subscribe, not to the surrounding catch.
            Completable.fromAction(new Action() {
                @Override
                public void run() throws Exception {


                    // The preference is read again here, so replace versus merge is decided when
                    // the response is parsed, not when the request was sent.
                    if (GlobalApp.getApp().getsF().getBoolean("SF_GRAY_FUNC_FOR_CGI_URLS_FORCE_NET", false)) {
                        CgiUrlsBean newUrlBean = GsonUtils.toObj(netData, CgiUrlsBean.class);
                        // Full replacement: a non-empty urls map replaces cgiUrls outright,
                        // dropping keys held only locally, while an empty or unparsable body falls
                        // back to local data.
                        if (null != newUrlBean && null != newUrlBean.getUrls() && newUrlBean.getUrls().size() != 0) {
                            cgiUrls = newUrlBean;
                            saveToFile();
                        } else {
                            loadLocalUrls("gray full update data, net data is empty");
                        }
                    } else {
                        CgiUrlsBean newUrlBean = GsonUtils.toObj(netData, CgiUrlsBean.class);
                        // The merge path accepts the bean if it has any urls or a global block.
                        // loadLocalUrls first fills cgiUrls from memory or assets so the merge has
                        // a base, and its message is reported only when assets were needed.
                        if (null != newUrlBean && (null != newUrlBean.getUrls() && newUrlBean.getUrls().size() != 0 || null != newUrlBean.getGlobal())) {
                            loadLocalUrls("nornal update data, net data is not empty");
                            // cgiUrls is still null here only if memory held nothing and reading
                            // the assets failed; the network bean is then used as is and the event
                            // is reported.
                            if (null == cgiUrls) {
                                cgiUrls = newUrlBean;
                                saveToFile();
                                LogUploadProviders.getReporterProvider().report("cgi_urls_err", "cig_urls read assets file exception,mCgiFileBody urls size="+
                                        (null == cgiUrls.getUrls() ? 0 : cgiUrls.getUrls().size()), "1", LogReporter2.AppCatchType.UNKNOWN.getValue());
                            } else {
                                // Both merges run before their results are combined. The newest
                                // time advances and the file is rewritten only when a merge
                                // reports a change; otherwise memory is just refreshed.
                                boolean needRewriteUrls = mergeUrls(newUrlBean);
                                boolean needRewriteGlobal = mergeGlobal(newUrlBean);
                                if (needRewriteUrls || needRewriteGlobal) {
                                    updateNewestTime(newUrlBean);
                                    saveToFile();
                                } else {
                                    cacheUrls();
                                }
                            }
                        } else {
                            loadLocalUrls("nornal update data, net data is empty");
                        }
                    }
                }
            }).subscribeOn(Schedulers.io()).subscribe(new Action() {
                @Override
                public void run() throws Exception {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                    LogUploadProviders.getReporterProvider().report("cgi_urls_err", "cig_urls rxjava exception", "-1", LogReporter2.AppCatchType.UNKNOWN.getValue());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUploadProviders.getReporterProvider().report("cgi_urls_err", "cig_urls rxjava exception", "-1", LogReporter2.AppCatchType.UNKNOWN.getValue());
        }
    }

    /**
     * 没有网络时（或出错时）读取本地数据配置
     */
    private void loadLocalUrls(String type) {
        //1、先加载内存中的内容
        Object data = H5FileHelper.getInstance().getDataMap().get("KEY_MAP_URLS_CONFIGURE");
        // A copy in memory takes precedence over the current field; the cast relies on cacheUrls
        // being what stores a CgiUrlsBean under this key.
        if (null != data) {
            cgiUrls = (CgiUrlsBean) data;
        }
        //2、再加载本地工程assets配置文件（内存中缺少必需的接口路径时）
        if (null == cgiUrls || null == cgiUrls.getUrls() || cgiUrls.getUrls().size() == 0
            || !cgiUrls.getUrls().containsKey("MAIN_CGIURLSCONFIG")
            || !cgiUrls.getUrls().containsKey("SIMU_V718_SIMUZJBWQINDEX")
            || !cgiUrls.getUrls().containsKey("MAIN_V716Z_HOMEPAGEFUND")
                ) {
            // Assets are read when the config is missing, empty or lacks any of the three required
            // keys. For example, a memory map with MAIN_CGIURLSCONFIG and MAIN_V716Z_HOMEPAGEFUND
            // but no SIMU_V718_SIMUZJBWQINDEX is replaced entirely by the assets file, not merged
            // with it.
            try {
                InputStream inputStream = GlobalApp.getApp().getResources().getAssets().open("cgi_urls");
                String json = StreamUtils.toStringOnlyOneLine(inputStream);
                cgiUrls = GsonUtils.toObj(json, CgiUrlsBean.class);
                // Skipped when opening or reading throws, which leaves cgiUrls as it was; a null
                // parse result is ignored by cacheUrls.
                cacheUrls();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reporting happens only on the assets path and only for a non-empty type, and
            // includes the resulting url count, or 0 when nothing loaded.
            if(!TextUtils.isEmpty(type)){
                LogUploadProviders.getReporterProvider().report("cgi_urls_err", type +" size=" + (null == cgiUrls || null == cgiUrls.getUrls() ? 0 : cgiUrls.getUrls().size()), "-1", LogReporter2.AppCatchType.UNKNOWN.getValue());
            }
        }
    }

    /**
     * 给本地文件写数据
     */
    private void saveToFile() {
        // Memory and the saved newest time are updated before the write, so a failed write still
        // leaves the new data in use for this process.
        cacheUrls();
        if (null != cgiUrls) {
            try {
                CgiFileHelper.writeFile(cgiUrls);
            } catch (Exception e) {
                e.printStackTrace();
                LogUploadProviders.getReporterProvider().report("cgi_urls_err", "cig_urls write target file exception,mCgiFileBody urls size="+
                        (null == cgiUrls || null == cgiUrls.getUrls() ? 0 : cgiUrls.getUrls().size()), "2", LogReporter2.AppCatchType.UNKNOWN.getValue());
            }
        }
    }

    /**
     * 更新内存
     */
    private void cacheUrls() {
        // Passing cgiUrls to mergeGlobal merges the bean with itself, so its own host map is run
        // through overrideHostsFromPrefs in debug mode before the bean is published.
        if (null != cgiUrls) {
            mergeGlobal(cgiUrls);
            String time = cgiUrls.getNewestTime();
            // An empty time is not written, so the previous SF_LAST_URL_UPDATE_TIME value is kept.
            if (!TextUtils.isEmpty(time)) {
                H5FileHelper.getInstance().getsF().edit().putString("SF_LAST_URL_UPDATE_TIME", time).apply();
            }
            H5FileHelper.getInstance().getDataMap().put("KEY_MAP_URLS_CONFIGURE", cgiUrls);
            AppLog.logTagged("cgi_urls","内存结果的时间: " + cgiUrls.getNewestTime() + ", 内存结果的数据map大小: " + ((cgiUrls.getUrls() == null) ? 0 : cgiUrls.getUrls().size()));
        }
    }

    /**
     * Copies the network newest time onto the merged bean even when that time is null or empty;
     * cacheUrls then skips storing an empty one.
     */
    private void updateNewestTime(CgiUrlsBean newUrlBean) {
        if (null != newUrlBean && null != cgiUrls) {
            String newTime = newUrlBean.getNewestTime();
            cgiUrls.setNewestTime(newTime);
        }

    }

    /**
     * Returns true whenever the new bean has a global block, even if host, hostname and getversion
     * are all absent, so any global block forces a rewrite in applyNetData. Each non-empty part
     * replaces the local one as a whole rather than key by key.
     */
    private boolean mergeGlobal(CgiUrlsBean newUrlBean) {
        if (null != newUrlBean && null != cgiUrls) {
            GlobalBean global = newUrlBean.getGlobal();
            if (null != global) {
                GlobalBean localGlobal = cgiUrls.getGlobal();
                //HOST
                Map<String, String> globalHost = global.getHost();
                if (null != globalHost && !globalHost.isEmpty()) {
                    overrideHostsFromPrefs(globalHost);//Debug模式 覆盖原有Host
                    localGlobal.setHost(globalHost);
                }
                //全局可用域名管理的数据
                Map<String, String> globalHostName = global.getHostname();
                if (null != globalHostName && !globalHostName.isEmpty()) {
                    localGlobal.setHostname(globalHostName);
                }
                GlobalBean.Getversion get = global.getGetversion();
                if (null != get) {
                    localGlobal.setGetversion(get);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Merges key by key: for an id already held locally, h5islocal, h5path, path, host and ver are
     * overwritten from the new entry, unknown ids are added and ids held only locally are kept.
     * Example: local {A, C} and new {A, B} give {A updated, B added, C unchanged} and return true.
     * A local id mapped to null is skipped and stays null.
     */
    private boolean mergeUrls(CgiUrlsBean newUrlBean) {
        if (null != newUrlBean && null != cgiUrls) {
            Map<String, UrlsBean> newUrls = newUrlBean.getUrls();
            if (null != newUrls && !newUrls.isEmpty()) {
                Map<String, UrlsBean> urls = cgiUrls.getUrls();
                // With no local map, the new map is adopted whole.
                if (null == urls || urls.isEmpty()) {
                    cgiUrls.setUrls(newUrls);
                    return true;
                }
                Set<Map.Entry<String, UrlsBean>> entrySet = newUrls.entrySet();
                Iterator<Map.Entry<String, UrlsBean>> iterator = entrySet.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, UrlsBean> entry = iterator.next();
                    String id = entry.getKey();
                    UrlsBean newBean = entry.getValue();
                    if (urls.containsKey(id)) {
                        UrlsBean bean = urls.get(id);
                        if (null == bean) continue;
                        bean.setH5islocal(newBean.getH5islocal());
                        bean.setH5path(newBean.getH5path());
                        bean.setPath(newBean.getPath());
                        bean.setHost(newBean.getHost());
                        bean.setVer(newBean.getVer());
                    } else {
                        urls.put(id, newBean);
                    }
                }
                return true;
            }
        }
        return false;
    }


    /**
     * In debug mode, each host key that has a non-empty string under the same key in H5FileHelper
     * preferences takes that value. For example, key api with preference value test-host replaces
     * the server's host for api. Only existing keys are replaced, so the map keeps its size.
     */
    private static void overrideHostsFromPrefs(Map<String, String> hosts) {
        if (H5FileHelper.getInstance().isDebug() && null != hosts && hosts.size() > 0) {
            for (Map.Entry<String, String> host : hosts.entrySet()) {
                String key = host.getKey();
                String value = H5FileHelper.getInstance().getsF().getString(key, null);
                if (!TextUtils.isEmpty(value)) {
                    hosts.put(key, value);
                }
            }
        }
    }
}
