/*
 * Opens FragSmBestTab inside AtyEmpty with a title and an IT_ID of gqx, then checks the tab strip
 * and the pager behind it. The backend is started in @Before and closed in @After around the test.
 * The test passes when there are four tabs and the tab at the pager's current index reads 股权型.
 */
package com.evlavo.fund.simu.smbest;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.backend.StandIn;

/** The picks page shows one tab per category and opens on the category a push names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmBestTabTest {

    private AutoCloseable backend;

    @Before
    public void startBackend() throws Exception {
        backend = StandIn.startForApp();
    }

    @After
    public void stopBackend() throws Exception {
        backend.close();
    }

    @Test
    public void opensOnTheCategoryNamedById() {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmBestTab.class.getName());
        // After the title, BundleBuilder.build takes the extra arguments in key, value order, here
        // IT_ID set to gqx.
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("私募优选", "IT_ID", "gqx"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        // Runs the main looper's pending tasks so that work posted during setup, such as filling
        // the tabs and selecting a page, has happened before the views are read.
        ShadowLooper.idleMainLooper();

        TabLayout tabs = aty.findViewById(R.id.tab_layout);
        ViewPager pager = aty.findViewById(R.id.view_pager);
        assertEquals(4, tabs.getTabCount());
        // The tab index comes from the pager's current item, so this checks which category the
        // pager opened on, not merely that such a tab exists.
        assertEquals("股权型", tabs.getTabAt(pager.getCurrentItem()).getText().toString());
    }
}
