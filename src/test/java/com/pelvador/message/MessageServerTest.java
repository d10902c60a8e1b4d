/*
 * Connects a message server that holds a token to an address whose host contains a space, and
 * checks that its state stays at STATE_DISCONNECT.
 */
package com.pelvador.message;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A message connection that cannot be made leaves the server disconnected. */
@RunWith(RobolectricTestRunner.class)
public class MessageServerTest {

    @Test
    public void connectingToAMalformedUrlLeavesTheServerDisconnected() {
        MessageServer server = new MessageServer();
        server.setToken("token-1");

        server.connect("http://chat host/socket");

        assertEquals(ConnectServer.State.STATE_DISCONNECT, server.getState());
    }
}
