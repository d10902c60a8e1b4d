/*
 * Opens FragFixedIncomeDetail inside AtyEmpty, whose intent carries the fragment's class name and
 * an IT_ID argument bundle. Two tests feed hand-built results straight into onReqNetFinished with
 * no backend: a buy-status reply and a refused request with header code 1100. The other tests
 * start the backend, sign in and open a product. They poll with waitFor until the pager's child
 * pages have loaded, then check those pages' charts, texts and dialogs.
 */
package com.evlavo.fund.simu.fixed;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.net.entity.common.normal.NormalHeaderInfo;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.entity.SmBuyStatus;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandIn;

/**
 * The fixed-income detail's bottom button follows the buy-status answer: buy when open, reserve otherwise; a broker
 * product's NAV chart; its performance chart loading.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragFixedIncomeDetailTest {

    /**
     * Wraps a buy status parsed by Gson from JSON such as {"status":true}. Its ReqNetOpt carries 2
     * where the code-1100 test's result carries 1.
     */
    private static ReqResult<ReqNetOpt> buyStatus(boolean open) {
        ReqResult<ReqNetOpt> r = new ReqResult<>(new ReqNetOpt(0, "", 2));
        r.mData = new Gson().fromJson("{\"status\":" + open + "}", SmBuyStatus.class);
        return r;
    }

    /**
     * Opens the page with no backend: AtyEmpty gets the fragment's class name and its arguments,
     * and setup runs the activity up to resumed and visible.
     */
    private static AtyEmpty open() {
        Bundle args = new Bundle();
        args.putString("IT_ID", "S00001");
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragFixedIncomeDetail.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        return Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
    }

    @Test
    public void buyStatusSwitchesTheButton() {
        AtyEmpty aty = open();
        FragFixedIncomeDetail frag = (FragFixedIncomeDetail) aty.getCurrentFragment();
        TextView button = aty.findViewById(R.id.tv_buy_or_reserve);

        // Each result goes straight to the fragment, so one page's button can be driven both ways:
        // an open status gives 立即购买 and a closed one gives 预约理财师.
        frag.onReqNetFinished(buyStatus(true));
        assertEquals("立即购买", button.getText().toString());
        frag.onReqNetFinished(buyStatus(false));
        assertEquals("预约理财师", button.getText().toString());
    }

    /** Signed in, the stand-in's buy status for a product on sale: the button buys it. */
    @Test
    public void theButtonFollowsTheStandInsBuyStatus() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            SimuPages.signIn();
            AtyEmpty aty = SimuPages.open(FragFixedIncomeDetail.class, SimuPages.args("IT_ID", "F0001"));
            TextView button = aty.findViewById(R.id.tv_buy_or_reserve);
            // The button text changes only after the backend's buy-status reply arrives, so it is
            // polled for before the check.
            waitFor(200, () -> "立即购买".contentEquals(button.getText()));
            assertEquals("立即购买", button.getText().toString());
        }
    }

    /** A broker product (data.json's F0004): its chart's 净值走势 page draws its NAVs and shows the latest. */
    @Test
    public void aBrokerProductsNavPageDrawsItsNavs() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            SimuPages.signIn();
            AtyEmpty aty = SimuPages.open(FragFixedIncomeDetail.class, SimuPages.args("IT_ID", "F0004"));
            Fragment detail = aty.getCurrentFragment();
            // One-element arrays let the waitFor lambdas hand back what they found, since a lambda
            // can only capture effectively final locals.
            CustomViewPager[] pager = new CustomViewPager[1];
            waitFor(200, () -> (pager[0] = aty.findViewById(R.id.vp_quanshang_chart)) != null && pager[0].getAdapter() != null);
            // The NAV chart is the pager's second page, index 1. The wait that follows finds it as
            // child "1_0" of the container tagged 净值走势.
            pager[0].setCurrentItem(1);
            Fragment[] page = new Fragment[1];
            waitFor(200, () -> {
                Fragment container = detail.getChildFragmentManager().findFragmentByTag("净值走势");
                page[0] = container == null ? null : container.getChildFragmentManager().findFragmentByTag("1_0");
                return page[0] instanceof FragBrokerNetValueChart && page[0].getView() != null
                        && "1.0693".contentEquals(((TextView) page[0].getView().findViewById(R.id.tv_right_value)).getText());
            });
            // the first page is the last month: the NAVs of 2026-11-11 and 2026-12-11
            LineChart chart = page[0].getView().findViewById(R.id.hbline_chart);
            // One entry for each of the two NAVs in the latest month. The left label shows the
            // later of their dates, and the right label shows that date's NAV.
            assertEquals(2, chart.getData().getEntryCount());
            assertEquals("2026-12-11", ((TextView) page[0].getView().findViewById(R.id.tv_left_value)).getText().toString());
            assertEquals("1.0693", ((TextView) page[0].getView().findViewById(R.id.tv_right_value)).getText().toString());
        }
    }

    /** A broker product's 业绩走势 page asking for its curve shows the loading dialog, not the network error. */
    @Test
    public void aBrokerProductsPerformancePageShowsLoadingWhileItAsks() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            SimuPages.signIn();
            AtyEmpty aty = SimuPages.open(FragFixedIncomeDetail.class, SimuPages.args("IT_ID", "F0004"));
            Fragment detail = aty.getCurrentFragment();
            FragBrokerPerformanceChart[] page = new FragBrokerPerformanceChart[1];
            // Waits until the first page of the 业绩走势 container, tagged "0_0", has chart data, so
            // the reload below starts from a loaded chart.
            waitFor(200, () -> {
                Fragment container = detail.getChildFragmentManager().findFragmentByTag("业绩走势");
                Fragment f = container == null ? null : container.getChildFragmentManager().findFragmentByTag("0_0");
                page[0] = f instanceof FragBrokerPerformanceChart ? (FragBrokerPerformanceChart) f : null;
                return page[0] != null && page[0].getView() != null
                        && ((LineChart) page[0].getView().findViewById(R.id.hbline_chart)).getData() != null;
            });

            // as a change of period asks again
            page[0].loadData();
            // Straight after loadData the page must show a loading dialog and no network error.
            // The wait that follows lets the reply close the dialog, and the error text must still
            // be absent afterwards.
            assertFalse(SimuPages.shows(page[0].getView(), "网络异常，请检查网络设置"));
            assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            waitFor(200, () -> !ShadowDialog.getLatestDialog().isShowing());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(SimuPages.shows(page[0].getView(), "网络异常，请检查网络设置"));
        }
    }

    /** A refused detail with header code 1100 shows the service-phone page. */
    @Test
    public void code1100ShowsTheServicePhonePage() {
        AtyEmpty aty = open();
        FragFixedIncomeDetail frag = (FragFixedIncomeDetail) aty.getCurrentFragment();
        NormalHeaderInfo header = new NormalHeaderInfo();
        header.setCode("1100");
        // The refused result carries a WrapException with header code 1100 and no data.
        ReqResult<ReqNetOpt> r = new ReqResult<>(new ReqNetOpt(0, "", 1));
        r.mErr = new WrapException("refused", header, 0);

        frag.onReqNetFinished(r);
        // lay_empty becoming visible is what this test checks as the service-phone page.
        assertEquals(View.VISIBLE, aty.findViewById(R.id.lay_empty).getVisibility());
    }
}
