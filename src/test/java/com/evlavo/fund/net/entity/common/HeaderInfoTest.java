/*
 * Builds HeaderInfo objects from JSON with Gson and checks which getter reads which field, then
 * writes one to a Parcel and reads it back through CREATOR.
 */
package com.evlavo.fund.net.entity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reply header as the JSON replies fill it: code/desc win over the older field pairs. */
@RunWith(RobolectricTestRunner.class)
public class HeaderInfoTest {

    private static HeaderInfo fromJson(String json) {
        return new Gson().fromJson(json, HeaderInfo.class);
    }

    @Test
    public void newFieldsWinAndOldOnesStandIn() {
        // With code and desc present, code is returned both as the response code and as the
        // content code, and desc as the response description, over responseCode and contentCode.
        HeaderInfo both = fromJson("{\"code\":\"0000\",\"desc\":\"ok\",\"responseCode\":\"B006\",\"contentCode\":\"C1\"}");
        assertEquals("0000", both.getResponseCode());
        assertEquals("0000", both.getContentCode());
        assertEquals("ok", both.getResponseDesc());

        HeaderInfo old = fromJson("{\"responseCode\":\"B006\",\"responseDesc\":\"other device\"}");
        assertEquals("B006", old.getResponseCode());
        assertEquals("other device", old.getResponseDesc());
        // Without code or contentCode, the content code reads as an empty string while the content
        // description stays null.
        assertEquals("", old.getContentCode());
        assertNull(old.getContentDesc());
    }

    @Test
    public void survivesAParcel() {
        HeaderInfo sent = fromJson("{\"contentCode\":\"C1\",\"contentDesc\":\"cd\",\"responseCode\":\"R1\","
                + "\"responseDesc\":\"rd\",\"timestampServer\":\"20240105\"}");
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinds the parcel so that createFromParcel reads from the start rather than from where
        // writing stopped.
        parcel.setDataPosition(0);
        HeaderInfo got = HeaderInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("C1", got.getContentCode());
        assertEquals("cd", got.getContentDesc());
        assertEquals("R1", got.getResponseCode());
        assertEquals("rd", got.getResponseDesc());
        assertEquals("20240105", got.getTimestampServer());
    }
}
