/*
 * Restores three kinds of tb_common rows into UserDataDao, keyed by trade_login, user_config and
 * simu_user, in that order. Trade users are deserialized Java objects saved as accounts, while
 * config and simu-user rows are copied as a subkey and raw blob. The trade-user step rethrows its
 * failure, which stops the later two. The other two wrap their exception without throwing it, so a
 * failure only ends that step.
 */
package com.evlavo.fund.common.upgrade;

import android.database.Cursor;

import com.evlavo.fund.base.db.DbHelper;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.user.db.UserDataDao;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.SerializeUtils;

public class LegacyDataRestorer {

    /**
     * Called from AppUpgradeManager.migrateAccountsTo54, which logs and swallows whatever this
     * throws.
     */
    public static void restoreLegacyData() throws Exception {
        restoreTradeUsers();
        restoreUserConfig();
        restoreSimuUsers();
    }

    private static void restoreTradeUsers() throws WrapException {
        String sql = "select key,subkey,value,state,date from tb_common where key = ?";
        String[] selectionArgs = new String[]{"trade_login"};
        Cursor cursor = null;
        try {
            cursor = DbHelper.rawQuery(sql, selectionArgs);
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    // Index 2 is the value column in this select's column order.
                    byte[] value =cursor.getBlob(2);
                    TradeUserInf userInf = (TradeUserInf) SerializeUtils.deserialize(value);
                    UserDataDao.saveUserAccount(userInf);
                    AppLog.logTagged("back TradeUserInf",  "user:"+userInf.toString());
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Because this is thrown, restoreUserConfig and restoreSimuUsers do not run after a
            // trade-user failure.
            throw WrapException.wrap(e, null);
        } finally {
            DbHelper.release( cursor);
        }
    }

    private static void restoreUserConfig() throws WrapException {
        String sql = "select subkey,value from tb_common where key = ?";
        String[] selectionArgs = new String[]{"user_config"};
        Cursor cursor = null;
        try {
            cursor = DbHelper.rawQuery(sql, selectionArgs);
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    UserDataDao.saveUserConfig(cursor.getString(cursor.getColumnIndex("subkey")), cursor.getBlob(cursor.getColumnIndex("value")));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // The wrapped exception is discarded, so a bad row ends the copy here and
            // restoreSimuUsers still runs.
            WrapException.wrap(e, null);
        } finally {
            DbHelper.release( cursor);
        }
    }

    private static void restoreSimuUsers() throws WrapException {
        String sql = "select subkey,value from tb_common where key = ?";
        String[] selectionArgs = new String[]{"simu_user"};
        Cursor cursor = null;
        try {
            cursor = DbHelper.rawQuery(sql, selectionArgs);
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    UserDataDao.saveSimuUserConfig(cursor.getString(cursor.getColumnIndex("subkey")), cursor.getBlob(cursor.getColumnIndex("value")));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            WrapException.wrap(e, null);
        } finally {
            DbHelper.release(cursor);
        }
    }
}
