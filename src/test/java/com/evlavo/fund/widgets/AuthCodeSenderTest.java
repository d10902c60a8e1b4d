package com.evlavo.fund.widgets;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.evlavo.entity.SmSenderArg;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import evlavo.android.palmfund.R;
import standin.backend.StandIn;

/**
 * The SMS code widget sends a code to the mobile of its argument and, once the server has sent it, counts down
 * to when it may send again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class AuthCodeSenderTest {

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
    public void sendsTheCodeAndCountsDown() throws Exception {
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class).setup().get();
        // The layout is inflated with no parent, so the widget is never attached to a window.
        AuthCodeSender sender = (AuthCodeSender) LayoutInflater.from(aty).inflate(R.layout.lay_auth_code_sender, null);
        sender.setArg(new SmSenderArg("13800000002", false));
        TextView send = sender.findViewById(R.id.tv_auth_sender);

        // No click is made here; the test relies on restoreState to trigger the send.
        sender.restoreState();
        assertTrue(waitFor(() -> sender.getArg().getAuthCode() != null));
        assertEquals("111111", sender.getArg().getAuthCode());
        assertTrue(waitFor(() -> send.getText().toString().endsWith("秒后重新获取")));
        // The button stays disabled while the countdown text is shown.
        assertTrue(!send.isEnabled());
    }
}
