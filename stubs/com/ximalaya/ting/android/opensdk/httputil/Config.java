/*
 * Stand-in for the Ximalaya audio SDK's network settings (com.ximalaya.ting.android.opensdk.httputil, not in the
 * tree, not served): the proxy a free-flow provider asks for.
 */
package com.ximalaya.ting.android.opensdk.httputil;

public class Config {
    public boolean useProxy;
    public int mobileNetworkType;
    public String proxyHost;
    public int proxyPort;
}
