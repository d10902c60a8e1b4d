/*
 * Stand-in for the Ximalaya audio SDK's carrier free-flow provider interface
 * (com.ximalaya.ting.android.opensdk.httputil.util.freeflow, not in the tree, not served): what the tree's
 * TelecomProxyProvider implements and UnicomDigestAuthenticator asks.
 */
package com.ximalaya.ting.android.opensdk.httputil.util.freeflow;

import com.ximalaya.ting.android.opensdk.httputil.Config;

import java.util.Map;

public interface IFreeFlowBase {
    Map<String, String> getHeader(FreeFlowResponse response);

    Config createConfig();
}
