/*
 * Checks the holding shares page for fund 000202 with a hand-set signed-in user. The expandable
 * list shows a protocol row with its available shares and, under it, the bank card row with its
 * sellable amount and a sell action. The backend lives in try-with-resources, and the user's state
 * is reset in finally.
 */
package com.evlavo.fund.hold;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.R;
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

import android.os.Bundle;

import standin.backend.StandIn;

/** The holding shares page shows a fund's shares by protocol and bank card, with the card's sell button. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragHoldShareProListTest {

    @Test
    public void showsTheSharesHeldOnEachCard() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            RouteTables.register();
            ARouter.init(RuntimeEnvironment.getApplication());
            UserCache.getCurrentUser().setHboneNo("9000000001");
            UserCache.getCurrentUser().setState(1);

            // create gives title-only arguments, so the fund code is added afterwards under
            // IT_VALUE_1.
            Bundle args = BundleBuilder.create("持仓份额");
            args.putString("IT_VALUE_1", "000202");
            Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
            intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragHoldShareProList.class.getName());
            intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
            AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
            ExpandableListView list = aty.getCurrentFragment().getView().findViewById(R.id.list_share);
            // Waits for at least two children, the protocol row and its card row; the count is
            // then pinned to exactly two.
            waitFor(() -> list.getChildCount() >= 2);

            // one protocol of 10000 shares, on the card ending 1234, all of them sellable
            assertEquals(2, list.getChildCount());
            assertEquals("10000.00份可用", text(list.getChildAt(0), R.id.tvShareNum));
            View card = list.getChildAt(1);
            assertEquals("(尾号1234)", text(card, R.id.tvBankAcc));
            // startsWith leaves room for decimals or a unit after the 10000 shares.
            assertTrue(text(card, R.id.tvAvailVol).startsWith("10000"));
            // With all 10000 shares available, the card offers 卖出.
            assertEquals("卖出", text(card, R.id.tvStatus));
        } finally {
            UserCache.getCurrentUser().setState(0);
        }
    }

    /**
     * Throws if the id is missing or the view is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
