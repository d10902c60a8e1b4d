/*
 * Keeps a user's favorite funds in local SQLite tables through DbHelper and reads them back,
 * choosing the table by whether UserCache reports a logged-in user. When logged out, favorites
 * live in tb_fundfav with a favor flag: 1 or 2 counts as favorited, and 0 is not listed but is
 * still returned for sync together with 1. When logged in, favorites live in tb_fundfav_login,
 * where the presence of a row means favorited. A separate fundsinfoopt table holds each code's
 * sort position and selection time, and several reads left-join it to order their results. Writes
 * are built as SqlExeObj lists and handed to DbHelper.execBatch, and each read closes its Cursor
 * in a finally block.
 */
package com.evlavo.fund.collect;

import android.database.Cursor;
import android.text.TextUtils;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.db.DbHelper;
import com.evlavo.fund.base.db.SqlExeObj;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.base.utils.TaskRunner;
import com.evlavo.fund.common.entity.OptionalEntity;
import com.evlavo.fund.common.entity.UserSyncOptBean;
import com.evlavo.fund.common.entity.UserfavoriteModel;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.user.UserCache;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能:自选基金数据库操作
 */
public class FavoriteDbManager{
    /**
     * Shared instance, created lazily by getInstance.
     */
    private static FavoriteDbManager instance = null;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static FavoriteDbManager getInstance(){
        if(instance == null){
            instance = new FavoriteDbManager();
        }
        return instance;
    }

    /*** 获取除了当前收藏的基金之外的所有收藏 */
    public List<NetWorthBean> getCodesExcept(String code){
        // Lists favorited codes from the logged-out table, leaving out the given code. The CASE
        // puts rows with no fundsinfoopt position first and then sorts by position ascending.
        // Example: A has no row, B has position 2 and C has position 0, so the order is A, C, B.
        String sql = "select a.[code] from tb_fundfav a "
                + "left join fundsinfoopt b on b.[code]=a.[code] " + "where a.[code] <> ? "
                + "and a.[favor] in('2','1') "
                + "order by case when b.[postion] is null then -1 else 0 end,b.[postion]";

        Cursor sqlCursor = null;
        try{
            sqlCursor = DbHelper.query(sql, new String[] {code});
            // An empty result and a failed query both end at the final return, so callers get null
            // rather than an empty list.
            if(sqlCursor != null && sqlCursor.moveToFirst()){
                List<NetWorthBean> listCodes = new ArrayList<>();
                do{
                    String jjdm = sqlCursor.getString(0);
                    NetWorthBean netWorth = new NetWorthBean();
                    netWorth.setJjdm(jjdm);
                    listCodes.add(netWorth);
                } while(sqlCursor.moveToNext());

                return listCodes;
            }
        } catch(Exception e){
            e.printStackTrace();
        } finally{
            DbHelper.closeCursor(sqlCursor);
        }

        return null;
    }

    /*** 保存排序 */
    public void savePositions(List<NetWorthBean> data, int index){
        // Stores each item's list index as its position. Only the item at index gets a new
        // selection time; the others keep theirs.
        List<SqlExeObj> sqls = new ArrayList<>();
        for(int i = 0; i < data.size(); i++){
            String code = data.get(i).getJjdm();
            SqlExeObj mSqlExeObj = null;
            if(index == i){
                // The moved item is written with the current time as its selection time.
                mSqlExeObj
                        = new SqlExeObj("insert or replace into fundsinfoopt(code,postion,xuantime) "
                        + "values(?,?,?)", new String[] {code, String.valueOf(i),
                        String.valueOf(System.currentTimeMillis())});
            } else{
                // INSERT OR REPLACE writes whole rows, so the existing xuantime is read back by
                // the subquery to keep it. A code with no row yet gets NULL. Example: for [X, Y,
                // Z] with index 1, X gets 0 and its old time, Y gets 1 and now, and Z gets 2 and
                // its old time.
                String sql = "INSERT OR REPLACE INTO fundsinfoopt (code,postion,xuantime) "
                        + "VALUES (?,?,"
                        + "(SELECT xuantime FROM fundsinfoopt WHERE code=?))";
                mSqlExeObj = new SqlExeObj(sql, new String[] {code, String.valueOf(i), code});
            }

            sqls.add(mSqlExeObj);
        }
        // All statements go to DbHelper in one batch call.
        DbHelper.execBatch(sqls);
    }

    /*** 添加或取消自选 */
    public void addFavorite(String code, String jjmc, int favor, String jjfl){
        // Logged out: upserts the row with the given favor flag. favTime is stored as a string of
        // epoch milliseconds, which getSyncOptions reads back.
        if(!UserCache.getCurrentUser().isLogined()){
            DbHelper.exec(new SqlExeObj("insert or replace into tb_fundfav(code,jjmc,favor,jjfl,favTime)"
                    + "values(?,?,?,?,?)", new Object[] {code, jjmc, favor, jjfl,
                    System.currentTimeMillis() + ""}));
        } else if(favor == 1){
            // Logged in: only favor 1 inserts. Any other value, 2 included, takes the delete
            // branch below.
            DbHelper.exec(new SqlExeObj("insert or replace into tb_fundfav_login(code,jjmc,favTime)"
                    + "values(?,?,?)", new Object[] {code, jjmc, System.currentTimeMillis()}));
        } else{
            DbHelper.exec(new SqlExeObj("delete from tb_fundfav_login where code = ?",
                    new Object[] {code}));
        }
    }

    /**
     * 添加到自选
     *
     * @param optionalEntities 基金列表
     * @param favor            是否自选 1:自选; 0:未自选
     */
    public void saveOptionalEntities(List<OptionalEntity> optionalEntities, int favor){
        // Logged out: the entity's status goes into jjfl. If a row is replaced on a key conflict,
        // the unlisted columns jjmc and favTime take their defaults instead of keeping the old
        // values.
        if(!UserCache.getCurrentUser().isLogined()){
            List<SqlExeObj> listObjs = new ArrayList<>();
            for(int i = 0; i < optionalEntities.size(); i++){
                OptionalEntity optionalEntity = optionalEntities.get(i);
                SqlExeObj sqlobj = new SqlExeObj(
                        "insert or replace into tb_fundfav(code,jjfl,favor)values(?,?,?)"
                        , new Object[]{optionalEntity.getJjdm(), optionalEntity.getStatus(), favor});
                listObjs.add(sqlobj);
            }
            DbHelper.execBatch(listObjs);
        } else{
            // Logged in: favor 0 removes each code. Any other value inserts, which differs from
            // addFavorite, where only 1 inserts.
            if(favor == 0){
                List<SqlExeObj> listObjs = new ArrayList<>();
                for(int i = 0; i < optionalEntities.size(); i++){
                    OptionalEntity optionalEntity = optionalEntities.get(i);
                    SqlExeObj sqlobj = new SqlExeObj(
                            "delete from tb_fundfav_login where code = ?"
                            , new Object[]{optionalEntity.getJjdm()});
                    listObjs.add(sqlobj);
                }
                DbHelper.execBatch(listObjs);
            } else{
                List<SqlExeObj> listObjs = new ArrayList<>();
                for(int i = 0; i < optionalEntities.size(); i++){
                    OptionalEntity optionalEntity = optionalEntities.get(i);
                    // Only code and name are written, so favTime is left at its default.
                    SqlExeObj sqlobj = new SqlExeObj(
                            "insert or replace into tb_fundfav_login(code,jjmc)values(?,?)",
                            new Object[]{optionalEntity.getJjdm(), optionalEntity.getJjmc()});
                    listObjs.add(sqlobj);
                }
                DbHelper.execBatch(listObjs);
            }
        }
    }

    /**
     * 添加到自选
     *
     * @param data  基金列表
     * @param favor 是否自选 1:自选; 0:未自选
     */
    public void saveLoginFavorites(List<NetWorthBean> data, int favor){
        // Same flow as saveOptionalEntities, but for NetWorthBean items. The logged-out branch
        // writes an empty jjfl instead of a status.
        if(!UserCache.getCurrentUser().isLogined()){
            List<SqlExeObj> listObjs = new ArrayList<>();
            for(int i = 0; i < data.size(); i++){
                NetWorthBean netWorthBean = data.get(i);
                SqlExeObj sqlobj = new SqlExeObj(
                        "insert or replace into tb_fundfav(code,jjfl,favor)values(?,?,?)"
                        , new Object[]{netWorthBean.getJjdm(), "", favor});
                listObjs.add(sqlobj);
            }
            DbHelper.execBatch(listObjs);
        } else{
            // favor 0 deletes from the logged-in table, and any other value inserts code and name.
            if(favor == 0){
                List<SqlExeObj> listObjs = new ArrayList<>();
                for(int i = 0; i < data.size(); i++){
                    NetWorthBean netWorthBean = data.get(i);
                    SqlExeObj sqlobj = new SqlExeObj(
                            "delete from tb_fundfav_login where code = ?"
                            , new Object[]{netWorthBean.getJjdm()});
                    listObjs.add(sqlobj);
                }
                DbHelper.execBatch(listObjs);
            } else{
                List<SqlExeObj> listObjs = new ArrayList<>();
                for(int i = 0; i < data.size(); i++){
                    NetWorthBean netWorthBean = data.get(i);
                    SqlExeObj sqlobj = new SqlExeObj(
                            "insert or replace into tb_fundfav_login(code,jjmc)values(?,?)",
                            new Object[]{netWorthBean.getJjdm(), netWorthBean.getJjmc()});
                    listObjs.add(sqlobj);
                }
                DbHelper.execBatch(listObjs);
            }
        }
    }

    /**
     * 上报自选基金数目
     */
    public static void reportFavoriteCount(){
        // Runs the count on a new thread so the caller is never blocked. subscribe takes no
        // handlers, so there is nothing to observe apart from completion.
        Completable.fromAction(new Action(){
            @Override
            public void run() throws Exception{
                Cursor sqlCursor = null;
                try{
                    String sql;
                    // Counts the same set as getFavoriteCount: every logged-in row, or logged-out
                    // rows with favor 1 or 2.
                    if(UserCache.getCurrentUser().isLogined()){
                        sql = "select count(code) from tb_fundfav_login";
                    } else{
                        sql = "select count(code) from tb_fundfav where favor in (1,2)";
                    }
                    sqlCursor = DbHelper.query(sql, null);
                    // moveToFirst is not checked. A count query returns one row, and any failure
                    // here is caught below, so nothing is reported.
                    sqlCursor.moveToFirst();
                    int count = sqlCursor.getInt(0);

                    Map<String, String> map = new HashMap<>(1);
                    map.put("type", "\u516c\u52df");
                    // Sends the favorite count as the event's numeric value, along with a
                    // one-entry attribute map.
                    MobclickAgent.onEventValue(FundApp.getApp(), "CUSTOM_COUNT", map, count);

                } catch(Exception e){
                    // Errors are printed and swallowed, so the Completable always completes.
                    e.printStackTrace();
                } finally{
                    DbHelper.closeCursor(sqlCursor);
                }
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /*** 获取本地收藏的数量 */
    public int getFavoriteCount(){
        // Synchronous version of the count in reportFavoriteCount. count(code) skips rows whose
        // code is NULL.
        Cursor sqlCursor = null;
        try{
            String sql;
            if(UserCache.getCurrentUser().isLogined()){
                sql = "select count(code) from tb_fundfav_login";
            } else{
                sql = "select count(code) from tb_fundfav where favor in (1,2)";
            }
            sqlCursor = DbHelper.query(sql, null);
            sqlCursor.moveToFirst();
            int count = sqlCursor.getInt(0);
            return count;
        } catch(Exception e){
            // Any failure, whether in the query or the cursor read, is printed and the method
            // falls through to return 0.
            e.printStackTrace();
        } finally{
            DbHelper.closeCursor(sqlCursor);
        }
        return 0;
    }

    /*** 重置指定基金(逗号分隔)的排序位置 */
    public void resetPositions(final String codes){
        // Runs on TaskRunner, so the positions may not be updated yet when this method returns.
        TaskRunner.getInstance().execute(new Runnable(){
            @Override
            public void run(){
                try{
                    // Splits on commas. For example, "A,B" makes two updates, one for code A and
                    // one for code B.
                    String[] arrCode = codes.split(",");
                    List<SqlExeObj> sqls = new ArrayList<>();
                    int length = arrCode == null ? 0 : arrCode.length;
                    for(int i = 0; i < length; i++){
                        // Sets the position to -1, which is an UPDATE and not an upsert, so codes
                        // without a fundsinfoopt row are left as they are. In the position
                        // ordering, -1 rows come after rows with no position but before rows with
                        // position 0 or higher.
                        sqls.add(new SqlExeObj("update fundsinfoopt set postion=? where code =?",
                                new Object[] {-1, arrCode[i]}));
                    }
                    DbHelper.execBatch(sqls);
                } catch(Exception e){
                    // Failures are only printed, and the caller is not notified.
                    e.printStackTrace();
                }
            }
        });
    }

    /*** 保存选择自选的时间 */
    public void updateXuanTime(List<NetWorthBean> datas){
        // Returns without writing when CollectionUtils reports the list empty.
        if(CollectionUtils.isEmpty(datas)){
            return;
        }
        ArrayList<SqlExeObj> sqls = new ArrayList<>();
        for(NetWorthBean data : datas){
            // Mirror of savePositions: the subquery keeps the current position, and only xuantime
            // is set to now. A code with no row gets a NULL position.
            String sql = "INSERT OR REPLACE INTO fundsinfoopt (code,postion,xuantime) "
                    + "VALUES (?,"
                    + "(SELECT postion FROM fundsinfoopt WHERE code=?),?)";
            // The time is read once per item, so items in one batch may get slightly different
            // timestamps.
            sqls.add(new SqlExeObj(sql, new Object[] {data.getJjdm(), data.getJjdm(),
                    String.valueOf(System.currentTimeMillis())}));
        }
        DbHelper.execBatch(sqls);
    }

    /*** 清除自选表 */
    public void clearLoginFavorites(){
        // Empties only the logged-in table. Logged-out favorites and fundsinfoopt are not touched.
        DbHelper.exec(new SqlExeObj("delete from tb_fundfav_login", null));
    }

    /*** 是否收藏 */
    public boolean isFavorite(String code){
        // Logged in: the code is a favorite when at least one row exists for it.
        if(UserCache.getCurrentUser().isLogined()){
            Cursor sqlCursor = null;
            String mrr = "select count(*) from tb_fundfav_login where code =?";
            try{
                sqlCursor = DbHelper.query(mrr, new String[] {code});
                if(sqlCursor.moveToFirst()){
                    int count = sqlCursor.getInt(0);
                    return count > 0;
                }
            } catch(Exception e){
                e.printStackTrace();
            } finally{
                DbHelper.closeCursor(sqlCursor);
            }
        } else{
            Cursor sqlCursor = null;
            String mrr = "select favor from tb_fundfav where code =?";
            try{
                sqlCursor = DbHelper.query(mrr, new String[] {code});
                if(sqlCursor.moveToFirst()){
                    // Logged out: favor 1 or 2 counts as favorite, and 0 does not. A missing row
                    // also gives false.
                    int favor = sqlCursor.getInt(sqlCursor.getColumnIndex("favor"));
                    return favor > 0;
                }
            } catch(Exception e){
                e.printStackTrace();
            } finally{
                DbHelper.closeCursor(sqlCursor);
            }
        }
        // Reached when no row matches or when either query throws.
        return false;
    }

    /*** 获取自选信息 */
    public ArrayList<NetWorthBean> getFavoriteBeans() throws WrapException{
        // Reads only the logged-out table, whatever the login state. The result is ordered by
        // position, as in getCodesExcept, and is empty, not null, when nothing matches.
        ArrayList<NetWorthBean> datas = new ArrayList<>();
        Cursor sqlCursor = null;
        String sql = "select a.[code],a.[jjmc] from tb_fundfav a  " +
                "left join fundsinfoopt c on a.[code]=c.[code] " +
                "where a.[favor] in(1,2) " +
                "order by case when c.[postion] is null then -1 else 0 end,c.[postion]";
        try{
            sqlCursor = DbHelper.query(sql, null);
            if(sqlCursor != null && sqlCursor.moveToFirst()){
                do{
                    String code = sqlCursor.getString(0);
                    String jjmc = sqlCursor.getString(1);
                    NetWorthBean netWorth = new NetWorthBean();
                    netWorth.setJjdm(code);
                    netWorth.setJjmc(jjmc);
                    datas.add(netWorth);
                } while(sqlCursor.moveToNext());
            }
        } catch(Exception e){
            // The failing SQL goes into the WrapException so the caller can see which query broke.
            throw WrapException.wrap(e, sql);
        } finally{
            DbHelper.closeCursor(sqlCursor);
        }
        return datas;
    }

    /*** 获取待同步的自选记录 */
    public ArrayList<UserSyncOptBean> getSyncOptions() throws WrapException{
        // Collects logged-out rows for sync with favor 0 (removed) or 1. Rows with favor 2 are not
        // included.
        ArrayList<UserSyncOptBean> datas = new ArrayList<>();
        Cursor sqlCursor = null;
        String sql;
        try{
            sql = "select code, favor,favTime from tb_fundfav " +
                    "where favor in('0'," +
                    "'1')";

            sqlCursor = DbHelper.query(sql, null);
            if(sqlCursor != null && sqlCursor.moveToFirst()){
                do{
                    // A NULL or empty favTime becomes "0", so each bean gets a time value.
                    String time = sqlCursor.getString(2);
                    if(TextUtils.isEmpty(time)){
                        time = "0";
                    }
                    UserSyncOptBean bean
                            = new UserSyncOptBean(
                            sqlCursor.getString(0),
                            String.valueOf(sqlCursor.getInt(1)),
                            time
                    );
                    datas.add(bean);
                } while(sqlCursor.moveToNext());
            }
        } catch(Exception e){
            // Unlike the other reads, no SQL text is passed to the wrapper.
            throw WrapException.wrap(e, null);
        } finally{
            DbHelper.closeCursor(sqlCursor);
        }
        return datas;
    }

    /*** 获取自选 */
    public ArrayList<NetWorthBean> getFavoriteDetails() throws WrapException{
        // Logged in: joins net-value data from tb_netvalue_login and orders by favTime with the
        // newest first, not by the stored positions.
        if(UserCache.getCurrentUser().isLogined()){
            ArrayList<NetWorthBean> datas = new ArrayList<>();
            Cursor sqlCursor = null;
            // LEFT JOIN keeps favorites that have no net-value row. Their b.* columns come back
            // NULL, and getString returns null for them.
            String sql
                    = "select a.[code],a.[jjmc] ,b.[jjjz],b.[jzrq],b.[hbdr],b.[hb1y],b.[hb3y],"
                    + "b.[hb6y],b.[hb1n],b.[hb3n],b.[hb5n],b.[hbjn],b.[wfsy],b.[qrsy],b.[gzjz],"
                    + "b.[gzzf],b.[gzsj],b.[days],b.[hbzx]"
                    + " from tb_fundfav_login a left join tb_netvalue_login b on a.[code]=b.[jjdm]"
                    + " order by favTime desc";
            try{
                sqlCursor = DbHelper.query(sql, null);
                if(sqlCursor != null && sqlCursor.moveToFirst()){
                    do{
                        // The cursor indices below must match the column order of the SELECT
                        // above. Adding or moving a column shifts every later index.
                        String code = sqlCursor.getString(0);
                        String jjmc = sqlCursor.getString(1);
                        String jjjz = sqlCursor.getString(2);
                        String jzrq = sqlCursor.getString(3);
                        String hbdr = sqlCursor.getString(4);
                        String hb1y = sqlCursor.getString(5);
                        String hb3y = sqlCursor.getString(6);
                        String hb6y = sqlCursor.getString(7);
                        String hb1n = sqlCursor.getString(8);
                        String hb3n = sqlCursor.getString(9);
                        String hb5n = sqlCursor.getString(10);
                        String hbjn = sqlCursor.getString(11);
                        String wfsy = sqlCursor.getString(12);
                        String qrsy = sqlCursor.getString(13);
                        String gzjz = sqlCursor.getString(14);
                        String gzzf = sqlCursor.getString(15);
                        String gzsj = sqlCursor.getString(16);
                        String days = sqlCursor.getString(17);
                        String hbzx = sqlCursor.getString(18);

                        NetWorthBean netWorth = new NetWorthBean();
                        netWorth.setJjdm(code);
                        netWorth.setJjmc(jjmc);
                        netWorth.setJjjz(jjjz);
                        netWorth.setJzrq(jzrq);
                        netWorth.setHbdr(hbdr);
                        netWorth.setHb1y(hb1y);
                        netWorth.setHb3y(hb3y);
                        netWorth.setHb6y(hb6y);
                        netWorth.setHb1n(hb1n);
                        netWorth.setHb3n(hb3n);
                        netWorth.setHb5n(hb5n);
                        netWorth.setHbjn(hbjn);
                        netWorth.setWfsy(wfsy);
                        netWorth.setQrsy(qrsy);
                        netWorth.setGzjz(gzjz);
                        netWorth.setGzzf(gzzf);
                        // gzsj, read at index 16, is stored through setGzrq. days goes to
                        // setHbsince_day and hbzx to setHbtjyl.
                        netWorth.setGzrq(gzsj);
                        netWorth.setHbsince_day(days);
                        netWorth.setHbtjyl(hbzx);
                        // This branch sets no jjfl, favor or selection time. Only the logged-out
                        // branch fills those.
                        datas.add(netWorth);

                    } while(sqlCursor.moveToNext());
                }
            } catch(Exception e){
                throw WrapException.wrap(e, sql);
            } finally{
                DbHelper.closeCursor(sqlCursor);
            }
            return datas;
        } else{
            // Logged out: joins netvalue for figures and fundsinfoopt for ordering, and keeps only
            // favor 1 or 2. Rows with no position come first.
            ArrayList<NetWorthBean> datas = new ArrayList<>();
            Cursor sqlCursor = null;
            String sql
                    = "select a.[code],a.[jjmc],a.[jjfl],a.[favor],a.[favTime],b.[jjjz],b"
                    + ".[jzrq],b.[hbdr],b.[hb1y],b.[hb3y],b.[hb6y],b.[hb1n],b.[hb3n],b.[hb5n],"
                    + "b.[hbjn],b.[wfsy],b.[qrsy],b.[gzjz],b.[gzzf],b.[gzsj],b.[days],b.[hbzx]"
                    + " from tb_fundfav a " +
                    "left join netvalue b on a.[code]=b.[jjdm] " +
                    "left join fundsinfoopt c on a.[code]=c.[code] " +
                    "where a.[favor] in(1,2)"
                    + " order by case when c.[postion] is null then -1 else 0 end,c.[postion]";
            try{
                sqlCursor = DbHelper.query(sql, null);
                if(sqlCursor != null && sqlCursor.moveToFirst()){
                    do{
                        String code = sqlCursor.getString(0);
                        String jjmc = sqlCursor.getString(1);
                        String jjfl = sqlCursor.getString(2);
                        // favor is read as an int here and passed to setXunan. favTime stays as a
                        // string.
                        int favor = sqlCursor.getInt(3);
                        String favTime = sqlCursor.getString(4);
                        String jjjz = sqlCursor.getString(5);
                        String jzrq = sqlCursor.getString(6);
                        String hbdr = sqlCursor.getString(7);
                        String hb1y = sqlCursor.getString(8);
                        String hb3y = sqlCursor.getString(9);
                        String hb6y = sqlCursor.getString(10);
                        String hb1n = sqlCursor.getString(11);
                        String hb3n = sqlCursor.getString(12);
                        String hb5n = sqlCursor.getString(13);
                        String hbjn = sqlCursor.getString(14);
                        String wfsy = sqlCursor.getString(15);
                        String qrsy = sqlCursor.getString(16);
                        String gzjz = sqlCursor.getString(17);
                        String gzzf = sqlCursor.getString(18);
                        String gzsj = sqlCursor.getString(19);
                        String days = sqlCursor.getString(20);
                        // Index 21 is the last column. The three extra tb_fundfav columns move
                        // every net-value index up by three compared with the logged-in branch.
                        String hbzx = sqlCursor.getString(21);

                        NetWorthBean netWorth = new NetWorthBean();
                        netWorth.setJjdm(code);
                        netWorth.setJjmc(jjmc);
                        netWorth.setJjjz(jjjz);
                        netWorth.setJzrq(jzrq);
                        netWorth.setHbdr(hbdr);
                        netWorth.setJjfl(jjfl);
                        netWorth.setXunan(favor);
                        netWorth.setXuanTime(favTime);
                        netWorth.setHb1y(hb1y);
                        netWorth.setHb3y(hb3y);
                        netWorth.setHb6y(hb6y);
                        netWorth.setHb1n(hb1n);
                        netWorth.setHb3n(hb3n);
                        netWorth.setHb5n(hb5n);
                        netWorth.setHbjn(hbjn);
                        netWorth.setWfsy(wfsy);
                        netWorth.setQrsy(qrsy);
                        netWorth.setGzjz(gzjz);
                        netWorth.setGzzf(gzzf);
                        netWorth.setGzrq(gzsj);
                        netWorth.setHbsince_day(days);
                        netWorth.setHbtjyl(hbzx);
                        datas.add(netWorth);
                    } while(sqlCursor.moveToNext());
                }
            } catch(Exception e){
                throw WrapException.wrap(e, sql);
            } finally{
                DbHelper.closeCursor(sqlCursor);
            }
            return datas;
        }
    }

    /**
     * 获取自选
     */
    public ArrayList<NetWorthBean> getFavoriteList() throws WrapException{
        // Lighter version of the logged-out branch of getFavoriteDetails. It reads the same rows
        // in the same order but without net-value fields, and it reads tb_fundfav whatever the
        // login state.
        ArrayList<NetWorthBean> datas = new ArrayList<>();
        Cursor sqlCursor = null;
        String sql = "select a.[code],a.[jjmc],a.[jjfl],a.[favor],a.[favTime] from tb_fundfav a "
                + "left join fundsinfoopt c on a.[code]=c.[code]"
                + " where a.[favor] in(1,2) order by case when c.[postion] is null then -1 else 0 end,c.[postion]";
        try{
            sqlCursor = DbHelper.query(sql, null);
            if(sqlCursor != null && sqlCursor.moveToFirst()){
                do{
                    String code = sqlCursor.getString(0);
                    String jjmc = sqlCursor.getString(1);
                    String jjfl = sqlCursor.getString(2);
                    int favor = sqlCursor.getInt(3);
                    String favTime = sqlCursor.getString(4);
                    NetWorthBean netWorth = new NetWorthBean();
                    netWorth.setJjdm(code);
                    netWorth.setJjmc(jjmc);
                    netWorth.setJjfl(jjfl);
                    netWorth.setXunan(favor);
                    netWorth.setXuanTime(favTime);
                    datas.add(netWorth);
                } while(sqlCursor.moveToNext());
            }
        } catch(Exception e){
            throw WrapException.wrap(e, sql);
        } finally{
            DbHelper.closeCursor(sqlCursor);
        }
        return datas;
    }

    /**
     * @return 获取所有自选的code
     */
    public List<String> getFavoriteCodes() throws WrapException{
        // Logged in: every row in tb_fundfav_login is a favorite, so no filter is applied.
        if(UserCache.getCurrentUser().isLogined()){
            Cursor sqlCursor = null;
            try{
                String sql = "select code from tb_fundfav_login";
                sqlCursor = DbHelper.query(sql, null);
                List<String> list = new ArrayList<>();
                if(sqlCursor != null && sqlCursor.moveToFirst()){
                    do{
                        String code = sqlCursor.getString(0);
                        list.add(code);
                    } while(sqlCursor.moveToNext());
                }
                // Returns an empty list, never null, when there are no rows.
                return list;
            } catch(Exception e){
                throw WrapException.wrap(e, null);
            } finally{
                DbHelper.closeCursor(sqlCursor);
            }
        } else{
            Cursor sqlCursor = null;
            // Logged out: only favor 1 or 2 counts. Rows with 0 are kept for sync but are not
            // returned here.
            String sql = "select code from tb_fundfav where favor in('1','2')";
            try{
                sqlCursor = DbHelper.query(sql, null);
                List<String> list = new ArrayList<>();
                if(sqlCursor != null && sqlCursor.moveToFirst()){
                    do{
                        String code = sqlCursor.getString(0);
                        list.add(code);
                    } while(sqlCursor.moveToNext());
                }
                return list;
            } catch(Exception e){
                throw WrapException.wrap(e, null);
            } finally{
                DbHelper.closeCursor(sqlCursor);
            }
        }
    }

    /*** 在关注表中写入数据 */
    public void insertLoginFavorites(List<UserfavoriteModel.UserFavoriteData> lst){
        // Returns without writing when the list is empty.
        if(CollectionUtils.isEmpty(lst)){
            return;
        }
        List<SqlExeObj> listObjs = new ArrayList<>();
        for(UserfavoriteModel.UserFavoriteData lstDatum : lst){
            // A plain insert, unlike the insert-or-replace writes elsewhere, so an existing row is
            // never replaced. Code and name are read from the jjdm and jjjc fields, and favTime is
            // not set.
            SqlExeObj sqlobj = new SqlExeObj(
                    "insert into tb_fundfav_login(code,jjmc)values(?,?)",
                    new Object[] {lstDatum.jjdm, lstDatum.jjjc});
            listObjs.add(sqlobj);
        }
        DbHelper.execBatch(listObjs);
    }

    /*** 在数据库表中写入自选信息 */
    public void addLoginFavorites(List<NetWorthBean> data){
        // Returns without writing when the list is empty.
        if(CollectionUtils.isEmpty(data)){
            return;
        }
        List<SqlExeObj> listObjs = new ArrayList<>();
        for(NetWorthBean netWorthBean : data){
            // The same plain insert of code and name used by appendLoginFavorites. The login state
            // is not checked, so this writes to the logged-in table in any case.
            SqlExeObj sqlobj = new SqlExeObj(
                    "insert into tb_fundfav_login(code,jjmc)values(?,?)",
                    new Object[] {netWorthBean.getJjdm(), netWorthBean.getJjmc()});
            listObjs.add(sqlobj);
        }
        DbHelper.execBatch(listObjs);
    }

    /*** 在登录自选表中写入基金 */
    public void appendLoginFavorites(List<NetWorthBean> data){
        // Returns without writing when the list is empty.
        if(CollectionUtils.isEmpty(data)){
            return;
        }
        List<SqlExeObj> listObjs = new ArrayList<>();
        for(NetWorthBean netWorthBean : data){
            // Issues the same statements as addLoginFavorites: one plain insert of code and name
            // per bean, run as a single batch.
            SqlExeObj sqlobj = new SqlExeObj(
                    "insert into tb_fundfav_login(code,jjmc)values(?,?)",
                    new Object[] {netWorthBean.getJjdm(), netWorthBean.getJjmc()});
            listObjs.add(sqlobj);
        }
        DbHelper.execBatch(listObjs);
    }
}
