package com.evlavo.fund.simu.sound;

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

/** A programme opens with its album, its text and the album's programmes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSoundDetailsTest {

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
    public void theProgrammeShowsWithItsAlbum() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSoundDetails.class, BundleBuilder.create("", "IT_ID", "AU002"));
        waitFor(200, () -> aty.findViewById(R.id.tv_sound_title) != null
                && "私募与公募的区别".contentEquals(((TextView) aty.findViewById(R.id.tv_sound_title)).getText()));
        assertEquals("私募与公募的区别", ((TextView) aty.findViewById(R.id.tv_sound_title)).getText().toString());
        assertEquals("私募入门十讲", ((TextView) aty.findViewById(R.id.tv_sub_title)).getText().toString());
    }
}
