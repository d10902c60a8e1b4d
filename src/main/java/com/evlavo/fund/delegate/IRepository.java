/*
 * Chooses the splash ad to show and keeps its bookkeeping in the app preferences.
 * resetAppStartCount stores the ad list as JSON and clears the start counter when the list
 * changes. getModel turns that counter into a zero-based list index. getValidityAd starts at that
 * index and walks forward past expired ads, using getTitle2() as the end time. cacheAnalyticsAd
 * maps each picture URL to a fixed code.
 */
package com.evlavo.fund.delegate;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evlavo.annotation.aop.ExceptionAnnotation;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.common.entity.AdvertInfo;
import com.evlavo.lib.utils.DateUtils;
import com.evlavo.lib.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public interface IRepository {

    /**
     * Preference key holding the last ad list as JSON, used to notice when the list changes.
     */
    String SF_APP_STORE_AD = "SF_APP_STORE_AD";

    void cacheAnalyticsAd(List<AdvertInfo> advertInfo);

    AdvertInfo getValidityAd(int model, List<AdvertInfo> advertInfo);

    int getModel(int count, int adSize);

    void resetAppStartCount(List<AdvertInfo> advertInfo);

    /**
     * 实现类
     */
    class RepositoryImpl implements IRepository {

        @Override
        public void resetAppStartCount(List<AdvertInfo> advertInfo) {
            // A null or empty list leaves both the stored JSON and the counter untouched.
            if (advertInfo != null && advertInfo.size() != 0) {
                // The counter is cleared only when a previous list was stored and its JSON
                // differs; the very first list keeps the existing count.
                if (!TextUtils.isEmpty(FundApp.getApp().getsF().getString(SF_APP_STORE_AD, ""))
                        && !StringUtils.isEqual(FundApp.getApp().getsF().getString(SF_APP_STORE_AD, ""), new Gson().toJson(advertInfo))) {
                    FundApp.getApp().getsF().edit().remove("SF_APP_START_TOTAL_TIMES").apply();
                }
                FundApp.getApp().getsF().edit().putString(SF_APP_STORE_AD, new Gson().toJson(advertInfo)).apply();
            }
        }

        @Override
        public int getModel(int count, int adSize) {
            // With count 7 and adSize 4, 7 % 4 = 3 gives index 2; count 4 gives 0, which becomes
            // 4, so index 3. adSize must be positive, which the caller ensures by passing only
            // non-empty lists.
            int model = count % adSize;
            if (model == 0) {
                model = adSize;
            }
            return --model;
        }

        @ExceptionAnnotation
        @Override
        public AdvertInfo getValidityAd(int model, List<AdvertInfo> advertInfo) {
            if (advertInfo == null || advertInfo.size() == 0 || model < 0) {
                return new AdvertInfo();
            }
            // When every non-null ad has expired, an empty ad is returned at once; otherwise some
            // entry is still live, so the forward walk below reaches it or a null entry and stops.
            if (isAllValidityAd(advertInfo)) {
                return new AdvertInfo();
            }
            // Going past the end wraps the walk back to index 0.
            if (model >= advertInfo.size()) {
                return getValidityAd(0, advertInfo);
            }
            AdvertInfo adIn = advertInfo.get(model);
            // A null entry ends the search with an empty ad instead of being skipped.
            if (adIn == null) {
                return new AdvertInfo();
            }
            SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // An ad is skipped when compareDateTime ranks the current time after its getTitle2().
            // For example, with [expired, live] and model 0, the call moves on to index 1.
            if (DateUtils.compareDateTime(dff.format(new Date()), adIn.getTitle2()) > 0) {
                return getValidityAd(++model, advertInfo);
            }
            return adIn;
        }

        @ExceptionAnnotation
        @Override
        public void cacheAnalyticsAd(List<AdvertInfo> advertInfos) {
            if (advertInfos == null || advertInfos.size() == 0) {
                return;
            }
            // Only lists of one to four ads get codes; longer lists store nothing. Each picture
            // URL itself is used as the preference key.
            if (advertInfos.size() == 1) {
                FundApp.getApp().getsF().edit().putString(advertInfos.get(0).getPicUrl(), "75710").apply();
            }
            if (advertInfos.size() == 2) {
                FundApp.getApp().getsF().edit().putString(advertInfos.get(0).getPicUrl(), "75710").apply();
                FundApp.getApp().getsF().edit().putString(advertInfos.get(1).getPicUrl(), "75720").apply();
            }
            if (advertInfos.size() == 3) {
                FundApp.getApp().getsF().edit().putString(advertInfos.get(0).getPicUrl(), "75710").apply();
                FundApp.getApp().getsF().edit().putString(advertInfos.get(1).getPicUrl(), "75720").apply();
                FundApp.getApp().getsF().edit().putString(advertInfos.get(2).getPicUrl(), "75730").apply();
            }
            if (advertInfos.size() == 4) {
                FundApp.getApp().getsF().edit().putString(advertInfos.get(0).getPicUrl(), "75710").apply();
                FundApp.getApp().getsF().edit().putString(advertInfos.get(1).getPicUrl(), "75720").apply();
                FundApp.getApp().getsF().edit().putString(advertInfos.get(2).getPicUrl(), "75730").apply();
                FundApp.getApp().getsF().edit().putString(advertInfos.get(3).getPicUrl(), "75740").apply();
            }
        }

        @ExceptionAnnotation
        private boolean isAllValidityAd(List<AdvertInfo> advertInfo) {
            for (AdvertInfo adIn : advertInfo) {
                // Null entries are ignored, so a list made up only of nulls counts as all expired.
                if (adIn != null) {
                    SimpleDateFormat dff = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    if (DateUtils.compareDateTime(dff.format(new Date()), adIn.getTitle2()) <= 0) {
                        return false;
                    }
                }
            }
            return true;
        }
    }
}
