/*
 * Opens the trade notice fragment in the AtyEmpty shell in two ways. Once it has empty arguments
 * and no backend, to see the placeholder rows. Once it has IT_ID set to S00001 while StandIn
 * serves the notice.
 */
package com.evlavo.fund.simu.archive;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/**
 * The trade notice page fills every row with "--" until the notice arrives; opened as the product page opens it
 * (the code as IT_ID), it shows the product's notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmTradeNoticeTest {

    @Test
    public void beforeTheNoticeArrivesTheRowsShowPlaceholders() {
        // With empty arguments and no backend running, the rows keep their initial text.
        View funds = open(new Bundle()).findViewById(R.id.lay_sm_redemption_funds);
        assertEquals("赎回资金到账说明", ((TextView) funds.findViewById(R.id.tv_notice_title)).getText().toString());
        assertEquals("--", ((TextView) funds.findViewById(R.id.tv_notice_content)).getText().toString());
    }

    @Test
    public void theProductsNoticeIsShown() throws Exception {
        // try-with-resources closes the backend even when an assertion fails.
        try (AutoCloseable backend = StandIn.startForApp()) {
            AtyEmpty aty = open(BundleBuilder.build("交易须知", "IT_ID", "S00001"));
            TextView day = aty.findViewById(R.id.lay_sm_redemption_application_date).findViewById(R.id.tv_notice_content);
            // Polls until the row text is no longer the placeholder, which is when the notice has
            // been applied.
            TradePages.waitFor(() -> !"--".contentEquals(day.getText()));
            assertEquals("开放日赎回，T+3个工作日内到账", day.getText().toString());
        }
    }

    /**
     * Each call builds a new shell, with args passed under KEY_FRAG_ARG exactly as given.
     */
    private static AtyEmpty open(Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmTradeNotice.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        return Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
    }
}
