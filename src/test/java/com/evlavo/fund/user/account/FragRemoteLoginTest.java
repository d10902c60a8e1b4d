package com.evlavo.fund.user.account;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.AppStart;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.backend.PiggyAppProvider;
import standin.backend.StandIn;

/** The sister app's account logs the user in here: from the trade login's link, through the remote login page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragRemoteLoginTest {

    private AutoCloseable backend;
    /** The remote login page, destroyed after the test: it listens to page events (a later logout's among them). */
    private ActivityController<? extends Activity> remotePage;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
        Robolectric.setupContentProvider(PiggyAppProvider.class, AppStart.PIGGY_ACCOUNTS);
    }

    @After
    public void stopBackend() throws Exception {
        if (remotePage != null) {
            remotePage.pause().stop().destroy();
        }
        backend.close();
        // statics that outlive this test's Application
        UserCache.getCurrentUser().setState(0);
        RemoteAccountHelper.pendingFirstRead = false;
    }

    @Test
    public void theSisterAppsUserIsLoggedInHere() throws Exception {
        ContentValues signIn = new ContentValues();
        signIn.put("hboneNo", "9000000002");
        FundApp.getApp().getContentResolver().update(Uri.parse("content://" + AppStart.PIGGY_ACCOUNTS + "/loginState"),
                signIn, null, null);
        AtyEmpty login = SimuPages.open(FragTradeLogin.class, BundleBuilder.build("登录"));
        View link = login.findViewById(R.id.tv_register);
        assertEquals(View.VISIBLE, link.getVisibility());

        link.performClick();
        // the router runs its interceptors on its own thread before it starts the page
        Intent[] next = new Intent[1];
        waitFor(200, () -> (next[0] = shadowOf(FundApp.getApp()).getNextStartedActivity()) != null);
        remotePage = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class),
                next[0]).setup();
        Activity remote = remotePage.get();
        // the page asks three seconds after the sister app has taken the bind, then turns its customer into this user
        waitFor(200, () -> UserCache.getCurrentUser().isLogined());
        assertEquals("9000000002", UserCache.getCurrentUser().getHboneNo());
        waitFor(200, remote::isFinishing);
        assertTrue(remote.isFinishing());
    }

    @Test
    public void withNobodySignedInThereThePageEnds() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragRemoteLogin.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, FragRemoteLogin.buildArguments(false, false));
        remotePage = Robolectric.buildActivity(AtyEmpty.class, intent).setup();
        Activity remote = remotePage.get();
        waitFor(200, remote::isFinishing);
        assertTrue(remote.isFinishing());
        assertFalse(UserCache.getCurrentUser().isLogined());
    }
}
