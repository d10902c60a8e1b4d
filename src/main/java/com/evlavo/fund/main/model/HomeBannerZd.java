/*
 * Picks one banner entry from a list according to whether the current user is logged in, then
 * turns that entry's string fields into display colors and a flag. getBannerZdData scans dataList
 * in order and returns the first entry whose title3 flag agrees with UserCache's login check. The
 * nested entry class reads title1 as a background color with a white fallback and title2 as a code
 * that selects both text color and the dark-banner flag.
 */
package com.evlavo.fund.main.model;

import android.text.TextUtils;

import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.utils.StringUtils;

import java.util.List;

public class HomeBannerZd {

    public List<BannerZdData> dataList;


    /**
     * Returns null when the list is empty or when no entry matches the login state; with several
     * matches, list order decides.
     */
    public BannerZdData getBannerZdData() {
        if (CollectionUtils.isEmpty(dataList))
            return null;
        if (UserCache.getCurrentUser().isLogined()) {
            for (BannerZdData data : dataList) {
                if (data.isLogin())
                    return data;
            }
        } else {
            for (BannerZdData data : dataList) {
                if (!data.isLogin())
                    return data;
            }
        }

        return null;
    }

    public static class BannerZdData {

        public String picUrl;
        public String title1;
        public String title2;
        public String title3;
        public String urlLink;


        /**
         * title3 equal to "1" marks an entry for logged-in users; any other value marks it for
         * guests.
         */
        public boolean isLogin() {
            return StringUtils.isEqual(title3, "1");
        }

        public String getZdBannerColor() {
            return TextUtils.isEmpty(title1) ? "#ffffff" : title1;
        }

        /**
         * Only "2" yields white text; "1" and every other value give the same grey.
         */
        public String getZdBannerTextColor() {
            if (StringUtils.isEqual(title2, "1"))
                return "#bbbdcb";
            else if (StringUtils.isEqual(title2, "2"))
                return "#ffffff";
            else
                return "#bbbdcb";
        }

        /**
         * Only title2 equal to "1" returns true, which pairs the dark flag with the grey text
         * color above.
         */
        public boolean isNeedZdBannerBlack() {

            if (StringUtils.isEqual(title2, "1"))
                return true;
            else if (StringUtils.isEqual(title2, "2"))
                return false;
            else
                return false;
        }
    }


}
