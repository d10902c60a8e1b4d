package com.evlavo.fund.simu.pk;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.SimuPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.backend.StandIn;

/** The PK page compares the picked products side by side: their risk, facts and managers from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class PkComparisonTest {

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
    public void twoProductsAreComparedSideBySide() throws Exception {
        ArrayList<NetWorthBean> funds = new ArrayList<>();
        funds.add(new NetWorthBean("A", "S00001"));
        funds.add(new NetWorthBean("B", "S00002"));
        Bundle args = new Bundle();
        args.putParcelableArrayList("IT_ENTITY", funds);
        AtyEmpty aty = SimuPages.open(FragSmFundPkResult.class, args);
        List<String> expected = Arrays.asList("Zhao Min", "Li Wen", "Harbour Asset Management", "North Star Fund Management",
                "-0.63%", "-5.66%", "年化收益1.25%，年化波动1.32%", "2020-03-15", "2018-06-20");
        waitFor(200, () -> SimuPages.texts(aty).containsAll(expected));
        assertTrue(SimuPages.texts(aty).toString(), SimuPages.texts(aty).containsAll(expected));
    }
}
