package com.evlavo.fund.base.gesture;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.user.UserCache;
import com.evlavo.gesture.FingerHelper;
import com.evlavo.gesture.analysis.GestureAnalysis;
import com.evlavo.gesture.consumer.FingerResultConsumer;
import com.evlavo.gesture.providers.AppKiller;
import com.evlavo.gesture.providers.RepositoryGesture;
import com.evlavo.gesture.providers.UserInfoApiProvider;
import com.evlavo.gesture.state.GestureManager;
import com.evlavo.gesture.ui.finger.FingerUiState;
import com.evlavo.lib.compont.GlobalApp;

/**
 * The app's side of the gesture and fingerprint lock (com.evlavo.gesture): it gives the module the
 * app's providers (the lock settings in the app's preferences, the user requests, page statistics,
 * leaving the app) and opens the module's screens for the app's pages.
 */
public class GestureChecker {

    static {
        FingerHelper.setInitializer(new FingerHelper.Initializer() {
            @Override
            public UserInfoApiProvider createUserInfoApiProvider() {
                return new UserRequests();
            }

            @Override
            public GestureAnalysis createGestureAnalysis() {
                return new PageStatistics();
            }

            @Override
            public RepositoryGesture createRepositoryGesture() {
                return new LockSettings();
            }

            @Override
            public AppKiller createAppKiller() {
                return new AppKiller() {
                    @Override
                    public void kill() {
                        GlobalApp.getApp().exit(true);
                    }

                    @Override
                    public void init(Context context) {
                    }
                };
            }
        });
    }

    /**
     * After a login or an account opening: offers the fingerprint setting (where the device has a
     * usable sensor and the user has not skipped it) or else the gesture setting; the consumer gets
     * the screen's result.
     *
     * @return true, a screen was opened
     */
    public static boolean check(Fragment fragment, FingerResultConsumer consumer) {
        return check(fragment.getActivity(), consumer);
    }

    public static boolean check(Context context, FingerResultConsumer consumer) {
        if (context == null) {
            return false;
        }
        FingerHelper.startVerify(context, consumer);
        return true;
    }

    /**
     * The lock on the app's start and on its return to the foreground: when the user has a gesture
     * or fingerprint lock and the lock is due, opens its login screen, whose result goes to the consumer.
     *
     * @return true when the lock screen was opened
     */
    public static boolean checkGesture(Activity activity, FingerResultConsumer consumer) {
        boolean lockSet = FingerUiState.isPatternSwitch(false) || FingerUiState.isFingerSwitch();
        if (GestureManager.getInstance().checkNeedGesture(false, true, lockSet)) {
            FingerHelper.startLogin(activity, consumer);
            return true;
        }
        return false;
    }

    /** The lock settings, kept in the app's preferences under the keys the rest of the app reads. */
    static class LockSettings implements RepositoryGesture {

        private SharedPreferences prefs() {
            return GlobalApp.getApp().getsF();
        }

        @Override
        public void saveFingerSwitch(boolean on) {
            prefs().edit().putBoolean("SF_FINGER_SWITCH", on).apply();
        }

        @Override
        public boolean getFingerSwitch() {
            return prefs().getBoolean("SF_FINGER_SWITCH", false);
        }

        @Override
        public void saveFingerSkip(boolean skip) {
            prefs().edit().putBoolean("SF_FINGER_SKIP", skip).apply();
        }

        @Override
        public boolean getFingerSkip() {
            return prefs().getBoolean("SF_FINGER_SKIP", false);
        }

        @Override
        public void savePatternValue(String pattern) {
            prefs().edit().putString("SF_PATTERN_VALUE", pattern).apply();
        }

        @Override
        public String getPatternValue() {
            return prefs().getString("SF_PATTERN_VALUE", null);
        }

        @Override
        public void savePatternSwitch(boolean on) {
            prefs().edit().putBoolean("SF_PATTERN_SWITCH", on).apply();
        }

        @Override
        public boolean getPatternSwitch(boolean defaultValue) {
            return prefs().getBoolean("SF_PATTERN_SWITCH", defaultValue);
        }

        @Override
        public void init(Context context) {
        }
    }

    /** Reloads the user's record (service 6) and bank cards (service 7) as the lock screen opens. */
    static class UserRequests implements UserInfoApiProvider {

        @Override
        public void requestUserInfo() {
            request(6);
        }

        @Override
        public void requestCardList() {
            request(7);
        }

        private void request(int service) {
            if (UserCache.getCurrentUser().isLogined()) {
                FundApp.getApp().getGlobalServiceMger().request(new ReqOpt(0, UserCache.getCurrentUser().getHboneNo(), service), null);
            }
        }

        @Override
        public void init(Context context) {
        }
    }

    /** Counts the gesture setting and modifying pages. */
    static class PageStatistics implements GestureAnalysis {

        @Override
        public void setting(Context context) {
            AnalyticsHelper.trackPage(context, "AtyGestureSetting");
        }

        @Override
        public void modify(Context context) {
            AnalyticsHelper.trackPage(context, "AtyGestureModify");
        }

        @Override
        public void init(Context context) {
        }
    }

    /** Whether the device has a fingerprint sensor the lock can use (the security settings show its row). */
    public static boolean isFingerSupported(Context context) {
        return FingerHelper.isFingerprintAvailable(context);
    }

    /** Opens the gesture setting screen to set or change the pattern (back allowed, no prompt dialog). */
    public static void openGestureSetting(Context context, FingerResultConsumer consumer) {
        FingerHelper.startGestureSetting(context, true, true, true, consumer);
    }

    /** Opens the fingerprint setting screen, where the fingerprint lock is switched on or off. */
    public static void openFingerSetting(Context context, FingerResultConsumer consumer) {
        FingerHelper.startFingerSetting(context, consumer);
    }
}
