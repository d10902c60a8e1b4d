/*
 * Tests TradePwdDlg: typing six digits into the hidden input hands them straight to the listener.
 * After showPwdError, the title changes, the forgot-password row appears and the input is emptied
 * for a new entry.
 */
package com.evlavo.fund.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import evlavo.android.palmfund.R;

/**
 * The trade password dialog hands the six digits typed to its listener, and after a wrong password shows the
 * error title with the forgot-password row and takes the digits again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class TradePwdDlgTest {

    @Test
    public void sixDigitsReachTheListenerAndAWrongOneAsksAgain() {
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class).setup().get();
        // A one-element array lets the lambda store the password, since captured locals must be
        // effectively final.
        String[] typed = new String[1];
        TradePwdDlg dlg = new TradePwdDlg(aty, "购买 1,000.00 元").setListener(pwd -> typed[0] = pwd);
        dlg.show();
        ViewGroup field = dlg.findViewById(R.id.wet_wechatpwd);
        // The real input is the last child of the wet_wechatpwd group.
        EditText input = (EditText) field.getChildAt(field.getChildCount() - 1);

        input.setText("123456");
        // Checked right after setText with no waiting, so the listener is expected to fire
        // synchronously when six digits are set.
        assertEquals("123456", typed[0]);
        assertEquals("请输入6位交易密码", ((TextView) dlg.findViewById(R.id.tv_dialog_title)).getText().toString());

        dlg.showPwdError();
        assertEquals("交易密码错误", ((TextView) dlg.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertTrue(dlg.findViewById(R.id.ll_forget_password).isShown());
        assertEquals("", input.getText().toString());
    }
}
