package com.evlavo.fund.simu.sound;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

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
        XmPlayerManager.release();
    }

    @Test
    public void theProgrammeShowsWithItsAlbum() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSoundDetails.class, BundleBuilder.create("", "IT_ID", "AU002"));
        waitFor(200, () -> aty.findViewById(R.id.tv_sound_title) != null
                && "私募与公募的区别".contentEquals(((TextView) aty.findViewById(R.id.tv_sound_title)).getText()));
        assertEquals("私募与公募的区别", ((TextView) aty.findViewById(R.id.tv_sound_title)).getText().toString());
        assertEquals("私募入门十讲", ((TextView) aty.findViewById(R.id.tv_sub_title)).getText().toString());
    }

    @Test
    public void playAndPauseFollowTheTaps() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSoundDetails.class, BundleBuilder.create("", "IT_ID", "AU001"));
        waitFor(200, () -> aty.findViewById(R.id.tv_sound_title) != null
                && "私募基金是什么".contentEquals(((TextView) aty.findViewById(R.id.tv_sound_title)).getText()));
        ImageView play = aty.findViewById(R.id.iv_play_or_pause);
        play.performClick();
        // the programme stays, the bar shows it playing, and so does the player the main tabs ask
        assertEquals("私募基金是什么", ((TextView) aty.findViewById(R.id.tv_sound_title)).getText().toString());
        assertEquals(R.drawable.voice_player_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertTrue(XmPlayerManager.getInstance(aty).isPlaying());
        play.performClick();
        assertEquals(R.drawable.voice_player_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertFalse(XmPlayerManager.getInstance(aty).isPlaying());
    }
}
