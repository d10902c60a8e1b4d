package com.evlavo.fund.simu.mine.configuration;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.entity.SmConfigHomeItem;
import com.evlavo.fund.simu.entity.SmConfigRecomBody;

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

    /**
     * A level and a sum chosen in the allocation page's dialog: the loading page hands that page the allocation the
     * level recommends, with the sum split by it.
     */
    @Test
    public void aChosenLevelAndSumGetTheirAllocation() throws Exception {
        SimuPages.login();
        // the slider's fourth level (index 3) and 200 万元, as RiskLevelDialog opens the page
        SimuPages.open(FragSmConfigLoading.class,
                BundleBuilder.build("资产配置分析", "IT_FROM", true, "IT_VALUE_1", "200", "IT_VALUE_2", 3));
        EventBus.Channel<SmConfigRecomBody> sent =
                EventBus.getInstance().getChannel("BUS_KEY_SM_CONFIG_ANALISTY", SmConfigRecomBody.class);
        waitFor(200, () -> sent.getValue() != null && sent.getValue().getYjgd().contains("200万元"));
        // level 4: 10 / 30 / 60
        assertEquals("按您选择的风险收益偏好，200万元建议配置：现金类资产20万元（10%），债券60万元（30%），股票策略120万元（60%）。",
                sent.getValue().getYjgd());
        assertEquals("60", sent.getValue().getPrimaryDetail().get(2).getTypeProp());
    }
}
