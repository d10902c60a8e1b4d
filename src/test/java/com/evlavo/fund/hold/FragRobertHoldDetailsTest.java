/*
 * Signs in, opens robot holding RB001, and waits for the deviation text. It then checks the total
 * assets, the day and total income, and the health line.
 */
package com.evlavo.fund.hold;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** A robot holding's details (opened by nothing in the app): its value, day's and total income, its health, its funds. */
@RunWith(RobolectricTestRunner.class)
public class FragRobertHoldDetailsTest {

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
    public void showsTheHoldingAndItsHealth() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragRobertHoldDetails.class, BundleBuilder.build("机器人", "IT_ID", "RB001")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("当前偏离"));
        // 300 × 1.8412 + 500 × 1.0510 + 100 × 1.0000 = 1,177.86, and less the 1,160.00 paid that
        // gives 17.86. The weights are 46.90%, 44.61% and 8.49%, so the largest gap to 50/40/10 is
        // 4.61%.
        String shown = TradePages.text(page);
        // 300 000101 at 1.8412, 500 000202 at 1.0510, 100 000303 at 1.0000, bought for 1,160.00; the plan's 50/40/10
        assertTrue(shown, shown.contains("总资产(元) | 1,177.86 | 日收益(12-17) | 2.61 | 累计收益 | 17.86 | "
                + "配置健康 | 当前偏离目标配置4.61%"));
    }
}
