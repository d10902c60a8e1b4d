/*
 * Logs in by SMS code with a number that has no account, then follows the activity that this login
 * starts. The test clears TradePages' record of started intents before tapping login and polls for
 * the next one. It then checks the current user's hbone number, opens that intent and expects the
 * registration result page with its success text.
 */
package com.evlavo.fund.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.init.TestFundApplication;
import com.evlavo.fund.user.account.FragCaptchaAccountResult;
import com.evlavo.fund.user.account.FragLoginWithCaptcha;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandIn;

/** A number with no account logs in by SMS code: its account is opened and the registration result follows. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginOfANewNumberTest {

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
    public void aNewNumbersLoginOpensTheRegistrationResult() throws Exception {
        View page = TradePages.open(FragLoginWithCaptcha.class,
                BundleBuilder.build("登录", "KEY_FROM_LOGINPWD", true)).getView();
        ((EditText) page.findViewById(R.id.input_phone)).setText("13900000009");
        EditText code = page.findViewById(R.id.cet_auth_code);
        page.findViewById(R.id.tv_auth_code_sender).performClick();
        TradePages.waitFor(() -> code.getText().length() > 0);

        // Cleared so that nextStarted returns the intent started by the login, not one started
        // while opening the page.
        TradePages.clearStarted();
        page.findViewById(R.id.tv_login).performClick();
        // A one-element array lets the lambda store the intent, since lambdas capture only
        // effectively final locals.
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent from the same poll that found it.
        TradePages.waitFor(() -> (next[0] = TradePages.nextStarted()) != null);
        // The user is already signed in by the time the next page is started.
        assertEquals("9000000101", UserCache.getCurrentUser().getHboneNo());
        Fragment result = TradePages.open(next[0]);
        assertTrue(result instanceof FragCaptchaAccountResult);
        assertEquals("注册成功", ((TextView) result.getView().findViewById(R.id.tv_result)).getText().toString());
    }
}
