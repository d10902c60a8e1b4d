/*
 * Starts the activation card list inside AtyEmpty, passing the fragment's class name and arguments
 * as intent extras, after setting the current user's hbone number. The list's adapter is only set
 * once the backend answers. The test then expects exactly one card, with bank id C-1.
 */
package com.evlavo.fund.user.account;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CustCard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** Account activation's card list shows the user's bound cards from the trade server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragActive3CardListTest {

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
    public void listsTheUsersCards() throws Exception {
        // This hbone number is the user whose cards the test expects to see listed.
        UserCache.getCurrentUser().setHboneNo("9000000001");
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragActive3CardList.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("选择银行卡"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView list = aty.getCurrentFragment().getView().findViewById(R.id.lv_choose_bankcard);

        // The adapter stays null until the cards arrive, so the count is read only after it is
        // set.
        waitFor(() -> list.getAdapter() != null);
        assertTrue(list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // Item 0 is cast to CustCard, so the adapter is expected to hold the cards themselves.
        assertEquals("C-1", ((CustCard) list.getAdapter().getItem(0)).getCustBankId());
    }
}
