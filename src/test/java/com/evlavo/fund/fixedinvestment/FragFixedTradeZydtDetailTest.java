/*
 * Two Robolectric tests on the stop-profit plan page. The first starts the StandIn backend in
 * try-with-resources, registers the ARouter routes, gives the current user a number and state 1,
 * and opens FragFixedTradeZydtDetail in AtyEmpty with a FixedTradeItem argument. It then checks
 * the detail fields and the six records, and its finally block sets the user state back to 0. The
 * second lays out and draws IncomeRateChartView with an empty list.
 */
package com.evlavo.fund.fixedinvestment;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.entity.FixedTradeItem;
import com.evlavo.fund.fixedinvestment.widget.IncomeRateChartView;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.UserCache;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The stop-profit plan page shows the plan's detail and its investment records from the trade server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragFixedTradeZydtDetailTest {

    @Test
    public void showsThePlanAndItsRecords() throws Exception {
        // try-with-resources closes the backend even when an assertion fails.
        try (AutoCloseable backend = StandIn.startForApp()) {
            // Routes are registered and ARouter initialised before the activity is built, so they
            // are ready when the page opens.
            RouteTables.register();
            ARouter.init(RuntimeEnvironment.getApplication());
            UserCache.getCurrentUser().setHboneNo("9000000001");
            // Set to 1 for this page and reset to 0 in the finally, since the user returned by
            // UserCache.getCurrentUser() outlives this test.
            UserCache.getCurrentUser().setState(1);

            Bundle args = BundleBuilder.create("定投合约");
            args.putParcelable("IT_ENTITY", new FixedTradeItem("Z-1", "3", "1"));
            Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
            intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragFixedTradeZydtDetail.class.getName());
            intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
            AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
            View page = aty.getCurrentFragment().getView();
            ListView records = page.findViewById(R.id.rcView);
            // Waits for both the records' adapter and the detail block to become visible before
            // anything is read.
            waitFor(() -> records.getAdapter() != null && page.findViewById(R.id.layDetail).getVisibility() == View.VISIBLE);

            // a running plan (not paused): six periods of 1000 invested, the next debit shown, pausing offered
            assertEquals(View.VISIBLE, page.findViewById(R.id.layDetail).getVisibility());
            assertEquals("每月8日", text(page, R.id.tvPlanDetail1));
            assertEquals("6期", text(page, R.id.tv_yesterday_income));
            assertEquals("2027-01-08", text(page, R.id.tv_val3));
            assertEquals("暂停", text(page, R.id.tvPauseOrRecovery));
            // One record per period, matching the 6期 shown above.
            assertEquals(6, records.getAdapter().getCount());
        } finally {
            UserCache.getCurrentUser().setState(0);
        }
    }

    /** A plan with no run yet: its income-rate chart gets an empty history and still draws. */
    @Test
    public void drawsAnEmptyIncomeHistory() {
        IncomeRateChartView chart = new IncomeRateChartView(RuntimeEnvironment.getApplication());
        // An empty history, the flag false and three float values; the test passes as long as
        // layout and drawing throw nothing.
        chart.setData(new ArrayList<>(), false, 10f, 5f, 0f);
        // Gives the view a 600 by 400 size without a parent, the same size as the bitmap it draws
        // into.
        chart.layout(0, 0, 600, 400);
        chart.draw(new Canvas(Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888)));
    }

    /**
     * Reads a TextView's text by id.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
