package com.evlavo.fund.simu.college;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.args.BundleBuilder;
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

/** All subjects: the columns as tabs and the subjects of data.json. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmCollegeAllSubjectListTest {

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
    public void theSubjectsAreListed() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSmCollegeAllSubjectList.class, BundleBuilder.build("全部专题"));
        RecyclerView list = aty.findViewById(R.id.rc_college);
        SimuPages.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        RecyclerView subjects = list.getChildAt(0).findViewById(R.id.rc_view);
        assertEquals(2, subjects.getAdapter().getItemCount());
    }
}
