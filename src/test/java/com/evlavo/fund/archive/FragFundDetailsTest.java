package com.evlavo.fund.archive;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** A NAV fund whose valuation is estimated gets the valuation, income and NAV chart tabs once its details arrive. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragFundDetailsTest {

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
    public void navFundWithValuationShowsThreeChartTabs() throws Exception {
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", new NetWorthBean("North Star Growth Mixed", "000101", "2"));
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragFundDetails.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ViewPager charts = aty.getCurrentFragment().getView().findViewById(R.id.vp_chart_parent);

        assertTrue(waitFor(() -> charts.getAdapter() != null));
        assertEquals(3, charts.getAdapter().getCount());
        assertEquals("收益走势", charts.getAdapter().getPageTitle(1).toString());
    }

    /** The header shows the day's change as a change and the unit NAV as a NAV; the performance section lists the periods. */
    @Test
    public void headerAndPerformanceOfANavFund() throws Exception {
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", new NetWorthBean("North Star Growth Mixed", "000101", "2"));
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragFundDetails.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        android.view.View page = aty.getCurrentFragment().getView();
        android.widget.ListView perform = page.findViewById(R.id.lv_perform);

        assertTrue(waitFor(() -> perform.getAdapter() != null));
        // NAV 1.8330 the day before, 1.8412 on 2026-12-17
        assertEquals("日涨幅", ((android.widget.TextView) page.findViewById(R.id.tv_increase_des)).getText().toString());
        assertTrue(((android.widget.TextView) page.findViewById(R.id.tv_increase)).getText().toString().startsWith("0.45"));
        assertEquals("1.8412", ((android.widget.TextView) page.findViewById(R.id.tv_value)).getText().toString());
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.fund_details_performance).getVisibility());
        assertEquals("近1月", ((com.evlavo.fund.archive.mode.AchievementList.Achievement) perform.getAdapter().getItem(0)).intervalDesc);
        // the report day's top stocks, the largest first
        android.widget.ListView holdings = page.findViewById(R.id.lay_havily).findViewById(R.id.lv_assets);
        assertTrue(waitFor(() -> holdings.getAdapter() != null));
        assertEquals("Kweichow Spirits", ((com.evlavo.fund.archive.mode.HeavyHoldItem) holdings.getAdapter().getItem(0)).mc);
    }

    /**
     * The income tab draws the fund, its kind's average and 沪深300 over the period; the NAV tab the fund's unit NAV
     * on its five NAV days.
     */
    @Test
    public void chartTabsDrawTheirLines() throws Exception {
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", new NetWorthBean("North Star Growth Mixed", "000101", "2"));
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragFundDetails.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ViewPager charts = aty.getCurrentFragment().getView().findViewById(R.id.vp_chart_parent);
        assertTrue(waitFor(() -> charts.getAdapter() != null));

        charts.setCurrentItem(1);
        com.github.mikephil.charting.charts.LineChart income = drawn(charts.getChildAt(1));
        assertEquals(3, income.getData().getDataSetCount());
        charts.setCurrentItem(2);
        com.github.mikephil.charting.charts.LineChart nav = drawn(charts.getChildAt(2));
        assertEquals(5, nav.getData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void landscapeChartDrawsTheTabShown() throws Exception {
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", new NetWorthBean("North Star Growth Mixed", "000101", "2"));
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragFundDetails.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ViewPager charts = aty.getCurrentFragment().getView().findViewById(R.id.vp_chart_parent);
        assertTrue(waitFor(() -> charts.getAdapter() != null));
        charts.setCurrentItem(1);
        drawn(charts.getChildAt(1));

        charts.getChildAt(1).findViewById(R.id.lay_char_frag).performClick();
        assertTrue(waitFor(() -> org.robolectric.Shadows.shadowOf(aty).peekNextStartedActivity() != null));
        Intent started = org.robolectric.Shadows.shadowOf(aty).getNextStartedActivity();
        assertEquals(com.evlavo.fund.base.aty.AtyLand.class.getName(), started.getComponent().getClassName());
        // the landscape page's guide picture is a Fresco view, which the test application does not set up
        com.facebook.soloader.SoLoader.setInTestMode();
        com.facebook.drawee.backends.pipeline.Fresco.initialize(FundApp.getApp());
        com.evlavo.fund.base.aty.AtyLand land = Robolectric.buildActivity(com.evlavo.fund.base.aty.AtyLand.class, started).setup().get();
        assertTrue(land.getCurrentFragment() instanceof FragFundDetailsLand);
        assertEquals(3, drawn(land.getCurrentFragment().getView()).getData().getDataSetCount());
    }

    private static com.github.mikephil.charting.charts.LineChart drawn(android.view.View tab) throws Exception {
        assertTrue(waitFor(() -> {
            com.github.mikephil.charting.charts.LineChart chart = tab.findViewById(R.id.hbline_chart);
            return chart != null && chart.getData() != null && chart.getData().getDataSetCount() > 0;
        }));
        return tab.findViewById(R.id.hbline_chart);
    }
}
