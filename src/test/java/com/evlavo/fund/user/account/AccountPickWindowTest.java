/*
 * Tests AccountPickWindow directly in a bare Robolectric Activity with the FragTbFundTest
 * application and no backend. The first test checks that refreshItems makes the adapter count
 * equal the number of accounts given. The second shows the window as a drop-down and checks that
 * tapping a row's delete icon removes that row. It finds the row by the masked number shown for
 * the account's card id.
 */
package com.evlavo.fund.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.evlavo.fund.TradePages;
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
        // Blank accounts suffice, since only the row count is checked.
        TradeUserInf one = new TradeUserInf();
        TradeUserInf two = new TradeUserInf();
        window.refreshItems(Arrays.asList(one, two));
        ListView list = window.getContentView().findViewById(R.id.lv_accounts);
        assertEquals(2, list.getAdapter().getCount());
    }

    /** A saved account's delete icon, beside its number in the shown drop-down, takes the account off the list. */
    @Test
    public void theDeleteIconBesideAnAccountTakesItOff() throws Exception {
        Activity aty = Robolectric.buildActivity(Activity.class).setup().get();
        AccountPickWindow window = new AccountPickWindow(aty, null);
        TradeUserInf one = new TradeUserInf();
        one.setCardId("13800000001");
        TradeUserInf two = new TradeUserInf();
        two.setCardId("13800000002");
        window.refreshItems(Arrays.asList(one, two));
        // Showing the window lays out its rows, which the height check on the delete icon needs.
        window.showAsDropDown(aty.getWindow().getDecorView());
        View list = window.getContentView();
        // The card id 13800000002 is shown as 138*****002: the first three and last three digits
        // are kept and the five between become asterisks.
        TradePages.waitFor(() -> TradePages.withText(list, "138*****002") != null);
        // the window itself is see-through: the rows are drawn over a background of their own
        assertEquals(0xFF, ((android.graphics.drawable.ColorDrawable) list.getBackground()).getAlpha());
        // The icon is looked up from the parent of that number's text view, so the icon tapped is
        // the one on the second account's row.
        View delete = ((View) TradePages.withText(list, "138*****002").getParent()).findViewById(R.id.iv_btn_delete_account);
        // A height above zero shows the icon was laid out with room to tap.
        assertTrue(delete.getHeight() > 0);
        delete.performClick();
        // Two accounts less the deleted one leaves one row.
        assertEquals(1, ((ListView) list.findViewById(R.id.lv_accounts)).getAdapter().getCount());
    }
}
