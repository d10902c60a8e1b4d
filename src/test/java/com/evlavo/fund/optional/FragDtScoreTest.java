/*
 * Opens two watchlist pages inside AtyEmpty against the StandIn backend, which is started before
 * each test and closed after it. The tests then wait for each page's asynchronous load and check
 * what it shows. The open helper puts the fragment's class name and its argument bundle into the
 * intent, so each test chooses only the page and its arguments. The score tests poll until the
 * score text ends with its suffix, because the value arrives after setup returns. The article test
 * polls until the list's adapter has rows.
 */
package com.evlavo.fund.optional;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.evlavo.dialog.LoadingDialog;
import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandIn;

/**
 * A fund's fixed-investment score page shows the score the stand-in computes from its NAV volatility and its
 * valuation and fee bands; the watchlist's article feed lists the watched funds' articles under their names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragDtScoreTest {

    /**
     * Handle on the running backend: startBackend sets a fresh one before each test and
     * stopBackend must close it, or the next test starts against a backend that is still running.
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
    public void showsTheFundsScoreAndBands() throws Exception {
        // The bundle carries the page title and the fund code under IT_ID, and that code picks the
        // fund whose figures the backend answers with.
        AtyEmpty aty = open(FragDtScore.class, BundleBuilder.build("定投评分", "IT_ID", "000404"));
        TextView score = aty.findViewById(R.id.tv_score);
        // Polls rather than asserting at once, because setup returns before the answer lands. The
        // score text gains its suffix only when it is filled, and the assertTrue fails if waitFor
        // gives up.
        assertTrue(waitFor(() -> score.getText().toString().endsWith("分")));
        // 000404: volatility between 10 and 20 % (band 2), undervalued (1), low fee (1): 5 x 8 / 9
        assertEquals("4.4分", score.getText().toString());
        // 40 / 9 is 4.444, and the page shows it to one decimal as 4.4, so a rounding or band
        // change shows up in the assertion above.
        assertEquals("低估", ((TextView) aty.findViewById(R.id.tv_gzsp_value)).getText().toString());
    }

    @Test
    public void theScoreLoadsUnderALoadingDialog() throws Exception {
        AtyEmpty aty = open(FragDtScore.class, BundleBuilder.build("定投评分", "IT_ID", "000404"));
        TextView score = aty.findViewById(R.id.tv_score);
        assertTrue(waitFor(() -> score.getText().toString().endsWith("分")));
        // The latest dialog is the one the page raised for this load, and by the time the score
        // shows it must already be dismissed.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theArticleFeedListsTheWatchedFundsArticles() throws Exception {
        AtyEmpty aty = open(FragFundOptionalArticleContentList.class,
                BundleBuilder.build("自选要闻", "IT_ENTITY", new String[]{"000202", "000101"}));
        ListView list = aty.findViewById(R.id.listView);
        // The adapter is set only when the feed's answer arrives, so the wait needs both a
        // non-null adapter and at least one row.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        // 000202 has no articles; 000101 has two
        assertEquals(2, list.getAdapter().getCount());
        // Each row keeps the fund code it came from, so a first row under the second code shows
        // that a fund without articles adds no rows.
        assertEquals("000101", ((FragFundOptionalArticleContentList.ArticleRow) list.getAdapter().getItem(0)).fundCode);
    }

    private static AtyEmpty open(Class<?> page, android.os.Bundle args) {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, page.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        // setup takes the activity through create, start and resume, so the fragment named in the
        // intent is attached and has started its request when this returns.
        return Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
    }
}
