/*
 * Registers a new mobile through the two account-opening pages. Step one takes the number and
 * moves the same AtyEmpty to step two. The test waits for step two, then for the code field to
 * fill itself, so it never types a code. A password of 123456 is rejected on submit with a visible
 * message, while reg12345 is accepted. Acceptance is checked by waiting until UserCache's current
 * user carries the expected hbone number, so registering also signs the user in.
 */
package com.evlavo.fund.user;

import static com.evlavo.fund.user.PasswordPagesTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.acctnew.FragAccountOpenStep1;
import com.evlavo.fund.user.acctnew.FragAccountOpenStep2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** Registering a new mobile: the code sent to it and a login password open its account and sign it in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterPagesTest {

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
    public void aNewMobileIsRegisteredWithItsCodeAndAValidPassword() throws Exception {
        Fragment step1 = TradePages.open(FragAccountOpenStep1.class, BundleBuilder.build("注册"));
        type(step1.getView(), R.id.et_input_phone, "13900000008");
        assertTrue(step1.getView().findViewById(R.id.tv_submit).isEnabled());
        step1.getView().findViewById(R.id.tv_submit).performClick();
        AtyEmpty aty = (AtyEmpty) step1.getActivity();
        TradePages.waitFor(() -> aty.getCurrentFragment() instanceof FragAccountOpenStep2
                && aty.getCurrentFragment().getView() != null);
        View step2 = aty.getCurrentFragment().getView();
        EditText code = step2.findViewById(R.id.cet_auth_code);
        // The code field fills after the code is sent; the password is only typed once it holds
        // text.
        TradePages.waitFor(() -> code.getText().length() > 0);

        type(step2, R.id.et_input_password, "123456");
        step2.findViewById(R.id.tv_submit).performClick();
        TextView pwdMsg = step2.findViewById(R.id.tv_login_pwd_msg);
        // The rejection is checked right after the click with no wait, so the message comes from
        // the page itself.
        assertEquals(View.VISIBLE, pwdMsg.getVisibility());
        assertTrue(pwdMsg.getText().length() > 0);

        type(step2, R.id.et_input_password, "reg12345");
        assertTrue(step2.findViewById(R.id.tv_submit).isEnabled());
        step2.findViewById(R.id.tv_submit).performClick();
        // The assertion below restates the wait's condition, so a wait that ends without the
        // number fails there.
        TradePages.waitFor(() -> "9000000101".equals(UserCache.getCurrentUser().getHboneNo()));
        assertEquals("9000000101", UserCache.getCurrentUser().getHboneNo());
    }
}
