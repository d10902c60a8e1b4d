package com.evlavo.fund.user.transaction.carddetail;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.CardLimit;
import com.evlavo.fund.user.entity.CustCard;
import com.evlavo.hbpay.PayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.function.Predicate;

import standin.backend.StandIn;

/**
 * The card detail page shows the card it is given (masked number, auth badge, branch city, limits) and unbinds it
 * with the trade password, keeping the password dialog open on a wrong one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragCardDetailTest {

    @Test
    public void showsTheCardItIsGiven() {
        // The route tables must be registered before ARouter.init, and both must happen before the
        // fragment is created, because the page can route from its views.
        RouteTables.register();
        ARouter.init(RuntimeEnvironment.getApplication());

        // The expected tips show how these strings are formatted: maxAmt "50000" becomes "5万" and
        // dailyTotleLimit "200000" becomes "20万" in the first tip. The 5000 in the second tip
        // matches dailyTotleLimitSum.
        CardLimit money = new CardLimit();
        money.prodType = "1";
        money.maxAmt = "50000";
        money.dailyTotleLimit = "200000";
        money.dailyTotleLimitSum = "5000";
        CustCard card = new CustCard();
        card.setBankName("工商银行");
        card.setBankAcctFull("6222000000001234");
        card.setAcctIdentifyStat("2");
        card.setProvName("北京");
        card.setCityName("北京市");
        card.setProdQuotaList(Collections.singletonList(money));

        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragCardDetail.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("银行卡详情", "IT_ENTITY", card));
        // setup() runs the activity through create, start and resume, so the fragment's view
        // exists when the next line reads it.
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        View page = aty.getCurrentFragment().getView();

        assertEquals("6222 **** **** 1234", text(page, R.id.tv_bankcard_no));
        // With acctIdentifyStat "2" the status view is expected to read "鉴权中".
        assertEquals("鉴权中", text(page, R.id.iv_bankcard_status));
        // a municipality shows the city alone
        assertEquals("北京市", text(page, R.id.tv_branch));
        ListView tips = page.findViewById(R.id.list_tips);
        assertEquals(2, tips.getAdapter().getCount());
        assertEquals("货币类：单笔限额5万,日限额20万", tips.getAdapter().getItem(0));
        assertEquals("存活期：日限额5000元", tips.getAdapter().getItem(1));
    }

    @Test
    public void unbindsOnTheRightTradePasswordOnly() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            RouteTables.register();
            ARouter.init(RuntimeEnvironment.getApplication());
            UserCache.getCurrentUser().setHboneNo("9000000001");
            UserCache.getCurrentUser().setState(1);
            CustCard card = new CustCard();
            card.setCustBankId("C-1");
            card.setBankCode("ICBC");
            card.setBankAcct("6222****1234");
            card.setBankAcctFull("6222000000001234");
            // Unlike the first test, this card sets custBankId, bankCode, paySign and the masked
            // bankAcct, and uses acctIdentifyStat "4".
            card.setAcctIdentifyStat("4");
            card.setPaySign(2);

            Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
            intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragCardDetail.class.getName());
            intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("银行卡详情", "IT_ENTITY", card));
            AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
            FragCardDetail page = (FragCardDetail) aty.getCurrentFragment();

            // 管理 -> 解除绑定 -> the trade password dialog
            MenuBuilder menu = new MenuBuilder(aty);
            // The fragment's menu is built by hand into a MenuBuilder. Item 0's action view opens
            // a dialog whose tv_unbind row in turn opens the pay dialog, so the latest dialog must
            // be re-read after each click.
            page.onCreateOptionsMenu(menu, aty.getMenuInflater());
            menu.getItem(0).getActionView().performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_unbind).performClick();
            Dialog pay = ShadowDialog.getLatestDialog();

            submit(pay, "000000");
            TextView tips = ((PayDialog) pay).getTipsView();
            assertTrue(waitFor(() -> tips.getVisibility() == View.VISIBLE));
            assertEquals("密码错误，请重新输入", tips.getText().toString());
            assertTrue(pay.isShowing());
            assertFalse(aty.isFinishing());

            // The same dialog is reused for the second attempt; this password is accepted and the
            // page finishes.
            submit(pay, "135790");
            assertTrue(waitFor(aty::isFinishing));
        } finally {
            // This runs even if an assertion above fails, so the state set to 1 on the shared
            // current user does not carry into later tests.
            UserCache.getCurrentUser().setState(0);
        }
    }

    /**
     * Fills the first EditText found and clicks the first Button whose text is "确定". If either is
     * absent, find returns null and this method throws a NullPointerException.
     */
    private static void submit(Dialog pay, String pwd) {
        View root = pay.getWindow().getDecorView();
        find(root, EditText.class, v -> true).setText(pwd);
        find(root, Button.class, v -> "确定".contentEquals(v.getText())).performClick();
    }

    /**
     * Depth-first, pre-order search that checks root itself before its children and returns the
     * first match. It returns null when nothing matches, for example when root is a plain View
     * that fails the test.
     */
    private static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
