/*
 * Stores accounts and per-account data in the user database through UserDbUtil. The account table
 * holds one row per customer number, with the ID number encrypted by DesCipher on save and
 * decrypted on read. The acctinfo table holds blobs keyed by an owner and a key; here it holds
 * user configuration, read-message ids, config strings and news items under the owner 'news_item'.
 * Account queries return TradeUserInf lists with the newest login time first. Write methods return
 * a WrapException on failure and null on success.
 */
package com.evlavo.fund.user.db;

import android.database.Cursor;

import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.base.db.SqlExeObj;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.user.entity.FundInfoItem;
import com.evlavo.fund.user.entity.TradeUserInf;
import com.evlavo.lib.utils.AppLog;
import com.evlavo.lib.utils.DesCipher;
import com.evlavo.lib.utils.StringUtils;

import html5.bridge2.UserDataCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 存储登录的用户信息
 */
public class UserDataDao extends AccountStore
{
    /**
     * 保存或更新用户账号,证件号加密存储
     */
    public static WrapException saveUserAccount(TradeUserInf tui) throws Exception
    {
        //@formatter:off
        SqlExeObj seo = new SqlExeObj("insert or replace into account(custno,userId,id_type,state,time) " +
                "values(?,?,?,?,?)", new Object[]{tui.getHboneNo(), DesCipher.encrypt(tui.getCardId()),
                tui.getCardType(), tui.getState(), tui.getTimeLogin()});
        // custno is the primary key, so insert or replace overwrites an existing row for the same
        // customer rather than adding one.
        return UserDbUtil.execSqlObj(seo);
    }

    /**
     * 查询所有用户,按最新时间倒排序
     */
    public static ArrayList<TradeUserInf> queryUsers(boolean haveState) throws WrapException {
        String sql = "select custno,userid, id_type,state, time from account";
        // haveState false keeps only rows with state 1; true returns every state.
        if (!haveState) {
            sql += " where state=1";
        }
        sql += " order by time desc";

        Cursor csr = null;
        ArrayList<TradeUserInf> users = null;
        try {
            csr = UserDbUtil.rawQuery(sql, null);
            // Returns null, not an empty list, when no row matches; decryption or cursor errors
            // become a WrapException.
            if (null != csr && csr.moveToFirst()) {
                users = new ArrayList<>();
                TradeUserInf tui;
                do {
                    tui = new TradeUserInf();
                    tui.setHboneNo(csr.getString(csr.getColumnIndex("custno")));
                    tui.setCardId(DesCipher.decrypt(csr.getString(csr.getColumnIndex("userId"))));
                    tui.setCardType(csr.getString(csr.getColumnIndex("id_type")));
                    tui.setState(csr.getInt(csr.getColumnIndex("state")));
                    tui.setTimeLogin(csr.getLong(csr.getColumnIndex("time")));
                    AppLog.logTagged("TradeUserInf", "user:" + tui.toString());
                    users.add(tui);
                } while (csr.moveToNext());
            }
            return users;
        } catch (Exception e) {
            throw WrapException.wrap(e, null);
        } finally {
            // release closes the cursor and balances the open done inside rawQuery, so it must run
            // even when reading fails.
            UserDbUtil.release(csr);
        }
    }

    /**
     * 按证件类型查询用户,按最新时间倒排序
     */
    public static ArrayList<TradeUserInf> queryUsersByIdType(String idType) throws WrapException {
        String sql = "select custno,userid, id_type,state, time from account";
        sql += " where id_type = ?";
        sql += " order by time desc";

        Cursor csr = null;
        ArrayList<TradeUserInf> users = null;
        try {
            // String.valueOf turns a null idType into the text "null", which then only matches
            // rows stored with that literal.
            csr = UserDbUtil.rawQuery(sql, new String[]{String.valueOf(idType)});
            if (null != csr && csr.moveToFirst()) {
                users = new ArrayList<>();
                TradeUserInf tui;
                do {
                    tui = new TradeUserInf();
                    tui.setHboneNo(csr.getString(csr.getColumnIndex("custno")));
                    tui.setCardId(DesCipher.decrypt(csr.getString(csr.getColumnIndex("userId"))));
                    tui.setCardType(csr.getString(csr.getColumnIndex("id_type")));
                    tui.setState(csr.getInt(csr.getColumnIndex("state")));
                    tui.setTimeLogin(csr.getLong(csr.getColumnIndex("time")));
                    AppLog.logTagged("TradeUserInf", "user:" + tui.toString());
                    users.add(tui);
                } while (csr.moveToNext());
            }
            return users;
        } catch (Exception e) {
            throw WrapException.wrap(e, null);
        } finally {
            UserDbUtil.release(csr);
        }
    }

    /**
     * Removes the account row and then its acctinfo entries via deleteAcctInfo(custNo, null);
     * returns null on success or a wrapped exception, and a failure in the first step skips the
     * second.
     */
    public static WrapException deleteUserData(String custNo)
    {
        try
        {
            deleteAccount(custNo);
            deleteAcctInfo(custNo, null);
            return null;
        } catch (Exception e)
        {
            return WrapException.wrap(e, "delete failed");
        }
    }

    public static WrapException clearAcctInfo()
    {
        SqlExeObj seo = new SqlExeObj("delete from acctinfo");
        return UserDbUtil.execSqlObj(seo);
    }

    /**
     * 清除所有的账号
     */
    public static WrapException clearAccounts()
    {
        SqlExeObj seo = new SqlExeObj("delete from account");
        return UserDbUtil.execSqlObj(seo);
    }

    /**
     * Thrown exceptions are printed and null is returned, the same value a successful write gives.
     */
    public static WrapException saveUserConfig(String custNo, byte[] bs)
    {
        try
        {
            return upsertAcctInfo(custNo, "user_config", bs);
        } catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Arguments go to upsertAcctInfo in the other order from saveUserConfig: the owner is
     * "simu_user" and the key is the customer number.
     */
    public static WrapException saveSimuUserConfig(String custNo, byte[] bs)
    {
        try
        {
            return upsertAcctInfo("simu_user", custNo, bs);
        } catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 获取用户配置数据
     */
    public static Object getUserConfig(String custNo)
    {
        return getAcctObject(custNo, "user_config", UserDataCache.class);
    }

    /**
     * 插入资讯条目数据
     */
    public static WrapException saveAcctInfo(String key, Object obj){
        try
        {
            SqlExeObj seo = new SqlExeObj(//
                    "insert into acctinfo(custno,key,value,date) values(?,?,?,?)"//
                    , new Object[]{"news_item"//
                    , key//
                    , toJsonBytes(obj)//
                    , System.currentTimeMillis()}//
            );
            return UserDbUtil.execSqlObj(seo);
        } catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds one delete per item, keyed by its item id, and runs them as a single transaction, so
     * either all rows go or none; an empty list makes execSqlBatch return an error without
     * touching the database.
     */
    public static void deleteNewsItems(List<FundInfoItem> itemList){
        int size = itemList.size();
        List<SqlExeObj> sqlExeObjs = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            String sql= "delete from acctinfo where custno='news_item' and key=?";
            SqlExeObj sqlExeObj=new SqlExeObj(sql, new Object[]{String.valueOf(itemList.get(i).getItemId())});
            sqlExeObjs.add(sqlExeObj);
        }
        UserDbUtil.execSqlBatch(sqlExeObjs);
    }

    /**
     * 根据key获取资讯条目,key为空时获取全部,按date倒序排列
     */
    public static List<FundInfoItem> getNewsItems(String key){
        Cursor csr = null;
        try
        {
            String sql;
            String[] args = null;
            if (!StringUtils.isEmpty(key)) {
                sql = "select value from acctinfo where custno = 'news_item' and key = ?";
                args = new String[]{key};
            } else
                sql = "select value from acctinfo where custno = 'news_item'";
            sql = sql + " order by date desc";
            csr = UserDbUtil.rawQuery(sql, args);
            List<FundInfoItem> list = null;
            byte[] bs;
            // A non-null cursor gives a list even when nothing matches, so no items means an empty
            // list, while any exception yields null.
            if (null != csr)
            {
                list = new ArrayList<>();
                while (csr.moveToNext())
                {
                    bs = csr.getBlob(0);
                    list.add((FundInfoItem)fromJsonBytes(bs, FundInfoItem.class));
                }
            }
            return list;
        } catch (Exception e)
        {
            e.printStackTrace();
            return null;
        } finally
        {
            UserDbUtil.release(csr);
        }
    }

    /**
     * Read-modify-write: the stored ids are loaded, the new ones are appended with duplicates
     * kept, and the whole list is written back as JSON under "msg_read_ids".
     */
    public static WrapException markMsgRead(String custNo, List<String> list){

        List<String> oldIds = getReadMsgIds(custNo);
        if(oldIds == null){
            oldIds = new ArrayList<>();
        }
        oldIds.addAll(list);

        String s = GsonUtils.toJson(oldIds);

        try
        {
            return upsertAcctInfo(custNo, "msg_read_ids", s.getBytes());
        } catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public static List<String> getReadMsgIds(String custNo){
        String s = getAcctString(custNo, "msg_read_ids");
        List<String> list = (List<String>) GsonUtils.toObj(s, new TypeToken<List<String>>(){}.getType());

        return list;
    }

    public static WrapException saveConfigString(String custNo, String key1, String data)
    {
        try
        {
            return upsertAcctInfo(custNo, key1, data.getBytes());
        } catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /** 查找用户是否已经存在 */
    public static TradeUserInf queryAcctBlob(String userId, String cardType) throws Exception {
        ArrayList<TradeUserInf> users = UserDataDao.queryUsersByIdType(cardType);
        if (users != null) {
            for (TradeUserInf user : users) {
                if (StringUtils.isEqual(user.getCardId(), userId)) {
                    return user;
                }
            }
        }
        return null;
    }
}
