/*
 * Builds an H5SwitchShareEntity from JSON with Gson and passes it through a Bundle written to and
 * read back from a Parcel. It then checks that the live id and the first switch title survive.
 */
package com.evlavo.share.entity;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import com.evlavo.lib.compont.TestApp;
import com.google.gson.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An H5 share with switches keeps its switches and live id when passed in a bundle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class H5SwitchShareEntityTest {

    @Test
    public void aBundledShareKeepsItsSwitchesAndLiveId() {
        H5SwitchShareEntity entity = GsonUtils.toObj(
                "{\"liveId\":\"L1\",\"switchLists\":[{\"title\":\"提醒\",\"isMultipleChoice\":\"0\",\"lists\":[]}]}",
                H5SwitchShareEntity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("share", entity);
        Parcel parcel = Parcel.obtain();
        // Writing to a Parcel forces the entity through its Parcelable code; a bundle kept in
        // memory would hand back the same object.
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The class loader lets the bundle find the entity's class when reading it.
        Bundle read = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();

        H5SwitchShareEntity back = read.getParcelable("share");

        assertEquals("L1", back.getLiveId());
        assertEquals("提醒", back.getSwitchLists().get(0).getTitle());
    }
}
