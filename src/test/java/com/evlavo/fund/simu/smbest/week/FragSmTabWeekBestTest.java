/*
 * Two tests of FragSmTabWeekBest, each against a backend opened before it and closed after it. The
 * first waits for a pick's name and checks the strategy heading and a line combining strategy and
 * state. The second signs in, opens the page under TestFundApplication, selects the share menu
 * item and checks the switch labels and the adviser card in the dialog that appears.
 */
package com.evlavo.fund.simu.smbest.week;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.share.ShareSwitchDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.backend.StandIn;

/** This week's picks, grouped by strategy; their share dialog with the page's switches. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmTabWeekBestTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void thePicksShowByStrategy() throws Exception {
        List<String> shown = SimuPages.showUntil(FragSmTabWeekBest.class, SimuPages.args(), "Quiet Harbour Quant No.1");
        assertTrue(shown.toString(), shown.contains("quant"));
        assertTrue(shown.toString(), shown.contains("quant策略，正常开放"));
    }

    /** The app's own share helper (the test application has none). */
    @Test
    @Config(application = TestFundApplication.class)
    public void theShareDialogShowsThePagesSwitchesAndTheAdvisersCard() throws Exception {
        // Signing in comes first, since the adviser card the dialog is checked for belongs to the
        // signed-in user.
        TradePages.signIn();
        AtyEmpty aty = SimuPages.open(FragSmTabWeekBest.class, SimuPages.args());
        // Waits until the pick's name is among the page's texts, so the list has loaded before the
        // share menu is used.
        waitFor(200, () -> SimuPages.texts(aty).contains("Quiet Harbour Quant No.1"));
        // The menu item is fed straight to the current fragment's onOptionsItemSelected, with no
        // menu inflated.
        aty.getCurrentFragment().onOptionsItemSelected(new RoboMenuItem(R.id.menu_just_share));
        // The wait checks both the dialog's type and isShowing, because getLatestDialog could
        // otherwise return some other dialog shown earlier.
        waitFor(200, () -> ShadowDialog.getLatestDialog() instanceof ShareSwitchDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        // data.json's switches of the weekly picks, and the signed-in user's adviser (王磊) to add
        for (String text : new String[]{"分享内容", "产品业绩", "风险提示", "理财师名片", "王磊 高级理财师"}) {
            // Each label is searched in the dialog window's own view tree, not in the activity's.
            assertTrue(text, SimuPages.shows(share.getWindow().getDecorView(), text));
        }
    }
}
