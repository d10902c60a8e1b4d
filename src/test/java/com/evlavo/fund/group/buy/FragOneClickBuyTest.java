/*
 * Tests the one-click buy page with the backend from StandIn.startForApp. Two funds, 1200 and 800,
 * are handed to the page as JSON in its bundle. The page is waited on until the card and the fee
 * show, then submitted through the risk confirm to the pay dialog. One test pays with the right
 * trade password and reads the result page, and one pays with a wrong password and checks that the
 * dialog stays open with the error. A third drives TradeStatusPoller directly, with a handler that
 * records each scheduled delay instead of posting it.
 */
package com.evlavo.fund.group.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evlavo.fund.R;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.entity.GroupBuyEntity;
import com.evlavo.fund.entity.TradeBuyStatus;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.backend.StandIn;

/**
 * One-click buy of several public funds with their amounts, opened as the allocation's 一键购买 opens it: each fund's
 * terms and fee, the card to pay with, the trade password, and one buy a fund.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FragOneClickBuyTest {

    /**
     * Opened in startBackend before each test and closed in stopBackend after it, so every test
     * talks to a fresh backend.
     */
    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        // openBuy signs a user in; clearing the cache after the backend closes keeps that user
        // from carrying over into the next test.
        TestFundApplication.clearUserCache();
    }

    @Test
    public void buysEachFundWithTheTradePassword() throws Exception {
        FragOneClickBuy buy = openBuy();
        AtyEmpty shell = (AtyEmpty) buy.getActivity();
        Dialog pay = submitToPayDialog(buy);
        TradePages.find(pay.getWindow().getDecorView(), EditText.class).setText("135790");
        TradePages.find(pay.getWindow().getDecorView(), Button.class).performClick();
        // Both the result fragment and its success text are awaited, so the text read below is the
        // loaded result and not an empty page.
        TradePages.waitFor(() -> shell.getCurrentFragment() instanceof FragOneClickBuyResult
                && TradePages.text(shell.getCurrentFragment().getView()).contains("笔基金申购购买成功"));
        String done = TradePages.text(shell.getCurrentFragment().getView());
        // Two funds went in through openBuy, which is where the count of 2 comes from; the first
        // two names follow in the order they were added.
        assertTrue(done, done.startsWith("2笔基金申购购买成功 | North Star Growth Mixed | 000101 | 购买成功 | Harbour Bond A"));
    }

    @Test
    public void aWrongTradePasswordIsShownInThePayDialog() throws Exception {
        Dialog pay = submitToPayDialog(openBuy());
        TradePages.find(pay.getWindow().getDecorView(), EditText.class).setText("000000");
        TradePages.find(pay.getWindow().getDecorView(), Button.class).performClick();
        TradePages.waitFor(() -> TradePages.text(pay.getWindow().getDecorView()).contains("密码错误"));
        String shown = TradePages.text(pay.getWindow().getDecorView());
        // A refused password must leave the dialog showing with the error, and must not leave it
        // in its submitting state.
        assertTrue(shown, pay.isShowing() && shown.contains("密码错误，请重新输入") && !shown.contains("申请提交中"));
    }

    @Test
    public void aPendingPayResultIsAskedAgainAtTheSetInterval() {
        List<Long> waits = new ArrayList<>();
        // sendMessageAtTime stores the delay relative to now and returns true without queueing
        // anything, so no retry ever runs. Each retry the poller schedules becomes one entry in
        // waits.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                waits.add(uptimeMillis - SystemClock.uptimeMillis());
                return true;
            }
        };
        TradeStatusPoller poller = new TradeStatusPoller(handler, (result, error, type, status) -> false);
        // start schedules the first query, so two pending replies later three delays are recorded
        // in all.
        poller.configure(1000, 0, 3).start("T1", TradeStatusPoller.RetryCallback.TYPE_BUY_STATUS);
        TradeBuyStatus pending = new TradeBuyStatus(null);
        // Status "2" is the status this test feeds back as a trade still pending.
        pending.setTradeStatus("2");
        HashMap<String, TradeBuyStatus> statuses = new HashMap<>();
        statuses.put("T1", pending);
        for (int i = 0; i < 2; i++) {
            // The reply carries TYPE_BUY_STATUS, the same type passed to start, and its data maps
            // the trade id T1 to the pending status.
            ReqResult<ReqNetOpt> reply = new ReqResult<>(new ReqNetOpt(0, null, TradeStatusPoller.RetryCallback.TYPE_BUY_STATUS));
            reply.setData(statuses);
            poller.onReqNetFinished(reply);
        }
        assertEquals(3, waits.size());
        for (long wait : waits) {
            // Time passes between scheduling and reading uptimeMillis, which can only shrink a
            // delay. The window (500, 1000] accepts the set 1000 ms less that slack.
            assertTrue("waited " + wait + " ms", wait > 500 && wait <= 1000);
        }
    }

    private static FragOneClickBuy openBuy() throws InterruptedException {
        TradePages.signIn();
        List<GroupBuyEntity> funds = new ArrayList<>();
        // 1200 + 800 gives the 2,000.00 total checked in submitToPayDialog.
        funds.add(fund("000101", "North Star Growth Mixed", 1200));
        funds.add(fund("000202", "Harbour Bond A", 800));
        return TradePages.open(FragOneClickBuy.class,
                BundleBuilder.create("一键购买", FragOneClickBuy.KEY_BUNDLE_FUND_ZBL, com.google.gson.GsonUtils.toJson(funds)));
    }

    /** Submits once the terms and the card are in; the growth fund is above the user's risk level, so the user confirms. */
    private static Dialog submitToPayDialog(FragOneClickBuy buy) throws InterruptedException {
        View page = buy.getView();
        // The card and the fee load separately, so both are awaited before the totals are
        // asserted.
        TradePages.waitFor(() -> TradePages.text(page).contains("6222****1234") && TradePages.text(page).contains("手续费 | 2"));
        assertTrue(TradePages.text(page), TradePages.text(page).contains("购买金额(元) | 2,000.00 | 贰千元整 | 手续费 | 2"));
        page.findViewById(R.id.tv_submit).performClick();
        // 特此确认 is the risk confirm that the growth fund triggers. The password field is awaited
        // only after it has been tapped.
        TradePages.waitFor(() -> TradePages.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "特此确认") != null);
        TradePages.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "特此确认").performClick();
        TradePages.waitFor(() -> TradePages.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The amount goes in through setDiscount, the field the page reads each fund's amount from
     * here.
     */
    private static GroupBuyEntity fund(String code, String name, double amount) {
        GroupBuyEntity fund = new GroupBuyEntity();
        fund.setFundCode(code);
        fund.setFundName(name);
        fund.setDiscount(amount);
        return fund;
    }
}
