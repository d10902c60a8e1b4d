/*
 * Caches user data in a process-wide memory map and in files holding text encrypted with
 * DesCipher, keyed either by hex MD5 strings or by Cache.key of API URLs. Writes come in through
 * saveToCache, which encrypts the text, writes the file and then reloads that entry into memory.
 * Reads check memory first and fall back to decrypting the file and parsing it with Gson, using a
 * type chosen from the key or passed in by the caller. Typed getters for cards, member info, risk
 * level and piggy tasks sit on top, and clearAll removes user entries from both layers.
 */
package com.evlavo.fund.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.base.constants.ApiConfig;
import com.evlavo.fund.net.util.UrlUtils;
import com.evlavo.fund.user.entity.CustCards;
import com.evlavo.fund.user.entity.CustInf;
import com.evlavo.fund.user.entity.HbBeanInfo;
import com.evlavo.fund.user.entity.HbBeanItem;
import com.evlavo.fund.user.entity.RiskLevel;
import com.evlavo.h5.utils.StreamUtils;
import com.evlavo.http.okhttp3.Cache;
import com.evlavo.http.okhttp3.internal.cache2.ICacheData;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.DesCipher;
import com.evlavo.lib.utils.FileUtils2;
import com.evlavo.lib.utils.PathUtils;
import com.evlavo.lib.utils.StringUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okio.ByteString;

/**
 * 用户数据缓存管理(内存与加密文件)
 */
public class UserDataCache implements ICacheData {

    /**
     * Each public key is the 32-character hex MD5 of a fixed label, and it serves both as the
     * memory-map key and as part of the file name.
     */
    public static final String userFundDataKey = ByteString.encodeUtf8("AT_USER_FUND_DATA").md5().hex();

    public static final String assetNewDataKey = ByteString.encodeUtf8("KEY_FUND_DATA_ASSET_NEW").md5().hex();

    public static final String memberBasicInfoKey = ByteString.encodeUtf8("MEMBER_BASIC_INFO").md5().hex();

    public static final String arrivalCalendarCountKey = ByteString.encodeUtf8("ARRIVAL_CALENDAR_COUNT").md5().hex();

    public static final String buyUnconfirmUserFundDataKey = ByteString.encodeUtf8("BUY_UNCONFIRM_USER_FUND_DATA").md5().hex();

    private static final String CACHE_PREFIX = "cache_";

    /**
     * Serialises the file write and the memory refresh that follows it; reads do not take this
     * lock.
     */
    private Object lock = new Object();

    private ConcurrentHashMap<String,Object> memoryCache;

    /**
     * Holder idiom: the single instance is created the first time getInstance is called.
     */
    private static class InstanceHolder {
        private static UserDataCache INSTANCE = new UserDataCache();
    }

    public static UserDataCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private UserDataCache() {
        memoryCache = new ConcurrentHashMap<>();
    }


    /**
     * The file name is "cache_" plus the key, resolved through PathUtils from the app context, so
     * the same key always maps to the same file.
     */
    private static File cacheFile(String key) {
        return new File(PathUtils.resolvePath(GlobalApp.getApp(), 3, CACHE_PREFIX + key, false));
    }


    /**
     * getCached and readByKey both read the file with a ttl of 0 through FileUtils2.getFreshFile.
     */
    public Object getCached(String key) {
        return readCache(key, 0);
    }


    /**
     * Memory wins over the file. A file is parsed only when typeFor knows the key, so for other
     * keys this returns null even when the file exists, and decryption or parse failures are
     * printed and also give null. A value parsed from the file is not stored in memory here; the
     * typed getters and refreshMemory do that.
     */
    private Object readCache(String key, long ttl) {

        Object ret = memoryCache.get(key);
        if (null != ret) {
            return ret;
        }

        String filePath = cacheFile(key).getAbsolutePath();
        File file = FileUtils2.getFreshFile(filePath, ttl);
        if (null != file) {
            try (InputStream is = FileUtils2.openInputStream(file)) {
                Type type = typeFor(key);
                if (null != type && is != null) {
                    return new Gson().fromJson(DesCipher.decrypt(StreamUtils.toStringOnlyOneLine(is)), type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void saveToCache(String entity, String key) {
        // The file is created if it is missing and overwritten, not appended to. A write failure
        // is only printed, and the memory entry is still refreshed from whatever file is present
        // afterwards.
        synchronized (lock) {
            File file = cacheFile(key);
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileUtils2.writeString(DesCipher.encrypt(entity), file, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            refreshMemory(key);
        }
    }

    /**
     * The old entry is removed first so getCached cannot return the stale memory value and must
     * re-read the file. Only keys that typeFor knows can load, so after a save any other key is
     * absent from memory.
     */
    private void refreshMemory(String key){
        memoryCache.remove(key);
        //可以加载到缓存的key值, 需要在这里添加一下
        Object obj = getCached(key);
        if(obj != null) {
            memoryCache.put(key, obj);
        }
    }
    /**
     * 根据缓存key返回文件内容反序列化所用的类型, 未知的key返回null
     */
    private Type typeFor(String key){
        // Each branch pairs a URL-based cache key with its entity class. The task list needs a
        // TypeToken because a plain class literal cannot tell Gson the list's element type.
        if(CacheKeys.accountCardsKey.equals(key)){
            return CustCards.class;
        }else if(CacheKeys.memberInfoKey.equals(key)){
            return CustInf.class;
        }else if(CacheKeys.riskLevelKey.equals(key)){
            return RiskLevel.class;
        }else if(CacheKeys.taskInfoKey.equals(key)){
            return new TypeToken<List<HbBeanItem>>(){}.getType();
        }
        return null;
    }


    /**
     * An empty URL gives null. Otherwise the URL goes through the same Cache.key function that
     * builds CacheKeys, so passing the bank-card URL reads the same entry that getCustCards reads.
     */
    public Object getByUrl(String url, Type type) {
        if(StringUtils.isEmpty(url)){
            return null;
        }

        String key = Cache.key(url);
        return readByKey(key,type);
    }
    
    /**
     * Works like readCache, except the caller supplies the type, so any key can be parsed; a null
     * type gives null from the file.
     */
    public Object readByKey(String key, Type type){
        Object ret = memoryCache.get(key);
        if (null != ret) {
            return ret;
        }

        String filePath = cacheFile(key).getAbsolutePath();
        File file = FileUtils2.getFreshFile(filePath, 0);
        if (null != file) {
            try (InputStream is = FileUtils2.openInputStream(file)) {
                if (null != type && is != null) {
                    return new Gson().fromJson(DesCipher.decrypt(StreamUtils.toStringOnlyOneLine(is)), type);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Stores in memory only and writes no file, so the value lasts until it is removed, replaced
     * by a refresh after a save, or the process ends.
     */
    public void putCache(String key, Object value){
        memoryCache.put(key, value);
    }

    /**
     * Removes six keys from memory and deletes seven files. userFundDataKey has its file deleted
     * but no memory removal here, and taskInfoKey and arrivalCalendarCountKey are left in both
     * layers.
     */
    public void clearAll() {
        memoryCache.remove(CacheKeys.memberInfoKey);
        memoryCache.remove(CacheKeys.riskLevelKey);
        memoryCache.remove(CacheKeys.accountCardsKey);
        memoryCache.remove(assetNewDataKey);
        memoryCache.remove(buyUnconfirmUserFundDataKey);
        memoryCache.remove(memberBasicInfoKey);
        FileUtils2.deleteRecursively(cacheFile(CacheKeys.memberInfoKey));
        FileUtils2.deleteRecursively(cacheFile(CacheKeys.riskLevelKey));
        FileUtils2.deleteRecursively(cacheFile(CacheKeys.accountCardsKey));
        FileUtils2.deleteRecursively(cacheFile(userFundDataKey));
        FileUtils2.deleteRecursively(cacheFile(assetNewDataKey));
        FileUtils2.deleteRecursively(cacheFile(buyUnconfirmUserFundDataKey));
        FileUtils2.deleteRecursively(cacheFile(memberBasicInfoKey));

    }

    public CustCards getCustCards() {
        Object custCardsFromFlush = this.getCached(CacheKeys.accountCardsKey);

        CustCards custCards = null;
        if (null != custCardsFromFlush) {
            // A stored value may be a raw list of cards. It is wrapped in a new CustCards, and the
            // wrapper is kept in memory only when the list is non-empty, so an empty list is
            // rebuilt on every call.
            if (custCardsFromFlush instanceof List) {
                custCards = new CustCards(null);
                custCards.setBankCardList((List) custCardsFromFlush);
                if (custCards.getCustCards() != null && custCards.getCustCards().size() > 0) {
                    memoryCache.put(CacheKeys.accountCardsKey, custCards);
                }
            } else if (custCardsFromFlush instanceof CustCards) {
                custCards = (CustCards) custCardsFromFlush;
            }
        }
        return custCards;
    }

    public CustInf getCustInf() {
        Object custInf = this.getCached(CacheKeys.memberInfoKey);
        // Any value under the key that is not a CustInf gives null. A hit is put back into memory
        // so later calls skip the file.
        if(null != custInf && custInf instanceof CustInf) {
            memoryCache.put(CacheKeys.memberInfoKey, custInf);
            return (CustInf)custInf;
        }
        return null;
    }

    public RiskLevel getRiskLevel() {
        Object risk = getCached(CacheKeys.riskLevelKey);
        if(null != risk && risk instanceof RiskLevel) {
            memoryCache.put(CacheKeys.riskLevelKey, risk);
            return (RiskLevel)risk;
        }
        return null;
    }

    /**
     * 小猪任务直接读取列表, 然后生成HbBeanInfo
     */
    public HbBeanInfo getHbBeanInfo() {
        // Always returns a new HbBeanInfo whose items are whatever getCached returned, which is
        // null when nothing is cached.
        Object info = this.getCached(CacheKeys.taskInfoKey);
        HbBeanInfo hbBeanInfo = new HbBeanInfo();
        hbBeanInfo.setBeanItems((List) info);
        return hbBeanInfo;
    }

    /**
     * The keys are computed once, when this class loads, from ApiConfig.getHost() at that moment,
     * so a later change of host does not change them.
     */
    private static class CacheKeys {

        private static final String accountCardsKey = Cache.key(UrlUtils.buildUrl(ApiConfig.getHost(), "account/queryCustBankCards.htm"));

        private static final String memberInfoKey = Cache.key(UrlUtils.buildUrl(ApiConfig.getHost(), "/account/hbone/membercustinfo.htm"));

        private static final String riskLevelKey = Cache.key(UrlUtils.buildUrl(ApiConfig.getHost(), "/kyc/getrisklevel.htm"));

        private static final String taskInfoKey = Cache.key(UrlUtils.buildUrl(ApiConfig.getHost(), "/piggy/taskInfo.htm"));

    }

}
