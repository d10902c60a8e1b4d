/*
 * Keeps up to five advert entries in memory, deduplicated by title and evicted oldest-first. The
 * entries are mirrored as a JSON list in the app's preferences under a key tied to the current
 * user id. The constructor reads the stored list, and each add that changes the list writes the
 * whole list back. Without a user id there is no key, so nothing is read or written and the cache
 * lives only in memory. clear empties memory alone, while reload clears and then rereads the
 * stored copy.
 */
package com.evlavo.fund.init.home.hold;

import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.common.entity.AdvertInfo;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.router.core.RouterManager;
import com.evlavo.router.provider.IUserProvider;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

public class StrategyAddsCache implements AdvertCache {
    private static final String CACHE_KEY_PREFIX = "KEY_CACHE_STRATEGY_ADDS";
    private static final int MAX_SIZE = 5;

    private final String cacheName;
    private final List<AdvertInfo> cache = new LinkedList<>();

    public StrategyAddsCache() {
        this.cacheName = "StrategyAddsCache";
        loadFromDisk();
    }

    @Override
    public void add(AdvertInfo advertInfo) {
        // An empty cache can't hold a duplicate, so the title check is skipped for the first
        // entry.
        if (cache.isEmpty()) {
            // first item
            cache.add(advertInfo);

            syncToDisk();
            return;
        }

        // A title already present leaves both memory and storage unchanged.
        if (this.contains(advertInfo)) {
            return;
        }

        if (cache.size() < MAX_SIZE) {
            cache.add(advertInfo);

            syncToDisk();
            return;
        }

        // At five entries the head, the earliest added, is dropped before appending, so the size
        // stays at five.
        cache.remove(0);
        cache.add(advertInfo);

        syncToDisk();
    }

    @Override
    public boolean contains(AdvertInfo advertInfo) {
        final int size = cache.size();
        for (int i = 0; i < size; i++) {
            AdvertInfo cacheInfo = cache.get(i);
            if (null == cacheInfo) {
                continue;
            }

            // Null entries are skipped, and titles are compared through StringUtils.isEqual, so
            // other fields play no part.
            if (StringUtils.isEqual((Object) cacheInfo.title, (Object) advertInfo.title)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void reload() {
        // Clearing first matters because loadFromDisk appends to the list rather than replacing
        // it.
        clear();
        loadFromDisk();
    }

    @Override
    public void clear() {
        cache.clear();
    }

    private void syncToDisk() {
        // An empty list is never written, so clearing memory does not erase the stored copy.
        if (CollectionUtils.isEmpty(cache)) {
            AppLog.logTagged(cacheName, "syncCacheToDisk, memory cache is empty, no need IO");
            return;
        }

        String keyCache = cacheKey();
        if (StringUtils.isEmpty(keyCache)) {
            AppLog.logTagged(cacheName, "syncCacheToDisk, cache key empty, please check login");
            return;
        }

        String json = GsonUtils.toJson(cache);
        AppLog.logTagged(cacheName, "syncCacheToDisk, json to write: " + json);
        // The full list is serialized and written through the preferences editor with apply.
        GlobalApp.getApp().getsF().edit().putString(keyCache, json).apply();

        AppLog.logTagged(cacheName, "syncCacheToDisk, all done");
    }

    private void loadFromDisk() {
        String keyCache = cacheKey();
        if (StringUtils.isEmpty(keyCache)) {
            return;
        }

        String json = GlobalApp.getApp().getsF().getString(keyCache, "");
        AppLog.logTagged(cacheName, "loadCacheFromDisk, json read from disk: " + json);
        if (StringUtils.isEmpty(json)) {
            return;
        }

        List<AdvertInfo> list = null;
        // Parse failures are swallowed and leave the in-memory list as it was.
        try {
            Type listType = new TypeToken<List<AdvertInfo>>(){}.getType();
            list = (List<AdvertInfo>) GsonUtils.toObj(json, listType);
        } catch (Exception e) {
        }

        if (null == list) {
            return;
        }
        AppLog.logTagged(cacheName, "loadCacheFromDisk, parsed success");
        if (CollectionUtils.isEmpty(list)) {
            AppLog.logTagged(cacheName, "loadCacheFromDisk, list parsed was empty");
            return;
        }

        AppLog.logTagged(cacheName, "loadCacheFromDisk, list parsed size: " + list.size());
        cache.addAll(list);
        AppLog.logTagged(cacheName, "loadCacheFromDisk, all done");
    }

    private String cacheKey() {
        IUserProvider userProvider = RouterManager.getInstance().getProvider(IUserProvider.class);
        String tag = userProvider.getUserId();
        // The key is the prefix, an underscore and the user id; an empty id yields null.
        return StringUtils.isEmpty(tag) ? null : CACHE_KEY_PREFIX + "_" + tag;
    }
}
