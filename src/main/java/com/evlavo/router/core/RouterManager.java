package com.evlavo.router.core;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Finds the module services (providers and navigators) by their interface, through the providers
 * index of the route tables.
 */
public class RouterManager {

    private static final RouterManager INSTANCE = new RouterManager();

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    public static RouterManager getInterface() {
        return INSTANCE;
    }

    public <T> T getProvider(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }

    public <T> T getService(Class<? extends T> service) {
        return getProvider(service);
    }

    public <T> T get(Class<? extends T> service) {
        return getProvider(service);
    }

    public <T> T navigate(Class<? extends T> navigator) {
        return getProvider(navigator);
    }
}
