/*
 * Opens three news pages in AtyEmpty by fragment name and arguments, then reads their ListView
 * rows once enough have loaded. The hot tab's rows are NewsInfoItem objects. The hot column and an
 * author's column hold FundInfoItem rows behind a header at position 0, so their articles are
 * checked from position 1. The hot column test also taps an article and waits for one more
 * answered statistics request in the backend log. It then opens the column again to see the raised
 * visit count.
 */
package com.evlavo.fund.common.information;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.entity.FundInfoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;
import standin.backend.StandInServer;

/**
 * The news: the hot tab lists the most read news first, each row drawn, and so does the hot column under its authors,
 * counting the read of an article tapped there; an author's column lists the author's articles.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class InfoListNewFragmentTest {

    /**
     * Opened in startBackend and closed in stopBackend around each test.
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

    /**
     * Opens the page and waits until the adapter exists and has at least rows entries. The wait's
     * result is not asserted, so a short list only shows up in the counts the caller checks.
     */
    private static ListView open(Class<?> page, Bundle args, int rows) throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, page.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView list = aty.getCurrentFragment().getView().findViewById(com.evlavo.fund.base.R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= rows);
        return list;
    }

    @Test
    public void theHotTabListsTheMostReadNewsFirst() throws Exception {
        Bundle args = new Bundle();
        // The hot tab is chosen by an int IT_ID of 0, put into a plain Bundle.
        args.putInt("IT_ID", 0);
        ListView list = open(InfoListNewFragment.class, args, 2);

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Why bond funds held up this quarter", ((NewsInfoItem) list.getAdapter().getItem(0)).getTitle());
        assertEquals("Private funds after the autumn rally", ((NewsInfoItem) list.getAdapter().getItem(1)).getTitle());
        // Drawing a row through getView checks that binding fills the date view with the text the
        // test expects.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("12-12", ((TextView) row.findViewById(com.evlavo.fund.common.R.id.tv_date)).getText().toString());
    }

    @Test
    public void theHotColumnListsTheMostReadNewsUnderItsAuthors() throws Exception {
        // as its push opens it; the list has the authors' strip as its header row
        ListView list = open(FragInfoHot.class, BundleBuilder.build("热点", "IT_ID", 2), 3);

        // Three rows are the authors' header plus two articles.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Why bond funds held up this quarter", ((FundInfoItem) list.getAdapter().getItem(1)).getTitle());
        assertEquals("Private funds after the autumn rally", ((FundInfoItem) list.getAdapter().getItem(2)).getTitle());
        // The authors' strip is a RecyclerView inside the header row, found through the list, and
        // it holds two authors.
        RecyclerView authors = list.findViewById(com.evlavo.fund.common.R.id.rcv_hot);
        assertEquals(2, authors.getAdapter().getItemCount());

        // a tap opens the article and sends its read, which the column counts when it is opened again
        int sent = readsAnswered();
        // Position 1 is the first article, past the header. readsAnswered was sampled just before
        // the tap, so only a read sent after the tap raises it.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        waitFor(() -> readsAnswered() > sent);
        ListView again = open(FragInfoHot.class, BundleBuilder.build("热点", "IT_ID", 2), 3);
        // The same article row is read again after the column reopens, and its visit count must
        // now include the answered read.
        assertEquals("5121", ((FundInfoItem) again.getAdapter().getItem(1)).getVisitCount());
    }

    @Test
    public void anAuthorsColumnListsTheAuthorsArticlesNewestFirst() throws Exception {
        // Here IT_ID is an author name string, not an int.
        ListView list = open(FragInfoSpecialColumn.class, BundleBuilder.build("专栏", "IT_ID", "Chen Yu"), 4);

        // the author's card is the header row
        assertEquals(4, list.getAdapter().getCount());
        // Position 0 is the author's card, so the three articles sit at positions 1 to 3.
        assertEquals("Money market yields in December", ((FundInfoItem) list.getAdapter().getItem(1)).getTitle());
        assertEquals("Reading a private fund's monthly report", ((FundInfoItem) list.getAdapter().getItem(3)).getTitle());
    }

    /**
     * Counts backend log lines for MAIN_STATISTICANALYSE requests answered with 200. Callers
     * compare the count before and after a tap rather than against a fixed number.
     */
    private static int readsAnswered() {
        return (int) StandInServer.log().stream().filter(l -> l.contains("key=MAIN_STATISTICANALYSE -> 200")).count();
    }
}
