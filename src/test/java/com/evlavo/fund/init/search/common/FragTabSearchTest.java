package com.evlavo.fund.init.search.common;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.common.entity.HistoryEntity;
import com.evlavo.fund.entity.GmSearchResultItem;
import com.evlavo.fund.group.recommend.njbyx.FragNjbYxGroupDetail;
import com.evlavo.fund.init.R;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.search.common.SearchHistoryHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * The private-fund search page lists the kept search history under its header; clearing it empties the store. Under
 * it come the hot private products, ranked, those open to buy marked 在售.
 * The public-fund search shows the hot list; the first keyword typed lists the stand-in's funds whose name holds it,
 * each with its fund type and its last NAV day's change. The recommended groups whose name holds the keyword head
 * that list, each opening its group's page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragTabSearchTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
        RouteTables.register();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void theHistoryIsListedAndCleared() throws Exception {
        SearchHistoryHelper.saveSearchHistory("P00001", "示例私募一号", "sm");
        SearchHistoryHelper.saveSearchHistory("000001", "示例成长混合", "1");

        Bundle args = new Bundle();
        args.putInt("IT_TYPE", TabSearchPresenter.TYPE_SM);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragTabSearch.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView history = aty.findViewById(R.id.lv_search_history);
        assertEquals(2, history.getAdapter().getCount());
        HistoryEntity newest = (HistoryEntity) history.getAdapter().getItem(0);
        assertEquals("000001", newest.getHisItemCode());

        aty.findViewById(R.id.tv_search_history_clear).performClick();
        assertEquals(View.GONE, history.getVisibility());
        assertNull(SearchHistoryHelper.getSearchHistory(false));

        // under it, the hot private products, ranked, each marked 在售 while open to buy
        ListView hot = aty.findViewById(R.id.lv_search_recommend);
        assertTrue(waitFor(() -> hot.getAdapter().getCount() - hot.getHeaderViewsCount() - hot.getFooterViewsCount() == 6));
        // the best one-year return first: S00004, whose subscriptions are paused
        assertEquals("热销基金 | 1st | Momentum CTA Alpha | ", com.evlavo.fund.TradePages.text(hot.getAdapter().getView(0, null, hot)));
        assertEquals("2nd | Quiet Harbour Quant No.1 | 在售 | ", com.evlavo.fund.TradePages.text(hot.getAdapter().getView(1, null, hot)));
    }

    @Test
    public void theHotListShowsAndATypedKeywordListsTheMatchingFunds() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragTabSearch.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView hot = aty.findViewById(R.id.lv_search_recommend);
        assertTrue(waitFor(() -> hot.getAdapter().getCount() > hot.getHeaderViewsCount()));

        EditText edit = aty.findViewById(R.id.et_search);
        // the first keyword typed after the page opens
        edit.setText("harbour");
        ListView results = aty.findViewById(com.evlavo.fund.R.id.lv_search);
        assertTrue(waitFor(() -> results != null && results.getAdapter() != null && results.getAdapter().getCount() == 2));
        assertEquals("000202", ((GmSearchResultItem) results.getAdapter().getItem(0)).getJjdm());
        assertEquals("Harbour Index 300", ((GmSearchResultItem) results.getAdapter().getItem(1)).getJjjc());
        // the row's figure: the last NAV day's change (%), under that day and NAV
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("0.03", ((TextView) row.findViewById(com.evlavo.fund.R.id.tv_income)).getText().toString());
        assertEquals("12-17 净值1.0510", ((TextView) row.findViewById(com.evlavo.fund.R.id.tv_income_desc)).getText().toString());
        // and its fund type, a bond fund's
        assertEquals("债券型", ((TextView) row.findViewById(com.evlavo.fund.R.id.tv_type)).getText().toString());

        // a keyword that a group's name and a fund's share: the group's row heads the fund list, and a tap on it opens
        // the group's page
        edit.setText("300");
        assertTrue(waitFor(() -> results.getHeaderViewsCount() == 1 && results.getAdapter().getCount() == 2
                && results.getChildCount() == 2 && ((RecyclerView) results.getChildAt(0)).getChildCount() == 1));
        assertEquals("Harbour Index 300", ((GmSearchResultItem) results.getAdapter().getItem(1)).getJjjc());
        View group = ((RecyclerView) results.getChildAt(0)).getChildAt(0);
        assertTrue(TradePages.text(group), TradePages.text(group).startsWith("沪深300优选组合 | 精选主动权益与指数基金，长期持有。"));
        assertTrue(TradePages.text(results.getChildAt(1)), TradePages.text(results.getChildAt(1)).startsWith("Harbour Index 300 | 000404"));
        assertTrue(results.getChildAt(0).getBottom() <= results.getChildAt(1).getTop());
        TradePages.clearStarted();
        group.performClick();
        Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> (started[0] = TradePages.nextStarted()) != null));
        Fragment page = TradePages.open(started[0]);
        assertTrue(page instanceof FragNjbYxGroupDetail);
        assertTrue(waitFor(() -> TradePages.text(page.getView()).startsWith("沪深300优选组合 | ")
                && TradePages.text(page.getView()).contains("Harbour Index 300(000404) | 40.00%")));
    }
}
