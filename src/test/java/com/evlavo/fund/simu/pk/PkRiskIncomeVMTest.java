/*
 * Tests the risk-return view model under Robolectric. restored() stores a SmPkRiskIncomeBody in
 * CacheStore under "KEY_SM_PK_RISK_LAND_DATA", then hands restoreState a Bundle with the compared
 * fund codes, their names and a type; the cache entry is written before restoreState is called.
 * The second test passes the compared items from that page to PkRiskFundsRvVM under "IT_ENTITY"
 * and checks that selection there is single.
 */
package com.evlavo.fund.simu.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.evlavo.fund.base.utils.CacheStore;
import com.evlavo.fund.simu.entity.SmPkRiskIncomeBody;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The risk-return landscape page's data: the compared funds and the tagged best funds it pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PkRiskIncomeVMTest {

    /**
     * Builds an Item with the code, the two numeric strings and the name "基金" plus the code, with
     * null, false and 0 for the rest; item("F1", "8", "12") is named "基金F1".
     */
    private static SmPkRiskIncomeBody.Item item(String code, String syl, String bdl) {
        return new SmPkRiskIncomeBody.Item(syl, bdl, code, "基金" + code, null, false, 0);
    }

    private static PkRiskIncomeVM restored() {
        SmPkRiskIncomeBody body = new SmPkRiskIncomeBody("10", "5", null, "8", "4", null, "6", "3", null,
                "0.5", "2", null, null, null, "F2", "F1", null, "F2",
                Arrays.asList(item("F1", "8", "12"), item("F2", "15", "6")));
        // The body must be in the cache under this key before restoreState runs, or the page has
        // no landscape data to build from.
        CacheStore.put("KEY_SM_PK_RISK_LAND_DATA", body);
        Bundle args = new Bundle();
        // "A,B" gives two compared funds, matched by position with the two names below.
        args.putString("IT_ID", "A,B");
        args.putStringArray("IT_NAME", new String[]{"甲", "乙"});
        args.putInt("IT_TYPE", 2);
        PkRiskIncomeVM vm = new PkRiskIncomeVM(RuntimeEnvironment.getApplication());
        vm.restoreState(args);
        return vm;
    }

    @Test
    public void comparedFundsTakeTheirSlotAndBestFundsTheirTagsInOrder() {
        PkRiskIncomeVM vm = restored();
        // The compared funds keep the IT_ID order, so index 1 is B; it carries the annual return
        // "8" from the body and type 1.
        ArrayList<SmPkRiskIncomeBody.Item> risk = vm.getRiskItems();
        assertEquals(2, risk.size());
        assertEquals("B", risk.get(1).getJjdm());
        assertEquals("8", risk.get(1).getNhsyl());
        assertEquals(Integer.valueOf(1), risk.get(1).getType());

        // Three best funds are expected in tag order: F2 under the top annual return tag first, F1
        // second, and the year-to-date tag on the third.
        ArrayList<SmPkRiskIncomeBody.Item> top = vm.getTopFunds();
        assertEquals(3, top.size());
        assertEquals("F2", top.get(0).getJjdm());
        assertEquals("年化收益最高的基金", top.get(0).getTag());
        assertEquals("F1", top.get(1).getJjdm());
        assertEquals("今年以来收益最高的基金", top.get(2).getTag());
    }

    @Test
    public void aPickedComparedFundIsTheOnlyOneChecked() {
        PkRiskIncomeVM page = restored();
        Bundle args = new Bundle();
        // The page's compared funds become the list's rows, so row 0 is A and row 1 is B.
        args.putParcelableArrayList("IT_ENTITY", page.getRiskItems());
        PkRiskFundsRvVM list = new PkRiskFundsRvVM(RuntimeEnvironment.getApplication());
        list.restoreState(args);
        PkRiskFundItemVM a = (PkRiskFundItemVM) list.getItems().get(0);
        PkRiskFundItemVM b = (PkRiskFundItemVM) list.getItems().get(1);

        // Choosing B after A unchecks A, and choosing B again clears it, so at most one row is
        // ever checked.
        list.toggleSelected(a.getItem());
        list.toggleSelected(b.getItem());
        assertFalse(a.getCheckedState().get());
        assertTrue(b.getCheckedState().get());
        list.toggleSelected(b.getItem());
        assertFalse(b.getCheckedState().get());
    }
}
