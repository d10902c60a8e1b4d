/*
 * Keeps a string key-value cache over the webview-sf SharedPreferences file and routes per-user
 * strings to UserDataCache. Writes only touch memory and set a dirty flag for their store.
 * saveIfNeeded later flushes the prefs cache to disk and asks UserDataCache to save the current
 * user. removePref is the exception and deletes from disk at once. Call loadFromPrefs first, or
 * reads see only the values put in this session.
 */
package html5.bridge2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.evlavo.fund.base.FundApp;
import com.evlavo.lib.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class UserPrefsStore {
    public static final String TAG = "UserRelativeData";
    private static UserPrefsStore instance = null;
    private Map<String, String> cache;


    public static UserPrefsStore getInstance() {
        if (instance == null) {
            instance = new UserPrefsStore();
        }
        return instance;
    }

    private SharedPreferences prefs = null;

    private boolean userDataChanged = false;

    private boolean prefsChanged = false;


    private UserPrefsStore() {
        prefs = FundApp.getApp().getSharedPreferences("webview-sf", Context.MODE_PRIVATE);
    }


    public void loadFromPrefs() {
        if (cache == null) {
            cache = new HashMap<>();
        }
        // Merges every stored entry into the cache without clearing it, so stored values overwrite
        // in-memory ones that share a key.
        cache.putAll((Map<? extends String, ? extends String>) (Map) prefs.getAll());
    }

    private SharedPreferences.Editor getEditor() {
        return prefs.edit();
    }

    public Map<String, String> getCache() {
        if (cache == null) {
            cache = new HashMap<>();
        }
        return cache;
    }

    public void putPref(String key, String value) {
        if (key != null) {
            getCache().put(key, value);
            prefsChanged = true;
        }
    }

    public String getPref(String key) {
        if (key != null) {
            return getCache().get(key);
        }
        return null;
    }

    public void removePref(String key) {
        if (!StringUtils.isEmpty(key)) {
            getCache().remove(key);
            // Removed on disk now, because saveIfNeeded only writes keys still in the cache and
            // would never drop this one.
            getEditor().remove(key).apply();
            prefsChanged = true;
        }
    }

    /**
     * put user relative
     */
    public void putUserData(String key, String value) {
        if (key != null) {
            UserDataCache.getInstance().putString(key, value);
            userDataChanged = true;
        }
    }


    public String getUserData(String key) {
        if (key != null) {
            return UserDataCache.getInstance().getString(key);
        }
        return null;
    }

    public void removeUserData(String key) {
        if (!StringUtils.isEmpty(key)) {
            UserDataCache.getInstance().removeString(key);
            userDataChanged = true;
        }
    }


    public void saveIfNeeded() {

        Log.d(TAG, "saveIfNeed() called with: mNotUserDataChange: " + prefsChanged + "--mUserDataChange: " + userDataChanged);

        if (prefsChanged) {
            SharedPreferences.Editor editor = getEditor();
            Map<String, String> cache = getCache();
            // Every cached entry is rewritten, not only the changed ones.
            for (Map.Entry<String, String> itm : cache.entrySet()) {
                editor.putString(itm.getKey(), itm.getValue());
            }
            editor.apply();
            prefsChanged = false;
        }


        if (userDataChanged) {
            // User strings are persisted through UserDataCache's provider save under the current
            // user key.
            UserDataCache.getInstance().saveCurrentUser();
            userDataChanged = false;
        }
    }
}
