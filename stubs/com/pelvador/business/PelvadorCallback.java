/*
 * Stand-in for the live-broadcast SDK's error delivery (com.pelvador.business, not served): hands an error to whichever of the
 * SDK's callbacks the caller gave, if any.
 */
package com.pelvador.business;

import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.source.InteractiveDataSource;
import com.pelvador.business.data.source.WebinarInfoDataSource;

public class PelvadorCallback {

    public static void ErrorCallback(Object callback, int errorCode, String msg) {
        if (callback instanceof RequestCallback) {
            ((RequestCallback) callback).onError(errorCode, msg);
        } else if (callback instanceof WebinarInfoDataSource.LoadWebinarInfoCallback) {
            ((WebinarInfoDataSource.LoadWebinarInfoCallback) callback).onError(errorCode, msg);
        } else if (callback instanceof ChatServer.ChatRecordCallback) {
            ((ChatServer.ChatRecordCallback) callback).onFailed(errorCode, msg);
        } else if (callback instanceof InteractiveDataSource.InteractiveCallback) {
            ((InteractiveDataSource.InteractiveCallback) callback).onError(errorCode, msg);
        }
    }
}
