/*
 * Opens AtyEmpty with an empty AbsFrag subclass as the buy page and asks the group repository to
 * show a successful buy result from it. After the main looper runs, the test checks that the same
 * activity now holds FragGroupBuyResult, with the result block visible, the error block gone and
 * the sellable date shown.
 */
package com.evlavo.fund.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.R;
import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.group.buy.FragGroupBuyResult;
import com.evlavo.lib.aty.AbsFrag;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A successful group buy swaps the buy page for the result page showing the sellable date. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class GroupBuyResultTest {

    /**
     * Public and static so AtyEmpty can create it from the class name in the intent.
     */
    public static class BuyPage extends AbsFrag {
    }

    @Test
    public void successShowsTheResultPageInTheSameShell() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, BuyPage.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();

        // The true flag is the success case the assertions check, and the date given here is the
        // one expected on the result page.
        RepositoryProvider.getGroupRepository().showGroupBuyResult((AbsFrag) aty.getCurrentFragment(), "2027-01-05", null, true, null);
        // The fragment swap is committed through the main looper, so the looper is idled before
        // the current fragment is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(aty.getCurrentFragment() instanceof FragGroupBuyResult);
        View page = aty.getCurrentFragment().getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_result_info).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_result_error_info).getVisibility());
        assertEquals("2027-01-05", ((TextView) page.findViewById(R.id.tv_can_sell_date)).getText().toString());
    }
}
