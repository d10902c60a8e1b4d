/*
 * Opens FragSmConfigOtherChannelList for a set user and waits for its empty-state view to appear.
 * It then drives the add dialog from the page's options menu, filling in the name, type, sub-type,
 * amount and date before submitting. Finally it waits for the list to hold one item and checks
 * that the item's fields match what was entered. The type list's position 1 turns out to be
 * TYPE_FIXED, and the sub-type list's position 0 is the first SmConfigProdChildTypeFixed value.
 */
package com.evlavo.fund.simu.mine.configuration;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmConfigExtenalListBody;
import com.evlavo.fund.simu.entity.SmConstantEnum;
import com.evlavo.fund.user.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.StandIn;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An asset bought elsewhere, entered through the page's add dialog (type, sub-type, date picked), is listed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmConfigOtherChannelListTest {

    @Test
    public void anAddedAssetIsListed() throws Exception {
        // try-with-resources closes the backend even when an assertion fails.
        try (AutoCloseable backend = StandIn.startForApp()) {
            // The user number is set before the activity is created, so the page's first load
            // already has it.
            UserCache.getCurrentUser().setHboneNo("9000000001");
            Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
            intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmConfigOtherChannelList.class.getName());
            intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("其它渠道购入的资产"));
            AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
            FragSmConfigOtherChannelList page = (FragSmConfigOtherChannelList) aty.getCurrentFragment();
            // An exception view with a parent is attached to the page, which means the empty state
            // is on screen.
            waitFor(() -> page.getExceptionView() != null && page.getExceptionView().getParent() != null);
            assertEquals("暂无其它渠道买入资产，请添加", page.getExceptionView().getTvEmpty().getText().toString());

            // The menu is built by hand because the Robolectric activity gives no menu to tap; id
            // 1 is the item the page inflates into it.
            MenuBuilder menu = new MenuBuilder(aty);
            page.onCreateOptionsMenu(menu, aty.getMenuInflater());
            page.onOptionsItemSelected(menu.findItem(1));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_other_buy_name)).setText("信托一号");
            // Tapping the type field opens the type list, and picking a type fills the sub-type
            // list below it.
            dialog.findViewById(R.id.tv_other_type_select).performClick();
            ListView types = dialog.findViewById(R.id.lv_hb_pay_bank);
            types.performItemClick(null, 1, types.getItemIdAtPosition(1));
            ListView subTypes = dialog.findViewById(R.id.lv_hb_pay_piggy);
            subTypes.performItemClick(null, 0, subTypes.getItemIdAtPosition(0));
            SmConstantEnum.SmConfigProdChildTypeFixed subType = SmConstantEnum.SmConfigProdChildTypeFixed.values()[0];
            // After both picks, the type field shows the sub-type's description rather than the
            // type's.
            assertEquals(subType.getDescribe(), ((TextView) dialog.findViewById(R.id.tv_other_type_select)).getText().toString());
            ((EditText) dialog.findViewById(R.id.et_other_amt)).setText("200000");
            // The date field opens a picker, and tapping tv_date takes its date.
            dialog.findViewById(R.id.tv_other_date_select).performClick();
            dialog.findViewById(R.id.tv_date).performClick();
            // Submit has to be enabled once every field is filled.
            assertTrue(dialog.findViewById(R.id.tv_submit).isEnabled());
            dialog.findViewById(R.id.tv_submit).performClick();
            // A successful submit dismisses the dialog.
            assertFalse(dialog.isShowing());

            ListView list = aty.findViewById(com.evlavo.fund.base.R.id.listView);
            // The list reloads after the add, so the test polls until the new item appears.
            waitFor(() -> list.getAdapter().getCount() == 1);
            SmConfigExtenalListBody.Item item = (SmConfigExtenalListBody.Item) list.getAdapter().getItem(0);
            assertEquals("信托一号", item.getProductName());
            assertEquals(SmConstantEnum.SmConfigProdType.TYPE_FIXED.getCode(), item.getProductType());
            assertEquals(subType.getCode(), item.getProductSubType());
            // The amount comes back exactly as it was typed.
            assertEquals("200000", item.getMarketVol());
            // With an item listed, the empty-state view is detached from the page.
            assertEquals(null, page.getExceptionView().getParent());
        }
    }
}
