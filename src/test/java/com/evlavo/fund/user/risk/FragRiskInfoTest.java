package com.evlavo.fund.user.risk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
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

import standin.backend.StandIn;

/** The risk info screen, opened as RiskEvaluationHelper opens it: the user's risk level and the holdings above it. */
@RunWith(RobolectricTestRunner.class)
public class FragRiskInfoTest {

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

    @Test
    public void showsTheUsersRiskLevel() throws Exception {
        TradePages.signIn();
        // the page reads the user's risk level as it opens (its answer may come after the login's end)
        TradePages.waitFor(() -> UserCache.getRiskLevel() != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragRiskInfo.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("风险等级"));
        shell = Robolectric.buildActivity(AtyEmpty.class, intent).setup();
        Fragment page = shell.get().getCurrentFragment();
        View v = page.getView();
        // user 1's level 3; the adjustment list (its own request) holds the one holding above it
        TradePages.waitFor(() -> TradePages.text(v).contains("Quiet Harbour Quant No.1"));
        assertEquals("平衡型", ((TextView) v.findViewById(R.id.tv_type)).getText().toString());
        assertTrue(TradePages.text(v).contains("Quiet Harbour Quant No.1"));
        assertFalse(TradePages.text(v).contains("Harbour Bond A"));
    }
}
