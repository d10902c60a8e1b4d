package com.evlavo.fund.base.router;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * A screen's page navigation switch (written from the pay-sign pages, which turn it off while they show):
 * one per activity.
 */
public class HbRouter {

    private static final Map<Activity, HbRouter> ROUTERS = new WeakHashMap<>();

    private boolean enabled = true;

    public static synchronized HbRouter with(Activity activity) {
        HbRouter router = ROUTERS.get(activity);
        if (router == null) {
            router = new HbRouter();
            ROUTERS.put(activity, router);
        }
        return router;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
