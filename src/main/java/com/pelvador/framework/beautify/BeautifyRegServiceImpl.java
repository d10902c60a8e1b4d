/*
 * Registers the beautify channel with the connection layer: it reports the fixed channel id and
 * the token passed to the constructor, and takes no action on incoming messages or connection
 * state changes.
 */
package com.pelvador.framework.beautify;

import com.pelvador.framework.connect.IVHService;
import com.pelvador.message.ConnectServer;

/**
 * Package:com.pelvador.framework.beautify
 * <p>
 * 美颜频道服务接口实现
 */
public final class BeautifyRegServiceImpl implements IVHService {

    public static final String CHANNEL_ID = "vhbeautify";

    /**
     * Stored exactly as given, null included, and returned unchanged by getAccessToken.
     */
    private String mAccessToken;

    public BeautifyRegServiceImpl(String token) {
        mAccessToken = token;
    }

    @Override
    public String getChannelId() {
        return CHANNEL_ID;
    }

    @Override
    public String getAccessToken() {
        return mAccessToken;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onConnectStateChanged(ConnectServer.State state, int statusCode) {

    }
}
