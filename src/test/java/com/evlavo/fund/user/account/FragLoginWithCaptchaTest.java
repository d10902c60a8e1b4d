/*
 * Drives the SMS-code login page in AtyEmpty against a per-test backend. The test types the
 * number, taps send and waits until the code field fills itself. It then taps login and waits
 * until UserCache reports a signed-in user with the hbone number expected for that mobile. The
 * arguments carry KEY_FROM_LOGINPWD set to true, as in SmsLoginOfANewNumberTest.
 */
package com.evlavo.fund.user.account;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.UserCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** The SMS-code page sends a code to the number and logs its user in with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragLoginWithCaptchaTest {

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
    public void theCodeSentLogsTheNumbersUserIn() throws Exception {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragLoginWithCaptcha.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("登录", "KEY_FROM_LOGINPWD", true));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        // AtyEmpty hosts the fragment named in the intent, so its current fragment can be cast to
        // the page class.
        FragLoginWithCaptcha page = (FragLoginWithCaptcha) aty.getCurrentFragment();

        ((EditText) page.getView().findViewById(R.id.input_phone)).setText("13800000001");
        page.getView().findViewById(R.id.tv_auth_code_sender).performClick();
        EditText code = page.getView().findViewById(R.id.cet_auth_code);
        // The code arrives asynchronously after the send, so the field is read only once it holds
        // text.
        waitFor(() -> code.getText().length() > 0);
        // the debug build fills in the test servers' code once it was sent
        assertEquals("111111", code.getText().toString());

        page.getView().findViewById(R.id.tv_login).performClick();
        // The login answer is asynchronous, so the signed-in state is polled before asserting.
        waitFor(() -> UserCache.getCurrentUser().isLogined());
        assertTrue(UserCache.getCurrentUser().isLogined());
        // The mobile 13800000001 is expected to belong to the user with hbone number 9000000001.
        assertEquals("9000000001", UserCache.getCurrentUser().getHboneNo());
    }
}
