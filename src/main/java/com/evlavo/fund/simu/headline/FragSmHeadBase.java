/*
 * Serves as the base for headline list fragments, which share one static list of read keys. On
 * lazy load it reuses the keys if some are present. Otherwise it reads them from HeadlineReadStore
 * off the main flow and then calls loadData. Read-status bus events trigger refreshReadState. The
 * keys are dropped once every live instance has been destroyed.
 */
package com.evlavo.fund.simu.headline;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.frag.FragLazyLoad;
import com.evlavo.fund.base.rx.TransformerFactory2;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.Callable;

public abstract class FragSmHeadBase extends FragLazyLoad {

    /**
     * Shared across all subclasses and instances. It may be null before loading or after the last
     * instance is destroyed.
     */
    protected static List<String> readKeys;

    /**
     * Incremented in onCreate and decremented in onDestroy. It tells when the last instance is
     * being destroyed.
     */
    private static int aliveCount;

    private Disposable readKeysDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aliveCount++;
    }

    @Override
    public void onLazyLoad() {
        loadReadKeys();
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        super.initViews(root, savedInstanceState);

        // The observer is tied to this fragment's lifecycle. The Boolean payload is ignored and
        // any event just re-applies read flags.
        EventBus.getInstance().with("BUS_KEY_SM_HEADLINE_ITEM_READ_STATUS", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                onReadStatusChanged(aBoolean);
            }

            public void onReadStatusChanged(Boolean status) {
                refreshReadState();
            }
        });
    }

    private void loadReadKeys(){
        // A non-empty list is reused. An empty or null list causes a new read from storage, so a
        // user with no read items always goes through the store first.
        if (readKeys != null && readKeys.size() > 0)
            loadData();
        else
            // 已读记录为空时先在后台读取，再加载数据
            readKeysDisposable = Single.fromCallable(new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    // The store result replaces the shared list for every instance, and loadData
                    // runs only after it has been assigned.
                    readKeys = HeadlineReadStore.loadReadCodes();
                    return 1;
                }
            }).compose(TransformerFactory2.ioMainTransformer()).subscribe(new Consumer<Object>() {

                @Override
                public void accept(Object i) throws Exception {

                    loadData();
                }
            });
    }

    @Override
    public void onDestroy() {
        // Disposing stops a still-pending store read from calling loadData on a destroyed
        // fragment.
        if (readKeysDisposable != null)
            readKeysDisposable.dispose();
        aliveCount--;
        if (readKeys != null && aliveCount <= 0){
            // The shared list is cleared only when the last headline fragment is destroyed.
            // The next lazyLoad then reads it from storage again.
            readKeys.clear();
            readKeys = null;
        }
        super.onDestroy();
    }

    protected abstract void loadData();

    protected abstract void refreshReadState();


}
