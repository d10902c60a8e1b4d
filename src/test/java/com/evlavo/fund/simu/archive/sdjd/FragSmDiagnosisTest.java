/*
 * Opens FragSmDiagnosis inside AtyEmpty through an intent that carries the fragment's class name
 * and an argument bundle, finds the created fragment in the activity's fragment manager, and
 * checks that its view field was bound and its IT_ID argument read. It then builds two benchmark
 * items, sets the page's selected position to the second, and calls FragSmDiagnosisClosure9's
 * click directly, checking that the page's benchmark item, code and year fields take that row.
 */
package com.evlavo.fund.simu.archive.sdjd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.entity.SmSdjdBasicDataBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The diagnosis page binds its layout, and the change-benchmark submit takes the chosen row. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmDiagnosisTest {

    @Test
    public void submitTakesTheChosenBenchmark() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmDiagnosis.class.getName());
        Bundle args = new Bundle();
        args.putString("IT_ID", "S00001");
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        // setup() drives the activity through create, start and resume, so the fragment is added
        // and its view created before the lookup below.
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        FragSmDiagnosis page = null;
        // The loop keeps the last matching fragment; if none matches, page stays null and the
        // first assertion below throws a NullPointerException.
        for (Fragment f : aty.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragSmDiagnosis) {
                page = (FragSmDiagnosis) f;
            }
        }
        assertNotNull(page.mVpDTHC);
        assertEquals("S00001", page.itId);

        List<SmSdjdBasicDataBody.Item> items = Arrays.asList(
                new SmSdjdBasicDataBody.Item("000300", "沪深300"), new SmSdjdBasicDataBody.Item("000905", "中证500"));
        // With position 1 the click should take the 中证500 row, so benchmarkCode becomes 000905 and
        // benchmarkYear takes that row's name.
        page.selectedPosition = 1;
        View anchor = page.mVpDTHC;
        // The same anchor view goes to the closure's constructor and to onClick as the clicked
        // view.
        new FragSmDiagnosisClosure9(page, items, anchor).onClick(anchor);
        assertSame(items.get(1), page.benchmarkItem);
        assertEquals("000905", page.benchmarkCode);
        assertEquals("中证500", page.benchmarkYear);
    }
}
