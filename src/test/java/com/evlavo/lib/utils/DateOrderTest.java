/*
 * Sorts composite entries with CreateDateComparator and checks the order: later date-times come
 * first, and entries whose date cannot be read come last.
 */
package com.evlavo.lib.utils;

import static org.junit.Assert.assertEquals;

import com.evlavo.fund.common.proto.UserCompositeListProto.UserCompositeInfo;
import com.evlavo.fund.group.sort.CreateDateComparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The composite list sorts newest first through DateUtils' parsing; an unreadable date sorts as the oldest. */
@RunWith(RobolectricTestRunner.class)
public class DateOrderTest {

    private static UserCompositeInfo info(String date) {
        // buildPartial skips protobuf's required-field check, so a message with only the create
        // date set can be built.
        return UserCompositeInfo.newBuilder().setCreateDate(date).buildPartial();
    }

    @Test
    public void sortsCompositesNewestFirst() {
        List<UserCompositeInfo> list = new ArrayList<>(Arrays.asList(info("2023-05-01 09:00:00"), info("bad"),
                info(""), info("2024-01-02 03:04:05"), info("2023-05-01 10:00:00")));
        Collections.sort(list, new CreateDateComparator());
        List<String> dates = new ArrayList<>();
        for (UserCompositeInfo i : list) dates.add(i.getCreateDate());
        // Same-day entries order by time, 10:00 before 09:00; the two unreadable entries keep
        // their input order because Collections.sort is stable.
        assertEquals(Arrays.asList("2024-01-02 03:04:05", "2023-05-01 10:00:00", "2023-05-01 09:00:00", "bad", ""), dates);
    }
}
