package com.evlavo.fund.account;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavo.entity.SmSenderArg;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.UserCache;
import com.evlavo.fund.user.entity.TradeUserInf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import evlavo.android.palmfund.R;
import standin.backend.StandIn;

/** The password step of the older registration: the code sent on opening and both passwords open the account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragActive2SetPwdTest {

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
        TradeUserInf person = new TradeUserInf(null);
        person.setInf("王五", "110101199003071233", "0", "13900000012");
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", person);
        args.putParcelable(SmSenderArg.KEY_SENDER, new SmSenderArg("13900000012", false));
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragActive2SetPwd.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        TextView send = aty.findViewById(R.id.tv_auth_sender);
        assertTrue(waitFor(() -> send.getText().toString().endsWith("秒后重新获取")));

        ((EditText) aty.findViewById(R.id.cet_auth)).setText("111111");
        ((EditText) aty.findViewById(R.id.et_password_login)).setText("abc12345");
        ((EditText) aty.findViewById(R.id.et_password_trade)).setText("258036");
        aty.findViewById(R.id.tv_submit).performClick();
        assertTrue(waitFor(() -> "9000000101".equals(UserCache.getCurrentUser().getHboneNo())));
    }

    /** A login password that arrives as styled text (an input method's composing text, a paste) is filtered like plain text. */
    @Test
    public void aStyledLoginPasswordIsTakenAsTyped() throws Exception {
        TradeUserInf person = new TradeUserInf(null);
        person.setInf("王五", "110101199003071233", "0", "13900000012");
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", person);
        args.putParcelable(SmSenderArg.KEY_SENDER, new SmSenderArg("13900000012", false));
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragActive2SetPwd.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        EditText login = aty.findViewById(R.id.et_password_login);
        login.setText(new SpannableString("abc12345"));
        assertEquals("abc12345", login.getText().toString());
    }
}
