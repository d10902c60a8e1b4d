/*
 * Tests the video player page, hosted in AtyEmpty with the address passed as IT_URL. An address
 * that is not a link produces a toast, leaves the play icon and keeps the loading view shown. A
 * link hides the loading view, shows the progress and the stop icon, and each tap on the play
 * button switches the icon between play and stop.
 */
package com.evlavo.fund.simu.video.tencent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The player page refuses an address that is not a link, and starts (and can pause) one that is. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FragVideoPlayerTest {

    /**
     * Builds AtyEmpty with the fragment's class name and arguments, then idles the main looper so
     * work the page posts while starting has run before the assertions.
     */
    private FragVideoPlayer open(String url) {
        Bundle args = new Bundle();
        args.putString("IT_URL", url);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragVideoPlayer.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, args);
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return (FragVideoPlayer) aty.getCurrentFragment();
    }

    @Test
    public void anAddressThatIsNotALinkIsRefused() {
        FragVideoPlayer page = open("movie.mp4");
        // The toast text is compared exactly, so any change to the page's message must be made
        // here too.
        assertEquals("非链接地址!", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_play, icon(page));
        // For a refused address the loading view stays visible, since playback never begins.
        assertEquals(View.VISIBLE, page.mLoadingView.getVisibility());
    }

    @Test
    public void aLinkPlaysAndTheLoadingSignGoesWhenPlaybackBegins() {
        FragVideoPlayer page = open("https://127.0.0.1/video.m3u8");
        // With a link, the loading view is already gone once the looper has idled.
        assertEquals(View.GONE, page.mLoadingView.getVisibility());
        assertEquals(View.VISIBLE, page.mPlayProgress.getVisibility());
        assertEquals(R.drawable.icon_stop, icon(page));
        // A tap on play pauses the stream; a second one resumes it.
        page.onXmlBtClick(page.mIvPlay);
        assertEquals(R.drawable.icon_play, icon(page));
        page.onXmlBtClick(page.mIvPlay);
        assertEquals(R.drawable.icon_stop, icon(page));
    }

    /**
     * Reads the resource id that the button's current drawable was created from, so the icon can
     * be compared with R.drawable ids.
     */
    private static int icon(FragVideoPlayer page) {
        return shadowOf(page.mIvPlay.getDrawable()).getCreatedFromResId();
    }
}
