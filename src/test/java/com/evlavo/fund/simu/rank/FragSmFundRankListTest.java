package com.evlavo.fund.simu.rank;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmFundRankItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * The fund ranking lists the private products by their one-year return, with that return on the row; its header
 * names the period, and another period chosen there ranks them again; a strategy chosen there lists its products.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmFundRankListTest {

    /**
     * Handle returned by StandIn.startForApp; it is closed after each test.
     */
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
    public void listsTheProductsWithTheirYearReturn() throws Exception {
        // AtyEmpty reads the fragment class name and its arguments from these extras.
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmFundRankList.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build(""));
        // setup() takes the activity through create, start and resume, so the fragment's views
        // exist before they are looked up.
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView list = aty.findViewById(R.id.listView);
        // A count of 2 means the spacer header plus at least one product.
        waitFor(() -> list.getAdapter().getCount() >= 2);
        // Position 0 is the list's spacer header; data.json's best one-year return heads the list.
        SmFundRankItem item = (SmFundRankItem) list.getAdapter().getItem(1);
        assertEquals("Momentum CTA Alpha", item.getFundName());
        // Passing a null convertView inflates a new row, so its return text can be read without
        // laying out the list.
        View row = list.getAdapter().getView(1, null, list);
        assertTrue(((TextView) row.findViewById(R.id.tv_zf)).getText().toString().contains("6.39"));

        TextView period = aty.findViewById(R.id.tv_sm_rank_area);
        assertEquals("近一年", period.getText().toString());
        // The click shows a popup, and getLatestPopupWindow returns that one, so the grid lookup
        // must follow the click.
        aty.findViewById(R.id.lay_sm_rank_area).performClick();
        android.widget.PopupWindow choice = org.robolectric.Shadows.shadowOf(FundApp.getApp()).getLatestPopupWindow();
        android.widget.GridView periods = choice.getContentView().findViewById(R.id.gv_sm_condition_details);
        // 近三月, the third of the periods
        periods.performItemClick(periods.getAdapter().getView(2, null, periods), 2, 2);
        // The label changes at once, but the list reloads asynchronously, hence the wait below
        // before its rows are checked.
        assertEquals("近三月", period.getText().toString());
        // ranked again by the three months' return: the page replaces the year's
        TradePages.waitFor(() -> "7.20%".contentEquals(((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.tv_zf)).getText()));
        View top = list.getAdapter().getView(1, null, list);
        assertEquals("7.20%", ((TextView) top.findViewById(R.id.tv_zf)).getText().toString());
        assertEquals("近三月涨幅", ((TextView) top.findViewById(R.id.tv_zf_desc)).getText().toString());
        // The count includes the spacer header at position 0.
        assertEquals(7, list.getAdapter().getCount());
    }

    @Test
    public void aStrategyChosenListsItsProducts() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmFundRankList.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build(""));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView list = aty.findViewById(R.id.listView);
        // Waiting for the full list means the strategy filter replaces a loaded page.
        waitFor(() -> list.getAdapter().getCount() == 7);
        aty.findViewById(R.id.lay_sm_rank_strateger).performClick();
        android.widget.PopupWindow choice = org.robolectric.Shadows.shadowOf(FundApp.getApp()).getLatestPopupWindow();
        android.widget.GridView strategies = choice.getContentView().findViewById(R.id.gv_sm_condition_details);
        // 股票型, the second of the strategies: data.json's one stock product
        strategies.performItemClick(strategies.getAdapter().getView(1, null, strategies), 1, 1);
        // Two entries are the spacer header and the one stock product.
        TradePages.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Evergreen Value Growth", ((SmFundRankItem) list.getAdapter().getItem(1)).getFundName());
    }
}
