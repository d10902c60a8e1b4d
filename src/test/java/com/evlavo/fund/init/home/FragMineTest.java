package com.evlavo.fund.init.home;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.R;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.account.FragLoginWithPassword;
import com.evlavo.fund.user.transaction.bankmgr.FragCardMgr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.backend.StandIn;

/**
 * The mine tab opened logged out offers the login bar and the stand-in's adviser card, not the user's title bar;
 * logged in, the user's title bar and area, without the visitor's parts, and the service grid's Bank cards opens the
 * card manager.
 */
@RunWith(RobolectricTestRunner.class)
public class FragMineTest {

    private AutoCloseable backend;
    /** The page's activity, ended after each test: the page watches the process-wide user info and would fetch for later tests' users. */
    private ActivityController<AtyEmpty> mine;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        // the signed-in page's trade requests still running end, and their answers or errors are shown, in this test
        waitFor(20, () -> false);
        mine.pause().stop().destroy();
        backend.close();
        waitFor(20, () -> false);
        TestFundApplication.clearUserCache(); // no later test meets this test's user
    }

    @Test
    public void loggedOutThePageOffersLogin() throws Exception {
        TestFundApplication.clearUserCache();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragMine.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        mine = Robolectric.buildActivity(AtyEmpty.class, intent).setup();
        AtyEmpty aty = mine.get();
        View page = aty.getCurrentFragment().getView();
        TextView adviser = page.findViewById(R.id.tv_title_investment);
        waitFor(() -> adviser.getText().length() > 0);

        assertTrue(page.findViewById(R.id.lay_user_un_login).isShown());
        assertFalse(page.findViewById(R.id.rl_title).isShown());
        assertFalse(page.findViewById(R.id.lay_user_login).isShown());
        assertEquals("Hi,登录后享更多服务哦!", ((TextView) page.findViewById(R.id.tv_real_name_loginout)).getText().toString());
        // the adviser card for a visitor: the lowest-risk plan of the stand-in's data
        assertTrue(page.findViewById(R.id.containerInvestmentManager).isShown());
        assertEquals("Steady income plan", adviser.getText().toString());
    }

    @Test
    public void loggedInThePageShowsTheUser() throws Exception {
        TestFundApplication.clearUserCache();
        Intent login = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        login.putExtra(AtyEmpty.KEY_FRAG_NAME, FragLoginWithPassword.class.getName());
        login.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("登录"));
        View form = Robolectric.buildActivity(AtyEmpty.class, login).setup().get().getCurrentFragment().getView();
        ((EditText) form.findViewById(com.evlavo.fund.user.R.id.input_userid)).setText("110101199001011237");
        ((EditText) form.findViewById(com.evlavo.fund.user.R.id.input_password)).setText("abc12345");
        form.findViewById(com.evlavo.fund.user.R.id.tv_login).performClick();
        waitFor(() -> UserCache.getCurrentUser().isLogined());
        assertTrue(UserCache.getCurrentUser().isLogined());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragMine.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        mine = Robolectric.buildActivity(AtyEmpty.class, intent).setup();
        AtyEmpty aty = mine.get();
        View page = aty.getCurrentFragment().getView();
        RecyclerView modules = page.findViewById(R.id.moduleList);
        TextView name = page.findViewById(R.id.tv_real_name);
        // the greeting follows the member info, which may arrive after the holding modules
        waitFor(200, () -> modules.getAdapter().getItemCount() > 0 && "Hi,Tester".equals(name.getText().toString()));

        assertTrue(page.findViewById(R.id.rl_title).isShown());
        // the stand-in's first user, greeted by the nickname its data gives
        assertEquals("Hi,Tester", name.getText().toString());
        assertTrue(page.findViewById(R.id.lay_user_login).isShown());
        assertFalse(page.findViewById(R.id.lay_user_un_login).isShown());
        assertFalse(page.findViewById(R.id.containerInvestmentManager).isShown());
        // the holding modules the presenter lists for the user
        assertTrue(modules.getAdapter().getItemCount() > 0);
    }

    @Test
    public void loggedInTheServiceGridsBankCardsOpensTheCardManager() throws Exception {
        // 9000000004 has opened an account, has a card and holds no private funds: the public-fund services are listed
        TradePages.signIn("110101199203031236", "pqr24680");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragMine.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        mine = Robolectric.buildActivity(AtyEmpty.class, intent).setup();
        RecyclerView grid = mine.get().getCurrentFragment().getView().findViewById(R.id.grid);
        View[] cards = new View[1];
        assertTrue(waitFor(200, () -> (cards[0] = TradePages.withText(grid, "Bank cards")) != null));

        grid.findContainingItemView(cards[0]).performClick();
        Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> (started[0] = TradePages.nextStarted()) != null));
        assertEquals(FragCardMgr.class.getName(), started[0].getStringExtra(AtyEmpty.KEY_FRAG_NAME));
    }
}
