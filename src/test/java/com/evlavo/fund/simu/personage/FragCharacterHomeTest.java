package com.evlavo.fund.simu.personage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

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

/** The people home pages picks and followed people, and its title toggle moves the pager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragCharacterHomeTest {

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
    public void toggleSwitchesBetweenPicksAndFollowed() {
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragCharacterHome.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.build("人物"));
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        ViewPager pager = aty.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        RadioButton one = aty.findViewById(R.id.rbt_one);
        RadioButton two = aty.findViewById(R.id.rbt_two);
        assertEquals(aty.getString(R.string.character_choice), one.getText().toString());
        assertTrue(one.isChecked());

        two.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        assertTrue(one.isChecked());
    }
}
