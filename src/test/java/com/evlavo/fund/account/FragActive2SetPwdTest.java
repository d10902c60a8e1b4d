/*
 * Drives FragActive2SetPwd under Robolectric against a backend that each test starts and closes.
 * Each test builds the form from a TradeUserInf and an SmSenderArg, fills its fields, then checks
 * either the hbone number stored on the current UserCache user or the text the login field keeps.
 * Setup clears that hbone number, so the first test's final wait can pass only once the submit has
 * stored a new one. Teardown sets the user's state back to 0, so tests run later in the same
 * process do not inherit it.
 */
package com.evlavo.fund.account;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavo.entity.SmSenderArg;
import com.evlavo.fund.TradePages;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.TradeUserInf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import evlavo.android.palmfund.R;
import standin.backend.StandIn;

/** The password step of the older registration: the code sent on opening and both passwords open the account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragActive2SetPwdTest {

    /**
     * Opened in startBackend and closed in stopBackend, so each test gets a fresh backend.
     */
    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
        UserCache.getCurrentUser().setHboneNo(null);
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
        UserCache.getCurrentUser().setState(0);
    }

    @Test
    public void theCodeAndBothPasswordsOpenTheAccount() throws Exception {
        View form = openForm();
        TextView send = form.findViewById(R.id.tv_auth_sender);
        // Waiting for the countdown text lets the code sent on opening finish before the fields
        // are filled and submitted.
        assertTrue(waitFor(() -> send.getText().toString().endsWith("秒后重新获取")));

        ((EditText) form.findViewById(R.id.cet_auth)).setText("111111");
        ((EditText) form.findViewById(R.id.et_password_login)).setText("abc12345");
        ((EditText) form.findViewById(R.id.et_password_trade)).setText("258036");
        form.findViewById(R.id.tv_submit).performClick();
        // waitFor polls, so the submit may answer asynchronously; since setup cleared the number,
        // only the submit can make this true.
        assertTrue(waitFor(() -> "9000000101".equals(UserCache.getCurrentUser().getHboneNo())));
    }

    /** A login password that arrives as styled text (an input method's composing text, a paste) is filtered like plain text. */
    @Test
    public void aStyledLoginPasswordIsTakenAsTyped() throws Exception {
        View form = openForm();
        EditText login = form.findViewById(R.id.et_password_login);
        // A SpannableString rather than a String gives the field a Spanned source; the assert
        // checks that no character is lost or changed.
        login.setText(new SpannableString("abc12345"));
        assertEquals("abc12345", login.getText().toString());
    }

    /**
     * Puts the person under IT_ENTITY and a sender for the same phone number under
     * SmSenderArg.KEY_SENDER, then opens the fragment through TradePages and returns its root
     * view.
     */
    private static View openForm() {
        TradeUserInf person = new TradeUserInf(null);
        person.setInf("王五", "110101199003071233", "0", "13900000012");
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", person);
        args.putParcelable(SmSenderArg.KEY_SENDER, new SmSenderArg("13900000012", false));
        return TradePages.open(FragActive2SetPwd.class, args).getView();
    }
}
