/*
 * Keeps two process-wide Rx subjects for string events and creates each one lazily on first
 * access. Result events reach only the subscribers present at emission time.
 */
package com.evlavo.fund.user.bind.cmb;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class CmbCallbackBus {

    private static PublishSubject<String> resultSubject;
    private static BehaviorSubject<String> messageSubject;

    public static PublishSubject<String> getResultSubject() {
        if (resultSubject == null) {
            resultSubject = PublishSubject.create();
        }
        return resultSubject;
    }

    public static BehaviorSubject<String> getMessageSubject() {
        // A BehaviorSubject replays its latest message, so a subscriber that arrives after the
        // emission still receives it.
        if (messageSubject == null) {
            messageSubject = BehaviorSubject.create();
        }
        return messageSubject;
    }

}
