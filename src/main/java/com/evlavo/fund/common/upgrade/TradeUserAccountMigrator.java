/*
 * Re-saves each row of the account table with its userId column passed through DesCipher.encrypt.
 * queryTradeUsers reads the rows newest first into TradeUserInf objects, and migrateTradeUsers
 * writes each one back with insert or replace. Nothing marks a row as done, so each call encrypts
 * the stored userId again.
 */
package com.evlavo.fund.common.upgrade;

import android.database.Cursor;

import com.evlavo.fund.base.db.SqlExeObj;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.user.db.UserDbUtil;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DesCipher;

import java.util.ArrayList;

public class TradeUserAccountMigrator {
    public static void migrateTradeUsers() {
        try {
            ArrayList<TradeUserInf> userInfs = queryTradeUsers();
            // The query returns null for an empty table, which counts as zero rows here.
            int itemSize = userInfs == null ? 0 : userInfs.size();
            // An exception on any row stops the loop and is only printed; rows written before it
            // keep their new value.
            for (int i = 0; i < itemSize; i++) {
                TradeUserInf userInf = userInfs.get(i);
                saveTradeUser(userInf);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static WrapException saveTradeUser( TradeUserInf userInf) throws Exception {
        // Insert or replace overwrites an existing row that collides on a unique constraint of
        // account instead of failing.
        SqlExeObj sqlObj = new SqlExeObj("insert or replace into account(custno,userId,id_type,state,time) values(?,?,?,?,?)", new Object[]{
                userInf.getHboneNo(), DesCipher.encrypt(userInf.getCardId()), userInf.getCardType(), userInf.getState(), userInf.getTimeLogin()
        });
        return UserDbUtil.execSqlObj(sqlObj);
    }

    private static ArrayList<TradeUserInf> queryTradeUsers() throws WrapException {
        String SQL = "select custno,userid, id_type,state, time from account order by time desc";
        StringBuilder sb = new StringBuilder().append(SQL);
        Cursor cur = null;
        ArrayList<TradeUserInf> res = null;
        try {
            cur = UserDbUtil.rawQuery(sb.toString(), null);
            if ((null != cur) && cur.moveToFirst()) {
                res = new ArrayList<>();
                do {
                    TradeUserInf user = new TradeUserInf();
                    user.setHboneNo(cur.getString(cur.getColumnIndex("custno")));

                    user.setCardId(cur.getString(cur.getColumnIndex("userId")));

                    user.setCardType(cur.getString(cur.getColumnIndex("id_type")));

                    user.setState(cur.getInt(cur.getColumnIndex("state")));

                    user.setTimeLogin(cur.getLong(cur.getColumnIndex("time")));
                    AppLog.logTagged("TradeUserInf",  "user:"+user.toString());
                    res.add(user);
                } while (cur.moveToNext());
            }
            return res;
        } catch (Exception e) {
            // Query errors are wrapped and rethrown here, and migrateTradeUsers catches them.
            throw WrapException.wrap(e, null);
        } finally {
            UserDbUtil.release(cur);
        }
    }
}
