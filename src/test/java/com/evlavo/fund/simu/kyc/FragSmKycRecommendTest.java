/*
 * Hands two recommendation items to FragSmKycRecommend through the "IT_ENTITY" bundle argument and
 * hosts it in AtyEmpty. It then clicks the select-all layout twice, and after each click reads
 * both the cb_sm_opt1 box and the adapter's checked map.
 */
package com.evlavo.fund.simu.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.SmKycRecommendBody;
import com.evlavo.fund.simu.kyc.recom.AdpSmKycRecommend;
import com.evlavo.fund.simu.kyc.recom.FragSmKycRecommend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The kyc recommendations: the select-all row toggles from the shown state, checking every row when it was off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmKycRecommendTest {

    /**
     * Every field is fixed except the code and the cpfl value; the code is what the adapter's
     * checked map is keyed by.
     */
    private static SmKycRecommendBody.Item item(String code, String cpfl) {
        return new SmKycRecommendBody.Item("R3", code, "基金" + code, "股票型", cpfl, null, "12.5", "1.2000",
                "2026-12-17", "3.1", "36个月", "6%", false);
    }

    @Test
    public void selectAllTurnsOffThenChecksEveryRow() {
        ArrayList<SmKycRecommendBody.Item> items = new ArrayList<>();
        // The two rows differ in cpfl, and the second click still checks both of them.
        items.add(item("S001", "4"));
        items.add(item("F002", "1"));
        Bundle args = new Bundle();
        args.putParcelableArrayList("IT_ENTITY", items);
        // AtyEmpty reads the fragment's class name and its argument bundle from these two extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmKycRecommend.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        // setup() runs the activity through create, start and resume, so the fragment's views
        // exist before they are looked up.
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        CheckBox all = aty.findViewById(R.id.cb_sm_opt1);
        RecyclerView list = aty.findViewById(R.id.rcv_recommend);
        // The cast only holds while the list's adapter is an AdpSmKycRecommend.
        AdpSmKycRecommend adapter = (AdpSmKycRecommend) list.getAdapter();
        // three rows or fewer start with the select-all row on
        assertTrue(all.isChecked());

        aty.findViewById(R.id.lay_sm_opt_select).performClick();
        assertFalse(all.isChecked());
        // Turning select-all off removes the entries rather than storing false, so the map is
        // empty.
        assertTrue(adapter.getCheckedMap().isEmpty());

        aty.findViewById(R.id.lay_sm_opt_select).performClick();
        assertTrue(all.isChecked());
        // A missing key gives null, which fails against Boolean.TRUE, so each code must be present
        // and set to true.
        assertEquals(Boolean.TRUE, adapter.getCheckedMap().get("S001"));
        assertEquals(Boolean.TRUE, adapter.getCheckedMap().get("F002"));
    }
}
