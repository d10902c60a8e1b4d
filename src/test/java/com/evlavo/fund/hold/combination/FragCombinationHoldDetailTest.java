/*
 * Both tests open the group page the same way through openGroup, which sets a user on UserCache,
 * hosts the fragment in AtyEmpty with the route's arguments and waits for the first rows. Each
 * test then reads the list's rendered text through TradePages and puts the user state back to 0 in
 * its finally block.
 */
package com.evlavo.fund.hold.combination;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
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
import com.evlavo.fund.base.utils.FormatUtils;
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
 * The combination holding page opens a group held by the user and shows its value at the funds' latest NAVs, its
 * incomes as the portfolio list counts them, and the funds sold out of it on its history page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragCombinationHoldDetailTest {

    @Test
    public void showsTheGroupsHoldingValue() throws Exception {
        // The backend closes when the try block ends, and the finally runs after that, so the user
        // state is reset even when an assertion throws.
        try (AutoCloseable backend = StandIn.startForApp()) {
            RecyclerView list = openGroup();

            // 500 x 1.8412 + 1000 x 1.0510
            TextView property = list.getChildAt(0).findViewById(R.id.tv_property);
            // 500 x 1.8412 = 920.60, and 1000 x 1.0510 = 1051.00, so the sum is 1971.60, formatted
            // as the page formats amounts.
            assertEquals(FormatUtils.formatValue("1971.60"), property.getText().toString());
            // the day's 500 x 0.0082 + 1000 x 0.0003; since bought, the value less the cost of 1900.00; 000101's alone
            String shown = TradePages.text(list);
            // 4.10 + 0.30 gives the day's 4.40, and 1971.60 - 1900.00 gives 71.60 for both current
            // and total income.
            assertTrue(shown, shown.contains("最新收益(12-17) | 4.40 | 当前收益 | 71.60 | 累计收益 | 71.60"));
            // This is the first fund's row, with its 500.00 shares and its 4.10 for the day.
            assertTrue(shown, shown.contains("500.00 | 4.10 |"));
            assertTrue(shown, shown.contains("累计收益 | 20.60"));
        } finally {
            UserCache.getCurrentUser().setState(0);
        }
    }

    @Test
    public void opensTheFundsSoldOutOfTheGroup() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            RecyclerView list = openGroup();
            // The history row sits at the end of the list, so scrolling there makes the
            // RecyclerView bind it, and the wait below depends on that.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            waitFor(() -> TradePages.withText(list, "历史持仓基金(1支)") != null);
            assertTrue(TradePages.text(list), TradePages.text(list).contains("历史持仓基金(1支) | 128.40元"));

            // Drops any activities started earlier, so nextStarted returns the one that this click
            // starts.
            TradePages.clearStarted();
            ((View) TradePages.withText(list, "历史持仓基金(1支)").getParent()).performClick();
            // A one-slot array lets the lambda hand back the intent it took, because locals that a
            // lambda captures cannot be reassigned.
            Intent[] started = new Intent[1];
            waitFor(() -> (started[0] = TradePages.nextStarted()) != null);
            View history = TradePages.open(started[0]).getView();
            waitFor(() -> TradePages.text(history).contains("Harbour Index 300"));
            // The sold fund's row shows the same 128.40 that the group page gives as its history
            // total.
            assertTrue(TradePages.text(history), TradePages.text(history).contains("Harbour Index 300 | 128.40"));
        } finally {
            UserCache.getCurrentUser().setState(0);
        }
    }

    private static RecyclerView openGroup() throws InterruptedException {
        RouteTables.register();
        ARouter.init(RuntimeEnvironment.getApplication());
        UserCache.getCurrentUser().setHboneNo("9000000001");
        // UserCache keeps this user after the test ends, which is why each test's finally block
        // sets the state back to 0.
        UserCache.getCurrentUser().setState(1);

        // as GmProvider.launchGroupHoldDetail sends it
        Bundle args = BundleBuilder.build("组合持仓", "IT_ID", "ZH001", "IT_VALUE_1", "ZP001", "IT_VALUE_3", "5");
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragCombinationHoldDetail.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        RecyclerView list = aty.getCurrentFragment().getView().findViewById(R.id.rv_combination_detail);
        // Rows appear only after the backend answers, so the test waits until the list has laid
        // out at least one.
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }
}
