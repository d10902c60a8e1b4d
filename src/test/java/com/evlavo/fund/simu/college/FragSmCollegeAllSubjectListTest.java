/*
 * Runs the college pages against a local backend that is started before each test and closed after
 * it. The first test opens the all-subjects list and checks the nested subject list in its first
 * row. The second sets up Fresco, opens one subject's details and waits for its lesson titles,
 * then opens a second subject over it and waits for that page's own lesson.
 */
package com.evlavo.fund.simu.college;

import static com.evlavo.fund.TradePages.waitFor;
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

/** All subjects: the columns as tabs and the subjects of data.json; a subject with its lessons, and another over it. */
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
        // The list fills after the backend replies, so the test waits until the outer adapter
        // reports two rows.
        waitFor(200, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no child views until it is measured and laid out; the 1080 by
        // 4000 box gives the first row room, so getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        RecyclerView subjects = list.getChildAt(0).findViewById(R.id.rc_view);
        assertEquals(2, subjects.getAdapter().getItemCount());
    }

    @Test
    public void aSubjectShowsItsLessons() throws Exception {
        // the lessons' pictures are Fresco views, which the test application does not set up (the app's does)
        com.facebook.soloader.SoLoader.setInTestMode();
        // Fresco is initialized with the app's own application object, after SoLoader is put in
        // test mode, so the lesson picture views can be inflated.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(com.evlavo.fund.base.FundApp.getApp());
        AtyEmpty aty = SimuPages.open(FragSmCollegeSubjectDetails.class,
                BundleBuilder.create("", "IT_ID", "S001", "IT_TYPE", "SMRM"));
        android.view.View root = aty.getWindow().getDecorView();
        // Measuring and laying out inside the wait lets rows that arrive later be created before
        // each check, and the exact 6000-pixel height leaves room for lower rows to be laid out
        // too.
        waitFor(200, () -> {
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(6000, android.view.View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 6000);
            return SimuPages.shows(root, "私募与公募的区别");
        });
        assertEquals(true, SimuPages.shows(root, "私募基金是什么"));
        assertEquals(true, SimuPages.shows(root, "私募与公募的区别"));
        // another subject opened over the first (its audio link observed by both pages) shows its own lessons
        android.view.View second = SimuPages.open(FragSmCollegeSubjectDetails.class,
                BundleBuilder.create("", "IT_ID", "S002", "IT_TYPE", "CQTZ")).getWindow().getDecorView();
        // The second page's decor view is checked without a manual measure or layout.
        waitFor(200, () -> SimuPages.shows(second, "复利与时间"));
        assertEquals(true, SimuPages.shows(second, "复利与时间"));
    }
}
