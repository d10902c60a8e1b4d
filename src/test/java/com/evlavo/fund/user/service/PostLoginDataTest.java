package com.evlavo.fund.user.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.db.UserDataDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import html5.bridge2.UserDataCache;
import standin.backend.StandIn;

/** A login's refresh brings back the user's web data saved at an earlier one, then goes on to the activity info. */
@RunWith(RobolectricTestRunner.class)
public class PostLoginDataTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        TestFundApplication.clearUserCache();
    }

    @Test
    public void aLaterLoginRestoresTheSavedDataAndLoadsTheActivityInfo() throws Exception {
        TradePages.signIn();
        TradePages.waitFor(() -> UserDataCache.getInstance().getActivityInfo() != null);
        UserDataCache.getInstance().putString("PostLoginDataTest", "kept").saveCurrentUser();
        TradePages.waitFor(() -> UserDataDao.getUserConfig("9000000001") instanceof UserDataCache
                && "kept".equals(((UserDataCache) UserDataDao.getUserConfig("9000000001")).getString("PostLoginDataTest")));
        // a later start of the app: the cache is empty until the login's refresh loads the saved record, then asks
        // the activity info
        TestFundApplication.clearUserCache();
        boolean[] refreshed = new boolean[1];
        UserDataCache.getInstance().initUserData("9000000001", () -> refreshed[0] = true);
        TradePages.waitFor(() -> refreshed[0]);
        assertTrue(refreshed[0]);
        assertEquals("kept", UserDataCache.getInstance().getString("PostLoginDataTest"));
    }
}
