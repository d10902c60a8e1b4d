package com.evlavo.fund.group.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.evlavo.fund.R;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.group.recommend.FragRecommendGroupDetail;
import com.evlavo.fund.group.recommend.njbyx.FragNjbYxGroupDetail;
import com.evlavo.fund.hold.FragCustomGroupHoldList;
import com.evlavo.fund.init.TestFundApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandIn;

/**
 * Buying the balanced group from its page: 购买 passes the account check and opens the buy page, the amount is split
 * by the group's ratios, the card and the trade password pay it, and the group then stands among the holdings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class FragGroupBuyTest {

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
    public void buysTheGroupWithTheTradePassword() throws Exception {
        TradePages.signIn();
        View detail = TradePages.open(FragRecommendGroupDetail.class, BundleBuilder.build("", "IT_ID", "3")).getView();
        // the group (its funds) and its buy state both loaded
        TradePages.waitFor(() -> "购买".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_buy)).getText())
                && TradePages.text(detail).contains("North Star Money Market"));
        AtyEmpty shell = tapBuy(detail);
        View page = shell.getCurrentFragment().getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("确认买入"));

        ((EditText) page.findViewById(R.id.et_group_buy_amt)).setText("2000");
        TradePages.waitFor(() -> TradePages.text(page).contains("800.00元"));
        assertTrue(TradePages.text(page), TradePages.text(page).contains("North Star Growth Mixed | 1,000.00元 | · Harbour Bond A | 800.00元"));
        submitToThePayDialog(page);
        // the password step in place of the card list
        payWithThePassword(shell);

        View holdings = TradePages.open(FragCustomGroupHoldList.class, BundleBuilder.build("组合持仓")).getView();
        TradePages.waitFor(() -> TradePages.text(holdings).contains("平衡型组合"));
        assertTrue(TradePages.text(holdings), TradePages.text(holdings).contains("持仓成本 | 3,900.00"));
        assertTrue(TradePages.text(holdings), TradePages.text(holdings).contains("平衡型组合 | 持有金额(元)"));
    }

    /** The amount typed in two steps within the split's wait: the split is asked for the whole amount, not the first digit. */
    @Test
    public void theSplitFollowsTheWholeAmountTyped() throws Exception {
        TradePages.signIn();
        View detail = TradePages.open(FragRecommendGroupDetail.class, BundleBuilder.build("", "IT_ID", "3")).getView();
        TradePages.waitFor(() -> "购买".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_buy)).getText())
                && TradePages.text(detail).contains("North Star Money Market"));
        View page = tapBuy(detail).getCurrentFragment().getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("确认买入"));
        EditText amount = page.findViewById(R.id.et_group_buy_amt);
        amount.setText("2");
        amount.setText("2000");
        assertTrue(TradePages.text(page), TradePages.waitFor(() -> TradePages.text(page).contains("800.00元")));
    }

    /** A user who has not traded yet (user 4) checks the card's reserved mobile by an SMS code before the password. */
    @Test
    public void aFirstBuyChecksTheBanksMobileFirst() throws Exception {
        TradePages.signIn("110101199203031236", "pqr24680");
        View detail = TradePages.open(FragRecommendGroupDetail.class, BundleBuilder.build("", "IT_ID", "3")).getView();
        TradePages.waitFor(() -> "购买".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_buy)).getText())
                && TradePages.text(detail).contains("North Star Money Market"));
        AtyEmpty shell = tapBuy(detail);
        View page = shell.getCurrentFragment().getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("确认买入"));
        ((EditText) page.findViewById(R.id.et_group_buy_amt)).setText("2000");
        TradePages.waitFor(() -> TradePages.text(page).contains("800.00元"));
        submitToThePayDialog(page);
        // the code goes to the card's reserved mobile; a wrong one is refused, the right one leads to the password
        View pay = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TradePages.waitFor(() -> pay.findViewById(R.id.cet_veriy) != null);
        assertTrue(TradePages.text(pay), TradePages.text(pay).contains("139****0004"));
        ((EditText) pay.findViewById(R.id.cet_veriy)).setText("000000");
        pay.findViewById(R.id.tv_keyboard_next).performClick();
        TradePages.waitFor(() -> TradePages.text(pay).contains("验证码错误，请重新输入"));
        ((EditText) pay.findViewById(R.id.cet_veriy)).setText("111111");
        pay.findViewById(R.id.tv_keyboard_next).performClick();
        TradePages.waitFor(() -> pay.findViewById(R.id.cet_veriy) == null);
        TradePages.find(pay, EditText.class).setText("112233");
        TradePages.find(pay, Button.class).performClick();
        TradePages.waitFor(() -> shell.getCurrentFragment() instanceof FragGroupBuyResult);
        View done = shell.getCurrentFragment().getView();
        assertTrue(TradePages.text(done), TradePages.text(done).startsWith("购买申请已提交"));
    }

    /** The yx group from its own page: its launch names it by its type (6), and the buy goes through as the balanced group's. */
    @Test
    public void buysTheYxGroupFromItsPage() throws Exception {
        TradePages.signIn();
        View detail = TradePages.open(FragNjbYxGroupDetail.class, BundleBuilder.build("优选组合")).getView();
        TradePages.waitFor(() -> TradePages.text(detail).contains("期间年化波动率")
                && "购买".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_buy)).getText()));
        AtyEmpty shell = tapBuy(detail);
        View page = shell.getCurrentFragment().getView();
        TradePages.waitFor(() -> TradePages.text(page).contains("中高风险"));
        assertTrue(TradePages.text(page), TradePages.text(page).startsWith("沪深300优选组合 | 风险等级 | 中高风险"));
        ((EditText) page.findViewById(R.id.et_group_buy_amt)).setText("2000");
        TradePages.waitFor(() -> TradePages.text(page).contains("800.00元"));
        submitToThePayDialog(page);
        payWithThePassword(shell);
    }

    /**
     * The saved portfolio ZH001, bought as the web layer asks (launchCompBuy, no limits given): the page asks the
     * portfolio's limits and shows them in the amount's hint, the least giving 000404 (20%) its least purchase of 10.
     */
    @Test
    public void aSavedPortfolioShowsItsLimits() throws Exception {
        TradePages.signIn();
        View host = TradePages.open(FragCustomGroupHoldList.class, BundleBuilder.build("组合持仓")).getView();
        org.json.JSONObject data = new org.json.JSONObject("{cpId: 'ZH001', isRecommend: '0', fundArray: ["
                + "{fundName: 'North Star Growth Mixed', fundCode: '000101', percent: '35'},"
                + "{fundName: 'Harbour Bond A', fundCode: '000202', percent: '45'},"
                + "{fundName: 'Harbour Index 300', fundCode: '000404', percent: '20'}]}");
        TradePages.clearStarted();
        com.evlavo.router.core.RouterManager.getInstance().getProvider(com.evlavo.router.provider.IGmProvider.class)
                .launchCompBuy(((AtyEmpty) host.getContext()).getCurrentFragment(), data);
        Intent[] buy = new Intent[1];
        TradePages.waitFor(() -> (buy[0] = TradePages.nextStarted()) != null);
        EditText amount = TradePages.open(buy[0]).getView().findViewById(R.id.et_group_buy_amt);
        TradePages.waitFor(() -> amount.getHint() != null && amount.getHint().toString().contains("-"));
        assertEquals("50-500000", String.valueOf(amount.getHint()));
    }

    /** Taps the group's 购买 and opens the buy page it starts, in its shell. */
    private static AtyEmpty tapBuy(View detail) throws InterruptedException {
        TradePages.clearStarted();
        detail.findViewById(R.id.tv_buy).performClick();
        Intent[] buy = new Intent[1];
        TradePages.waitFor(() -> (buy[0] = TradePages.nextStarted()) != null);
        return (AtyEmpty) TradePages.open(buy[0]).getActivity();
    }

    /** Submits the buy page, accepts the account's opening of the service and goes on to the pay dialog. */
    private static void submitToThePayDialog(View page) throws InterruptedException {
        page.findViewById(R.id.tv_submit).performClick();
        TradePages.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认开通").performClick();
        TradePages.waitFor(() -> TradePages.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下一步") != null);
        TradePages.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下一步").performClick();
    }

    /** Pays with user 1's trade password; the result replaces the buy page in its shell. */
    private static void payWithThePassword(AtyEmpty shell) throws InterruptedException {
        TradePages.waitFor(() -> TradePages.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        TradePages.find(pay.getWindow().getDecorView(), EditText.class).setText("135790");
        TradePages.find(pay.getWindow().getDecorView(), Button.class).performClick();
        TradePages.waitFor(() -> shell.getCurrentFragment() instanceof FragGroupBuyResult);
        View done = shell.getCurrentFragment().getView();
        assertTrue(TradePages.text(done), TradePages.text(done).startsWith("购买申请已提交"));
    }
}
