package com.evlavo.fund.profitreport;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evlavo.fund.R;
import com.evlavo.fund.archive.navigation.CustomTabLayout;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.StandIn;

/**
 * The report page opens in the app's shell and its tab strip names the page's three sections in order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragAssetProfitAndOptionsReportTest {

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
    public void opensWithOneTabPerSection() {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragAssetProfitAndOptionsReport.class.getName());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        CustomTabLayout tabs = aty.findViewById(R.id.tabs);

        assertEquals(3, tabs.getTabCount());
        assertEquals("收益", tabs.getTabAt(0).getText().toString());
        assertEquals("投资行为", tabs.getTabAt(2).getText().toString());
    }
}
