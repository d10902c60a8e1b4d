/*
 * Exercises three password pages against a fresh backend per test: the two-step login password
 * reset, the login password change and the trade password change. The reset's first step takes a
 * mobile and moves the same activity to a second page, which takes the SMS code and the new
 * password. Each test first submits one wrong value and asserts the error toast. It then retypes
 * only that field and submits again for the success toast, relying on the page keeping the other
 * field's text. type and submitAndWaitForToast are public static so other tests can import type.
 */
package com.evlavo.fund.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.acctnew.FragModifyTradeLoginPwd;
import com.evlavo.fund.user.acctnew.FragResetLoginPwdStep1;
import com.evlavo.fund.user.acctnew.FragResetLoginPwdStep2;
import com.evlavo.fund.user.entity.ModifyReq;
import com.evlavo.fund.user.setting.FragPwdModify;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.backend.StandIn;

/** The password pages: the login password reset by an SMS code, its change, and the trade password's change. */
@RunWith(RobolectricTestRunner.class)
public class PasswordPagesTest {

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
    public void theLoginPasswordIsResetWithTheCodeSentToTheMobile() throws Exception {
        Fragment step1 = TradePages.open(FragResetLoginPwdStep1.class, BundleBuilder.build("重置登录密码"));
        type(step1.getView(), R.id.et_input_phone, "13800000001");
        // Submit is checked to be enabled once a phone number has been typed.
        assertTrue(step1.getView().findViewById(R.id.tv_submit).isEnabled());
        step1.getView().findViewById(R.id.tv_submit).performClick();
        // Step two replaces step one inside the same AtyEmpty, so the test polls
        // getCurrentFragment until it is step two and its view exists.
        AtyEmpty aty = (AtyEmpty) step1.getActivity();
        TradePages.waitFor(() -> aty.getCurrentFragment() instanceof FragResetLoginPwdStep2
                && aty.getCurrentFragment().getView() != null);
        View step2 = aty.getCurrentFragment().getView();

        // 222222 is expected to be refused with the code-error toast; 111111 then succeeds while
        // the typed password stays.
        type(step2, R.id.cet_auth_code, "222222");
        type(step2, R.id.et_input_password, "new12345");
        submitAndWaitForToast(step2);
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());

        type(step2, R.id.cet_auth_code, "111111");
        submitAndWaitForToast(step2);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLoginPasswordChangesOnTheRightOldOneOnly() throws Exception {
        // The change pages act on a signed-in user, so the test signs in first.
        TradePages.signIn();
        View page = TradePages.open(FragModifyTradeLoginPwd.class, BundleBuilder.build("修改登录密码")).getView();
        type(page, R.id.et_input_password_old, "wrong123");
        type(page, R.id.et_input_password_new, "new12345");
        assertTrue(page.findViewById(R.id.tv_submit).isEnabled());
        submitAndWaitForToast(page);
        assertEquals("原登录密码错误", ShadowToast.getTextOfLatestToast());

        // Only the old password is retyped; the new one from the failed try is reused.
        type(page, R.id.et_input_password_old, "abc12345");
        submitAndWaitForToast(page);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTradePasswordChangesOnTheRightOldOneOnly() throws Exception {
        TradePages.signIn();
        Fragment modify = TradePages.open(FragPwdModify.class,
                BundleBuilder.build("修改交易密码", "IT_ENTITY", new ModifyReq(4)));
        View page = modify.getView();
        type(page, R.id.et_input_one, "246801");
        type(page, R.id.et_input_two, "112233");
        // TradePages.text of the submit's parent joins labels and typed values with " | ". The
        // prefix check fixes their order, old then new, and that the typed digits are shown.
        // Anything after the prefix is not checked.
        String shown = TradePages.text((View) page.findViewById(R.id.tv_submit).getParent());
        assertTrue(shown, shown.startsWith("原密码 | 246801 | 新密码 | 112233 | "));
        submitAndWaitForToast(page);
        assertEquals("原交易密码错误", ShadowToast.getTextOfLatestToast());

        type(page, R.id.et_input_one, "135790");
        submitAndWaitForToast(page);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A successful trade password change finishes the hosting activity.
        assertTrue(modify.getActivity().isFinishing());
    }

    public static void type(View page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Taps the page's submit and waits for the toast it brings. */
    public static void submitAndWaitForToast(View page) throws InterruptedException {
        // Reset first, so getLatestToast is null until this click brings a new toast and the wait
        // cannot end on the previous submit's toast.
        ShadowToast.reset();
        page.findViewById(R.id.tv_submit).performClick();
        TradePages.waitFor(() -> ShadowToast.getLatestToast() != null);
    }
}
