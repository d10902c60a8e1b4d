/*
 * Stand-in for the live-broadcast SDK's request callback (com.pelvador.business.data, not served).
 */
package com.pelvador.business.data;

public interface RequestCallback {
    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
