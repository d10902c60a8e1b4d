/*
 * Registers the route tables, starts ARouter and launches the player route through RouterHelper.
 * It then catches the activity that launch starts, builds it and checks that it holds
 * FragVideoPlayer. No backend runs, so the test covers the routing and the shell's setup.
 */
package com.evlavo.fund.simu.video;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.core.RouteTables;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evlavo.fund.base.args.BundleBuilder;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.base.router.RouterHelper;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.simu.SimuPages;
import com.evlavo.fund.simu.video.tencent.FragVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The video player screen opens as an H5 page opens it: the player shell with the player page in it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class AtyVideoPlayerTest {

    @Test
    public void theShellOpensWithThePlayer() throws Exception {
        // The routes are registered before ARouter.init, and both come before the launch that
        // looks the paths up.
        RouteTables.register();
        ARouter.init(RuntimeEnvironment.getApplication());
        Bundle args = BundleBuilder.build("策略视频", "IT_URL", "http://127.0.0.1/video/SP1001", "IT_ID", "SP1001", "IT_VALUE_1", "0");
        // The two paths name the shell activity and the fragment it is to host; the arguments
        // carry the video address, its id and IT_VALUE_1.
        RouterHelper.launchWithActivity(RuntimeEnvironment.getApplication(), "/sm/AtyVideoPlayer", "/sm/FragVideoPlayer", args, 0, 32);
        Intent[] next = new Intent[1];
        // The started intent is taken from the application's shadow, and the lambda stores it in
        // the array.
        waitFor(200, () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals(AtyVideoPlayer.class.getName(), next[0].getComponent().getClassName());
        // The shell is built from the very intent that was started, so it receives the arguments
        // the route produced.
        Activity shell = Robolectric.buildActivity(AtyVideoPlayer.class, next[0]).setup().get();
        // SimuPages.find looks the player fragment up inside the shell.
        assertNotNull(SimuPages.find((AtyEmpty) shell, FragVideoPlayer.class));
    }
}
