/*
 * Checks the configuration page's empty state without any backend. A home item is parcelled into
 * the fragment's arguments and the fragment is hosted in AtyEmpty. The main looper is then
 * drained, and the label texts and layout visibilities are read back.
 */
package com.evlavo.fund.simu.mine.configuration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmConfigHomeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/** A customer who never took the risk test is asked to take it instead of being shown an allocation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmConfigurationTest {

    @Test
    public void anUntestedCustomerIsAskedToTakeTheTest() {
        // Built directly instead of fetched, so this test starts no backend and the page's state
        // comes only from these positional values.
        SmConfigHomeItem item = new SmConfigHomeItem("1", "", null, "", "3", "3", "3", "4", "4", "4", null, "0");
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", item);
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmConfiguration.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        // Runs the work posted to the main thread during setup, so views filled after creation
        // hold their final state before the asserts.
        ShadowLooper.idleMainLooper();

        assertEquals("未评测", ((TextView) aty.findViewById(R.id.tv_risk_level)).getText().toString());
        assertEquals("立即评测", ((TextView) aty.findViewById(R.id.tv_test_kyc_empty)).getText().toString());
        // The empty layout is shown and the suggestion layout hidden in the same state: the page
        // shows one or the other.
        assertEquals(View.VISIBLE, aty.findViewById(R.id.lay_empty).getVisibility());
        assertEquals(View.GONE, aty.findViewById(R.id.lay_suggest_info).getVisibility());
    }
}
