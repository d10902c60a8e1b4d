/*
 * Marks each recommended fund item as a favorite or not by looking up its fund code in
 * OptionalFavoriteStore, then hands the same list to a callback. The lookup loop runs inside an
 * RxJava Single composed with TransformerFactory2.ioMainTransformer(), and the observer disposes
 * its subscription after delivering a result or failing.
 */
package com.evlavo.fund.simu.optional;

import com.evlavo.fund.base.rx.TransformerFactory2;
import com.evlavo.fund.simu.entity.SmRecommendItem;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 推荐列表收藏标记生成器。
 */
public class RecommendSelector {
    public interface SelectCallback {
        void onResult(List<SmRecommendItem> items);
    }

    public RecommendSelector() {
    }

    /**
     * Flags are written into the passed items in place and the same list object is returned, so
     * the caller's list changes too. A null list makes the callable return null, which RxJava
     * reports through onError, so the callback is not invoked.
     */
    public static void markSelectFlags(List<SmRecommendItem> itemList, final SelectCallback selectCallback) {
        Single<List<SmRecommendItem>> singleObservable = Single.fromCallable(new Callable<List<SmRecommendItem>>() {
            @Override
            public List<SmRecommendItem> call() throws Exception {
                int itemCount = itemList == null ? 0 : itemList.size();
                for (int i = 0; i < itemCount; ++i) {
                    SmRecommendItem item = itemList.get(i);

                    // Every item gets an explicit flag, 1 for a favorite and 0 otherwise, so flags
                    // left from an earlier call are overwritten.
                    if (OptionalFavoriteStore.getInstance().isFavorite(item.getJjdm())) {
                        itemList.get(i).setSelectFlag(1);
                    } else {
                        itemList.get(i).setSelectFlag(0);
                    }
                }

                return itemList;
            }
        });

        singleObservable.compose(TransformerFactory2.<List<SmRecommendItem>>ioMainTransformer())
                .subscribe(new SingleObserver<List<SmRecommendItem>>() {
                    Disposable subscription;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        subscription = disposable;
                    }

                    @Override
                    public void onSuccess(List<SmRecommendItem> smRecommendItemList) {
                        handleResult(smRecommendItemList);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the callback is not called; only the subscription is
                        // released.
                        disposeQuietly(subscription);
                    }

                    private void handleResult(List<SmRecommendItem> itemList) {
                        if (selectCallback != null) {
                            selectCallback.onResult(itemList);
                        }

                        disposeQuietly(subscription);
                    }
                });
    }

    /**
     * Skips null or already disposed handles, so both the success path and the error path can call
     * it.
     */
    private static void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
