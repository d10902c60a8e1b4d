/*
 * Writes a FuseArrDataInfo, whose header is parsed from JSON by Gson and whose list holds one
 * fund, into a Parcel and reads it back through CREATOR, checking that the header's response code
 * and each fund field come through unchanged.
 */
package com.evlavo.fund.entity;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.evlavo.fund.net.entity.common.HeaderInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The funds' fuse states with their reply header, as an intent extra or saved state carries them. */
@RunWith(RobolectricTestRunner.class)
public class FuseArrDataInfoTest {

    @Test
    public void survivesAParcel() {
        FuseFundInfo fund = new FuseFundInfo();
        fund.setFundCode("000202");
        fund.setIsFusing("1");
        ArrayList<FuseFundInfo> list = new ArrayList<>();
        list.add(fund);
        FuseArrDataInfo sent = new FuseArrDataInfo(new Gson().fromJson("{\"code\":\"0000\",\"desc\":\"ok\"}", HeaderInfo.class));
        sent.setList(list);

        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinds the parcel to the start; reading from the end of the written data would give the
        // creator nothing to read.
        parcel.setDataPosition(0);
        FuseArrDataInfo got = FuseArrDataInfo.CREATOR.createFromParcel(parcel);
        // Recycled only after createFromParcel has returned, once nothing more is read from it.
        parcel.recycle();

        assertEquals("0000", got.getHeadInfo().getResponseCode());
        assertEquals(1, got.getList().size());
        assertEquals("000202", got.getList().get(0).getFundCode());
        assertEquals("1", got.getList().get(0).getIsFusing());
    }
}
