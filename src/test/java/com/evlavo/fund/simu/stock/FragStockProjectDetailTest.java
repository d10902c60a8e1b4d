/*
 * Signs in, opens stock project J001 through openProject and taps its like control. It checks that
 * the count goes from 18 to 19 and the icon turns to its highlighted form. It then opens the
 * project a second time and reads 19 there too. The backend runs for the whole test, so the second
 * page loads what the first page's like changed.
 */
package com.evlavo.fund.simu.stock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.backend.StandIn;

/** Signed in, a like of a stock project counts at once and again when the project is opened anew. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragStockProjectDetailTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    /** Project J001's page, once it shows its like count. */
    private static AtyEmpty openProject() throws Exception {
        AtyEmpty aty = SimuPages.open(FragStockProjectDetail.class, SimuPages.args("IT_ID", "J001"));
        // NovaChip appearing among the page's texts shows that the project's data has arrived.
        TradePages.waitFor(() -> SimuPages.texts(aty).contains("NovaChip"));
        return aty;
    }

    @Test
    public void aProjectsLikeIsKept() throws Exception {
        SimuPages.login();
        AtyEmpty aty = openProject();
        TextView count = aty.findViewById(R.id.tv_favor_count);
        assertEquals("18", count.getText().toString());
        aty.findViewById(R.id.ll_favor_flag).performClick();
        // The comparison uses contentEquals because getText returns a CharSequence rather than a
        // String.
        TradePages.waitFor(() -> "19".contentEquals(count.getText()));
        assertEquals(R.drawable.sm_icon_like3_hover,
                shadowOf(((ImageView) aty.findViewById(R.id.iv_favor_flag)).getDrawable()).getCreatedFromResId());

        // A second, fresh page for the same project reads 19, so the like was stored and not only
        // drawn on the first page.
        assertEquals("19", ((TextView) openProject().findViewById(R.id.tv_favor_count)).getText().toString());
    }
}
