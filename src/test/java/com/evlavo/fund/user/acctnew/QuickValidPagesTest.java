/*
 * Builds a UserCertInfo holding an hboneNo, a name, an ID number and a bank card, opens
 * FragQuickValidStep1 with it, and types the reserved mobile. Each following page is opened from
 * the intent the previous one started, so it gets whatever that page passed on. On the second page
 * a wrong code must raise an error toast and leave the page in place; the right code then opens
 * FragSetTradePwd, and the entity handed to it must carry the mobile typed on the first page.
 */
package com.evlavo.fund.user.acctnew;

import static com.evlavo.fund.user.PasswordPagesTest.submitAndWaitForToast;
import static com.evlavo.fund.user.PasswordPagesTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.BankInfo;
import com.evlavo.fund.user.entity.UserCertInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.StandIn;

/**
 * The card's reserved mobile checked by an SMS code during account opening (as FragAccountOpenStep3 opens it): the
 * code goes to the mobile typed, a wrong code is refused, the right one leads on to setting the trade password.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickValidPagesTest {

    @Test
    public void theReservedMobilesCodeLeadsOnToTheTradePassword() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            UserCertInfo info = new UserCertInfo();
            info.setUserHboneNo("9000000002");
            info.setUserRealName("New User");
            info.setUserIdentNo("110101199512121235");
            BankInfo bank = new BankInfo();
            bank.setCode("ICBC");
            bank.setBankName("Bank One");
            bank.setSpNumber("95500");
            info.setUserBankInfo(bank);
            info.setUserBankAcct("6222000000005555");
            // The entity goes in under IT_ENTITY, the key every page in this flow reads it from.
            View step1 = TradePages.open(FragQuickValidStep1.class, BundleBuilder.buildBundle("银行预留手机号验证", "IT_ENTITY", info)).getView();
            type(step1, R.id.et_input_phone, "13800000002");
            // Clearing first means the intent read next is the one the submit starts, the code
            // page.
            TradePages.clearStarted();
            step1.findViewById(R.id.tv_submit).performClick();
            Intent[] next = new Intent[1];
            TradePages.waitFor(() -> (next[0] = TradePages.nextStarted()) != null);

            View step2 = TradePages.open(next[0]).getView();
            // The typed mobile is shown masked, keeping its first three and last four digits.
            assertTrue(TradePages.text(step2).contains("已发送短信验证码至138****0002"));
            type(step2, R.id.cet_auth_code, "222222");
            // submitAndWaitForToast clicks the page's submit and waits for a toast to appear.
            submitAndWaitForToast(step2);
            // The wrong code, 222222, is refused, and the same page takes the next try.
            assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
            type(step2, R.id.cet_auth_code, "111111");
            // With the right code, 111111, no toast is awaited; the test waits for the next page
            // to be started.
            step2.findViewById(R.id.tv_submit).performClick();
            TradePages.waitFor(() -> (next[0] = TradePages.nextStarted()) != null);
            Fragment pwd = TradePages.open(next[0]);
            assertTrue(pwd instanceof FragSetTradePwd);
            // The mobile typed on the first page has been carried through the code page into the
            // password page's entity.
            assertEquals("13800000002", ((UserCertInfo) pwd.getArguments().getParcelable("IT_ENTITY")).getUserBankMobile());
        }
    }
}
