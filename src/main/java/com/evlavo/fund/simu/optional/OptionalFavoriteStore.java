/*
 * Stores favorite funds in two SQLite tables through DbHelper. tb_favorite holds one row per code
 * with its kind, favor flag and display values, and fundsinfoopt holds each code's sort position.
 * Sync writes go through saveSyncResponse and saveFundOrder, while single changes go through
 * addFavorite and removeFavorites, which also adjust the count cached under "SMCOUNT" in the app's
 * object map. The ordered reads left-join the position table and list rows with no position first,
 * then rows by ascending position. Read methods handle failure differently: some wrap errors in
 * WrapException, and others print them and return what they have, an empty list, or null.
 */
package com.evlavo.fund.simu.optional;

import android.database.Cursor;

import com.evlavo.fund.base.bus.EventBus;
import com.evlavo.fund.base.db.DbHelper;
import com.evlavo.fund.base.db.SqlExeObj;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.base.rx.TransformerFactory2;
import com.evlavo.fund.base.utils.CollectionUtils;
import com.evlavo.fund.common.entity.OptionalEntity;
import com.evlavo.fund.net.error.WrapException;
import com.evlavo.fund.simu.combination.create.CombinationFundItem;
import com.evlavo.fund.simu.entity.SmFavoriteItem;
import com.evlavo.fund.simu.entity.SmOptResponseBody;
import com.evlavo.fund.user.UserCache;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.StringUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 自选基金本地数据库存储<br/>
 * */
public class OptionalFavoriteStore {
    /**
     * These values go into the classtype column. saveSyncResponse and queryFavoriteItems give the
     * shared value1 to value3 columns a different meaning for each kind.
     */
    public final static String TYPE_SM = "sm";
    public final static String TYPE_STOCK = "stock";
    public final static String TYPE_FIX = "fix";

    /**
     * Created on the first getInstance call. The store keeps no other state; all data lives in the
     * database and the app map.
     */
    private static OptionalFavoriteStore instance;

    private OptionalFavoriteStore() {}

    public static OptionalFavoriteStore getInstance() {
        if (instance == null) {
            instance = new OptionalFavoriteStore();
        }
        return instance;
    }

    // 删除自选基金
    public void removeFavorites(List<OptionalEntity> list, int status) {
        // Issues one delete per entry, matched by code, and runs them as a single batch. The count
        // then changes by the list size rather than by the rows actually deleted. A status of 1 or
        // 2 would raise the count instead of lowering it.
        List<SqlExeObj> listSql = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            OptionalEntity data = list.get(i);
            listSql.add(new SqlExeObj("delete from tb_favorite where code=?", new Object[] { data.getJjdm() }));
        }
        DbHelper.execSqlBatch(listSql);
        updateSmCount(status, list.size());
    }

    public void clearFavorites() {
        // Deletes every tb_favorite row, but leaves the fundsinfoopt positions and the cached
        // count untouched.
        DbHelper.execSqlDirect(new SqlExeObj("delete from tb_favorite", null));
    }

    /**
     * 查询除指定基金外的其他自选基金，按排序位置返回<br/>
     * */
    public List<SmFavoriteItem> queryOtherFavoriteItems(String fundId) {
        // Returns the codes of every favorite except fundId, in display order. It returns null,
        // not an empty list, when no row matches or the query fails; pushFavoriteChange copes with
        // that by starting a new list.
        Cursor cursor = null;
        try {
            // Favorites with no stored position are kept and sort first.
            String sql = "select a.[code] from tb_favorite a left join fundsinfoopt b on b.[code]=a.[code] " +
                    "where a.[code] <> ? and a.[favor] in('1','2') " +
                    "order by case when b.[postion] is null then -1 else 0 end," +
                    "b.[postion]";
            cursor = DbHelper.rawQuery(sql, new String[] { fundId });
            if (cursor != null && cursor.moveToFirst()) {
                List<SmFavoriteItem> list = new ArrayList<>();
                do {
                    String code = cursor.getString(0);
                    SmFavoriteItem data = new SmFavoriteItem();
                    data.setJjdm(code);
                    list.add(data);
                } while (cursor.moveToNext());
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DbHelper.closeCursor(cursor);
        }
        return null;
    }

    // 异步写入自选基金的排序位置
    public void saveFundOrder(List<SmFavoriteItem> items) {
        // Nothing is written for an empty list, so earlier positions stay in place.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        // The batch runs when the transformer-composed Completable is subscribed, and the caller
        // gets no result or error back.
        Completable.fromAction((Action) () -> {
                    List<SqlExeObj> sqlList = new ArrayList<>();
                    // Each item's position is its list index, so [A,B,C] becomes A=0, B=1, C=2.
                    // Insert or replace overwrites a code's earlier position, and codes not in the
                    // list keep their old one.
                    for (int i = 0; i < items.size(); i++) {
                        String sql = "insert or replace into fundsinfoopt(code,postion,xuantime) values(?,?,?)";
                        SmFavoriteItem item = items.get(i);
                        String code = item.getJjdm();
                        String[] value = new String[] {
                                code, String.valueOf(i),
                                String.valueOf(System.currentTimeMillis())
                        };
                        SqlExeObj sqlExeObj = new SqlExeObj(sql, value);
                        sqlList.add(sqlExeObj);
                    }
                    DbHelper.execSqlBatch(sqlList);
                })
                .compose(TransformerFactory2.ioMainTransformer())
                .subscribe();
    }

    /**
     * Writes each item with favor "1", keeping only its code, name and category. Unlike
     * addFavorite, it doesn't touch the cached count.
     */
    public void saveFavorites(List<SmFavoriteItem> items) {
        if (!CollectionUtils.isEmpty(items)) {
            List<SqlExeObj> sqlList = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                String sql = "insert or replace into tb_favorite(code,favor,jjmc,jjfl) values(?,?,?,?)";
                SmFavoriteItem item = items.get(i);
                String[] value = new String[] {
                        item.getJjdm(), "1", item.getJjjc(), item.getJjfl()
                };
                SqlExeObj sqlExeObj = new SqlExeObj(sql, value);
                sqlList.add(sqlExeObj);
            }
            DbHelper.execSqlBatch(sqlList);
        }
    }

    /**
     * 存储服务器返回的自选基金列表<br/>
     * */
    public void saveSyncResponse(SmOptResponseBody responseData) {
        // A null fund list gives a size of 0, so nothing is written but the false value is still
        // posted.
        List<SmFavoriteItem> rspList = responseData.getFundList();
        List<SqlExeObj> list = new ArrayList<>();
        try {
            int size = rspList == null ? 0 : rspList.size();
            for (int i = 0; i < size; i++) {
                SmFavoriteItem item = rspList.get(i);
                String type = item.getSmfl();
                // SM
                if (StringUtils.isEqual(type, TYPE_SM)) {
                    String sql = "INSERT OR REPLACE INTO tb_favorite (" +
                            "code,classtype,favor,favTime,jjmc,jjfl," +
                            // sm type
                            "jzrq,value1,value2,value3,hbjn,hb1n,hb3n,hbcl," +
                            // comb fund
                            "combFund,tzcl" +
                            ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    // favTime is now + size - i, so earlier items get later times. With size 3,
                    // items 0, 1 and 2 get now+3, now+2 and now+1, which keeps the server order
                    // when sorting by descending time. For this kind, value1 to value3 hold jjjz,
                    // hbzx and hb6y.
                    Object[] value = new Object[] {
                            item.getJjdm(), TYPE_SM, 1,
                            "" + (System.currentTimeMillis() + size - i),
                            item.getJjjc(), item.getJjfl(),
                            // sm type
                            item.getJzrq(), item.getJjjz(), item.getHbzx(),
                            item.getHb6y(), item.getHbjn(), item.getHb1n(),
                            item.getHb3n(), item.getHbcl(),
                            item.getCombFund(), item.getTzcl()
                    };
                    SqlExeObj sqlObj = new SqlExeObj(sql, value);
                    list.add(sqlObj);
                }

                // STOCK
                else if (StringUtils.isEqual(type, TYPE_STOCK)) {
                    String sql = "INSERT OR REPLACE INTO tb_favorite (" +
                            "code,classtype,favor,favTime,jjmc,jjfl," +
                            // stock type
                            "value1,value2,value3," +
                            // comb fund
                            "combFund,tzcl" +
                            ") VALUES (?,?,?,?,?,?,?,?,?,?,?)";
                    // For stock rows, value1 to value3 hold qgje, xcqx and tzfx, and jzrq and the
                    // hb columns are left out.
                    Object[] value = new Object[] {
                            item.getJjdm(), TYPE_STOCK, 1,
                            "" + (System.currentTimeMillis() + size - i),
                            item.getJjjc(), item.getJjfl(),
                            // stock type
                            item.getQgje(), item.getXcqx(), item.getTzfx(),
                            item.getCombFund(), item.getTzcl()
                    };
                    SqlExeObj sqlObj = new SqlExeObj(sql, value);
                    list.add(sqlObj);
                }
                // Fix
                else if (StringUtils.isEqual(type, TYPE_FIX)) {
                    String sql = "INSERT OR REPLACE INTO tb_favorite (" +
                            // fix type
                            "code,classtype,favor,favTime,jjmc,jjfl,value1,value2,value3,combFund,tzcl" +
                            ") VALUES (?,?,?,?,?,?,?,?,?,?,?)";
                    // Fix rows store bjjzwa in the jjfl column, and value1 to value3 hold qgje,
                    // tzqx and yjbjjz.
                    Object[] value = new Object[] {
                            item.getJjdm(), TYPE_FIX, 1,
                            "" + (System.currentTimeMillis() + size - i),
                            item.getJjjc(), item.getBjjzwa(), item.getQgje(),
                            item.getTzqx(), item.getYjbjjz(),
                            item.getCombFund(), item.getTzcl()
                    };
                    SqlExeObj sqlObj = new SqlExeObj(sql, value);
                    list.add(sqlObj);
                }
            }
            // The batch runs only when the response had items.
            if (size > 0) {
                DbHelper.execSqlBatch(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // False is posted even when building or running the batch failed, because the exception is
        // caught above. Listeners get the same signal either way.
        EventBus.getInstance().getChannel("FROM_OPTIONAL_SYNC_SM", Boolean.class).postValue(false);
    }

    /**
     * 查询自选基金<br/>
     * 
     * @throws WrapException
     */
    public ArrayList<NetWorthBean> querySmFavoriteBeans() throws WrapException {
        Cursor cursor = null;
        try {
            // Only sm-kind favorites are selected. The favor value is read as an int into
            // setXunan, and no rows gives an empty list.
            String sql = "select a.[code],a.[jjmc],a.[favor] from tb_favorite a "
                            + " left join fundsinfoopt c on a.[code]=c.[code]"
                            + " where a.[favor] in(1,2) and a.[classtype] =?"
                            + " order by case when c.[postion] is null then -1 else 0 end,c.[postion]";
            cursor = DbHelper.rawQuery(sql, new String[] { TYPE_SM });
            ArrayList<NetWorthBean> list = new ArrayList<>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    NetWorthBean f = new NetWorthBean();
                    f.setJjdm(cursor.getString(0));
                    f.setJjmc(cursor.getString(1));
                    f.setXunan(cursor.getInt(2));
                    list.add(f);
                } while (cursor.moveToNext());
            }
            return list;
        } catch (Exception e) {
            throw WrapException.wrap(e, null);
        } finally {
            DbHelper.closeCursor(cursor);
        }
    }

    /**
     * 查询自选组合基金<br/>
     * 
     * @throws WrapException
     */
    public ArrayList<CombinationFundItem> queryCombinationFunds() throws WrapException {
        Cursor cursor = null;
        try {
            // Selects favorites of any kind whose combFund column is "1", with tzcl as the third
            // value of each item.
            String sql = "select a.[code],a.[jjmc],a.[tzcl] from tb_favorite a "
                            + " left join fundsinfoopt c on a.[code]=c.[code]"
                            + " where a.[favor] in(1,2) and a.[combFund] =?"
                            + " order by case when c.[postion] is null then -1 else 0 end,c.[postion]";
            cursor = DbHelper.rawQuery(sql, new String[] { "1" });
            ArrayList<CombinationFundItem> list = new ArrayList<>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(new CombinationFundItem(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
                } while (cursor.moveToNext());
            }
            return list;
        } catch (Exception e) {
            throw WrapException.wrap(e, null);
        } finally {
            DbHelper.closeCursor(cursor);
        }
    }

    /**
     * 查询自选基金编号列表<br/>
     * 
     * @throws WrapException
     */
    public ArrayList<String> queryFavoriteCodes() throws WrapException {
        Cursor cursor = null;
        try {
            // Returns codes of all favorites with no ordering, and no rows gives an empty list.
            String sql = "select code from tb_favorite where favor in('1','2')";
            cursor = DbHelper.rawQuery(sql, null);
            ArrayList<String> list = new ArrayList<>();
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            return list;
        } catch (Exception e) {
            throw WrapException.wrap(e, null);
        } finally {
            DbHelper.closeCursor(cursor);
        }
    }

    // 查询全部自选基金，未登录时返回空列表
    public List<SmFavoriteItem> queryFavoriteItems() {
        // Logged-out users get an empty list without any database access.
        ArrayList<SmFavoriteItem> list = new ArrayList<>();
        if (!UserCache.getCurrentUser().isLogined()) {
            return list;
        }
        Cursor cursor = null;
        try {
            // The value1 to value3 columns are read under different meanings for each kind below,
            // and only the sm kind uses jzrq and the hb columns.
            String sql = "select a.[code],classtype,jjmc,jjfl," +
                    // sm type
                    "jzrq,value1,value2,value3,hbjn,hb1n,hb3n,hbcl" +
                    " from tb_favorite a "
                    + " left join fundsinfoopt c on a.[code]=c.[code]"
                    + " where a.[favor] in('1','2')"
                    + " order by case when c.[postion] is null then -1 else 0 end,c.[postion]";
            cursor = DbHelper.rawQuery(sql, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String type = cursor.getString(cursor.getColumnIndex("classtype"));
                    SmFavoriteItem n = new SmFavoriteItem();
                    n.setJjdm(cursor.getString(cursor.getColumnIndex("code")));
                    n.setJjjc(cursor.getString(cursor.getColumnIndex("jjmc")));
                    n.setSmfl(type);
                    n.setJjfl(cursor.getString(cursor.getColumnIndex("jjfl")));
                    // SM
                    if (StringUtils.isEqual(type, TYPE_SM)) {
                        n.setJzrq(cursor.getString(cursor.getColumnIndex("jzrq")));
                        n.setJjjz(cursor.getString(cursor.getColumnIndex("value1")));
                        n.setHbzx(cursor.getString(cursor.getColumnIndex("value2")));
                        n.setHb6y(cursor.getString(cursor.getColumnIndex("value3")));
                        n.setHbjn(cursor.getString(cursor.getColumnIndex("hbjn")));
                        n.setHb1n(cursor.getString(cursor.getColumnIndex("hb1n")));
                        n.setHb3n(cursor.getString(cursor.getColumnIndex("hb3n")));
                        n.setHbcl(cursor.getString(cursor.getColumnIndex("hbcl")));
                        list.add(n);
                    }
                    // stock
                    else if (StringUtils.isEqual(type, TYPE_STOCK)) {
                        n.setQgje(cursor.getString(cursor.getColumnIndex("value1")));
                        n.setXcqx(cursor.getString(cursor.getColumnIndex("value2")));
                        n.setTzfx(cursor.getString(cursor.getColumnIndex("value3")));
                        list.add(n);
                    }
                    // fix
                    else if (StringUtils.isEqual(type, TYPE_FIX)) {
                        n.setQgje(cursor.getString(cursor.getColumnIndex("value1")));
                        n.setTzqx(cursor.getString(cursor.getColumnIndex("value2")));
                        n.setYjbjjz(cursor.getString(cursor.getColumnIndex("value3")));
                        list.add(n);
                    } else {
                        // Rows of other kinds are still returned with only the common fields set,
                        // even though saveSyncResponse never writes such rows.
                        list.add(n);
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // After an error, the rows read so far are still returned.
            e.printStackTrace();
        } finally {
            DbHelper.closeCursor(cursor);
        }
        return list;
    }

    /**
     * 查询基金是否已自选<br/>
     */
    public boolean isFavorite(String code) {
        // Any positive favor counts here, whereas the list queries accept only 1 or 2. A missing
        // row or a failed query gives false.
        boolean fav = false;
        Cursor cursor = null;
        try {
            String sql = "select favor from tb_favorite where code =?";
            cursor = DbHelper.rawQuery(sql, new String[] {code});
            if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex("favor")) > 0) {
                fav = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DbHelper.closeCursor(cursor);
        }
        return fav;
    }

    /**
     * 检测基金是否自选
     *
     * @param code 基金代码
     * @param callback 是否自选的回调
     */
    public void checkFavorite(String code, final FavoriteCallback callback) {
        // Runs isFavorite through the transformer and passes the result to the callback. On error
        // the callback is never called.
        Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return isFavoriteInDb();
            }

            public Boolean isFavoriteInDb() throws Exception {
                boolean hasFavorite = OptionalFavoriteStore.this.isFavorite(code);
                return hasFavorite;
            }
        }).compose(TransformerFactory2.ioMainTransformer()).subscribe(new SingleObserver<Boolean>() {

            // Holds the subscription so that it can be disposed once a result or an error arrives.
            public Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onSuccess(Boolean result) {
                handleResult(result);
            }

            public void handleResult(Boolean result) {
                if (callback != null) {
                    callback.onResult(result);
                }
                disposeSubscription(disposable);
            }

            @Override
            public void onError(Throwable e) {
                disposeSubscription(disposable);
            }
        });
    }

    private void disposeSubscription(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * Operate 1 or 2 adds count, and any other value subtracts it. With 10 cached, removing two
     * codes with status 0 leaves 8. Nothing stops the count from going below zero. An absent value
     * counts as 0, and the cast assumes an Integer is stored.
     */
    private void updateSmCount(int operate, int count) {
        Object value = GlobalApp.getApp().getMapObj().get("SMCOUNT");
        int size = value == null ? 0 : (Integer) value;
        if (operate == 1
                || operate == 2) {
            size +=  count;
        } else {
            size -=  count;
        }
        GlobalApp.getApp().getMapObj().put("SMCOUNT", size);
    }

    public void addFavorite(String code, String fundType, int status, String title, String fundStyle) {
        // Stores the status as the favor value and the current time as favTime. The count rises by
        // one for status 1 or 2 even when the code was already stored.
        DbHelper.execSql(new SqlExeObj(
                "insert or replace into tb_favorite(code,classtype,favor,jjmc,jjfl,favTime) values(?,?,?,?,?,?)",
                new Object[]{
                        code, fundType, status + "", title, fundStyle, System.currentTimeMillis() + ""
                }));
        updateSmCount(status, 1);
    }

    public interface FavoriteCallback {
        /**
         * checkFavorite passes a Boolean, even though the parameter is typed as Object.
         */
        void onResult(Object ret);
    }
}
