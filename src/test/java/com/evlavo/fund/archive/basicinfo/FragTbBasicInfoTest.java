package com.evlavo.fund.archive.basicinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.R;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** A fund's basic information: a fund with a holdings report gets its holdings and investment style tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragTbBasicInfoTest {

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
    public void holdingsAndStyleTabsShowTheReport() throws Exception {
        View page = TradePages.open(FragTbBasicInfo.class, BundleBuilder.build("基本信息", "IT_FROM", "000101")).getView();
        ViewPager pager = page.findViewById(R.id.viewpager);
        TradePages.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("持仓配置", pager.getAdapter().getPageTitle(2).toString());
        assertEquals("投资风格", pager.getAdapter().getPageTitle(3).toString());

        // the report day's top stocks; the style scores of each report day, the first one's shown
        pager.setCurrentItem(2);
        TradePages.waitFor(() -> TradePages.text(pager).contains("Kweichow Spirits"));
        assertTrue(TradePages.text(pager), TradePages.text(pager).contains("Kweichow Spirits"));
        // the list, inside the tab's scroll view, is as tall as its five rows: the last one too is laid out
        android.widget.ListView holdings = pager.findViewById(R.id.lv_assets);
        TradePages.waitFor(() -> holdings.getChildCount() == 5);
        assertEquals(5, holdings.getAdapter().getCount());
        assertEquals(5, holdings.getChildCount());
        assertTrue(TradePages.text(holdings), TradePages.text(holdings).contains("Merchants Bank"));
        pager.setCurrentItem(3);
        TradePages.waitFor(() -> TradePages.text(pager).contains("2026-09"));
        assertTrue(TradePages.text(pager), TradePages.text(pager).contains("2026-06 | 2026-09"));
    }

    /** An index fund's overview (概况) names the index it tracks and how it tracks it. */
    @Test
    public void indexFundsOverviewNamesItsIndex() throws Exception {
        View page = TradePages.open(FragTbBasicInfo.class, BundleBuilder.build("基本信息", "IT_FROM", "000404")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("CSI 300"));
        assertTrue(TradePages.text(page), TradePages.text(page).contains("跟踪指数 | CSI 300 | 跟踪方式 | 完全复制"));
    }
}
