/*
 * Stand-in for the live-broadcast SDK's webinar loader callback (com.pelvador.business.data.source,
 * not served).
 */
package com.pelvador.business.data.source;

import com.pelvador.business.data.WebinarInfo;

public interface WebinarInfoDataSource {

    interface LoadWebinarInfoCallback {
        void onWebinarInfoLoaded(String subject, WebinarInfo webinarInfo);

        void onError(int errorCode, String message);
    }
}
