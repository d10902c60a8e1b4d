/*
 * Keeps track of which headline codes have been read, both in the shared FragSmHeadBase.readKeys
 * collection and in the tb_headline_read table. markRead does its work on the RxJava io scheduler.
 * loadReadCodes runs synchronously on the calling thread and reports failures as WrapException.
 */
package com.evlavo.fund.simu.headline;

import android.database.Cursor;

import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.db.DbHelper;
import com.evlavo.fund.base.db.SqlExeObj;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class HeadlineReadStore {

    /**
     * 标记已读
     */
    public static void markRead(final String code, final String weiKey) {
        // Empty codes are ignored before any background work starts.
        if (StringUtils.isEmpty(code)) {
            return;
        }
        Single.fromCallable(new Callable<Object> () {
            @Override
            public Object call() {
                try {
                    // Codes already in readKeys are skipped, so a repeat read posts no event and
                    // writes nothing.
                    if(!FragSmHeadBase.readKeys.contains(code)){
                        FragSmHeadBase.readKeys.add(code);
                        // The event is posted after the code is added in memory, so listeners
                        // already see it as read.
                        EventBus.get().with("BUS_KEY_SM_HEADLINE_ITEM_READ_STATUS").postValue(true);
                        DbHelper.execSql(new SqlExeObj("insert or replace into tb_headline_read values(?, ?)", new Object[]{code, weiKey}));
                    }
                } catch (Exception e) {
                    // Errors are only printed and the callable still returns, so nothing reaches
                    // the subscriber, which has no error handler.
                    e.printStackTrace();
                }
                return 1;
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Returns the stored codes in cursor order, or an empty list when there are no rows; the
     * cursor is closed in finally even when the query fails.
     */
    static ArrayList<String> loadReadCodes() throws WrapException{
        Cursor cr = null;
        try {
            cr = DbHelper.query("select code from tb_headline_read", null);
            ArrayList<String> dk = new ArrayList<>();
            if (null != cr && cr.moveToFirst()) {
                do {
                    dk.add(cr.getString(0));
                } while (cr.moveToNext());
            }
            return dk;
        } catch (Exception e) {
            throw  WrapException.wrap(e, null);
        } finally {
            DbHelper.closeCursor(cr);
        }
    }
}
