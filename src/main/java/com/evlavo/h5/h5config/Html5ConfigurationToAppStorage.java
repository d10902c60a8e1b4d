/*
 * Caches two settings from the H5 resource package's description file in H5FileHelper's shared
 * data map: the entrance descriptions and the cgi_urls global host map. On a cache miss or an
 * empty cached map, each getter parses the descriptor through ZipResConfigUtil, stores the result
 * and returns it. If the descriptor cannot be read, null is returned and nothing is cached, so the
 * next call tries again. In debug builds the host getter also overwrites host values in place with
 * non-empty values saved in preferences under the same keys.
 */
package com.evlavo.h5.h5config;

import android.text.TextUtils;

import com.evlavo.h5.H5FileHelper;
import com.evlavo.h5.Html5FileUtil;
import com.evlavo.h5.entity.Html5FileDescript;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 配置文件中含有的一些设定保存到内存中
 */

public class Html5ConfigurationToAppStorage {
    /**
     * Data-map keys under which the two parsed maps are cached; the host map is read back under
     * its key by loadH5HostFromSf.
     */
    public static final String KEY_HTML5_ENTRANCES = "KEY_HTML5_ENTRANCES";
    public static final String KEY_GLOBAL_HOST = "KEY_GLOBAL_HOST";

    /**
     * 返回了后台服务在描述文件中配置的入口信息（Html5入口文件地址）
     *
     * @return 返回的是Html5的入口
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Html5FileDescript.EntrancesUrlDes> getAndSetHtml5Entrances() {
        Map<String, Html5FileDescript.EntrancesUrlDes> urlDesMap = (Map<String, Html5FileDescript.EntrancesUrlDes>) H5FileHelper.getInstance().getDataMap().get(KEY_HTML5_ENTRANCES);
        // An empty map counts as a miss, so a descriptor with no entrances is parsed again on
        // every call.
        if (urlDesMap == null || urlDesMap.size() == 0) {
            //从描述文件中获取
            Html5FileDescript descript = ZipResConfigUtil.getVersionBySrcPath(Html5FileUtil.getContext());
            // A missing descriptor makes getVersionBySrcPath return null and may start a
            // background copy of it, so a later call can succeed.
            if (descript == null || descript.getH5Entrances() == null) {
                return null;
            }
            Map<String, Html5FileDescript.EntrancesUrlDes> urlMap = descript.getH5Entrances();
            // The descriptor's own map is cached and returned, so later changes to it are seen by
            // every caller.
            H5FileHelper.getInstance().getDataMap().put(KEY_HTML5_ENTRANCES, urlMap);
            return urlMap;
        }
        return urlDesMap;
    }

    /**
     * 返回了描述文件中的H5资源 cgi_urls中映射的host关系
     *
     * @return 返回的是H5资源zip中的描述文件中描述的host map 实际对应服务器的host
     */
    @SuppressWarnings("unchecked")
    public static Map<String, String> getAndSetHostConfigure() {
        Map<String, String> host = (Map<String, String>) H5FileHelper.getInstance().getDataMap().get(KEY_GLOBAL_HOST);
        // Same miss rule as the entrances: a null or empty cached host map triggers a fresh parse
        // of the descriptor.
        if (host == null || host.size() == 0) {
            Html5FileDescript descript = ZipResConfigUtil.getVersionBySrcPath(Html5FileUtil.getContext());
            if (descript == null || descript.getCgi_urls() == null || descript.getCgi_urls().getGlobal() == null) {
                return null;
            }
            Map<String, String> map = descript.getCgi_urls().getGlobal().getHost();
            H5FileHelper.getInstance().getDataMap().put(KEY_GLOBAL_HOST, map);
            // Debug overrides are applied to the map just stored, so they stay in the cache for
            // later calls.
            loadH5HostFromSf(map);
            return map;
        }
        // On a cache hit the overrides run again, picking up preference values saved since the
        // last call.
        loadH5HostFromSf(host);
        return host;
    }

    /**
     * debug包 中使用 用SharedPreferences中保存的设定覆盖描述文件中的host映射
     * 生产环境 不适用
     *
     * @param h5HostMap 描述文件中解析的内容
     */
    private static void loadH5HostFromSf(Map<String, String> h5HostMap) {
        // Release builds keep the descriptor's hosts unchanged.
        if (H5FileHelper.getInstance().isDebug()) {
            Map<String, String> hashMap =
                    (Map) H5FileHelper.getInstance().getDataMap().get(KEY_GLOBAL_HOST);
            if ((hashMap != null) && (hashMap.size() > 0)) {
                // Only keys already present in the cached host map can be overridden; a preference
                // for any other key is ignored.
                for (Map.Entry<String, String> entry : ((Set<Map.Entry<String, String>>) hashMap.entrySet())) {
                    String key = entry.getKey();
                    String value = H5FileHelper.getInstance().getsF().getString(key, null);
                    // A missing or empty preference value keeps the descriptor's host for that
                    // key.
                    if (!TextUtils.isEmpty(value)) {
                        h5HostMap.put(key, value);
                    }
                }
            }
        }
    }
}
