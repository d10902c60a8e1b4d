/*
 * Checks the fixed-income list page against the backend that StandIn.startForApp() starts before
 * each test and closes after it. Each test asks SimuPages.showUntil for the page's texts as a list
 * of strings. It then looks either for single values in that list or for an exact run of entries.
 */
package com.evlavo.fund.simu.fixed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.SimuPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandIn;

/** The fixed-income home: the products on sale first with their benchmark yield, term and minimum; the regular products on sale. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragFixedIncomeListTest {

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
    public void theProductsShow() throws Exception {
        List<String> shown = SimuPages.showUntil(FragFixedIncomeList.class, SimuPages.args(), "North Star Secured Note A");
        // Passing shown.toString() as the message prints every text seen when a check fails.
        assertTrue(shown.toString(), shown.contains("Harbour Trust Income No.8"));
        assertTrue(shown.toString(), shown.contains("6.20%"));
        assertTrue(shown.toString(), shown.contains("24个月"));
    }

    /**
     * The qualifier below gives this test alone a 360dp-wide, 2400dp-tall screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    public void theRegularProductsOnSaleShowUnderTheirTitle() throws Exception {
        List<String> shown = SimuPages.showUntil(FragFixedIncomeList.class, SimuPages.args(), "储蓄罐定期 180天");
        int at = shown.indexOf("定期理财");
        // This is checked before subList, so a missing title fails with the texts listed instead
        // of subList(-1, 11) throwing.
        assertTrue(shown.toString(), at >= 0);
        // The run has twelve entries: seven for the first product, which has the extra "到期自动赎回"
        // line, and five for the second, ending at its term.
        assertEquals(List.of("定期理财", "2.85%", "业绩比较基准", "储蓄罐定期 90天", "1,000.00元起投", "90天", "到期自动赎回",
                "3.05%", "业绩比较基准", "储蓄罐定期 180天", "1,000.00元起投", "180天"), shown.subList(at, at + 12));
        // The third product's name must not appear anywhere among the texts.
        assertFalse(shown.toString(), shown.contains("储蓄罐定期 365天"));
    }
}
