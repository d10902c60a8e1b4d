/*
 * Builds a live player with a four-second buffer and a connect timeout, starts it on an RTMP
 * address, and checks the buffer length it reports.
 */
package com.pelvador.lss.play;

import static org.junit.Assert.assertEquals;

import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The live player keeps the buffer length it is built with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class VHLivePlayerTest {

    @Test
    public void aConnectTimeoutLeavesTheBufferLengthAsBuilt() {
        VHLivePlayer player = new VHLivePlayer.Builder().bufferSeconds(4).connectTimeout(10).build();

        player.startPlay("rtmp://live.example/501001");

        // Four seconds come back as 4000, so the reported value is in milliseconds.
        assertEquals(4000, player.getRealityBufferTime());
    }
}
