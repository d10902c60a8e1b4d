/*
 * Builds three portfolios, with only the middle one marked as held through isBuy, and passes them
 * to the edit page as its IT_ENTITY argument. The test then drives the page's adapter and its
 * delete button directly. The first delete checks only the two unheld entries and expects both to
 * go at once. The second delete checks the held entry alone and expects a dialog instead of a
 * removal, with the activity still open.
 */
package com.evlavo.fund.optional;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.optional.entity.ZjzhModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Deleting checked portfolios on the edit page removes those not held at once; a held one stays, with the
 * dialog saying held portfolios cannot be deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragGroupOptionalEditTest {

    @Test
    public void heldPortfoliosAreNotDeleted() throws Exception {
        ArrayList<ZjzhModel.Zjzh> groups = new ArrayList<>();
        groups.add(group("Z1", "稳健组合", false));
        groups.add(group("Z2", "进取组合", true));
        groups.add(group("Z3", "平衡组合", false));
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragGroupOptionalEdit.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("编辑组合", "IT_ENTITY", groups));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView list = aty.getCurrentFragment().getView().findViewById(R.id.lv_sm_drag);
        ZjzhEditAdapter adapter = (ZjzhEditAdapter) list.getAdapter();
        assertEquals(3, adapter.getCount());

        // Both unheld entries are checked before the single click, so one delete must remove them
        // together and leave only the held one.
        adapter.setChecked("Z1", true, false);
        adapter.setChecked("Z3", true, true);
        aty.findViewById(R.id.tv_sm_opt_delete).performClick();
        // The result of waitFor is ignored here, and the assertEquals below is what fails if the
        // count never drops to one.
        waitFor(() -> adapter.getCount() == 1);
        assertEquals(1, adapter.getCount());
        assertEquals("Z2", adapter.getItem(0).zhid);

        // With only the held entry checked, nothing is removable, so the click must take the
        // held-portfolio branch.
        adapter.setChecked("Z2", true, true);
        aty.findViewById(R.id.tv_sm_opt_delete).performClick();
        // The dialog appears asynchronously, so the test polls for it. The count staying at one
        // and the activity not finishing show the entry was kept and the page stayed open.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals(1, adapter.getCount());
        assertFalse(aty.isFinishing());
    }

    /**
     * Sets only the id, name and held flag; every other field keeps its default value.
     */
    private static ZjzhModel.Zjzh group(String id, String name, boolean held) {
        ZjzhModel.Zjzh g = new ZjzhModel.Zjzh();
        g.zhid = id;
        g.zhmc = name;
        g.isBuy = held;
        return g;
    }
}
