/*
 * Sorts UserCompositeInfo protos newest first by creation date. Each date is converted from
 * "yyyy-MM-dd HH:mm:ss" text to milliseconds through DateUtils.parseToMillis. Entries that are
 * null or lack a date go after all dated ones.
 */
package com.evlavo.fund.group.sort;

import android.text.TextUtils;

import com.evlavo.fund.common.proto.UserCompositeListProto;
import com.evlavo.lib.utils.DateUtils;

import java.io.Serializable;
import java.util.Comparator;

public class CreateDateComparator implements Serializable,Comparator<UserCompositeListProto.UserCompositeInfo> {
    @Override
    public int compare(UserCompositeListProto.UserCompositeInfo o1, UserCompositeListProto.UserCompositeInfo o2) {
        String d1 = o1 == null ? null : o1.getCreateDate();
        String d2 = o2 == null ? null : o2.getCreateDate();

        if (!TextUtils.isEmpty(d1)){
            if (!TextUtils.isEmpty(d2)){
                // Both dates are parsed with the same pattern, and a later timestamp yields -1, so
                // it sorts ahead. How text that does not match the pattern orders depends on what
                // parseToMillis returns for it.
                long time1 = DateUtils.parseToMillis(d1, "yyyy-MM-dd HH:mm:ss");
                long time2 = DateUtils.parseToMillis(d2, "yyyy-MM-dd HH:mm:ss");
                if (time1 > time2){
                    return -1;
                } else if (time1 < time2){
                    return 1;
                } else {
                    return 0;
                }
            } else {
                // Only o1 has a date, so it precedes o2. Two missing dates tie at 0.
                return -1;
            }
        } else {
            if (!TextUtils.isEmpty(d2)){
                return 1;
            } else {
                return 0;
            }
        }
    }
}
