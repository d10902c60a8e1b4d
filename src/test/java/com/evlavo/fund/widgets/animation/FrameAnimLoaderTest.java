/*
 * Checks that FrameAnimLoader.playFrameList, given a drawable resource, an image view, a null
 * third argument and an end callback, eventually runs that callback; the test passes only if
 * TradePages.waitFor sees the callback's flag turn true.
 */
package com.evlavo.fund.widgets.animation;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

/** A frame list plays on an image view and says when it has reached its end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class FrameAnimLoaderTest {

    @Test
    public void aShortFrameListReportsItsEnd() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // A mutable holder is needed because the lambda can capture only effectively final locals;
        // it starts false and only the end callback sets it.
        AtomicBoolean ended = new AtomicBoolean();

        FrameAnimLoader.playFrameList(android.R.drawable.stat_sys_download, view, null, () -> ended.set(true));

        assertTrue(waitFor(ended::get));
    }
}
