package com.evlavo.fund.simu.rank.selectopt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The fund ranking's filter page shows its groups and hands the options chosen back by its submit row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class AdpRankSelectOptTest {

    @Test
    public void submitHandsTheChosenFiltersBack() throws Exception {
        // as the fund ranking's 筛选 opens it, with its current filters (sold here, any flagship, any rating)
        AtyEmpty aty = SimuPages.open(FragSmRankSelectOpt.class,
                BundleBuilder.build("筛选", "IT_TYPE", OptSelectCallback.TYPE_THIRD, "IT_ID", new int[]{1, 0, 0, 0}));
        View page = aty.getWindow().getDecorView();
        TradePages.waitFor(() -> TradePages.withText(page, "旗舰") != null);
        ((View) TradePages.withText(page, "旗舰").getParent()).performClick();

        // the submit row, under the groups
        RecyclerView rows = aty.findViewById(R.id.rcv_tag);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        TradePages.waitFor(() -> TradePages.withText(page, "确定") != null);
        assertTrue(TradePages.text(page), TradePages.text(page).contains("确定"));
        TradePages.withText(page, "确定").performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(aty).getResultCode());
        assertArrayEquals(new int[]{1, 1, 0, 0}, shadowOf(aty).getResultIntent().getIntArrayExtra(FragSmRankSelectOpt.EXTRA_RANK_OPT_KEY));
    }
}
