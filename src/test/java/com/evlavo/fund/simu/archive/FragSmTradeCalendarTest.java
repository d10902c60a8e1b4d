package com.evlavo.fund.simu.archive;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.archive.calendar.calendar.Miui9Calendar;

import org.joda.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.backend.StandIn;

/**
 * Without a calendar from the server the page still opens its calendar on the current month,
 * with month pages up to the same month next year.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmTradeCalendarTest {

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
    public void theCalendarOpensOnThisMonthUpToNextYear() throws Exception {
        Bundle args = new Bundle();
        args.putString("IT_ID", "S00001");
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmTradeCalendar.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        View month = aty.findViewById(R.id.lay_calendar_month);
        for (int i = 0; i < 100 && month.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals(View.VISIBLE, month.getVisibility());
        LocalDate today = new LocalDate();
        assertEquals(today.getYear() + "年 " + today.getMonthOfYear() + "月",
                ((TextView) aty.findViewById(R.id.tv_cur_month)).getText().toString());
        Miui9Calendar calendar = aty.findViewById(R.id.miui9Calendar);
        assertEquals(13, calendar.getMonthCalendar().getAdapter().getCount());
        assertEquals(0, calendar.getMonthCalendar().getCurrentItem());
    }
}
