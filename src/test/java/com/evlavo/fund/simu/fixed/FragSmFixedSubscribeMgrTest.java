/*
 * Checks that the notice switch's state is kept outside the page: one page turns it on and is
 * finished, and a second page opened afterwards must show it on. Before each test the backend from
 * StandIn.startForApp() is started and the user signed in, and the backend is closed afterwards.
 * Each waitFor polls for a condition, and the assertion after it is what fails the test.
 */
package com.evlavo.fund.simu.fixed;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandIn;

/** The fixed-income notice (订阅管理): off at first; switched on, the page opened again shows it on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmFixedSubscribeMgrTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
        // Runs after the backend has started, for every test in the class.
        SimuPages.signIn();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void theNoticeIsSubscribed() throws Exception {
        AtyEmpty first = SimuPages.open(FragSmFixedSubscribeMgr.class, BundleBuilder.withTitle("订阅管理"));
        SwitchCompat notice = first.findViewById(R.id.switch_subscribe);
        // the query's loading dialog closes once the status is in
        waitFor(200, () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        // This is read only after the dialog has closed, so the starting state is the one the
        // query returned.
        assertFalse(notice.isChecked());
        // A click on a SwitchCompat toggles its checked state.
        notice.performClick();
        waitFor(200, notice::isChecked);
        assertTrue(notice.isChecked());
        // Because the first page is finished, the second switch can only be on if the state is
        // read back when the page opens.
        first.finish();

        AtyEmpty again = SimuPages.open(FragSmFixedSubscribeMgr.class, BundleBuilder.withTitle("订阅管理"));
        SwitchCompat shown = again.findViewById(R.id.switch_subscribe);
        waitFor(200, shown::isChecked);
        assertTrue(shown.isChecked());
    }
}
