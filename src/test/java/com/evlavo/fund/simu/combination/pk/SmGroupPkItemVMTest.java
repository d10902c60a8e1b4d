/*
 * Builds three portfolio rows on one SmGroupPKListEditVM and clicks them, with picks kept in
 * PkSelection, a shared singleton emptied after each test. While two portfolios are held, a third
 * click is refused. Clicking a picked row drops it and frees a slot. The row's fund count text is
 * then read back.
 */
package com.evlavo.fund.simu.combination.pk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evlavo.fund.simu.entity.SmGroupListBody;
import com.evlavo.lib.compont.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A portfolio row of the group PK list: at most two portfolios are picked, and a picked one can always be dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class SmGroupPkItemVMTest {

    private SmGroupPkItemVM row(SmGroupPKListEditVM list, String combId, boolean checked) {
        // The "3" passed here is what getFundCountText later shows as "3只". Each row starts
        // unchecked or checked as given, with its second observable field set to true.
        SmGroupListBody.Item item = new SmGroupListBody.Item(combId, "组合" + combId, null, "3", null, null, null, null, "0");
        return new SmGroupPkItemVM(list, item, new ObservableField<>(checked), new ObservableField<>(true));
    }

    @After
    public void clear() {
        PkSelection.INSTANCE.clearSelection();
    }

    @Test
    public void aThirdPickIsRefusedUntilOneIsDropped() {
        Application app = RuntimeEnvironment.getApplication();
        SmGroupPKListEditVM list = new SmGroupPKListEditVM(app);
        View view = new View(app);
        SmGroupPkItemVM a = row(list, "A", false);
        SmGroupPkItemVM b = row(list, "B", false);
        SmGroupPkItemVM c = row(list, "C", false);

        // A and B fill both slots, so C's click is refused: C stays unchecked and the selection
        // still counts two.
        a.getClickListener().onClick(view);
        b.getClickListener().onClick(view);
        c.getClickListener().onClick(view);
        assertFalse(c.getCheckedField().get());
        assertEquals(2, PkSelection.INSTANCE.getSelectedCount());
        assertFalse(PkSelection.INSTANCE.containsId("C"));

        // Clicking a picked row drops it even while the selection is full. That leaves one free
        // slot, which C's next click takes.
        a.getClickListener().onClick(view);
        assertFalse(a.getCheckedField().get());
        assertFalse(PkSelection.INSTANCE.containsId("A"));

        c.getClickListener().onClick(view);
        assertTrue(c.getCheckedField().get());
        assertTrue(PkSelection.INSTANCE.containsId("C"));
        assertEquals("3只", c.getFundCountText().get());
    }
}
