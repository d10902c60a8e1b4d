package com.evlavo.fund.simu.archive;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.evlavo.component.widgets.CustomViewPager;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.backend.StandIn;

/**
 * The private-fund page opens on the fund code it is handed and, once the stand-in's archive
 * arrives, shows the archive's name in its header and lays out its four tabs (archive,
 * viewpoints, materials, Q&amp;A).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSimuDetailsTest {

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
    public void showsTheArchiveOfTheHandedFund() throws Exception {
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", new NetWorthBean("", "S00001"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSimuDetails.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();

        CustomViewPager pager = aty.findViewById(R.id.vp_archive);
        for (int i = 0; i < 100 && pager.getAdapter() == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Quiet Harbour Quant No.1", ((TextView) aty.findViewById(R.id.tv_fund_title)).getText().toString());
    }
}
