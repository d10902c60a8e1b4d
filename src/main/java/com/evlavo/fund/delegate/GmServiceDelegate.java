/*
 * Runs global service tasks by their handle type: archived ads from a marked-fund sync, merging
 * local favorites, the splash ad, and reloading the group comp type. A task is dispatched only
 * when its shouldHandle() is true, and unknown types are dropped. The splash path asks for a
 * banner list sized to the screen. It then uses IRepository to record the list and pick the ad for
 * this app start, prefetches that ad's image, and keeps its URL and link in the app preferences.
 * Only the archive-ad path reports back to the task.
 */
package com.evlavo.fund.delegate;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.evlavo.fund.FundApi;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.GlobalServiceManager;
import com.evlavo.fund.base.listener.AppServiceListener;
import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.entity.AdvertInfo;
import com.evlavo.fund.common.entity.AdvertList;
import com.evlavo.fund.common.entity.ArchiveAd;
import com.evlavo.fund.common.proto.SyncMarkedfundProto;
import com.evlavo.fund.group.CompTypeManager;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.optional.FavoriteSyncHelper;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;

/**
 * Desc : 全局服务事件处理
 */
public class GmServiceDelegate implements AppServiceListener {
    /**
     * The holder class is loaded only on the first getInstance call, so the single instance is
     * created lazily, once, by class initialisation.
     */
    private static class SingletonHolder {
        private static final GmServiceDelegate sInstance = new GmServiceDelegate();
    }

    public static GmServiceDelegate getInstance() {
        return GmServiceDelegate.SingletonHolder.sInstance;
    }

    /**
     * Holds the splash-ad bookkeeping (ad-list JSON, start-count reset, index choice) used by
     * handleSplashAd.
     */
    private IRepository repository = new IRepository.RepositoryImpl();

    public void executeServiceTask(final GlobalServiceManager.ServiceTask task) {
        if (task == null) {
            return;
        }
        // getReqOpt() is read before shouldHandle(), so any non-null task must carry a ReqOpt.
        int req = task.getReqOpt().getHandleType();
        if (task.shouldHandle()) {
            switch (req) {
                case 12:
                    handleArchiveAd(task);
                    break;
                case 2:
                    handSyncGmOptData();
                    break;
                case 10:
                    handleSplashAd();
                    break;
                case 17:
                    handleGroupAsset();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 存档广告 处理
     */
    private void handleArchiveAd(final GlobalServiceManager.ServiceTask task) {
        FundApi.syncMarkedFunds(1, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> result) {
                if (result.isSuccess()) {
                    ArchiveAd.save((SyncMarkedfundProto.SyncMarkedfundProtoInfo) result.mData);
                }
                // Called on success and failure alike, so the task is told of the outcome either
                // way; the ad is saved only on success.
                notifyTaskCallback(result, task);
            }
        });
    }

    /**
     * 存档基和自选和并
     */
    private void handSyncGmOptData() {
        FavoriteSyncHelper.migrateLocalFavorites();
    }

    /**
     * 通知调用者
     */
    private void notifyTaskCallback(final ReqResult<ReqNetOpt> r, final GlobalServiceManager.ServiceTask task) {
        // Results served from cache are not passed on, which leaves the task to be finished by a
        // network result.
        if (task == null || r.isResultFromCache()) {
            return;
        }
        // The result and finish() are posted through the app handler rather than run on the
        // request callback's thread. On failure, mData is handed over as it is.
        FundApp.getApp().getHandler().post(new Runnable() {
            @Override
            public void run() {
                task.setResult(r.mData);
                task.finish();
            }
        });
    }

    /**
     * 开屏广告
     */
    private void handleSplashAd() {

        int[] i = getImageDisplay();
        // The requested width and height come from the screen-width bucket in getImageDisplay.
        CommonRequests.getBannerList(String.valueOf(i[0]), String.valueOf(i[1]), "zsjj-startup", 1, new IReqNetFinished() {
            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> r) {
                if (r.isSuccess()) {
                    final AdvertList mData = (AdvertList) r.mData;
                    if (null != mData && mData.getResultList() != null && mData.getResultList().size() > 0) {
                        repository.cacheAnalyticsAd(mData.getResultList());
                        // This must run before the start count is read on the next line: a changed
                        // ad list clears SF_APP_START_TOTAL_TIMES, and the read then falls back to
                        // 1, which picks index 0.
                        repository.resetAppStartCount(mData.getResultList());
                        // With 3 ads and a start count of 5, getModel gives 5 % 3 = 2, minus 1 =
                        // index 1. A count of 3 gives 0, which becomes 3, so index 2.
                        int model = repository.getModel(FundApp.getApp().getsF().getInt("SF_APP_START_TOTAL_TIMES", 1), mData.getResultList().size());
                        AdvertInfo advertInfo = repository.getValidityAd(model, mData.getResultList());
                        // getValidityAd returns an empty AdvertInfo instead of null when no ad
                        // fits, so the empty picture URL check is what detects that nothing is
                        // shown.
                        if (advertInfo != null && !TextUtils.isEmpty(advertInfo.getPicUrl())) {
                            String pictureUrl = advertInfo.getPicUrl();
                            String jumpUrl = advertInfo.getUrlLink();
                            // The image is prefetched into the memory and disk caches only when
                            // its URL differs from the stored one; an unchanged URL leaves both
                            // keys as they are.
                            if (!StringUtils.isEqual(pictureUrl, FundApp.getApp().getsF().getString("SF_SPLASH_AD", null))) {
                                ImageLoader.load(pictureUrl, new DisplayOptions.Builder().setMemoryCache(true).setDiskCache(true).setConfig(Bitmap.Config.RGB_565).build(), null);
                                FundApp.getApp().getsF().edit().putString("SF_SPLASH_AD", pictureUrl).apply();
                                FundApp.getApp().getsF().edit().putString("SF_SPLASH_AD_LINK", jumpUrl).apply();
                            }
                        } else {
                            FundApp.getApp().getsF().edit().remove("SF_SPLASH_AD").apply();
                            FundApp.getApp().getsF().edit().remove("SF_SPLASH_AD_LINK").apply();
                        }
                    } else {
                        // An empty or missing list clears the stored ad, whereas a failed request
                        // leaves the previous ad in place.
                        FundApp.getApp().getsF().edit().remove("SF_SPLASH_AD").apply();
                        FundApp.getApp().getsF().edit().remove("SF_SPLASH_AD_LINK").apply();
                    }
                }
            }
        });
    }

    /**
     * @return 按屏幕宽度选取的图片宽高
     */
    private int[] getImageDisplay() {
        int[] i = new int[2];
        int[] px = SysUtils.getDisplay(FundApp.getApp());
        int w = px[0];
        // Buckets by screen width only: 480 or less asks for 480x800, 481 to 800 for 720x1280, and
        // anything wider, for example 1080, for 1080x1920.
        if (w <= 480) {
            i[0] = 480;
            i[1] = 800;
        } else if (w <= 800) {
            i[0] = 720;
            i[1] = 1280;
        } else {
            i[0] = 1080;
            i[1] = 1920;
        }
        return i;
    }

    /**
     * 切换群组 处理
     */
    private void handleGroupAsset() {
        CompTypeManager.getInstance().reloadCompType();
    }

    @Override
    public void onDestroy() {
    }
}
