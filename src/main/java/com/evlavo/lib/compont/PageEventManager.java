package com.evlavo.lib.compont;

import android.os.Bundle;

/** The app-wide message bus ({@link MessageCenter}) under the name these callers use, with its listener form. */
public class PageEventManager extends MessageCenter {

    protected PageEventManager() {
    }

    public interface PageEventListener extends MessageListener {
        boolean onPageEvent(int event, Bundle data);

        @Override
        default boolean onServiceMessage(int what, Bundle data) {
            return onPageEvent(what, data);
        }
    }
}
