package com.evlavo.fund.user.transaction.bankmgr;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** A card of the card list opens its detail page, which shows the card's number. */
@RunWith(RobolectricTestRunner.class)
public class FragCardMgrTest {

    @Test
    public void aCardOfTheListOpensItsDetailWithItsNumber() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            TradePages.signIn();
            Fragment mgr = TradePages.open(FragCardMgr.class, BundleBuilder.build("银行卡管理"));
            ListView cards = mgr.getView().findViewById(R.id.lv_cards);
            TradePages.waitFor(() -> cards.getAdapter().getCount() > 0);
            TradePages.clearStarted();
            cards.performItemClick(cards.getAdapter().getView(0, null, cards), 0, 0);
            Intent detail = TradePages.nextStarted();

            TextView number = TradePages.open(detail).getView().findViewById(R.id.tv_bankcard_no);
            assertEquals("6222 **** **** 1234", number.getText().toString());
        } finally {
            TestFundApplication.clearUserCache();
        }
    }
}
