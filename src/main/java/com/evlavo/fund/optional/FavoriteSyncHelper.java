/*
 * Keeps the user's favorite list in step with the server. migrateLocalFavorites uses the login
 * state and the persisted boolean preference sf_history_fundfav_table to decide whether to push
 * local favorites up. When it does, it gathers the codes of local sync records whose status is "0"
 * and hands them to resetPositions. It then uploads the resulting favorite list and pulls the
 * server list back down through reloadFavorites, which saves it into the optional repository. The
 * upload's success and error callbacks each set that preference to true, so later calls skip
 * straight to the download. syncFavoritesFromServer and updateFavorFlag stand alone: one issues a
 * request through the global service manager when getHboneNo() is non-empty, and the other runs a
 * direct SQL update.
 */
package com.evlavo.fund.optional;

import com.evlavo.fund.RepositoryProvider;
import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.db.DbHelper;
import com.evlavo.fund.base.db.SqlExeObj;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.collect.FavoriteDbManager;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.entity.UserSyncOptBean;
import com.evlavo.fund.common.entity.UserfavoriteModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 自选与服务器同步相关
 */
public class FavoriteSyncHelper {

    /**
     * 加载自选数据
     */
    static void reloadFavorites() {
        // Only delegates to fetchFavorites, so each migration step in this class that calls it
        // ends with a fresh download of the server list.
        fetchFavorites();
    }

    /**
     * 从服务器同步自选
     */
    public static void syncFavoritesFromServer() {
        // No request is made when the current user's getHboneNo() is empty; the ReqOpt arguments
        // and the null second argument go to the global service manager as written.
        if (!StringUtils.isEmpty(UserCache.getCurrentUser().getHboneNo())) {
            ReqOpt mReqOpt = new ReqOpt(0, "", 2);
            FundApp.getApp().getGlobalServiceMger().request(mReqOpt, null);
        }
    }

    /**
     * 上传本地自选
     */
    public static void migrateLocalFavorites() {

        // When not logged in the preference is still set to true, so after a later login this
        // method takes the second branch and only downloads instead of uploading local favorites.
        if (!UserCache.getCurrentUser().isLogined()) {
            // 未登录不同步
            GlobalApp.getApp().getsF().edit().putBoolean("sf_history_fundfav_table", true).apply();
        } else if (GlobalApp.getApp().getsF().getBoolean("sf_history_fundfav_table", false)) {
            // The preference is already true, so nothing is uploaded and only the server list is
            // fetched.
            FavoriteSyncHelper.reloadFavorites();
        } else {
            // The local database read and resetPositions run on the io scheduler; the result is
            // delivered on the Android main thread, where the upload is started.
            Single.fromCallable(new Callable<List<NetWorthBean>>() {
                @Override
                public List<NetWorthBean> call() throws Exception {
                    return collectLocalFavoriteCodes();
                }

                private List<NetWorthBean> collectLocalFavoriteCodes() throws Exception {
                    List<UserSyncOptBean> datas = FavoriteSyncHelper.loadLocalFavorites();
                    // Builds a comma-separated code list; for example, records (A,"0"), (B,"1")
                    // and (C,"0") give "A,C".
                    StringBuffer newCode = new StringBuffer();
                    if (!CollectionUtils.isEmpty(datas)) {
                        for (int i = 0; i < datas.size(); i++) {
                            UserSyncOptBean bean = datas.get(i);
                            if (StringUtils.isEqual((Object) "0", (Object) bean.getStatus())) {
                                // The separator is added only once the buffer already holds a
                                // code, so the string never starts with a comma.
                                if (!StringUtils.isEmpty(newCode.toString())) {
                                    newCode.append(",");
                                }
                                newCode.append(bean.getCode());
                            }
                        }
                    }
                    // Runs even when no record qualified, in which case resetPositions receives an
                    // empty string; the list read back afterwards by getFavoriteBeans is what gets
                    // uploaded.
                    FavoriteDbManager.getInstance().resetPositions(newCode.toString());
                    return FavoriteDbManager.getInstance().getFavoriteBeans();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableSingleObserver<List<NetWorthBean>>() {
                @Override
                public void onSuccess(List<NetWorthBean> data) {
                    onLocalFavoritesLoaded(data);
                }

                public void onLocalFavoritesLoaded(List<NetWorthBean> list) {
                    // There is nothing local to upload, so the migration is marked done and the
                    // server list is downloaded.
                    if (CollectionUtils.isEmpty(list)) {
                        GlobalApp.getApp().getsF().edit().putBoolean("sf_history_fundfav_table", true).apply();
                        FavoriteSyncHelper.reloadFavorites();
                    } else {
                        // Uploads the codes joined by the optional repository's joinCodes; both
                        // onUploadResult and onError set the preference and reload, so this method
                        // does not retry a failed upload.
                        CommonRequests.sortUserFavorite(UserCache.getCurrentUser().getHboneNo(),
                                RepositoryProvider.getOptionalRepository().joinCodes(list), "1")
                                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                                    @Override
                                    public void onNext(ReqResult<ReqNetOpt> data) {
                                        onUploadResult(data);
                                    }

                                    public void onUploadResult(ReqResult<ReqNetOpt> result) {
                                        GlobalApp.getApp().getsF().edit().putBoolean("sf_history_fundfav_table", true).apply();
                                        FavoriteSyncHelper.reloadFavorites();
                                    }

                                    @Override
                                    public void onError(Throwable error) {
                                        error.printStackTrace();
                                        GlobalApp.getApp().getsF().edit().putBoolean("sf_history_fundfav_table", true).apply();
                                        FavoriteSyncHelper.reloadFavorites();
                                    }
                                });
                    }
                }

                @Override
                public void onError(Throwable error) {
                    error.printStackTrace();
                    // A failure while reading local data is handled like an empty list: the
                    // preference is set and the server list is downloaded.
                    GlobalApp.getApp().getsF().edit().putBoolean("sf_history_fundfav_table", true).apply();
                    FavoriteSyncHelper.reloadFavorites();
                }
            });
        }
    }

    private static void fetchFavorites() {
        CommonRequests.getUserFavoriteList(UserCache.getCurrentUser().getHboneNo(), "1")
                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onNext(ReqResult<ReqNetOpt> data) {
                        onFavoritesFetched(data);
                    }

                    public void onFavoritesFetched(ReqResult<ReqNetOpt> reqResult) {
                        // A response without mData is ignored, which leaves the local repository
                        // as it was.
                        if (null == reqResult.mData) {
                            return;
                        }
                        // The cast requires mData to be a UserfavoriteModel; any other type throws
                        // ClassCastException here.
                        UserfavoriteModel nwlb = (UserfavoriteModel) reqResult.mData;
                        // The Boolean that saveFavorites emits is not acted on, because
                        // onFavoritesStored is empty and errors are only printed.
                        RepositoryProvider.getOptionalRepository().saveFavorites(nwlb.dataList).subscribe(new SilentCompleteObserver<Boolean>() {

                            @Override
                            public void onNext(Boolean data) {
                                onFavoritesStored(data);
                            }

                            @Override
                            public void onError(Throwable error) {
                                error.printStackTrace();
                            }

                            public void onFavoritesStored(Boolean storeSuccessful) {
                            }

                        });
                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                    }
                });
    }

    private static List<UserSyncOptBean> loadLocalFavorites() {
        try {
            // On WrapException the stack trace is printed and null is returned; the caller checks
            // CollectionUtils.isEmpty before it calls size().
            return FavoriteDbManager.getInstance().getSyncOptions();
        } catch (WrapException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 把自选表中 favor 为 2 的记录改为 1
     */
    public static void updateFavorFlag() {
        // Rows whose favor is anything other than 2 are left untouched, and no result of the
        // execution is checked.
        SqlExeObj sqle = new SqlExeObj("update tb_fundfav set favor =1 where favor in(2)");
        DbHelper.execute(sqle);
    }
}
