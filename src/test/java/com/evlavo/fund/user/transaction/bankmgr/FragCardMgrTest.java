package com.evlavo.fund.user.transaction.bankmgr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** A card of the card list opens its detail page, which shows the card's number and authenticates a card not yet authenticated. */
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

    @Test
    public void aCardNotYetAuthenticatedIsAuthenticatedFromItsDetail() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            UserCache.getCurrentUser().setHboneNo("9000000003");
            UserCache.getCurrentUser().setState(1);
            Fragment mgr = TradePages.open(FragCardMgr.class, BundleBuilder.build("银行卡管理"));
            ListView cards = mgr.getView().findViewById(R.id.lv_cards);
            TradePages.waitFor(() -> cards.getAdapter().getCount() > 0);
            TradePages.clearStarted();
            cards.performItemClick(cards.getAdapter().getView(0, null, cards), 0, 0);
            Fragment detail = TradePages.open(TradePages.nextStarted());
            View status = detail.getView().findViewById(R.id.iv_bankcard_status);
            assertEquals("未鉴权", ((TextView) status).getText().toString());

            detail.getView().findViewById(R.id.tv_submit).performClick();
            Intent auth = TradePages.nextStarted();
            Activity flow = Robolectric.buildActivity(Activity.class.getClassLoader().loadClass(auth.getComponent().getClassName())
                    .asSubclass(Activity.class), auth).setup().get();
            TradePages.waitFor(flow::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
            shadowOf(detail.getActivity()).receiveResult(auth, Activity.RESULT_OK, shadowOf(flow).getResultIntent());
            assertEquals(View.INVISIBLE, status.getVisibility());
        } finally {
            TestFundApplication.clearUserCache();
        }
    }
}
