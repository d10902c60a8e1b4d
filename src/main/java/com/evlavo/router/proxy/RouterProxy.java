package com.evlavo.router.proxy;

import com.evlavo.router.core.RouterManager;

/**
 * The older name of the provider lookup; it hands on to RouterManager.
 */
public class RouterProxy {

    private static final RouterProxy INSTANCE = new RouterProxy();

    public static RouterProxy getInstance() {
        return INSTANCE;
    }

    public <T> T getProvider(Class<? extends T> service) {
        return RouterManager.getInstance().getProvider(service);
    }
}
