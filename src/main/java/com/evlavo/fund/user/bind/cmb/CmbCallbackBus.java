package com.evlavo.fund.user.bind.cmb;

import io.reactivex.l.b;
import io.reactivex.l.e;

/**
 * Holds two static subjects that are created lazily on first access and shared for the whole
 * process.
 */
public class CmbCallbackBus {

    private static e<String> resultSubject;
    private static b<String> messageSubject;

    /**
     * The null check and creation are not synchronized, so the first call is expected from a
     * single thread.
     */
    public static e<String> getResultSubject() {
        if (resultSubject == null) {
            resultSubject = e.O();
        }
        return resultSubject;
    }

    public static b<String> getMessageSubject() {
        if (messageSubject == null) {
            messageSubject = b.O();
        }
        return messageSubject;
    }

}
