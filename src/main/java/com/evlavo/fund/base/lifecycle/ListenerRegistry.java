package com.evlavo.fund.base.lifecycle;

import com.evlavo.fund.base.listener.AppLifecycleListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The modules' application-life listeners, made once by class name (a module that is not in the
 * build is skipped).
 */
public class ListenerRegistry {

    private static final String[] LISTENERS = {
            "com.evlavo.fund.init.delegate.MainAppDelegate",
            "com.evlavo.fund.delegate.GmAppDelegate",
    };

    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    private List<AppLifecycleListener> mListeners;

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized List<AppLifecycleListener> getListeners() {
        if (mListeners == null) {
            List<AppLifecycleListener> list = new ArrayList<>();
            for (String name : LISTENERS) {
                try {
                    list.add((AppLifecycleListener) Class.forName(name).getDeclaredConstructor().newInstance());
                } catch (Exception e) {
                    // that module is not in this build
                }
            }
            mListeners = Collections.unmodifiableList(list);
        }
        return mListeners;
    }
}
