/*
 * Data model for the home banner list: each Banner holds text fields, an image url and a link. It
 * has value equality over all six fields and login-state checks read from title3.
 */
package com.evlavo.fund.main.model;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

@Keep
public class HomeBanner {

    @Nullable
    public List<Banner> dataList;

    @Keep
    public static class Banner {
        // picUrl: 图片url
        // urlLink: 点击链接url
        // title3: 0未登录 1已登录
        @Nullable
        public String title;

        @Nullable
        public String title1;

        @Nullable
        public String title2;

        @Nullable
        public String title3;

        @Nullable
        public String picUrl;

        @Nullable
        public String urlLink;

        /**
         * Compares all six string fields with null-safe equality, and hashCode hashes the same six
         * fields so the two stay consistent.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Banner banner = (Banner) o;
            return Objects.equals(title, banner.title) && Objects.equals(title1, banner.title1) && Objects.equals(title2, banner.title2) && Objects.equals(title3, banner.title3) && Objects.equals(picUrl, banner.picUrl) && Objects.equals(urlLink, banner.urlLink);
        }

        @Override
        public int hashCode() {
            return Objects.hash(title, title1, title2, title3, picUrl, urlLink);
        }

        /**
         * Only exactly "1" counts as the logged-in case. A null title3 or any value other than "0"
         * or "1" makes both this method and isForUnLogin return false.
         */
        public boolean isForLogin() {
            return TextUtils.equals("1", title3);
        }


        public boolean isForUnLogin() {
            return TextUtils.equals("0", title3);
        }
    }
}
