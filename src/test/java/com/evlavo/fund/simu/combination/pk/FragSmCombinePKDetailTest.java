package com.evlavo.fund.simu.combination.pk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.backend.StandIn;

/**
 * The portfolio PK page needs two combination codes, "A,B"; any other IT_ID closes it. Two of the user's portfolios
 * show side by side, with the period tabs either one's NAVs cover.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmCombinePKDetailTest {

    @Test
    public void oneCodeClosesThePage() {
        Bundle args = new Bundle();
        args.putString("IT_ID", "A001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmCombinePKDetail.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        assertNotNull(aty.findViewById(R.id.vp_chart));
        assertTrue(aty.isFinishing());
    }

    @Test
    public void twoCodesKeepThePageOpen() {
        Bundle args = new Bundle();
        args.putString("IT_ID", "A001,B002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmCombinePKDetail.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        assertFalse(aty.isFinishing());
    }

    @Test
    public void twoPortfoliosShowSideBySide() throws Exception {
        try (AutoCloseable backend = StandIn.startForApp()) {
            SimuPages.signIn();
            // the period tabs come once both portfolios' chart replies are in: one year is in data.json's NAVs of both
            List<String> shown = SimuPages.showUntil(FragSmCombinePKDetail.class, SimuPages.args("IT_ID", "G1,G2"), "近1年");
            assertTrue(shown.toString(), shown.contains("近1年"));
            assertTrue(shown.toString(), shown.contains("稳健组合"));
            assertTrue(shown.toString(), shown.contains("进取组合"));
            assertTrue(shown.toString(), shown.contains("Momentum CTA Alpha"));
        }
    }
}
