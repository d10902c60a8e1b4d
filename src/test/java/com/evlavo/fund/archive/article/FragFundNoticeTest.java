/*
 * Opens FragFundNotice for fund 000101 against a backend that each test starts and closes. It
 * waits for the notice container to get rows, then checks how many rows there are and how the
 * first one's text begins.
 */
package com.evlavo.fund.archive.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.evlavo.fund.R;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The older archive notices page: a fund's notices, newest first, and a last row that opens them all. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragFundNoticeTest {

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
    public void listsTheFundsNoticesNewestFirst() throws Exception {
        // BundleBuilder gets the page title and an IT_ID entry holding the fund code whose notices
        // are listed.
        View page = TradePages.open(FragFundNotice.class, BundleBuilder.build("基金公告", "IT_ID", "000101")).getView();
        LinearLayout rows = page.findViewById(R.id.notice_container);
        // The count is read once the first row appears, so all five rows must already be there by
        // then.
        TradePages.waitFor(() -> rows.getChildCount() > 0);
        // the fund's four notices and the footer
        assertEquals(5, rows.getChildCount());
        // The full text of the rows is the failure message, so a wrong order shows every row.
        assertTrue(TradePages.text(rows), TradePages.text(rows).startsWith("North Star Growth Mixed dividend notice | 2026-11-18 | "));
    }
}
