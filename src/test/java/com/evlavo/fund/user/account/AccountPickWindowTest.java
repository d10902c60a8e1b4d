package com.evlavo.fund.user.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.user.R;
import com.evlavo.fund.user.entity.TradeUserInf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The saved-accounts drop-down of the login pages lists the accounts it is given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class AccountPickWindowTest {

    @Test
    public void theDropDownListsTheSavedAccounts() {
        Activity aty = Robolectric.buildActivity(Activity.class).setup().get();
        AccountPickWindow window = new AccountPickWindow(aty, null);
        TradeUserInf one = new TradeUserInf();
        TradeUserInf two = new TradeUserInf();
        window.refreshItems(Arrays.asList(one, two));
        ListView list = window.getContentView().findViewById(R.id.lv_accounts);
        assertEquals(2, list.getAdapter().getCount());
    }
}
