package com.evlavo.fund.simu.mine.configuration;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.init.home.FragMine;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.entity.SmConfigHomeItem;
import com.evlavo.fund.simu.entity.SmConfigRecomBody;
import com.evlavo.fund.simu.kyc.question.FragSmKycQuestionPage;
import com.evlavo.fund.simu.kyc.question.FragSmKycResultPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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

    /** A user who has taken the private-fund test is shown the allocation, with 调整收益需求, not asked to take the test. */
    @Test
    public void aUserWhoTookThePrivateFundTestSeesTheAllocation() throws Exception {
        SimuPages.signIn();
        View test = SimuPages.open(FragSmKycQuestionPage.class, null).getWindow().getDecorView();
        ViewPager pages = test.findViewById(R.id.vp_question);
        String[] options = {"31-50岁", "1000万元以上", "没有经验", "1年以内", "30%以内", "没有"};
        for (int i = 0; i < options.length; i++) {
            String option = options[i];
            int next = Math.min(i + 1, options.length - 1);
            waitFor(() -> TradePages.withText(test, option) != null);
            ((View) TradePages.withText(test, option).getParent()).performClick();
            // each group's answer turns to the next group
            waitFor(() -> pages.getCurrentItem() == next);
        }
        TradePages.withText(test, "提交").performClick();
        // the test ends on its result page
        waitFor(() -> {
            Intent started = TradePages.nextStarted();
            return started != null && FragSmKycResultPage.class.getName().equals(started.getStringExtra(AtyEmpty.KEY_FRAG_NAME));
        });

        SimuPages.open(FragSmConfigLoading.class, new Bundle());
        Intent[] next = new Intent[1];
        waitFor(200, () -> (next[0] = TradePages.nextStarted()) != null);
        View page = TradePages.open(next[0]).getView();
        waitFor(() -> TradePages.withText(page, "调整收益需求") != null);
        assertNotNull(TradePages.withText(page, "调整收益需求"));
        assertNull(TradePages.withText(page, "未评测"));
    }

    /** Signed in as data.json's user 6, who has the allocation service's label (21000), 我的's 配置建议 tile opens this page. */
    @Test
    @Config(application = TestFundApplication.class)
    public void theMineTabsTileOpensItForAUserWithTheAllocationLabel() throws Exception {
        TradePages.signIn("110101198506061235", "pro24680");
        // the labels come with the user's other data after the login
        waitFor(() -> FundApp.getApp().getsF().getBoolean("SF_TYPE_FOR_ZCPZ", false));
        ActivityController<AtyEmpty> mine = Robolectric.buildActivity(AtyEmpty.class, new Intent(FundApp.getApp(), AtyEmpty.class)
                .putExtra(AtyEmpty.KEY_FRAG_NAME, FragMine.class.getName()).putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("我的"))).setup();
        try {
            View label = TradePages.withText(mine.get().getCurrentFragment().getView(), "配置建议");
            TradePages.clearStarted();
            ((View) label.getParent().getParent()).performClick();
            Intent[] next = new Intent[1];
            waitFor(() -> (next[0] = TradePages.nextStarted()) != null);
            assertEquals(FragSmConfigLoading.class.getName(), next[0].getStringExtra(AtyEmpty.KEY_FRAG_NAME));
        } finally {
            // the tab watches the process-wide user info
            mine.pause().stop().destroy();
        }
    }
}
