/*
 * Restores a PKPerforVM from a bundle holding six funds under IT_ENTITY, two under IT_BEAN and a
 * CombineYjdbBundle under IT_VALUE_1. One test checks how the longer list folds behind a "more"
 * row and unfolds again. The other checks that checking a fund in either list unchecks the fund
 * checked before it, and that selecting null clears both lists.
 */
package com.evlavo.fund.simu.combination.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.evlavo.fund.simu.combination.vm.CombineItemVM;
import com.evlavo.fund.simu.combination.vm.PKPerforVM;
import com.evlavo.fund.simu.entity.CombineYjdbBundle;
import com.evlavo.fund.simu.entity.CombineYjdbChartData;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The portfolio PK risk-return page: folded fund lists, "more" and the one checked fund. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PKPerforVMTest {

    /**
     * Builds n funds named by prefix plus index, A0 to A5 for ("A", 6). The two numeric strings
     * are i + 1 and i + 2, so A0 gets "1" and "2". Every item has its first two flags false and
     * its last flag true.
     */
    private static CombineYjdbChartData funds(String prefix, int n) {
        List<CombineYjdbChartData.Item> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(new CombineYjdbChartData.Item(false, false, prefix + i, "1", "基金" + prefix + i, "" + (i + 1), "" + (i + 2), true));
        }
        return new CombineYjdbChartData(list);
    }

    private static PKPerforVM restored() {
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", funds("A", 6));
        args.putParcelable("IT_BEAN", funds("B", 2));
        args.putParcelable("IT_VALUE_1", new CombineYjdbBundle("组合一", "组合二", "基准", "10", "5", "8", "4", null, null, "6", "3"));
        PKPerforVM vm = new PKPerforVM(RuntimeEnvironment.getApplication());
        vm.restoreState(args);
        return vm;
    }

    @Test
    public void longListFoldsBehindMoreAndMoreUnfoldsIt() {
        PKPerforVM vm = restored();
        // Six funds fold to three rows plus the more row, so the fourth displayed item is more.
        // The two B funds are too few to fold.
        assertEquals(4, vm.getDisplayedEntityItems().size());
        CombineItemVM more = vm.getDisplayedEntityItems().get(3);
        assertTrue(more.getItem().isMore());
        assertEquals(2, vm.getDisplayedBeanItems().size());
        // the benchmark's second pair is there, so it may be picked
        assertFalse(vm.getBjjzEnabled().get());

        // Clicking more unfolds all six funds and keeps the same more row last, 6 + 1 = 7 items. A
        // second click folds the list back to four.
        more.getClickListener().onClick(null);
        assertEquals(7, vm.getDisplayedEntityItems().size());
        assertSame(more, vm.getDisplayedEntityItems().get(6));
        more.getClickListener().onClick(null);
        assertEquals(4, vm.getDisplayedEntityItems().size());
    }

    @Test
    public void checkingAFundOfOneListUnchecksTheOther() {
        PKPerforVM vm = restored();
        CombineItemVM a0 = vm.getDisplayedEntityItems().get(0);
        CombineItemVM b1 = vm.getDisplayedBeanItems().get(1);
        vm.selectItem(a0.getItem(), true);
        assertTrue(a0.getChecked().get());

        CombineYjdbChartData.Item b = b1.getItem();
        // The B item's red flag is cleared before it is selected. Selecting it then moves the
        // single check from a0 in the entity list to b1 in the bean list.
        b.setRed(false);
        vm.selectItem(b, true);
        assertTrue(b1.getChecked().get());
        assertFalse(a0.getChecked().get());
        // Selecting null leaves no fund checked in either list.
        vm.selectItem(null, true);
        assertFalse(b1.getChecked().get());
    }
}
