/*
 * Signs in as one account, opens the saved-accounts page, adds a second account through the login
 * page that the page's footer button starts, then taps the first account's row to switch back to
 * it. open() builds each page in an AtyEmpty activity and keeps its controller in pages, so
 * stopBackend destroys every page before the backend closes and the user cache is cleared. Logins,
 * list loads and page starts finish asynchronously, so each step waits through TradePages.waitFor
 * and reads started pages from TradePages.nextStarted.
 */
package com.evlavo.fund.user.account.change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import standin.backend.StandIn;

/** The saved-accounts list (切换账号) adds a second account and switches back to the first one. */
@RunWith(RobolectricTestRunner.class)
public class FragAccountLoginListTest {

    private AutoCloseable backend;
    /** The pages opened, destroyed after the test: they observe the login state, which outlives the test. */
    private final List<ActivityController<AtyEmpty>> pages = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        for (ActivityController<AtyEmpty> page : pages) {
            page.pause().stop().destroy();
        }
        backend.close();
        TestFundApplication.clearUserCache();
    }

    @Test
    public void aSavedAccountIsSwitchedToWhenItsPasswordIsUnchanged() throws Exception {
        // no accounts saved by earlier tests (the app's prefs outlive them): the list's footer, its add button, shows
        FundApp.getApp().getsF().edit().remove("accountLoginList").commit();
        // The default sign-in is the account switched back to at the end; the final checks expect
        // its hboneNo, 9000000001.
        TradePages.signIn();
        View first = openList();
        // Clearing the started intents first means nextStarted returns the login page that the add
        // button starts, not an intent queued earlier.
        TradePages.clearStarted();
        first.findViewById(R.id.tv_add_account).performClick();
        Intent[] started = new Intent[1];
        TradePages.waitFor(() -> (started[0] = TradePages.nextStarted()) != null);
        // The started intent is opened as its own page, which gives the login form whose id and
        // password fields are filled next.
        View login = open(started[0]);
        ((EditText) login.findViewById(R.id.input_userid)).setText("110101199512121235");
        ((EditText) login.findViewById(R.id.input_password)).setText("xyz67890");
        login.findViewById(R.id.tv_login).performClick();
        // The second login is done only once the current user's hboneNo has changed to 9000000002.
        TradePages.waitFor(() -> "9000000002".equals(UserCache.getCurrentUser().getHboneNo()));

        // The list is opened again so it is built from the saved accounts as they stand after the
        // second login.
        View list = openList();
        // The page may show the current login before the other saved entry is loaded, so the test
        // waits for the first account's masked id.
        TradePages.waitFor(() -> TradePages.withText(list, "110************237") != null);
        // TradePages.text joins the texts in view order with " | ": header, edit button, section
        // title, then the current account with its (当前登录) mark ahead of the other entries.
        assertTrue(TradePages.text(list).startsWith("切换账号 | 编辑 | 已登录过的账号 | 110************235    (当前登录) | "));
        TradePages.clearStarted();
        ((View) TradePages.withText(list, "110************237").getParent()).performClick();
        // the main tab's account tab, as the app starts it after the switch (a gesture check may start before)
        TradePages.waitFor(() -> (started[0] = TradePages.nextStarted()) != null && started[0].hasExtra("TAB_INDEX"));
        // After the switch the cache holds the first account again, and it is marked logged in.
        assertEquals("9000000001", UserCache.getCurrentUser().getHboneNo());
        assertTrue(UserCache.getCurrentUser().isLogined());
        // The main activity is compared by its class name string, so this test needs no reference
        // to that class.
        assertEquals("com.evlavo.fund.init.home.AtyTbMain", started[0].getComponent().getClassName());
        // TAB_INDEX 4 is the account tab the switch returns to.
        assertEquals(4, started[0].getIntExtra("TAB_INDEX", -1));
    }

    /**
     * openList returns only once the page shows the (当前登录) mark, which means its list has loaded.
     */
    private View openList() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragAccountLoginList.class.getName());
        View list = open(intent);
        TradePages.waitFor(() -> TradePages.text(list).contains("(当前登录)"));
        return list;
    }

    /**
     * setup() takes the activity through create, start and resume, so the current fragment's view
     * exists when it is returned.
     */
    private View open(Intent intent) {
        ActivityController<AtyEmpty> page = Robolectric.buildActivity(AtyEmpty.class, intent).setup();
        pages.add(page);
        return page.get().getCurrentFragment().getView();
    }
}
