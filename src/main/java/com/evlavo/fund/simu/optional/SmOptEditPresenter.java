/*
 * Presenter for an editable list of followed funds: it merges the user's favorite list from the
 * server with their current holdings and sends edits back. restoreState starts both loads
 * together. loadHoldInfo fills holdItems and sets holdLoaded, while fetchFavoriteList sets
 * favoriteLoaded and rebuilds favoriteItems, and the two flags decide when the loading indicator
 * can be hidden. Edits work on the shared favoriteItems list: deleteSelected removes entries and
 * queues them in deleteItemEntity, moveHeldToTop reorders locally, and importHolds adds missing
 * held funds on the server and reloads. saveOrder sends the queued removals, then the order
 * through deleteFavorites, and ends in syncFavorites, which writes the list to
 * OptionalFavoriteStore.
 */
package com.evlavo.fund.simu.optional;

import android.os.Bundle;
import android.text.TextUtils;

import com.evlavo.fund.base.mvp.BasePresenterImpl;
import com.evlavo.fund.base.rx.SilentCompleteObserver;
import com.evlavo.fund.base.rx.TransformerFactory2;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.common.CommonRequests;
import com.evlavo.fund.common.entity.MoreUserfavoriteModel;
import com.evlavo.fund.common.entity.OptionalEntity;
import com.evlavo.fund.common.entity.UserfavoriteModel;
import com.evlavo.fund.net.entity.http.ReqNetOpt;
import com.evlavo.fund.net.entity.http.ReqResult;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.net.interfaces.IReqNetFinished;
import com.evlavo.fund.net.util.HandleErrorMgr;
import com.evlavo.fund.simu.SimuRequests;
import com.evlavo.fund.simu.entity.SmFavoriteItem;
import com.evlavo.fund.simu.entity.SmHoldInfo;
import com.evlavo.fund.simu.entity.SmHoldItem;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.FormatUtils;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class SmOptEditPresenter extends BasePresenterImpl<EditContract.EditView> implements EditContract.EditPresenterActions {

    /**
     * Holdings from the account balance call; the whole list is replaced by loadHoldInfo only when
     * a successful response carries data.
     */
    private List<SmHoldItem> holdItems = new ArrayList<>();
    /**
     * Working list shown in the editor; buildFavoriteItems, saveChanges and deleteItems refill it
     * in place, deleteSelected removes from it, and moveHeldToTop swaps in a new list object.
     */
    private List<SmFavoriteItem> favoriteItems = new ArrayList<>();
    /**
     * holdLoaded and favoriteLoaded are only ever set to true here; a load path hides loading only
     * once the other flag is also true, so whichever response arrives last closes the indicator.
     */
    private boolean holdLoaded;
    private boolean favoriteLoaded;
    /**
     * Entities removed by deleteSelected, waiting for saveOrder to send them as one batch request;
     * entries accumulate across several deletions until isReady replaces the list.
     */
    private ArrayList<OptionalEntity> deleteItemEntity = new ArrayList<>();

    /**
     * After this call, deleteItemEntity is an empty list.
     */
    public void isReady() {
        // Dropping the queue means the next saveOrder skips the batch removal request and goes
        // straight to sending the order.
        deleteItemEntity = new ArrayList<>();
    }

    /**
     * 排序
     */
    @Override
    @SuppressWarnings("unchecked")
    public void saveOrder(final List items) {
        // With nothing queued only the order is sent; otherwise the removal batch must succeed
        // first, and the order is sent from its onNext.
        if (CollectionUtils.isEmpty(deleteItemEntity)) {
            view.showLoading();
            deleteFavorites(items);
        } else {
            // Codes are joined with commas in queue order, e.g. queued entities with codes A then
            // B give "A,B".
            StringBuilder sb = new StringBuilder();
            for (OptionalEntity entity : deleteItemEntity) {
                if (sb.length() != 0) {
                    sb.append(",");
                }
                sb.append(entity.getJjdm());
            }
            // The flag here is false, where submitImport passes true to the same batch call.
            CommonRequests.modifyUserFavoriteBatch(UserCache.getCurrentUser().getHboneNo(), sb.toString(), "4", false)
                    .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {

                        @Override
                        public void onNext(ReqResult<ReqNetOpt> resp) {
                            deleteFavorites(items);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            throwable.printStackTrace();
                            if (view != null) {
                                view.hideLoading();
                            }
                            // On failure the order is not sent and deleteItemEntity keeps its
                            // entries, so a later saveOrder sends them again.
                            HandleErrorMgr.handTradeErr((WrapException) throwable, true);
                        }
                    });
        }
    }

    /**
     * Sends the given list's order to the server and then stores it locally; despite the name it
     * issues a sort request, not a deletion.
     */
    public void deleteFavorites(final List<SmFavoriteItem> items) {
        // An empty list skips the server call and goes straight to the local sync with refresh on,
        // which hides loading and shows the empty edit state.
        if (CollectionUtils.isEmpty(items)) {
            syncFavorites(items, true);
        } else {
            StringBuilder sb = new StringBuilder();
            // Codes are joined from the last item to the first, e.g. items [A, B, C] are sent as
            // "C,B,A".
            for (int i = items.size() - 1; i >= 0; i--) {
                if (sb.length() != 0) {
                    sb.append(",");
                }
                sb.append(items.get(i).getJjdm());
            }
            CommonRequests.sortUserFavorite(UserCache.getCurrentUser().getHboneNo(), sb.toString(), "4")
                    .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {

                        @Override
                        public void onNext(ReqResult<ReqNetOpt> resp) {
                            // Local storage is updated only after the server accepts the order; on
                            // error neither is changed.
                            syncFavorites(items, true);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (view != null) {
                                view.hideLoading();
                            }
                            HandleErrorMgr.handTradeErr((WrapException) throwable, true);
                        }
                    });
        }

    }


    /**
     * 多选删除
     */
    @Override
    @SuppressWarnings("unchecked")
    public void saveChanges(List list, Map<String, Boolean> selected) {
        // The view's list replaces the working list before deletion, so the selection is matched
        // against what the user currently sees.
        favoriteItems.clear();
        favoriteItems.addAll(list);

        deleteSelected(selected);
    }

    /**
     * 删除
     */
    @Override
    @SuppressWarnings("unchecked")
    public void deleteItems(List list) {
        // Only replaces the working list; nothing is sent or stored until saveOrder.
        favoriteItems.clear();
        favoriteItems.addAll(list);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // The holdings request runs in parallel with the favorite list request; their completion
        // order is not fixed, which is why both flags are checked before hiding loading.
        loadHoldInfo();
        view.showLoading();
        // The callback fires only for a non-empty favorite list; empty, missing or failed
        // responses are handled inside fetchFavoriteList.
        fetchFavoriteList(new FavoriteListCallback() {
            @Override
            public void onFavorites(List<UserfavoriteModel.UserFavoriteData> favorites) {
                buildFavoriteItems(favorites)
                        .subscribe(new SingleObserver<List<SmFavoriteItem>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                bindDisposable(d);
                            }

                            @Override
                            public void onSuccess(List<SmFavoriteItem> favoriteItems) {
                                showItems(favoriteItems);
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (view != null) {
                                    view.showEditList(favoriteItems);
                                    if (holdLoaded && favoriteLoaded) {
                                        view.hideLoading();
                                    }
                                }
                            }

                            // The parameter is ignored and the field is shown; buildFavoriteItems
                            // returns that same field list, so both hold the same items.
                            private void showItems(List<SmFavoriteItem> favoriteItems) {
                                if (view != null) {
                                    view.showEditList(SmOptEditPresenter.this.favoriteItems);
                                    if (holdLoaded && favoriteLoaded) {
                                        view.hideLoading();
                                    }
                                }
                            }
                        });
            }
        });
    }

    /**
     * Loads the favorite list and either hands a non-empty list to the callback or shows the
     * current favoriteItems directly.
     */
    private void fetchFavoriteList(final FavoriteListCallback callback) {
        CommonRequests.getUserFavoriteList(UserCache.getCurrentUser().getHboneNo(), "4")
                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {
                    @Override
                    public void onNext(ReqResult<ReqNetOpt> resp) {
                        // Set before any checks so that every outcome, including missing data and
                        // errors, counts as loaded.
                        favoriteLoaded = true;
                        // With no data the previous favoriteItems stay on screen unchanged.
                        if (resp.mData == null) {
                            if (view != null) {
                                view.showEditList(favoriteItems);
                                if (holdLoaded) {
                                    view.hideLoading();
                                }
                            }
                            return;
                        }
                        UserfavoriteModel uf = (UserfavoriteModel) resp.mData;
                        List<UserfavoriteModel.UserFavoriteData> favorites = uf.dataList;
                        if (CollectionUtils.isEmpty(favorites)) {
                            if (view != null) {
                                view.showEditList(favoriteItems);
                                if (holdLoaded) {
                                    view.hideLoading();
                                }
                            }
                        } else {
                            callback.onFavorites(favorites);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        favoriteLoaded = true;
                        if (view != null) {
                            view.showEditList(favoriteItems);
                            if (holdLoaded) {
                                view.hideLoading();
                            }
                        }
                        HandleErrorMgr.handTradeErr((WrapException) throwable, true);
                    }
                });
    }

    /**
     * Rebuilds the shared favoriteItems list from the server data, one item per entry built from
     * its jjdm and jjjc, and stores it locally before emitting that same list.
     */
    private Single<List<SmFavoriteItem>> buildFavoriteItems(final List<UserfavoriteModel.UserFavoriteData> favorites) {
        return Single.fromCallable(
                new Callable<List<SmFavoriteItem>>() {
                    @Override
                    public List<SmFavoriteItem> call() throws Exception {
                        // The field is cleared in place, so every holder of this list object sees
                        // the rebuilt contents.
                        favoriteItems.clear();
                        for (UserfavoriteModel.UserFavoriteData data : favorites) {
                            favoriteItems.add(new SmFavoriteItem(data.jjdm, data.jjjc));
                        }
                        // Refresh is false, so this local save never touches the view; the caller
                        // shows the list.
                        syncFavorites(favoriteItems, false);
                        return favoriteItems;
                    }
                }
        ).compose(TransformerFactory2.ioMainTransformer());
    }

    /**
     * Loads holdings and enables editing in the view only when at least one holding is known.
     */
    public void loadHoldInfo() {
        SimuRequests.getAccountBalance(UserCache.getCurrentUser().getHboneNo(), 1, new IReqNetFinished() {

            @Override
            public void onReqNetFinished(ReqResult<ReqNetOpt> resp) {
                // A failed or empty response leaves the previous holdItems in place but still
                // marks holdings as loaded.
                if (resp.isSuccess()) {
                    if (resp.mData != null) {
                        SmHoldInfo holdInfo = (SmHoldInfo) resp.mData;
                        holdItems = holdInfo.getFunds();
                    }
                }
                holdLoaded = true;
                if (favoriteLoaded && view != null) {
                    view.hideLoading();
                }
                if (view != null) {
                    // Uses holdItems as they stand after this response, so an earlier successful
                    // load keeps editing enabled after a later failure.
                    view.setEditable(!CollectionUtils.isEmpty(holdItems));
                }
            }

        });
    }

    public void importHolds() {
        importHoldFunds();
    }

    /**
     * Moves favorites that are also held to the front, keeping the relative order within both
     * groups; the result is only local until saveOrder.
     */
    public void moveHeldToTop() {
        // Without holdings there is nothing to move, and loading is never shown.
        if (CollectionUtils.isEmpty(holdItems)) {
            return;
        }
        view.showLoading();
        Single.fromCallable(new Callable<List<SmFavoriteItem>>() {
                    @Override
                    public List<SmFavoriteItem> call() throws Exception {
                        // Works on a copy so the shown list is untouched until the result arrives.
                        List<SmFavoriteItem> copiedItems = new ArrayList<>();
                        copiedItems.addAll(favoriteItems);

                        List<SmFavoriteItem> sortedHeld = new ArrayList<>();
                        // Walks favorites, not holdings, so held items keep their list order; e.g.
                        // favorites [A, B, C, D] with holdings {C, A} give held [A, C], rest [B,
                        // D], result [A, C, B, D].
                        for (SmFavoriteItem favoriteItem : favoriteItems) {
                            for (SmHoldItem holdItem : holdItems) {
                                if (TextUtils.equals(holdItem.getFundCode(), favoriteItem.getJjdm())) {
                                    sortedHeld.add(favoriteItem);
                                    copiedItems.remove(favoriteItem);
                                    break;
                                }
                            }
                        }
                        copiedItems.addAll(0, sortedHeld);
                        return copiedItems;
                    }
                }
        ).compose(TransformerFactory2.ioMainTransformer())
                .subscribe(new SingleObserver<List<SmFavoriteItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        bindDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<SmFavoriteItem> favoriteItems) {
                        showItems(favoriteItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showEditList(favoriteItems);
                            view.hideLoading();
                        }
                    }

                    private void showItems(List<SmFavoriteItem> favoriteItems) {
                        // The reordered copy replaces the field, so later deletions and imports
                        // work on the new order.
                        SmOptEditPresenter.this.favoriteItems = favoriteItems;
                        if (view != null) {
                            view.showEditList(SmOptEditPresenter.this.favoriteItems);
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Works out which held funds are missing from the favorites and submits them in one request,
     * after checking the favorite limit and that holdings exist.
     */
    private void importHoldFunds() {
        // The limit comes from the app's shared settings under "OptionalUpperLimit"; a missing or
        // unparsable value falls back to 500.
        if (favoriteItems.size() == FormatUtils.parseIntOr(GlobalApp.getApp().getsF()
                .getString("OptionalUpperLimit", "500"), 500)) {
            AppLog.showToast(String.format("同步失败，当前关注已达%1$s个上限", GlobalApp.getApp().getsF()
                    .getString("OptionalUpperLimit", "500")));
            return;
        }

        if (CollectionUtils.isEmpty(holdItems)) {
            AppLog.showToast("您当前还没有基金持仓哦！");
            return;
        }

        // Starts from all holdings and removes each one already followed; e.g. holdings [X, Y, Z]
        // with Y already a favorite leave [X, Z], sent as "X,Z".
        List<SmHoldItem> needsImport = new ArrayList<>();
        needsImport.addAll(holdItems);
        for (SmHoldItem holdItem : holdItems) {
            for (SmFavoriteItem favoriteItem : favoriteItems) {
                if (TextUtils.equals(holdItem.getFundCode(), favoriteItem.getJjdm())) {
                    needsImport.remove(holdItem);
                }
            }
        }

        // When every holding is already followed, a toast is shown and no request or loading
        // indicator follows.
        if (CollectionUtils.isEmpty(needsImport)) {
            AppLog.showToast("当前列表已包含全部持仓基金，无需导入！");
            return;
        }
        view.showLoading();
        StringBuilder sb = new StringBuilder();
        for (SmHoldItem item : needsImport) {
            if (sb.length() != 0) {
                sb.append(",");
            }
            sb.append(item.getFundCode());
        }
        submitImport(sb.toString());
    }

    /**
     * The true flag makes the batch call an addition. A response with no data ends here, and
     * loading is hidden.
     */
    private void submitImport(String productCode) {
        CommonRequests.modifyUserFavoriteBatch(UserCache.getCurrentUser().getHboneNo(), productCode, "4", true)
                .subscribe(new SilentCompleteObserver<ReqResult<ReqNetOpt>>() {

                    @Override
                    public void onNext(ReqResult<ReqNetOpt> resp) {
                        if (resp.mData == null) {
                            if (view != null) {
                                view.hideLoading();
                            }
                            return;
                        }
                        MoreUserfavoriteModel mod = (MoreUserfavoriteModel) resp.mData;
                        // A toast is shown only for full or partial success; any other result
                        // reloads the list without one.
                        if (mod.isAllSuccess()) {
                            AppLog.showToast("成功导入持仓基金！");
                        } else if (mod.isPartSuccess()) {
                            AppLog.showToast("部分同步成功，当前关注已达" + GlobalApp.getApp().getsF()
                                    .getString("OptionalUpperLimit", "500") + "个上限");
                        }
                        // The list is fetched again so newly added funds appear, in the server's
                        // order.
                        fetchFavoriteList(new FavoriteListCallback() {
                            @Override
                            public void onFavorites(List<UserfavoriteModel.UserFavoriteData> favorites) {
                                buildFavoriteItems(favorites)
                                        .subscribe(new SingleObserver<List<SmFavoriteItem>>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                bindDisposable(d);
                                            }

                                            @Override
                                            public void onSuccess(List<SmFavoriteItem> favoriteItems) {
                                                showItems(favoriteItems);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                if (view != null) {
                                                    view.showEditList(favoriteItems);
                                                    view.hideLoading();
                                                }
                                            }

                                            // Loading is hidden here without checking holdLoaded,
                                            // unlike the initial load; but if the reloaded list is
                                            // empty or missing, fetchFavoriteList still hides it
                                            // only when holdLoaded is true.
                                            private void showItems(List<SmFavoriteItem> favoriteItems) {
                                                if (view != null) {
                                                    view.showEditList(SmOptEditPresenter.this.favoriteItems);
                                                    view.hideLoading();
                                                }
                                            }
                                        });
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (view != null) {
                            view.hideLoading();
                        }
                        HandleErrorMgr.handTradeErr((WrapException) throwable, true);
                    }
                });
    }

    /**
     * Replaces the locally stored favorites with the given items; refresh decides whether the view
     * is closed out afterwards.
     */
    private void syncFavorites(final List<SmFavoriteItem> items, final boolean refresh) {
        // Clearing and saving the order run at once on the calling thread; only saveFavorites runs
        // inside the Single.
        OptionalFavoriteStore.getInstance().clearFavorites();
        OptionalFavoriteStore.getInstance().saveFundOrder(items);
        Single.fromCallable(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        OptionalFavoriteStore.getInstance().saveFavorites(items);
                        return null;
                    }
                }
        ).compose(TransformerFactory2.ioMainTransformer())
                .subscribe(new SingleObserver<Void>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        bindDisposable(d);
                    }

                    @Override
                    public void onSuccess(Void result) {
                        showItems(null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With refresh on, success and failure end the same way, by hiding loading
                        // and showing the empty edit state.
                        if (refresh) {
                            if (view != null) {
                                view.hideLoading();
                                view.showEditEmpty();
                            }
                        }
                    }

                    private void showItems(List<SmFavoriteItem> favoriteItems) {
                        if (refresh) {
                            if (view != null) {
                                view.hideLoading();
                                view.showEditEmpty();
                            }
                        }
                    }
                });
    }

    /**
     * Removes the checked entries from favoriteItems and queues them for saveOrder; nothing is
     * sent to the server here.
     */
    private void deleteSelected(final Map<String, Boolean> selected) {
        // An empty selection shows a toast and returns before loading is shown.
        if (selected.size() == 0) {
            AppLog.showToast("请先选择要删除的自选");
            return;
        }
        view.showLoading();
        Single.fromCallable(new Callable<ArrayList<OptionalEntity>>() {
                    @Override
                    public ArrayList<OptionalEntity> call() throws Exception {
                        if (selected != null) {
                            ArrayList<OptionalEntity> newList = new ArrayList<>();
                            Set<Map.Entry<String, Boolean>> set = selected.entrySet();
                            ArrayList<Map.Entry<String, Boolean>> data = new ArrayList<>(set);
                            // Entries are read from last to first in the map's iteration order,
                            // which is also the order they are queued in.
                            for (int i = data.size() - 1; i >= 0; i--) {
                                Map.Entry<String, Boolean> ent = data.get(i);
                                // Entries mapped to false are skipped, and a checked code not
                                // found in favoriteItems queues nothing.
                                if (ent.getValue()) {
                                    for (int j = 0; j < favoriteItems.size(); j++) {
                                        if (StringUtils.isEqual(favoriteItems.get(j).getJjdm(), ent.getKey())) {
                                            // Only the first favorite with a matching code is
                                            // removed, so a duplicate code leaves its other copies
                                            // in the list.
                                            SmFavoriteItem temp = favoriteItems.remove(j);
                                            newList.add(new OptionalEntity(temp.getJjdm(), temp.getSmfl()));
                                            break;
                                        }
                                    }
                                }
                            }
                            // Appends rather than replaces, so repeated deletions before saveOrder
                            // are all sent in one batch.
                            deleteItemEntity.addAll(newList);
                            return newList;
                        }
                        return null;
                    }
                }
        ).compose(TransformerFactory2.ioMainTransformer())
                .subscribe(new SingleObserver<ArrayList<OptionalEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        bindDisposable(d);
                    }

                    @Override
                    public void onSuccess(ArrayList<OptionalEntity> favoriteItems) {
                        showItems(favoriteItems);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the submit control is enabled again, while success disables
                        // it.
                        AppLog.showToast("删除失败");
                        if (view != null) {
                            view.hideLoading();
                            view.setSubmitEnabled3(true);
                        }
                    }

                    private void showItems(ArrayList<OptionalEntity> favoriteItems) {
                        if (view != null) {
                            view.hideLoading();
                            view.setSubmitEnabled3(false);
                            view.showEditList(SmOptEditPresenter.this.favoriteItems);
                        }

                    }
                });
    }

    /**
     * Receives the server's favorite entries; fetchFavoriteList calls it only with a non-empty
     * list.
     */
    public interface FavoriteListCallback {
        void onFavorites(List<UserfavoriteModel.UserFavoriteData> favorites);
    }
}
