package com.evlavo.fund.user.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

/** A login brings back the user's web data saved at an earlier one, then asks the user's activity info. */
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
        // a later start of the app (signIn empties the caches): the login loads the saved record
        TradePages.signIn();
        TradePages.waitFor(() -> "kept".equals(UserDataCache.getInstance().getString("PostLoginDataTest"))
                && UserDataCache.getInstance().getActivityInfo() != null);
        assertEquals("kept", UserDataCache.getInstance().getString("PostLoginDataTest"));
        assertNotNull(UserDataCache.getInstance().getActivityInfo());
    }
}
