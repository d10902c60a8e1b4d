package com.evlavo.lib.compont;

import android.os.Bundle;

/** The app-wide message bus ({@link MessageCenter}) under the name these callers use, with its listener form
 * (the page-event listener, {@link PageEventManager.PageEventListener}, under this name). */
public class FragHost extends MessageCenter {

    protected FragHost() {
    }

    public interface Callback extends PageEventManager.PageEventListener {
        boolean onPageEvent(int event, Bundle data);

        @Override
        default boolean onServiceMessage(int what, Bundle data) {
            return onPageEvent(what, data);
        }
    }
}
