package com.alibaba.android.arouter.core;

import android.util.Log;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.HashSet;
import java.util.Set;

/**
 * Loads the generated route tables into the router's warehouse by name, as the arouter-register
 * plugin does at build time. ARouter otherwise finds them by scanning the APK's dex files, which
 * a JVM run has not. Call it before ARouter.init, so that init's own services and the
 * interceptors are found.
 */
public final class RouteTables {

    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";

    static final String[] TABLES = {
            "Root$$arouterapi", "Providers$$arouterapi",
            "Root$$fundbase", "Providers$$fundbase",
            "Root$$fundagentweb", "Providers$$fundagentweb",
            "Root$$bankocr", "Providers$$bankocr",
            "Root$$fundgm", "Providers$$fundgm", "Interceptors$$fundgm",
            "Root$$fundcommon", "Providers$$fundcommon",
            "Root$$fundmain", "Providers$$fundmain",
            "Root$$fundsetting",
            "Root$$fundsharedialog", "Providers$$fundsharedialog",
            "Root$$fundsm", "Providers$$fundsm",
            "Root$$funduser", "Providers$$funduser",
            "Root$$fundupgrade", "Providers$$fundupgrade",
    };

    /** Tables already loaded: the interceptor index refuses a second interceptor at one priority. */
    private static final Set<String> LOADED = new HashSet<>();

    private RouteTables() {
    }

    public static synchronized void register() {
        for (String table : TABLES) {
            register(ROUTES + table);
        }
    }

    /**
     * Loads one table once; a table whose module is not in this build is skipped, as the plugin's register()
     * does.
     */
    public static synchronized void register(String className) {
        if (LOADED.contains(className)) {
            return;
        }
        Object table;
        try {
            table = Class.forName(className).getConstructor().newInstance();
        } catch (Exception e) {
            Log.w("ARouter::", "route table " + className + " not loaded: " + e);
            return;
        }
        if (table instanceof IRouteRoot) {
            ((IRouteRoot) table).loadInto(Warehouse.groupsIndex);
        } else if (table instanceof IProviderGroup) {
            ((IProviderGroup) table).loadInto(Warehouse.providersIndex);
        } else if (table instanceof IInterceptorGroup) {
            ((IInterceptorGroup) table).loadInto(Warehouse.interceptorsIndex);
        }
        LOADED.add(className);
    }
}
