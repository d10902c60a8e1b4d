/*
 * Checks the fund holding list for one hand-set signed-in account. Only the one public fund is
 * counted, with its value and day income at the latest NAV, its income against its cost and its
 * day rate. Each test starts its backend in try-with-resources, sets up routing and the cached
 * user itself, and resets the user's state in finally.
 */
package com.evlavo.fund.hold;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.R;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * The fund holding list shows the user's public funds at their latest NAV and their income on their cost, not the
 * money-market fund he holds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragAllFundHoldListTest {

    @Test
    public void listsThePublicFundsHeldAtTheirLatestNav() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            RouteTables.register();
            ARouter.init(RuntimeEnvironment.getApplication());
            UserCache.getCurrentUser().setHboneNo("9000000001");
            // Fills the cached user by hand instead of signing in; state 1 is set back to 0 in
            // finally, which runs after the backend is closed.
            UserCache.getCurrentUser().setState(1);

            Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
            intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragAllFundHoldList.class.getName());
            intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.create("基金持仓"));
            AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
            RecyclerView list = aty.getCurrentFragment().getView().findViewById(R.id.recycleView);
            // Waits for both the adapter's items and laid-out rows, since getChildAt below needs
            // an actual row view.
            waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

            // 000202 (10000 shares at 1.0510, 0.0003 up on the day); 000303, a money-market fund, is cash
            assertEquals(1, list.getAdapter().getItemCount());
            View row = list.getChildAt(0);
            assertEquals("Harbour Bond A", text(row, R.id.tv_all_hold_fundName));
            // 10000 shares at 1.0510 give 10,510.00, checked with the commas removed. The 3.00
            // below is 10000 times the 0.0003 day rise, and 9.00 is 10,510.00 less the 10,501.00
            // cost, with its + sign dropped.
            assertTrue(text(row, R.id.tv_all_hold_income).replace(",", "").contains("10510.00"));
            assertTrue(text(row, R.id.tv_all_hold_income_money).contains("3.00"));
            // held at cost 10501.00
            assertEquals("9.00", text(row, R.id.tv_current_income).replace("+", ""));
        } finally {
            UserCache.getCurrentUser().setState(0);
        }
    }

    @Test
    public void showsAnOrdinaryFundsDayIncomeRate() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            RouteTables.register();
            ARouter.init(RuntimeEnvironment.getApplication());
            UserCache.getCurrentUser().setHboneNo("9000000001");
            UserCache.getCurrentUser().setState(1);
            View page = TradePages.open(FragAllFundHoldList.class, BundleBuilder.create("基金持仓")).getView();
            RecyclerView list = page.findViewById(R.id.recycleView);
            // (1.0510 − 1.0507) / 1.0507 is about 0.029%, shown as 0.03% in brackets.
            waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
            // 000202's NAV went from 1.0507 to 1.0510 on its latest day
            assertEquals("(0.03%)", text(list.getChildAt(0), R.id.tv_all_hold_income_rate));
        } finally {
            UserCache.getCurrentUser().setState(0);
        }
    }

    /**
     * Reads a row's text by id; it throws if the id is missing or names a view that is not a
     * TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
