/*
 * Opens FragSoundDetails for different programme ids and checks the title, the album subtitle, the
 * play/pause icon and the state of XmPlayerManager. Before acting, each test waits for the title
 * view to show the programme's name. The player is reached through getInstance in every test, and
 * its state carries from one page to the next within a test. @After releases it as well as closing
 * the backend. The last test also watches the play button on an already open FragTbSimu and
 * follows the activity that button starts.
 */
package com.evlavo.fund.simu.sound;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.fund.TradePages;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.main.FragTbSimu;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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
        // Releasing the player after each test keeps a programme left playing from reaching the
        // next test.
        XmPlayerManager.release();
    }

    @Test
    public void theProgrammeShowsWithItsAlbum() throws Exception {
        AtyEmpty aty = SimuPages.open(FragSoundDetails.class, BundleBuilder.create("", "IT_ID", "AU002"));
        // The null check comes first because the title view may not exist yet; the text comparison
        // then waits for this programme's data.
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
        // The first tap on a freshly opened page starts its programme.
        play.performClick();
        // the programme stays, the bar shows it playing, and so does the player the main tabs ask
        assertEquals("私募基金是什么", ((TextView) aty.findViewById(R.id.tv_sound_title)).getText().toString());
        // getCreatedFromResId gives the drawable resource the icon was built from, which is how
        // the test tells the states apart; voice_player_play is the icon shown while playing.
        assertEquals(R.drawable.voice_player_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        // The player is fetched with the activity as context, and the test expects it to be the
        // same player the page started.
        assertTrue(XmPlayerManager.getInstance(aty).isPlaying());
        play.performClick();
        assertEquals(R.drawable.voice_player_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertFalse(XmPlayerManager.getInstance(aty).isPlaying());
    }

    /** On another programme's page while one plays, the first tap plays the page's programme, the second pauses it. */
    @Test
    public void anotherProgrammesTapPlaysItsOwnProgramme() throws Exception {
        // AU001 is started before the page for AU003 opens, so that page loads while another
        // programme plays.
        XmPlayerManager player = XmPlayerManager.getInstance(FundApp.getApp());
        player.play("AU001");
        AtyEmpty aty = SimuPages.open(FragSoundDetails.class, BundleBuilder.create("", "IT_ID", "AU003"));
        waitFor(200, () -> aty.findViewById(R.id.tv_sound_title) != null
                && "复利与时间".contentEquals(((TextView) aty.findViewById(R.id.tv_sound_title)).getText()));
        ImageView play = aty.findViewById(R.id.iv_play_or_pause);
        // The icon starts on pause because the programme playing is not this page's.
        assertEquals(R.drawable.voice_player_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        // After the tap, the player's current sound is the page's own id rather than the one that
        // was playing.
        assertEquals("AU003", player.getCurrSound());
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.voice_player_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.voice_player_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    /**
     * A programme left playing: the private tab that stayed open shows its play button at once, which opens that
     * programme, shown playing; its pause hides the tab's button again.
     */
    @Test
    public void theTabsPlayButtonOpensTheProgrammeThatPlays() throws Exception {
        // The tab is opened first and kept, so its button can be watched while another page plays
        // and closes; with nothing playing it starts hidden.
        View button = SimuPages.open(FragTbSimu.class, null).findViewById(R.id.iv_play_service);
        assertEquals(View.GONE, button.getVisibility());
        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSoundDetails.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, BundleBuilder.create("", "IT_ID", "AU001"));
        // The controller is kept so that the page's lifecycle can be wound down by hand later.
        ActivityController<AtyEmpty> played = Robolectric.buildActivity(AtyEmpty.class, intent).setup();
        AtyEmpty aty = played.get();
        waitFor(200, () -> aty.findViewById(R.id.tv_sound_title) != null
                && "私募基金是什么".contentEquals(((TextView) aty.findViewById(R.id.tv_sound_title)).getText()));
        aty.findViewById(R.id.iv_play_or_pause).performClick();
        // the page is left with back, and the programme plays on: the tab shows its play button
        aty.onBackPressed();
        // The lifecycle is driven through to destroy so the page is gone before the tab's button
        // is checked; the programme has to outlive that page.
        played.pause().stop().destroy();
        // The tab's button now shows without the tab being reopened.
        assertEquals(View.VISIBLE, button.getVisibility());
        // Clears the record of started activities so that the next one taken is the one the button
        // starts.
        TradePages.clearStarted();
        button.performClick();
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand back the intent it found, since a lambda can
        // only capture effectively final locals.
        waitFor(() -> (started[0] = TradePages.nextStarted()) != null);
        // TradePages.open is given the started intent, and the activity it returns is the
        // programme page.
        AtyEmpty page = (AtyEmpty) TradePages.open(started[0]).getActivity();
        waitFor(200, () -> page.findViewById(R.id.tv_sound_title) != null
                && "私募基金是什么".contentEquals(((TextView) page.findViewById(R.id.tv_sound_title)).getText()));
        assertEquals("私募基金是什么", ((TextView) page.findViewById(R.id.tv_sound_title)).getText().toString());
        // Besides the title, a line of the programme's text must appear somewhere in the window.
        assertTrue(TradePages.text(page.getWindow().getDecorView()).contains("私募基金面向合格投资者募集"));
        ImageView play = page.findViewById(R.id.iv_play_or_pause);
        // The reopened page shows the play icon at once, because the programme is still playing.
        assertEquals(R.drawable.voice_player_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        // Pausing from this page hides the tab's button again.
        assertEquals(View.GONE, button.getVisibility());
    }
}
