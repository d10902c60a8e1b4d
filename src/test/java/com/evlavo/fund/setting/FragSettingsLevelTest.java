/*
 * Checks the level and logout parts of the older user centre. Each test marks a user as signed in
 * by setting an investor number and state 1 on the cached current user, with no sign-in request.
 * The tests then open FragSettings or FragLevelUpgrade in AtyEmpty with no arguments. The first
 * claims the upgrade reward and expects the bean toast, the new level code and the level row
 * hidden. The second expects the upgrade page to name the fund. The third chooses logout from the
 * account menu, confirms, and expects the cached user signed out with no investor number.
 * stopBackend resets the user's state, so a sign-in does not carry into the next test.
 */
package com.evlavo.fund.setting;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.account.FragLevelUpgrade;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import evlavo.android.palmfund.R;
import standin.backend.StandIn;

/**
 * The older user centre's upgrade: an investor holding a non-money fund claims the reward's beans, after which the
 * level row goes; one holding none is shown the fund that upgrades.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSettingsLevelTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        // Resetting state to 0 undoes login() for the next test, since the cached current user
        // outlives each test.
        UserCache.getCurrentUser().setState(0);
    }

    @Test
    public void theUpgradeRewardIsClaimedOnce() throws Exception {
        // Which investor number is used decides which case the backend answers with: the reward to
        // claim here, the fund to buy in the next test.
        login("9000000001");
        AtyEmpty aty = open(FragSettings.class);
        TextView tips = aty.findViewById(R.id.tv_leve_tips);
        // The tip text comes from a backend request, so it is polled until it matches.
        assertTrue(waitFor(() -> "恭喜升级为投资新秀，快领奖励吧~".equals(tips.getText().toString())));

        // Claiming shows the beans as a toast and changes the level code; both arrive
        // asynchronously, so each is waited for in turn.
        aty.findViewById(R.id.tv_leve_btn).performClick();
        assertTrue(waitFor(() -> "+20".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> "40".equals(com.evlavo.fund.level.UpgradeMgr.getLevelCode())));
        // Read without a wait, since the level code has already changed by this point.
        assertEquals(View.GONE, aty.findViewById(R.id.lay_leve).getVisibility());
    }

    @Test
    public void theUpgradePageShowsTheFundThatUpgrades() throws Exception {
        login("9000000002");
        AtyEmpty aty = open(FragLevelUpgrade.class);
        assertTrue(waitFor(() -> "North Star Growth Mixed".equals(((TextView) aty.findViewById(R.id.tv_fund_name)).getText().toString())));
    }

    @Test
    public void confirmingLogoutLogsTheUserOut() throws Exception {
        login("9000000002");
        AtyEmpty aty = open(FragSettings.class);
        aty.findViewById(R.id.lay_account).performClick();
        // The account row opens a list dialog; item 1 is tapped, and its confirmation dialog is
        // fetched as the latest dialog next.
        android.app.AlertDialog menu = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 1, 1);
        android.app.AlertDialog confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The positive button confirms the logout.
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The sign-out is checked on both the logged-in flag and the cleared investor number,
        // together inside one wait.
        assertTrue(waitFor(() -> !UserCache.getCurrentUser().isLogined()
                && android.text.TextUtils.isEmpty(UserCache.getCurrentUser().getHboneNo())));
    }

    /**
     * Marks the cached user as signed in locally; no request is made.
     */
    private static void login(String hboneNo) {
        UserCache.getCurrentUser().setHboneNo(hboneNo);
        UserCache.getCurrentUser().setState(1);
    }

    /**
     * Unlike the other files' helpers, no KEY_FRAG_ARG extra is put, so the hosted page gets no
     * arguments from the intent.
     */
    private static AtyEmpty open(Class<?> page) {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, page.getName());
        return Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
    }
}
