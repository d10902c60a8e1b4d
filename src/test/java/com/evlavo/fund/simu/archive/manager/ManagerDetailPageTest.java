/*
 * Drives the private-fund manager page in Robolectric for managers "M001", "M002" and "M003",
 * against a backend opened through StandIn around each test. Pages open in AtyEmpty through
 * SimuPages or a hand-built intent, and the tests wait until texts or chart data are present. The
 * data-bound layout is reached as the first child of the current fragment's view, and from it the
 * manager's view model and its FundIncomeChartVM. The flagship card's legends are tapped and the
 * test checks that the topmost line and the legend's typeface change. The landscape chart is
 * opened from the fullscreen link and then closed.
 */
package com.evlavo.fund.simu.archive.manager;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.aty.AtyLandFullScreen;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.archive.FragSimuDetails;
import com.evlavo.fund.simu.archive.manager.detail.FundIncomeChartVM;
import com.evlavo.fund.simu.databinding.FragSmManagerDetailBinding;
import com.evlavo.fund.simu.databinding.FragSmMgrAndComDbjjLandLayoutBinding;
import com.evlavo.fund.simu.databinding.ItemSmMgrAndCompanyDetailDbjjLayoutBinding;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import standin.backend.StandIn;

/**
 * The manager archive page opens and its sections are bound to the page's view models; its resume; its flagship's card
 * (legends that toggle their lines, the fund's name that opens its page) and chart in landscape.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class ManagerDetailPageTest {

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
    public void thePageOpensWithItsSectionsBound() throws Exception {
        // the manager's video rows are Fresco views, which the test application does not set up
        SoLoader.setInTestMode();
        // SoLoader's test mode has to be set before Fresco.initialize, so the native loading
        // Fresco asks for does not run under Robolectric.
        Fresco.initialize(FundApp.getApp());
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmManagerDetails.class.getName());
        // BundleBuilder.build is given "基金经理" followed by the key and value pair "IT_ID" and
        // "M001".
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("基金经理", "IT_ID", "M001"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        // The condition is never true, so this call only lets the page run for its whole budget of
        // 40 before the binding is read.
        waitFor(40, () -> false);
        // The data-bound layout is the first child of the fragment's view, and getBinding returns
        // null for a view without one. The assertNotNull below catches that case.
        FragSmManagerDetailBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) aty.getCurrentFragment().getView()).getChildAt(0));
        assertNotNull(binding);
        SmManagerDetailVM vm = binding.getVm();
        assertNotNull(vm);
        // Each included section has to hold the identical sub-view-model object that
        // SmManagerDetailVM exposes.
        assertSame(vm.getChartPanel(), binding.basicLayout.getViewModel());
        assertSame(vm.getFundListHolder(), binding.layZhfxInfo.getViewModel());
        assertSame(vm.getMonthSelector(), binding.laySmMgrYdChart.getViewModel());
        assertSame(vm.getRiskView(), binding.videoLayout.getViewModel());
        // The name arrives after the page opens, so the test waits for the text view to read "Li
        // Wen" before asserting it.
        waitFor(() -> "Li Wen".contentEquals(binding.basicLayout.tvValue.getText()));
        assertEquals("Li Wen", binding.basicLayout.tvValue.getText().toString());
    }

    @Test
    public void theResumeShowsTheYearsAndTheFunds() throws Exception {
        SoLoader.setInTestMode();
        Fresco.initialize(FundApp.getApp());
        AtyEmpty aty = SimuPages.open(FragSmManagerDetails.class, BundleBuilder.build("基金经理", "IT_ID", "M001"));
        String summary = "Stock picker who holds quality growth companies for the long run.";
        waitFor(200, () -> SimuPages.texts(aty).containsAll(List.of("存续基金", summary)));
        List<String> shown = SimuPages.texts(aty);
        // indexOf returns -1 when the label is absent. subList would then throw rather than fail
        // the assert, so the wait above must first make sure the resume is shown.
        int at = shown.indexOf("从业年限");
        // data.json's Li Wen started on 2012-03-01 and runs one product (S00002)
        long years = ChronoUnit.YEARS.between(LocalDate.of(2012, 3, 1), LocalDate.now());
        // The six texts have to follow one another in this exact order, from the years label to
        // the funds count with its arrow.
        assertEquals(List.of("从业年限", years + "年", "管理基金", "1只", "存续基金", "1只>"), shown.subList(at, at + 6));
        // and the manager's summary
        assertTrue(shown.contains(summary));
        // a count of 20 or more (data.json's 35): the full page, without the flagship's card
        assertFalse(aty.findViewById(R.id.tv_sm_mgr_com_dbjj_fullscreen).isShown());
    }

    @Test
    public void aManagerWithACountUnderTwentyShowsTheFlagshipsCard() throws Exception {
        // data.json's Chen Yu has a count of 12; of his two products Evergreen Value Growth did best since its start
        AtyEmpty aty = SimuPages.open(FragSmManagerDetails.class, BundleBuilder.build("基金经理", "IT_ID", "M003"));
        View fullscreen = aty.findViewById(R.id.tv_sm_mgr_com_dbjj_fullscreen);
        waitFor(200, () -> fullscreen.isShown() && SimuPages.texts(aty).contains("Evergreen Value Growth"));
        assertTrue(fullscreen.isShown());
        // The chart's view model is taken from the page's binding rather than from the card, and
        // its first fund code must be the flagship's.
        FundIncomeChartVM chart = DataBindingUtil.<FragSmManagerDetailBinding>getBinding(
                ((ViewGroup) aty.getCurrentFragment().getView()).getChildAt(0)).getVm().getYdIncomeView();
        assertEquals("S00002", chart.getFundCode1().get());

        // the card's legends: the fund's is named; the index's, tapped, puts its line on top, filled, and turns bold
        ItemSmMgrAndCompanyDetailDbjjLayoutBinding card = DataBindingUtil.findBinding(fullscreen);
        // The legends are only read once the chart has line data and an index name.
        waitFor(200, () -> chart.getLineData().get() != null && chart.getZsName().get() != null);
        assertTrue(card.tvValue1.isShown());
        assertEquals("本基金：", card.tvValue1.getText().toString());
        // lay_lenged_click2 is the index legend's tap area on the card.
        card.getRoot().findViewById(R.id.lay_lenged_click2).performClick();
        // top returns the last data set. The test treats it as the line drawn on top, which must
        // now be filled, while the legend's fifth text turns bold.
        waitFor(() -> top(chart).isDrawFilledEnabled() && card.tvValue5.getTypeface() == Typeface.DEFAULT_BOLD);
        assertTrue(top(chart).isDrawFilledEnabled());
        assertEquals(Typeface.DEFAULT_BOLD, card.tvValue5.getTypeface());

        // the fund's name opens its page
        while (shadowOf(aty).getNextStartedActivity() != null) {
            continue;
        }
        card.getRoot().findViewById(R.id.lay_sm_mgr_com_dbjj_title).performClick();
        Intent[] started = new Intent[1];
        waitFor(200, () -> (started[0] = shadowOf(aty).getNextStartedActivity()) != null);
        // The started intent opens AtyEmpty showing FragSimuDetails, named in its KEY_FRAG_NAME
        // extra.
        assertEquals(FragSimuDetails.class.getName(), started[0].getStringExtra(AtyEmpty.KEY_FRAG_NAME));
    }

    @Test
    public void theFlagshipsChartInLandscapeNamesItsLinesTogglesThemAndCloses() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSmManagerDetails.class, BundleBuilder.build("基金经理", "IT_ID", "M003"));
        View fullscreen = aty.findViewById(R.id.tv_sm_mgr_com_dbjj_fullscreen);
        // The wait needs the fullscreen link shown and the chart's index name set, so the
        // landscape page opens with full legends.
        waitFor(200, () -> fullscreen.isShown() && DataBindingUtil.<FragSmManagerDetailBinding>getBinding(((ViewGroup) aty
                .getCurrentFragment().getView()).getChildAt(0)).getVm().getYdIncomeView().getZsName().get() != null);
        while (shadowOf(aty).getNextStartedActivity() != null) {
            continue;
        }
        fullscreen.performClick();
        Intent[] started = new Intent[1];
        waitFor(200, () -> (started[0] = shadowOf(aty).getNextStartedActivity()) != null);
        AtyLandFullScreen page = Robolectric.buildActivity(AtyLandFullScreen.class, started[0]).setup().get();
        waitFor(200, () -> page.getCurrentFragment() instanceof FragSmMgrAndComDbjjLand);
        View root = page.getCurrentFragment().getView();
        // As in portrait, the landscape layout's binding sits on the first child of the fragment's
        // view.
        FragSmMgrAndComDbjjLandLayoutBinding land = DataBindingUtil.getBinding(((ViewGroup) root).getChildAt(0));
        FundIncomeChartVM chart = land.getVm().getYdIncomeView();
        waitFor(200, () -> chart.getLineData().get() != null);
        // the legends name the lines drawn: the flagship S00002, data.json's first benchmark and S00002's strategy
        assertTrue(SimuPages.shows(root, "本基金："));
        assertEquals("沪深300：", land.vcTvVal2.getText().toString());
        assertEquals("stock策略：", land.vcTvTitle.getText().toString());

        // the index's legend: its line comes on top, filled, and the legend bold; tapped again, neither
        root.findViewById(R.id.lay_lenged_click2).performClick();
        waitFor(() -> top(chart).isDrawFilledEnabled() && land.vcTvVal2.getTypeface() == Typeface.DEFAULT_BOLD);
        assertTrue(top(chart).isDrawFilledEnabled());
        // The line brought on top has as many entries as the first data set in the chart's data.
        assertEquals(chart.getLineData().get().getDataSetByIndex(0).getEntryCount(), top(chart).getEntryCount());
        assertEquals(Typeface.DEFAULT_BOLD, land.vcTvVal2.getTypeface());
        // A second tap on the same legend undoes both the fill and the bold.
        root.findViewById(R.id.lay_lenged_click2).performClick();
        waitFor(() -> !top(chart).isDrawFilledEnabled() && land.vcTvVal2.getTypeface() == Typeface.DEFAULT);
        assertFalse(top(chart).isDrawFilledEnabled());
        assertEquals(Typeface.DEFAULT, land.vcTvVal2.getTypeface());

        // The back button has to finish the landscape activity.
        root.findViewById(R.id.ib_back).performClick();
        waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theChartSectionSwitchesByItsWords() throws Exception {
        // Manager "M002" is used for the chart section's switch.
        AtyEmpty aty = SimuPages.open(FragSmManagerDetails.class, BundleBuilder.build("基金经理", "IT_ID", "M002"));
        View root = aty.getWindow().getDecorView();
        waitFor(200, () -> TradePages.withText(root, "风险测算") != null);
        // 业绩走势 is the one selected at first; 风险测算 turns the pager to the risk chart and is selected
        View section = (View) TradePages.withText(root, "业绩走势").getParent();
        // The selected word is the view carrying rb_left_select. Selection is read from which view
        // holds the text, not from a checked state.
        assertEquals(R.id.rb_left_select, TradePages.withText(root, "业绩走势").getId());
        // At first neither the unselected left view nor the selected right view is visible.
        assertFalse(section.findViewById(R.id.rb_left).isShown() || section.findViewById(R.id.rb_right_select).isShown());
        TradePages.withText(root, "风险测算").performClick();
        waitFor(() -> TradePages.withText(root, "风险测算").getId() == R.id.rb_right_select);
        assertEquals(R.id.rb_right_select, TradePages.withText(root, "风险测算").getId());
        assertEquals(R.id.rb_left, TradePages.withText(root, "业绩走势").getId());
        // Page index 1 is the pager's second page.
        assertEquals(1, ((ViewPager) section.findViewById(R.id.vp_income_chart)).getCurrentItem());
    }

    /**
     * With n data sets this returns index n - 1, e.g. index 2 of three. It assumes the chart's
     * line data is already set.
     */
    private static ILineDataSet top(FundIncomeChartVM chart) {
        return chart.getLineData().get().getDataSetByIndex(chart.getLineData().get().getDataSetCount() - 1);
    }
}
