/*
 * Stand-in for the udesk SDK's message id builder (udesk.core.utils, not served): a new unique id a message.
 */
package udesk.core.utils;

import java.util.UUID;

public class UdeskIdBuild {

    public static String buildMsgId() {
        return UUID.randomUUID().toString();
    }
}
