package com.evlavo.fund.user.account;

import static com.evlavo.fund.TradePages.logSince;
import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;
import standin.backend.StandInServer;

/**
 * The password login page logs the user in on the right password only (the stand-in's first user); a failed login
 * uploads its diagnosis when the grey switch says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragLoginWithPasswordTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        // the current user is a static that outlives this test's Application
        UserCache.getCurrentUser().setState(0);
        FundApp.getApp().getsF().edit().remove("SF_GRAY_FUNC_FOR_UPLOAD_NET_DATA").commit();
    }

    @Test
    public void logsInOnTheRightPasswordOnly() throws Exception {
        // signed out, whatever an earlier test left
        TestFundApplication.clearUserCache();
        // the app's preferences outlive a test's Application: the grey switch unset, as on a new install
        FundApp.getApp().getsF().edit().remove("SF_GRAY_FUNC_FOR_UPLOAD_NET_DATA").commit();
        // the stand-in's log holds the earlier tests' requests too: this test's start from here
        int start = StandInServer.log().size();
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragLoginWithPassword.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("登录"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        FragLoginWithPassword page = (FragLoginWithPassword) aty.getCurrentFragment();

        // the app's entry to the foreground (this page's start) fetches the grey switches and stores them all, this one
        // off (the stand-in's data): that answer first, or it turns the switch off again before the login is refused
        waitFor(() -> logSince(start).contains("getFeatureLists")
                && FundApp.getApp().getsF().contains("SF_GRAY_FUNC_FOR_UPLOAD_NET_DATA"));
        // with the grey switch of network data uploads on, a failed login uploads its diagnosis
        FundApp.getApp().getsF().edit().putBoolean("SF_GRAY_FUNC_FOR_UPLOAD_NET_DATA", true).commit();
        // the refused login's requests from here
        int before = StandInServer.log().size();
        login(page, "110101199001011237", "wrong123");
        // the refused login's answer has come once its diagnosis is uploaded
        waitFor(200, () -> logSince(before).contains("userdiagnosis/data.protobuf key=data -> 200"));
        assertFalse(UserCache.getCurrentUser().isLogined());
        assertTrue(logSince(before), logSince(before).contains("userdiagnosis/data.protobuf key=data -> 200"));

        login(page, "110101199001011237", "abc12345");
        waitFor(() -> UserCache.getCurrentUser().isLogined());
        assertTrue(UserCache.getCurrentUser().isLogined());
        assertEquals("9000000001", UserCache.getCurrentUser().getHboneNo());
        assertEquals("110101199001011237", UserCache.getCurrentUser().getCardId());
    }

    private static void login(FragLoginWithPassword page, String id, String pwd) throws Exception {
        ((EditText) page.getView().findViewById(R.id.input_userid)).setText(id);
        ((EditText) page.getView().findViewById(R.id.input_password)).setText(pwd);
        page.getView().findViewById(R.id.tv_login).performClick();
    }
}
