package com.evlavo.fund.simu.mine.configuration;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.entity.SmConfigHomeItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * The allocation check: the loading page asks the stand-in for the user's evaluation (queryBalEval) and opens the
 * allocation page with it: the holdings' shares per asset class against the weights for the user's risk level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmConfigLoadingTest {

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
    public void theEvaluationOpensTheAllocationPage() throws Exception {
        SimuPages.login();
        SimuPages.open(FragSmConfigLoading.class, new Bundle());
        Intent[] next = new Intent[1];
        waitFor(200, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        Bundle args = next[0].getBundleExtra(AtyEmpty.KEY_FRAG_ARG);
        SmConfigHomeItem item = args.getParcelable("IT_ENTITY");
        // 000202 (bonds) 10000 x 1.0510 and 000303 (cash) 2500 x 1.0000: 19.22 % cash, 80.78 % bonds, no stocks
        assertEquals("19.22", item.getBalancePrimaryDetail().get(0).getTypeProp());
        assertEquals("80.78", item.getBalancePrimaryDetail().get(1).getTypeProp());
        // risk level 3: 20 / 40 / 40
        assertEquals("40", item.getPrimaryDetail().get(2).getTypeProp());
    }
}
