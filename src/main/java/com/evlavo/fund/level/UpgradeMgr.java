package com.evlavo.fund.level;

import android.content.SharedPreferences;

import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.user.AccountApi;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.UserLevelBean;
import com.evlavo.lib.compont.GlobalApp;

import java.util.ArrayList;

/**
 * The user's investor level as the older user centre (FragSettings) shows it: asked of the account server
 * ({@link AccountApi#queryUserLevel}) and kept in the prefs, the upgrade reward's beans under
 * SF_UER_UPGRADE_BEAN_COUNT (which the page reads). Written from its caller.
 */
public class UpgradeMgr {
    private static final String SF_LEVEL_CODE = "SF_UER_UPGRADE_LEVEL_CODE";
    private static final String SF_BEAN_COUNT = "SF_UER_UPGRADE_BEAN_COUNT";
    private static final String SF_ALWAYS_SHOW = "SF_UER_UPGRADE_ALWAYS_SHOW";

    /** Told when the level has been asked again (data: the UserLevelBean, null when the request failed). */
    public interface LevelListener {
        void onDataChanged(ArrayList<Object> category, Object data, Object reqObj);
    }

    private static SharedPreferences prefs() {
        return GlobalApp.getApp().getPreferences();
    }

    /** The last level code the server gave; null before any. */
    public static String getLevelCode() {
        return prefs().getString(SF_LEVEL_CODE, null);
    }

    /** Whether the server asked for the level row whatever the level. */
    public static boolean isAlwaysShowLevel() {
        return prefs().getBoolean(SF_ALWAYS_SHOW, false);
    }

    /** Asks the logged-in user's level, keeps it, then tells the listener (on failure the kept level stays). */
    public static void queryLevel(final LevelListener listener) {
        AccountApi.queryUserLevel(UserCache.getCurrentUser().getHboneNo(), 0, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> res) {
                UserLevelBean level = res.isSuccess() ? (UserLevelBean) res.mData : null;
                if (level != null) {
                    prefs().edit().putString(SF_LEVEL_CODE, level.getLevelCode())
                            .putString(SF_BEAN_COUNT, level.getBeanNum() == null ? "0" : level.getBeanNum())
                            .putBoolean(SF_ALWAYS_SHOW, level.isAlwaysShow()).apply();
                }
                if (listener != null) {
                    listener.onDataChanged(null, level, null);
                }
            }
        });
    }
}
