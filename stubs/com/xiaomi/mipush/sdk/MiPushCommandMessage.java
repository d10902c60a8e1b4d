/*
 * Stand-in for the Xiaomi push SDK's command result (com.xiaomi.mipush.sdk, not served): the command,
 * its arguments and result code. Nothing registers here, so no result is made.
 */
package com.xiaomi.mipush.sdk;

import java.util.List;

public class MiPushCommandMessage {

    private String command;
    private List<String> commandArguments;
    private long resultCode = -1;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return commandArguments;
    }

    public long getResultCode() {
        return resultCode;
    }
}
