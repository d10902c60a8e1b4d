/*
 * Walks a half sale of portfolio ZH001. It signs in, picks the 50% option, checks the shares that
 * go, submits and passes the notice dialog. It then tries a wrong trade password and the accepted
 * one, and opens the started result page. The holdings page is opened afterwards on the same
 * backend to see that the remaining half keeps half the cost and half the value.
 */
package com.evlavo.fund.group.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.evlavo.fund.R;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.hold.FragCustomGroupHoldList;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandIn;

/**
 * Selling half of the held portfolio ZH001: the page lists each fund's shares that go, the trade password is asked
 * for, a wrong one is refused with the app's own message, the right one opens the result with the arrival day.
 */
@RunWith(RobolectricTestRunner.class)
public class FragGroupSellTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        TestFundApplication.clearUserCache();
    }

    @Test
    public void sellsHalfWithTheTradePassword() throws Exception {
        TradePages.signIn();
        View page = TradePages.open(FragGroupSell.class, BundleBuilder.build("组合卖出", "IT_VALUE_1", "ZH001", "IT_VALUE_2", "ZP001")).getView();
        ((RadioButton) page.findViewById(R.id.rb_50)).setChecked(true);
        TradePages.waitFor(() -> TradePages.text(page).contains("250.00份"));
        assertTrue(TradePages.text(page), TradePages.text(page).contains("North Star Growth Mixed | 250.00份 | Harbour Bond A | 500.00份"));

        page.findViewById(R.id.tv_submit).performClick();
        // The notice dialog may show only after a request, so the test waits until its 下一步 button
        // exists before it reads the latest dialog.
        TradePages.waitFor(() -> TradePages.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下一步") != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TradePages.withText(dialog, "下一步").performClick();
        // Kept so both password attempts type into this same dialog; the wrong one leaves it open
        // with the error text.
        Dialog pay = ShadowDialog.getLatestDialog();
        TradePages.find(pay.getWindow().getDecorView(), EditText.class).setText("000000");
        TradePages.find(pay.getWindow().getDecorView(), Button.class).performClick();
        TradePages.waitFor(() -> TradePages.text(pay.getWindow().getDecorView()).contains("密码错误"));
        assertTrue(TradePages.text(pay.getWindow().getDecorView()).contains("密码错误，请重新输入"));

        TradePages.find(pay.getWindow().getDecorView(), EditText.class).setText("135790");
        TradePages.find(pay.getWindow().getDecorView(), Button.class).performClick();
        // A one-element array lets the lambda store the started intent, since a lambda cannot
        // assign a local variable.
        Intent[] result = new Intent[1];
        TradePages.waitFor(() -> (result[0] = TradePages.nextStarted()) != null);
        View done = TradePages.open(result[0]).getView();
        assertTrue(TradePages.text(done), TradePages.text(done).startsWith("卖出50% | "));
        // The result page's arguments carry the sold group's id under IT_VALUE_3.
        assertEquals("ZH001", result[0].getBundleExtra("KEY_FRAG_ARG").getString("IT_VALUE_3"));

        // the half left holds half the cost: 250 growth shares and 500 bond shares worth 985.80
        View holdings = TradePages.open(FragCustomGroupHoldList.class, BundleBuilder.build("组合持仓")).getView();
        TradePages.waitFor(() -> TradePages.text(holdings).contains("持仓成本"));
        // 950.00 is half of the 1,900.00 cost, and the 35.80 below is the 985.80 left in value
        // minus 950.00.
        assertTrue(TradePages.text(holdings), TradePages.text(holdings).contains("持仓成本 | 950.00"));
        assertTrue(TradePages.text(holdings), TradePages.text(holdings).contains("35.80"));
    }
}
