/*
 * Each test signs in, opens the group's profit page for protocol ZP001 and waits for the heading
 * of the daily list. The second test then replaces the adapter's rows through the fragment's
 * showList, as a refresh would, and checks how the tail of the list is drawn.
 */
package com.evlavo.fund.hold.profitdetail;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.entity.HomeItem;
import com.evlavo.fund.hold.profitdetail.model.GroupSomeDayProfit;
import com.evlavo.fund.hold.profitdetail.model.ProfitSummary;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.backend.StandIn;

/** A portfolio's total profit: its income since bought and its daily incomes, newest first. */
@RunWith(RobolectricTestRunner.class)
public class FragTotalProfitDetailListFundGroupTest {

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
    public void showsTheTotalAndDailyIncomes() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragTotalProfitDetailListFundGroup.class, BundleBuilder.build("累计收益", "protocolNo", "ZP001")).getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("日收益明细"));
        String shown = TradePages.text(page);
        assertTrue(shown, shown.contains("累计收益(12-17) | +71.60"));
        // The two newest days appear with their incomes, and the newest day's 4.40 matches the
        // group page's latest income.
        assertTrue(shown, shown.contains("2026-12-17 | +4.40 | 2026-12-16 | +6.75"));
    }

    @Test
    public void aRefreshWithOneMoreDayShowsItWhereTheTailTipWas() throws Exception {
        TradePages.signIn();
        FragTotalProfitDetailListFundGroup frag = TradePages.open(FragTotalProfitDetailListFundGroup.class, BundleBuilder.build("累计收益", "protocolNo", "ZP001"));
        View page = frag.getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("日收益明细"));
        RecyclerView list = TradePages.find(page, RecyclerView.class);
        AdapterGroupTotal adapter = (AdapterGroupTotal) list.getAdapter();
        // Scrolling to the last position binds the tail tip, which the wait below looks for.
        list.scrollToPosition(adapter.getItemCount() - 1);
        TradePages.waitFor(() -> TradePages.text(page).contains("显示最近30天的收益"));
        // a refresh with one day more, and more to load: a day row now stands where the tail tip was
        List<HomeItem> rows = new ArrayList<>();
        // Row 0 holds the total summary and rows 1 and 2 carry no data. The loop then fills from
        // position 3 up to the current count, so the new list has exactly as many rows as the
        // adapter holds now, and its last day row lands where the tip was.
        rows.add(new HomeItem<>(0, new ProfitSummary("20261217", "+71.60")));
        rows.add(new HomeItem<>(0, null));
        rows.add(new HomeItem<>(0, null));
        for (int i = 3; i < adapter.getItemCount(); i++) {
            GroupSomeDayProfit day = new GroupSomeDayProfit();
            day.date = "20261217";
            day.dayProfit = "+4.40";
            rows.add(new HomeItem<>(0, day));
        }
        frag.showList(rows, true);
        // The condition never holds, so this only runs the main looper for five rounds to let the
        // list redraw.
        TradePages.waitFor(5, () -> false);
        String shown = TradePages.text(page);
        // The page text must now end on a day row and must no longer contain the tip.
        assertTrue(shown, shown.endsWith("| 2026-12-17 | +4.40 | ") && !shown.contains("显示最近30天的收益"));
    }
}
