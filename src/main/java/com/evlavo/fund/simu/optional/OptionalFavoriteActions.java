/*
 * Keeps the user's favorite funds in step between the server and the local tables in
 * OptionalFavoriteStore. A full sync fetches the server list, caches its size under "SMCOUNT" in
 * the app's object map, joins the fund codes with commas and sends them to a second request, whose
 * response rebuilds the local tables on an io thread. A single add or remove first passes a count
 * limit check and then sends the change to the server. Once the server answers, it updates the
 * local rows, moves an added fund to the front of the order and posts true on the
 * "FROM_OPTIONAL_SYNC_SM" channel. Sync paths post false on that channel when they finish or fail.
 */
package com.evlavo.fund.simu.optional;

import android.content.Context;

import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.rx.TransformerFactory2;
import com.evlavo.fund.base.track.AnalyticsHelper;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.entity.OptionalEntity;
import com.evlavo.fund.common.entity.UserfavoriteModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmFavoriteItem;
import com.evlavo.fund.simu.entity.SmOptResponseBody;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.NumberUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class OptionalFavoriteActions {

    /**
     * 同步自选到本地DB<br/>
     * 
     */
    public static void syncFavorites() {
        // No callback is passed, so only the local tables, the cached count and the channel are
        // affected.
        syncFavoritesWithCallback(null);
    }

    /**
     * The callback may be null, and it is called only when the server list is non-empty.
     */
    public static void syncFavoritesWithCallback(OptionalTextCallback callback) {
        // Logged-out users are skipped with no request and no channel value posted.
        if (!UserCache.getCurrentUser().isLogined()) {
            return;
        }
        // The request is made for the current user's hbone number with the type argument "4",
        // which is the same argument the modify requests below pass.
        CommonRequests.getUserFavoriteList(UserCache.getCurrentUser().getHboneNo(), "4")
            .subscribe(new SilentCompleteObserver() {
                @Override
                public void onNext(Object o) {
                    // The observer receives untyped items, and the cast assumes the request emits
                    // ReqResult values.
                    handleResult((ReqResult<ReqNetOpt>) o);
                }

                public void handleResult(final ReqResult<ReqNetOpt> result) {
                    // A result with no data returns quietly, so nothing is posted and the cached
                    // count keeps its old value.
                    if (result.mData == null) {
                        return;
                    }
                    UserfavoriteModel mData = (UserfavoriteModel) result.mData;
                    if (CollectionUtils.isEmpty(mData.dataList)) {
                        // An empty server list clears the local tables and the cached count, then
                        // signals the end of the sync.
                        GlobalApp.getApp().getMapObj().put("SMCOUNT", 0);
                        // The delete and the false value both run on an io thread, so listeners
                        // are told only after the rows are gone.
                        Single.fromCallable((Callable<Object>) () -> {
                            OptionalFavoriteStore.getInstance().clearFavorites();
                            EventBus.getInstance().getChannel("FROM_OPTIONAL_SYNC_SM", Boolean.class).postValue(false);
                            return true;
                        }).subscribeOn(Schedulers.io()).subscribe();
                        return;
                    }
                    // The count is cached before the local rows are rebuilt, so toggleFavorite
                    // checks the limit against the server's size at once.
                    GlobalApp.getApp().getMapObj().put("SMCOUNT", mData.dataList.size());
                    // Builds a comma-separated list of codes: for codes A, B and C the loop yields
                    // "A,B,C", because a comma is added only before entries after the first.
                    StringBuilder ref = new StringBuilder();
                    for (UserfavoriteModel.UserFavoriteData data : mData.dataList) {
                        if (ref.length() != 0) {
                            ref.append(",");
                        }
                        ref.append(data.jjdm);
                    }
                    // The callback gets the joined codes before the second request is sent,
                    // whatever that request's outcome.
                    if (callback != null) {
                        callback.onText(ref.toString());
                    }
                    // The second request's response carries the full fund details that replace the
                    // local favorite rows.
                    SimuRequests.syncFavoriteFunds(ref.toString(), UserCache.getCurrentUser().getHboneNo(), 1, new IReqNetFinished() {
                        @Override
                        public void onReqNetFinished(ReqResult<ReqNetOpt> result1) {
                            if (result1.isSuccess() && result1.mData != null) {
                                // Clearing tb_favorite, writing the order and inserting the rows
                                // run in this sequence on one io thread, so old rows are deleted
                                // before the new ones are written. saveSyncResponse then posts the
                                // closing false value itself.
                                Single.fromCallable((Callable<Object>) () -> {
                                    AppLog.logTagged("OPT", "reqSmOptionalSync start");
                                    OptionalFavoriteStore.getInstance().clearFavorites();
                                    SmOptResponseBody mData1 = (SmOptResponseBody) result1.mData;
                                    OptionalFavoriteStore.getInstance().saveFundOrder(mData1.getFundList());
                                    OptionalFavoriteStore.getInstance().saveSyncResponse(mData1);
                                    AppLog.logTagged("OPT", "reqSmOptionalSync end");
                                    return mData1;
                                }).subscribeOn(Schedulers.io()).subscribe();
                            } else {
                                // A failed second request, or one with no data, posts false here
                                // because saveSyncResponse never runs.
                                EventBus.getInstance().getChannel("FROM_OPTIONAL_SYNC_SM", Boolean.class).postValue(false);
                            }
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // An error in the first request also ends the sync with false, so listeners
                    // don't wait for a value that never comes.
                    EventBus.getInstance().getChannel("FROM_OPTIONAL_SYNC_SM", Boolean.class).postValue(false);
                }
            });
    }

    /**
     * Sends a batch change for the given code string. Errors only print the stack trace, with no
     * sync and no event.
     */
    public static void updateRemoteFavorite(final String code, boolean isFavorite) {
        CommonRequests.modifyUserFavoriteBatch(UserCache.getCurrentUser().getHboneNo(), code, "4", isFavorite)
                .subscribe(new SilentCompleteObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ReqResult<ReqNetOpt>) o);
                    }

                    public void handleResult(final ReqResult<ReqNetOpt> result) {
                        // Runs whatever the result's success flag is, so the local list is rebuilt
                        // from the server after every answered change.
                        syncFavorites();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * 添加和删除自选时统一调用该接口<br/>
     */
    public static boolean toggleFavorite(Context context, final String code, final String title, final String fundType, final String fundStyle,
                                      final int operate) {
        // Returns false only when an add is refused by the limit. Removes and accepted adds return
        // true before the server answers, so the return value says nothing about the request's
        // result.
        String countLimit;
        // Any operate value other than 1 is handled as a removal here, on the server and in the
        // local store.
        if (operate == 1) {
            // The limit is read from shared preferences under "OptionalUpperLimit" with "500" as
            // default. An unparsable stored value falls back to 500 in the check, while the toast
            // shows the raw string.
            countLimit = GlobalApp.getApp().getsF().getString("OptionalUpperLimit", "500");
            Object sizeCache = GlobalApp.getApp().getMapObj().get("SMCOUNT");
            // An absent cached count counts as zero. With the default limit and 500 cached, an add
            // is refused; with 499 cached, it goes ahead.
            int currentSize = sizeCache == null ? 0 : (int) sizeCache;
            if(currentSize >= NumberUtils.parseIntOrDefault(countLimit, 500)) {
                AppLog.showToast(String.format("添加失败：自选基金已满%1$s个", countLimit));
                return false;
            }
            if (context != null) {
                // Analytics are recorded only when a context is given, and adds and removes use
                // different event ids.
                AnalyticsHelper.trackEventVarargs(context, "90010", code);
            }
        } else {
            if (context != null) {
                AnalyticsHelper.trackEventVarargs(context, "90020", code);
            }
        }
        pushFavoriteChange(code, fundType, title, fundStyle, operate);
        return true;
    }

    private static void pushFavoriteChange(final String code, final String fundType, final String title, final String fundStyle,
                                           final int operate) {
        // The add flag is operate == 1, matching the check in toggleFavorite.
        CommonRequests.modifyUserFavorite(UserCache.getCurrentUser().getHboneNo(), code, "4",
                operate == 1)
                .subscribe(new SilentCompleteObserver() {
            @Override
            public void onNext(Object o) {
                handleResult((ReqResult<ReqNetOpt>) o);
            }

            public void handleResult(final ReqResult<ReqNetOpt> result) {
                // The local update runs after the server emits any result, without checking its
                // success flag.
                Single.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return doUpdate();
                    }

                    public Boolean doUpdate() throws Exception {
                        try {
                            if (operate == 1) {
                                // Status 1 makes addFavorite raise the cached count by one.
                                OptionalFavoriteStore.getInstance().addFavorite(code, fundType, operate, title, fundStyle);
                                List<SmFavoriteItem> items = OptionalFavoriteStore.getInstance().queryOtherFavoriteItems(code);
                                SmFavoriteItem item;
                                // Both branches put the added code at index 0, and the else branch
                                // only replaces a null or empty list. With other favorites B and
                                // C, adding A writes positions A=0, B=1 and C=2.
                                if (items != null && items.size() > 0) {
                                    item = new SmFavoriteItem();
                                    item.setJjdm(code);
                                    items.add(0, item);
                                } else {
                                    items = new ArrayList<>();
                                    item = new SmFavoriteItem();
                                    item.setJjdm(code);
                                    items.add(0, item);
                                }
                                OptionalFavoriteStore.getInstance().saveFundOrder(items);
                            } else {
                                // Status 0 makes removeFavorites lower the cached count by one.
                                List<OptionalEntity> list = new ArrayList<>();
                                list.add(new OptionalEntity(code, "0"));
                                OptionalFavoriteStore.getInstance().removeFavorites(list, 0);
                            }
                            // An exception before this line skips the post but still returns true,
                            // so the success toast is shown anyway.
                            EventBus.getInstance().getChannel("FROM_OPTIONAL_SYNC_SM", Boolean.class).postValue(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                }).compose(TransformerFactory2.ioMainTransformer()).subscribe(o -> {
                    if (operate == 1) {
                        AppLog.showToast("自选已添加");
                    } else {
                        AppLog.showToast("自选已删除");
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // On a request error the local tables are left unchanged, yet true is still posted
                // so listeners reload.
                if (operate == 1) {
                    AppLog.showToast("自选添加失败");
                } else {
                    AppLog.showToast("自选删除失败");
                }
                EventBus.getInstance().getChannel("FROM_OPTIONAL_SYNC_SM", Boolean.class).postValue(true);
                e.printStackTrace();
            }
        });
    }

    /**
     * 清空本地自选DB表
     */
    public static void clearLocalFavorites() {
        // Only tb_favorite is cleared; the fundsinfoopt positions and the cached count stay as
        // they are.
        OptionalFavoriteStore.getInstance().clearFavorites();
    }

}
