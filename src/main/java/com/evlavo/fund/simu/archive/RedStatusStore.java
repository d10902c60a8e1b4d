/*
 * Keeps a per-key red-dot flag as a tb_common row with subkey red_status and state 1.
 * saveRedStatus writes that row on the IO scheduler, and isRedStatus reports whether such a row
 * exists. loadRedStatusAsync runs isRedStatus inside a Single composed with ioMainTransformer and
 * hands the answer to a callback.
 */
package com.evlavo.fund.simu.archive;

import android.database.Cursor;

import com.evlavo.fund.base.db.DbHelper;
import com.evlavo.fund.base.db.SqlExeObj;
import com.evlavo.fund.base.rx.TransformerFactory2;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class RedStatusStore {



    /**
     * 查询是否有新的red status数据状态
     */
    public static void loadRedStatusAsync(final String key, RedStatusCallback callback) {
        // The Single wraps the synchronous isRedStatus check; because that method catches its own
        // query errors and returns false, a failed query reaches the callback as false rather than
        // onError.
        Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return queryRedStatus();
            }

            public Boolean queryRedStatus() throws Exception {
                return isRedStatus(key);
            }
        })
        .compose(TransformerFactory2.ioMainTransformer())
        .subscribe(new SingleObserver<Boolean>() {

            // Kept from onSubscribe so the subscription can be disposed once a result or an error
            // arrives.
            public Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onSuccess(Boolean aBoolean) {

                handleResult(aBoolean);
            }

            public void handleResult(Boolean aBoolean) {
                if (callback != null) {
                    callback.onResult(aBoolean);
                }
                disposeQuietly(disposable);
            }

            @Override
            public void onError(Throwable e) {

                disposeQuietly(disposable);
            }
        });
    }


    private static void disposeQuietly(Disposable disposable) {
        if (disposable == null || disposable.isDisposed()) {
            return;
        }
        disposable.dispose();
    }

    public interface RedStatusCallback {
        void onResult(boolean isRedStatus);
    }

    /**
     * 查询是否有新的red status数据
     */
    public static boolean isRedStatus(String key) {
        Cursor cursor = null;
        try {
            cursor = DbHelper.query("select count(*) from tb_common where key=? and subkey = ? and state = 1"
                    , new String[]{key, "red_status"});
            cursor.moveToFirst();

            return cursor.getInt(0) > 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DbHelper.closeCursor(cursor);
        }
        return false;
    }
    /**
     * 新增一条红点显示记录
     */
    public static void saveRedStatus(String key){

        Completable.fromAction(new Action(){
            @Override
            public void run() throws Exception {
                DbHelper.execute(new SqlExeObj("insert or replace into tb_common (key,subkey,state)values(?,?,1)"
                        ,new Object[]{key,"red_status"}
                ));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }


}
