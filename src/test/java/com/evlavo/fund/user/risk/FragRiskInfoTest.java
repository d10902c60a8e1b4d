package com.evlavo.fund.user.risk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** The risk info screen, opened as RiskEvaluationHelper opens it: the user's risk level and the holdings above it. */
@RunWith(RobolectricTestRunner.class)
public class FragRiskInfoTest {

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
    public void showsTheUsersRiskLevel() throws Exception {
        TradePages.signIn();
        FragRiskInfo page = TradePages.open(FragRiskInfo.class, BundleBuilder.build("风险等级"));
        View v = page.getView();
        // user 1's level 3; the adjustment list (its own request) holds the one holding above it
        TradePages.waitFor(() -> TradePages.text(v).contains("Quiet Harbour Quant No.1"));
        assertEquals("平衡型", ((TextView) v.findViewById(R.id.tv_type)).getText().toString());
        assertTrue(TradePages.text(v).contains("Quiet Harbour Quant No.1"));
        assertFalse(TradePages.text(v).contains("Harbour Bond A"));
    }
}
