/*
 * Checks that two callback interfaces route a call made on one method name to the method a
 * receiver implements. DataCallback's onRequestResult reaches onDataReceived, and
 * DataChangeListener's onDataChanged reaches onDataLoaded, each handing over the same response
 * object.
 */
package com.evlavo.lib.callback;

import static org.junit.Assert.assertSame;

import com.evlavo.lib.net.HttpResponse;
import com.evlavo.lib.net.RequestResult;
import com.evlavo.lib.net.ResponseBean;
import com.evlavo.lib.net.ResponseData;

import org.junit.Test;

/** A result handed to the usual method reaches a receiver that implements another of its names. */
public class CallbackFormsTest {

    @Test
    public void resultsReachWhicheverNameTheReceiverImplements() {
        ResponseData<ResponseBean> data = new ResponseData<>(new ResponseBean(0, null, 1));
        // One slot per receiver, compared by identity so the exact object must arrive.
        Object[] got = new Object[2];
        com.evlavo.lib.interfaces.DataCallback screen = new com.evlavo.lib.interfaces.DataCallback() {
            @Override
            public void onDataReceived(ResponseData<ResponseBean> response) {
                got[0] = response;
            }
        };
        screen.onRequestResult(data);
        assertSame(data, got[0]);

        HttpResponse<RequestResult> changed = new HttpResponse<>(new RequestResult(0, null, 2));
        // The declared type is this package's DataChangeListener, while the instance comes from
        // the listener package's interface, so the latter is assignable to the former.
        DataChangeListener settings = new com.evlavo.lib.listener.DataChangeListener() {
            @Override
            public void onDataLoaded(HttpResponse<RequestResult> response) {
                got[1] = response;
            }
        };
        settings.onDataChanged(changed);
        assertSame(changed, got[1]);
    }
}
