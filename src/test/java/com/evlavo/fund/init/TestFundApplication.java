package com.evlavo.fund.init;

import androidx.lifecycle.MutableLiveData;

import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.net.util.DesOpt;
import com.evlavo.fund.user.CacheHolder;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.db.UserDbHelper;
import com.evlavo.fund.user.db.UserDbUtil;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.compont.MessageCenter;
import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Robolectric runs this in place of the manifest's FundApplication (its Test-prefixed name): the
 * same start-up, with Fresco's native loader in its test mode, as a JVM has no .so files to load.
 */
public class TestFundApplication extends FundApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        clearUserCache();
        clearListeners();
        openNewUserDb();
        super.onCreate();
        // the request layer is a process-wide singleton that keeps the first test application's parameters:
        // the cipher takes the token that its envelopes carry, as in one process
        DesOpt.setToken(RetrofitHelper.getInstance().getPublicParams().get("token"));
    }

    /**
     * The user store's helper and open database are statics that would keep the first test application's file:
     * each test application gets a store of its own, as a new install does (its saved user data is read at login).
     */
    private static void openNewUserDb() {
        try {
            Field helper = UserDbHelper.class.getDeclaredField("instance");
            helper.setAccessible(true);
            helper.set(null, null);
            Field database = UserDbUtil.class.getDeclaredField("database");
            database.setAccessible(true);
            database.set(null, null);
            Field openCount = UserDbUtil.class.getDeclaredField("openCount");
            openCount.setAccessible(true);
            ((AtomicInteger) openCount.get(null)).set(0);
            Field dbHelper = UserDbUtil.class.getDeclaredField("dbHelper");
            dbHelper.setAccessible(true);
            dbHelper.set(null, UserDbHelper.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The message buses and UserCache's live data are statics as well, while the pages of earlier tests are never
     * destroyed: MessageCenter would keep those pages as its listeners (a logout's event without a Bundle reaches
     * them), EventBus its channels with those pages' observers and the values posted last (an earlier diagnosis page's
     * late null, an earlier start-up flow's dialog step), UserCache's live data its last values (a logout's null login
     * state). A later Application starts with none of them, as a new process does.
     */
    public static void clearListeners() {
        MessageCenter.getInstance(null).clearListener();
        try {
            Field channels = EventBus.class.getDeclaredField("channels");
            channels.setAccessible(true);
            synchronized (EventBus.getInstance()) {
                ((Map<?, ?>) channels.get(EventBus.getInstance())).clear();
            }
            for (Field field : UserCache.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == MutableLiveData.class) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * UserCache keeps its holders in statics that outlive a test's Application while the holders sit
     * in that Application's map (the current user too): a later Application starts with none, as a new process does.
     * So does the web bridge's UserDataCache, which holds the activity info of the user signed in last (the group
     * buy's pay step reads whether that user has traded), and the user module's UserDataCache, whose memory holds the
     * cards of the user signed in last (UserCache.getCards reads them while its holder is empty).
     */
    public static void clearUserCache() {
        try {
            for (Field field : UserCache.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && (field.getType() == CacheHolder.class || field.getType() == TradeUserInf.class)) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
            Field webUserData = html5.bridge2.UserDataCache.class.getDeclaredField("instance");
            webUserData.setAccessible(true);
            webUserData.set(null, null);
            Field userData = Class.forName(com.evlavo.fund.user.UserDataCache.class.getName() + "$InstanceHolder").getDeclaredField("INSTANCE");
            userData.setAccessible(true);
            java.lang.reflect.Constructor<com.evlavo.fund.user.UserDataCache> fresh = com.evlavo.fund.user.UserDataCache.class.getDeclaredConstructor();
            fresh.setAccessible(true);
            userData.set(null, fresh.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
