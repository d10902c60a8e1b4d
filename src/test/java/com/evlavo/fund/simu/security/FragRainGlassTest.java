package com.evlavo.fund.simu.security;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The rain glass shows the week's counts and average gain of the private funds' last NAV step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragRainGlassTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
        // the weather picture is a Fresco view, which the test application does not set up
        SoLoader.setInTestMode();
        Fresco.initialize(FundApp.getApp());
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void showsTheWeekOfTheStandInsProducts() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragRainGlass.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("私募晴雨表"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        TextView update = aty.findViewById(R.id.tv_update_count);
        waitFor(() -> update.getText().length() > 0);
        // data.json's six products updated their NAV this week, five rose (S00001 from 1.2230 to 1.2302 and S00006
        // from 1.1784 to 1.1842, their highest NAVs), one fell
        assertEquals("6只", update.getText().toString());
        assertEquals("5", ((TextView) aty.findViewById(R.id.tv_rise_count)).getText().toString());
        assertEquals("1", ((TextView) aty.findViewById(R.id.tv_fall_count)).getText().toString());
        assertEquals("0.99%", ((TextView) aty.findViewById(R.id.tv_rise)).getText().toString());
        assertEquals("2只", ((TextView) aty.findViewById(R.id.tv_new_count)).getText().toString());
    }
}
