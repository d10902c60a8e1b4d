package com.evlavo.fund.user.account.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.args.Navigator;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.group.buy.FragGroupBuy;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.risk.FragRiskInfo;
import com.evlavo.fund.user.transaction.bankbind.FragBindBank;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandIn;

/**
 * The pre-trade gate (flag 64 of the trade pages' Navigator): a user with the anti-money checks the server asks
 * for all on file goes on to the trade; one without them is stopped by the code's dialog for the first missing item.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeAccessCheckerTest {

    private AutoCloseable backend;
    private ActivityController<AtyEmpty> shell;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        // the page observes the user's live data: it goes, as the app's pages do when closed
        shell.pause().stop().destroy();
        backend.close();
        TestFundApplication.clearUserCache();
    }

    /** The gate before the group buy (8192), as GmProvider navigates to it, from a page of the app. */
    private void gate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragRiskInfo.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("风险等级"));
        shell = Robolectric.buildActivity(AtyEmpty.class, intent).setup();
        Fragment page = shell.get().getCurrentFragment();
        TradePages.clearStarted();
        Navigator.from(page).setArgs(BundleBuilder.build("组合购买")).navigate(8192 | 64);
    }

    @Test
    public void aUserWithEverythingOnFileGoesOn() throws Exception {
        TradePages.signIn();
        gate();
        Intent[] next = new Intent[1];
        TradePages.waitFor(() -> (next[0] = TradePages.nextStarted()) != null);
        assertEquals(FragGroupBuy.class.getName(), next[0].getStringExtra(AtyEmpty.KEY_FRAG_NAME));
    }

    /** data.json's user 6 has no card: a page behind the card gate (4), asked for without arguments, opens the card binding. */
    @Test
    public void aUserWithoutACardIsSentToBindOne() throws Exception {
        TradePages.signIn("110101198506061235", "pro24680");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragRiskInfo.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("风险等级"));
        shell = Robolectric.buildActivity(AtyEmpty.class, intent).setup();
        TradePages.clearStarted();
        Navigator.from(shell.get().getCurrentFragment()).navigate(8192 | 4);
        Intent[] next = new Intent[1];
        TradePages.waitFor(() -> (next[0] = TradePages.nextStarted()) != null);
        assertEquals(FragBindBank.class.getName(), next[0].getStringExtra(AtyEmpty.KEY_FRAG_NAME));
    }

    /**
     * data.json's user 2 has no ID images on file (its account is not opened), the first check: the code's upload
     * prompt shows and the trade page does not open (the login's own gesture set-up page may).
     */
    @Test
    public void aUserWithoutIdImagesIsStopped() throws Exception {
        TradePages.signIn("110101199512121235", "xyz67890");
        gate();
        String[] shown = {""};
        TradePages.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing()
                    && (shown[0] = TradePages.text(d.getWindow().getDecorView())).contains("开户证件上传提示");
        });
        assertTrue(shown[0], shown[0].contains("根据监管要求，基金交易前需上传开户证件") && shown[0].contains("去上传"));
        for (Intent started; (started = TradePages.nextStarted()) != null; ) {
            assertNotEquals(FragGroupBuy.class.getName(), started.getStringExtra(AtyEmpty.KEY_FRAG_NAME));
        }
    }
}
