package com.evlavo.fund.simu.pk;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.tendcy.widget.SmDetailsChartLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * The PK result page opens on the funds it is handed and sets its performance chart pages up on
 * them (the presenter's first updateFunds hands the chart layout its config).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmFundPkResultTest {

    @Test
    public void setsTheChartPagesUpOnTheHandedFunds() {
        ArrayList<NetWorthBean> funds = new ArrayList<>();
        funds.add(new NetWorthBean("A", "S00001"));
        funds.add(new NetWorthBean("B", "S00002"));
        Bundle args = new Bundle();
        args.putParcelableArrayList("IT_ENTITY", funds);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmFundPkResult.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();

        SmDetailsChartLayout chart = aty.findViewById(R.id.lay_sm_char);
        assertNotNull(chart.getmAdapter());
    }
}
