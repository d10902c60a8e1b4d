/*
 * Stores per-customer values in the acctinfo table, one row per custno and key, with values kept
 * as UTF-8 JSON bytes through Gson. upsertAcctInfo looks for an existing row and then updates it
 * or inserts a new one. Reads return null when no row matches or the query or decode throws.
 * Deletes go through UserDbUtil.execSqlObj and return its WrapException.
 */
package com.evlavo.fund.user.db;

import android.database.Cursor;

import com.google.gson.GsonUtils;
import com.evlavo.fund.base.db.SqlExeObj;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.lib.utils.StringUtils;

public class AccountStore {
    public static final String KEY_TRADE_LOGIN ="trade_login";
    public static final String KEY_USER_CONFIG ="user_config";
    public static final String KEY_SIMU_USER ="simu_user";
    public static final String KEY_MSG_READ_IDS ="msg_read_ids";
    public static final String KEY_MSG_TAB_STATUS ="msg_tab_status";
    public static final String KEY_NEWS_ITEM ="news_item";

    public static byte[] toJsonBytes(Object obj) throws  Exception{
        // Serializes to JSON and encodes as UTF-8, the form queryAcctBlob reads back.
        return GsonUtils.toJson(obj).getBytes("utf-8");
    }
    public static<T>T fromJsonBytes(byte[] by,Class<T> clazz) throws Exception {
        String str=StringUtils.bytesToString(by,"utf-8");
        return GsonUtils.toObj(str,clazz);
    }

    /***写入或更新acctinfo记录*/
    protected static WrapException upsertAcctInfo(String cst,  String key,byte[] obj) throws Exception {
        WrapException ret = null;

        // A match on custno and key updates that row's value; otherwise a new row is inserted.
        if (hasAcctInfo(cst, key)) {
            ret=UserDbUtil.execSqlObj( new SqlExeObj("update acctinfo set value = ? where custno = ? and key = ?",new Object[]{obj,cst,key}));
        }else{
            ret=UserDbUtil.execSqlObj( new SqlExeObj("insert into acctinfo(custno,key,value) values(?,?,?)",new Object[]{cst,key,obj}));
        }

        return ret;
    }
    /**
     * Returns null when no row exists or decoding throws; the exception is printed and not
     * rethrown.
     */
    public static Object getAcctObject(String cst, String key, Class<?> cls) {
        try{
            byte[] ret=queryAcctBlob(cst,key);
            if(ret!=null){
                return fromJsonBytes(ret,cls);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;

    }
    public static String getAcctString(String cst, String key) {
       return StringUtils.bytesToString(queryAcctBlob(cst,key),"utf-8");
    }
    private static byte[] queryAcctBlob(String cst, String key) {
        Cursor cursor = null;
        try {
            cursor = UserDbUtil.rawQuery("select value from acctinfo where custno= ? and key = ?", new String[]{cst,key});
            // Only the first matching row's value is read, and the cursor is released in finally
            // on every path.
            if (cursor != null && cursor.moveToFirst()) {
              return cursor.getBlob(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            UserDbUtil.release(cursor);
        }
        return null;
    }
    /***是否存在记录*/
    protected static boolean hasAcctInfo( String cst, String key) {
        Cursor cursor = null;
        try {
            cursor = UserDbUtil.rawQuery("select _id from acctinfo where custno=? and key = ?",new String[]{cst,key});
            // True when at least one row matches; a null cursor or a query error gives false.
            return cursor == null ? false : cursor.getCount() <= 0 ? false : true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            UserDbUtil.release(cursor);
        }
        return false;
    }

     protected static WrapException deleteAccount( String cst) {
        // Removes the customer from the account table, not from acctinfo.
        return UserDbUtil.execSqlObj(new SqlExeObj("delete from account where custno=?",new Object[]{cst}));
     }

    protected static WrapException deleteAcctInfo(String cst, String key) {
        String sql="delete from acctinfo where custno=?";
        Object[] args=new Object[]{cst};
        // A null or empty key deletes every acctinfo row for the customer; a non-empty key deletes
        // only that pair.
        if(!StringUtils.isEmpty(key)){
            sql+=" and key=?";
            args=new Object[]{cst,key};
        }

        return UserDbUtil.execSqlObj(new SqlExeObj(sql,args));
    }

}
